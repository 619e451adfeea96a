/*
 * On a tap, plays the click sound, hides the pause window and leaves the game screen for a
 * LoadingScreen whose argument depends on the board's pendingMoves.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class QuitTapListener extends ActorGestureListener {

	private PauseWindow window;

	QuitTapListener(PauseWindow window){
		this.window = window;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {

		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		window.self.setVisible(false);
		// A pendingMoves of 103, 105 or 106 picks loading argument 7, the same one the level-exit
		// button uses; any other value picks 1.
		if(window.screen.board.pendingMoves == 103 ||
				window.screen.board.pendingMoves == 105 ||
				window.screen.board.pendingMoves == 106 ){
			window.screen.app.setCurrentScreen(new LoadingScreen (window.screen.app, 7));
		}else{
		window.screen.app.setCurrentScreen(new LoadingScreen (window.screen.app, 1));
		}
	}

}
