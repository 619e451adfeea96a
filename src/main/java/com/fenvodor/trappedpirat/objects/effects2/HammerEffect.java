/*
 * A timed effect lasting 10 units whose HUD flag 27 shows while it waits to be used. Starting it
 * hides the flag, applies bonus 4 with value 10.0 to the target and shows a HAMMER_ON floating
 * text taken from the board's event pool.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class HammerEffect extends TimedEffect {

	private NinjaPiece target = null;
	
	public HammerEffect(BaseBoard board, NinjaPiece target) {
		super(board);

		this.target = target;
		
		//build skill
		this.duration = 10;
		this.elapsed = 0;
		this.charges = -99;
	}

	@Override
	protected void setActive(boolean activate) {
		board.setHudFlag(activate, 27);
	}
	
	@Override
	public boolean start() {
		super.start();

		this.target.applyBonus(4, 10.0F);

		this.target.spawnFloatingText(this.board.eventPool.obtain().init(Event.TYPE.HAMMER_ON, null));
		
		return true;
	}
}
