/*
 * Runnable that unloads the menu assets and the skin, lets Assets finish loading, then asks libGDX
 * to exit the application.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.Assets;

final class ExitRunnable implements Runnable {

        ExitRunnable(MenuScreen menuScreen) {
        }

        @Override
        public final void run() {
            Assets.unloadMenuAssets();
            Assets.unloadSkin();
            Assets.finishLoading();
            Gdx.app.exit();
        }

}
