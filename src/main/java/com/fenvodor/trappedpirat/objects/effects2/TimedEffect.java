/*
 * Runs the cycle shared by board effects. update waits until the effect may trigger, then calls
 * setActive(true) on every update. start marks it active, zeroes the timer and calls
 * setActive(false). update calls stop once elapsed exceeds duration, and stop spends a charge
 * unless charges is -99.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;

public abstract class TimedEffect {

	// -99 means unlimited charges
	protected int charges = -99;
	
	// fields to handle the duration of the skill being
	// active.
	protected float elapsed = 0, duration = 0;
	private boolean active = false, triggered = false;
	
	protected BaseBoard board;

	// when set, the effect only triggers once the active piece is ready
	protected boolean waitsForPath = true;

	protected TimedEffect(BaseBoard board) {
		this.board = board;
	}

	final public void update(float delta) {
		this.elapsed += delta;
		
		if (this.active) {
			// With duration 10 and delta 0.5, stop runs on the 21st update after start, when
			// elapsed reaches 10.5.
			if (elapsed > this.duration) {
				stop();
			}
		} else {
			if (!triggered) {
				// Limited effects with no charges left never trigger again; isExhausted applies
				// the same test.
				if(this.charges != -99 && charges <= 0) return;
				if(waitsForPath) {
					if (!board.activeSlot.isReady()) return;

					triggered = true;
				}
				else triggered = true;
			}
			setActive(true);
		}
	}

	abstract protected void setActive(boolean activate);

	public final boolean isActive() {
		return active;
	}

	public boolean isTriggered() {
		return triggered;
	}

	public boolean start() {
		if (!this.active) {
			this.active = true;
			elapsed = 0;
			triggered = false;
			if(waitsForPath) board.activeSlot.resetReadiness();
			setActive(false);
		}
		return true;
	}

	public boolean stop() {
		if (this.active) {
			active = false;
			elapsed = 0;
			if (this.charges != -99) {
				this.charges--;
			}
		}
		return true;
	}

	final public boolean isExhausted() {
		if(this.charges != -99 && charges <= 0) return true;
		return false;
	}
}
