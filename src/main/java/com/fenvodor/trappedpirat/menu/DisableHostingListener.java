/*
 * Turns all game audio off on tap: it clears the global audio flag, refreshes the sound icon,
 * stops the menu music and saves the setting.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class DisableHostingListener extends ActorGestureListener {

    private MenuScreen screen;

    DisableHostingListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        // No click sound plays here, and the flag is cleared before updateSoundIcon runs.
        Assets.audioEnabled = false;
        screen.updateSoundIcon();
        Assets.stopMusic(Assets.mainMenuMusic);
        screen.game.getSettings().setSoundEnabled(false);
    }
}
