/*
 * Pauses every board mark when started and resumes them when stopped, over a 20-unit duration with
 * unlimited charges. HUD flag 28 shows while the effect waits to be used.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.actors.Pausable;

public final class ObjectToggleEffect extends TimedEffect {

	public ObjectToggleEffect(BaseBoard board) {
		super(board);

		//build skill
		this.duration = 20;
		this.elapsed = 0;
		this.charges = -99;
	}

	@Override
	protected void setActive(boolean activate) {
		board.setHudFlag(activate, 28);
	}
	
	@Override
	public boolean start() {
		super.start();
		
		if (board != null && board.marks.size > 0) {
			int size = board.marks.size;
			// Each element of marks must implement Pausable, or the cast throws
			// ClassCastException.
			for (int i = 0; i < size; i++) {
				((Pausable) board.marks.get(i)).pause();
			}
		}
		return true;
	}

	@Override
	public boolean stop() {
		super.stop();

		if (board != null) {
			if (board.marks.size > 0) {
				int size = board.marks.size;
				for (int i = 0; i < size; i++) {
					((Pausable) board.marks.get(i)).resume();
				}
			}
		}
		return true;
	}
}
