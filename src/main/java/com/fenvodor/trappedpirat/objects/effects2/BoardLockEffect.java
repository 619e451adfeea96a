/*
 * A timed effect lasting 10 units that, while it waits to be used, raises HUD flag 23 and sets the
 * target's moved field. start clears both and asks the board whether the target's slot is ready.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class BoardLockEffect extends TimedEffect {

	private NinjaPiece target = null;
	
	public BoardLockEffect(BaseBoard board, NinjaPiece target) {
		super(board);

		//build skill
		this.duration = 10;
		this.elapsed = 21;
		this.charges = -99;

		this.target = target;
	}

	@Override
	protected void setActive(boolean activate) {
		this.board.setHudFlag(activate, 23);

		this.target.moved = activate;
	}
	
	@Override
	public boolean start() {
		super.start();
		
		board.isSlotReady(this.target);

		return true;
	}

}
