/*
 * Turns game audio back on when tapped, mirroring DisableHostingListener: it sets the global flag,
 * refreshes the icon, loops the menu music and saves the setting.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class EnableHostingListener extends ActorGestureListener {

    private MenuScreen screen;

    EnableHostingListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        // The flag is set first, before the click sound and the looping menu music are started.
        Assets.audioEnabled = true;
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        this.screen.updateSoundIcon();
        Assets.playMusic(Assets.mainMenuMusic, true);
        this.screen.game.getSettings().setSoundEnabled(true);
    }
}
