package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

/**
 * Quit hides the result window and replaces the current screen with a LoadingScreen created with
 * argument 1.
 */
final class QuitTapListener2 extends ActorGestureListener {
    private GameResultWindow window;

    QuitTapListener2(final GameResultWindow window) {
        this.window = window;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        window.self.setVisible(false);

        // The match is left while its screen is still current, as the Ready dialog's Cancel does;
        // the old screen is disposed before the new one takes its place.
        window.game.game.app.getNetwork().leaveMatch();
        window.game.game.app.getScreen().dispose();
        window.game.game.app.setCurrentScreen(new LoadingScreen(window.game.game.app, 1));
    }
}
