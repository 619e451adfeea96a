package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;

final class PopupTapListener extends ActorGestureListener {

	private StartGameWindow owner;
	private boolean toggle;
	private int index;

	PopupTapListener (StartGameWindow owner, boolean toggle, int index) {
		this.owner = owner;
		this.toggle = toggle;
		this.index = index;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		// toggle is fixed at construction: either choose this power, or show the message
		// dialog at the window's center.
		if (toggle){
			StartGameWindow.choosePower(owner, index);
		}else  {
			owner.game.hud.showMessageDialogAt(owner.getX(Align.center), owner.getY(Align.center));
		}
	}
}
