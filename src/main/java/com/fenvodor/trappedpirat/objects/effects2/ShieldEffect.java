/*
 * A 20-unit timed effect whose HUD flag 26 shows while it waits. Starting it applies bonus 2 with
 * value 20.0 to the target and shows SHIELD_ON text.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class ShieldEffect extends TimedEffect {

	private NinjaPiece target = null;

	public ShieldEffect(BaseBoard board, NinjaPiece target) {
		super(board);

		this.target = target;
		
		//build skill
		this.duration = 20;
		this.elapsed = 0;
		this.charges = -99;
	}

	@Override
	protected void setActive(boolean activate) {
		board.setHudFlag(activate, 26);
	}
	
	@Override
	public boolean start() {
		super.start();

		this.target.applyBonus(2, 20.0F);

		this.target.spawnFloatingText(this.board.eventPool.obtain().init(Event.TYPE.SHIELD_ON, null));

		return true;
	}

	@Override
	public boolean stop() {
		// Delegates unchanged; with charges at -99, stopping ends the active period without
		// spending a charge.
		boolean result = super.stop();

		return result;
	}
}
