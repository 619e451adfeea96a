/*
 * Shows an icon with an id that pulses while highlighted and sits at half opacity when not. The
 * constructor attaches a never-ending grow-and-shrink action, and setHighlighted starts or stops
 * it while setting the alpha.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fenvodor.action.repeat.GuardedRepeatAction;
import com.fenvodor.action.util.RepeatActions;

public final class PulseImage extends Image {
	private final int id;
	private boolean pulsing = false;
	/**
	 * Each cycle adds 0.1 scale over 0.5 s and removes it over 0.5 s, so the scale runs 1.0 → 1.1
	 * → 1.0 every second.
	 */
	private final GuardedRepeatAction pulseAction = RepeatActions.forever(RepeatActions.sequence(RepeatActions.scaleBy(0.1f, 0.1f, 0.5f), RepeatActions.scaleBy(-0.1f, -0.1f, 0.5f)));

	public PulseImage(TextureRegion textureRegion, int id) {
		super(textureRegion);
		this.id = id;
		// Centering the origin makes the pulse grow from the middle instead of the bottom-left
		// corner.
		setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);
		addAction(pulseAction);
	}

	public int getPowerId() {
		return id;
	}

	public void setHighlighted(boolean pulsing) {
		this.pulsing = pulsing;

		if (pulsing) {
			pulseAction.start();
			if(getColor().a!=1f) 
			{
				setColor(getColor().r, getColor().g, getColor().b, 1f);
			}
		} else {
			pulseAction.stop();
			// Resets the scale to 1 wherever the pulse left it.
			setScale(1f, 1f);
			setColor(getColor().r, getColor().g, getColor().b, 0.5f);
		}
	}

	public boolean isHighlighted() {
		return pulsing;
	}
}
