/*
 * A short effect of duration 2 that does not wait for the active slot, so it triggers on its first
 * update. Both its HUD flag 31 and its trigger state require the target to have energy.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class ShieldTargetEffect extends TimedEffect {

	private NinjaPiece target = null;
	
	public ShieldTargetEffect(BaseBoard board, NinjaPiece target) {
		super(board);

		this.target = target;
		
		//build skill
		this.duration = 2;
		// start zeroes elapsed, so this initial value of 3 does not shorten the first active
		// period.
		this.elapsed = 3;
		this.charges = -99;
		this.waitsForPath = false;
	}

	@Override
	protected void setActive(boolean activate) {
		if(activate && target.getEnergy() > 0) {
			this.board.setHudFlag(true, 31);
		} else {
			this.board.setHudFlag(false, 31);
		}
	}
	
	// only counts as triggered while the target has energy
	@Override
	public boolean isTriggered() {		
	 	return super.isTriggered() && target.getEnergy() > 0;
	}
	
	@Override
	public boolean start() {
		super.start();

		BaseBoard.isPathClear(target);

		return true;
	}
}
