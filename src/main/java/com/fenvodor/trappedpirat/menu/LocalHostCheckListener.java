package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.ConfirmDialog;
import com.fenvodor.trappedpirat.multi.local.LocalGameManager;
import com.fenvodor.trappedpirat.multi.local.NetworkType;
import com.fenvodor.trappedpirat.multi.local.LocalSearchController;

import java.io.IOException;

/**
 * Host button tap. On Wi-Fi, with the advanced box checked it starts hosting, and unchecked it
 * searches for a host or becomes one; over Bluetooth, with the box checked, it shows the settings
 * window and starts the Bluetooth server when Bluetooth is on.
 */
final class LocalHostCheckListener extends ActorGestureListener {
        private MenuScreen menu;
        private CheckBox checkBox;

        LocalHostCheckListener(MenuScreen menuScreen, CheckBox cb) {
                menu = menuScreen;
                checkBox = cb;
        }


        @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
            Assets.playSound(Assets.clickButtonSound, 0.8f);

            TrappedPirateGame.defaultScale = menu.getDefaultScale();
            // Any other mode does nothing beyond the click sound and the scale update.
            if (menu.getMode() == NetworkType.WIFI) {
                if (checkBox.isChecked()) {
                    try {
                            // The manager is created once and reused; on reuse it is reset and
                            // bound to the menu again before the server restarts.
                            if (menu.networkManager == null) {
                                menu.networkManager = new LocalGameManager(null, menu);
                            } else {
                                menu.networkManager.detachController();
                                menu.networkManager.setScreen(menu);
                            }
                        // If startServer throws, the screen is not switched and the overlay stays
                        // hidden.
                        menu.networkManager.startServer();
                        menu.game.setNetwork(menu.networkManager);
                        menu.overlay.setVisible(true);
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                        // The message is the localized text, a space, then the exception message;
                        // it is shown only when game.platform is set.
                        if (menu.game.platform != null) {
                            menu.game.platform.showMessage(TrappedPirateGame.localize("ui.menuscreen.arena.error.startserver") + ' ' + ioe.getMessage());
                        }
                    }
                } else {

                        // The search controller is stored on the menu and also serves as the
                        // dialog's listener; the dialog is shown before the search starts.
                        menu.effects = new LocalSearchController(menu.game, menu);
                        menu.hintPanel = new ConfirmDialog(menu.effects, TrappedPirateGame.localize("ui.menuscreen.arena.lookingforopponents"), TrappedPirateGame.localize("ui.menuscreen.arena.lan.check"));
                        menu.hintPanel.show(menu.stage);
                        menu.effects.start();

                }
            } else if (menu.getMode() == NetworkType.BLUETOOTH) {
                if (checkBox.isChecked()) {
                    if (menu.game.platform != null) {
                        menu.overlay.setVisible(true);
                        menu.setButtonsVisible(true);
                        // Overlay and buttons become visible on any checked tap; the Bluetooth
                        // server starts only when Bluetooth is on.
                        if (menu.game.platform.isBluetoothEnabled()) {
							menu.setButtonsVisible(true);
							menu.game.platform.startBluetoothServer(menu.overlay);
                        }
                    }
                }
            }
        }
}
