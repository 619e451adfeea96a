/*
 * Reusable action sequence that flashes an actor: it makes the actor fully transparent and
 * visible, fades in over 0.25 s, holds for 1 s, fades out over 0.5 s and then hides it.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Pool.Poolable;

final class FadeBlinkAction extends SequenceAction implements Poolable {

	public FadeBlinkAction( GameHud2  hud){
		reset();
	}

	@Override
	public final void reset() {
		// Clearing and then re-adding all six steps lets a pooled instance replay the whole blink.
		super.reset();
		addAction(Actions.alpha(0f));
		addAction(Actions.visible(true));
		addAction(Actions.fadeIn(0.25f));
		addAction(Actions.delay(1f));
		addAction(Actions.fadeOut(0.5f));
		addAction(Actions.visible(false));
	}

}
