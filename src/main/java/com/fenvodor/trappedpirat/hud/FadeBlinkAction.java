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
		// Clearing the earlier steps first keeps a pooled instance from appending a second copy of
		// the sequence.
		super.reset();
		a(Actions.a(0f));
		a(Actions.a(true));
		a(Actions.c(0.25f));
		a(Actions.d(1f));
		a(Actions.b(0.5f));
		a(Actions.a(false));
	}

}
