/*
 * Handles the join tap for local play and picks a path by menu.getMode(). On Wi-Fi it registers a
 * new ClientConnection as the game's network and shows a modal dialog. It then starts a worker
 * thread with ServerThreadRunnable, which calls discoverAndConnect and, on IOException, posts
 * StartClientErrorTask back to the render thread. ConnectCancelListener receives the same
 * connection and thread. Over Bluetooth the popup is closed through CloseDialogListener, and
 * discovery is left to game.platform.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.ConfirmDialog;
import com.fenvodor.trappedpirat.multi.local.ClientConnection;
import com.fenvodor.trappedpirat.multi.local.NetworkType;

/**
 * Join button tap. On Wi-Fi it looks for a host on a worker thread behind a cancellable dialog;
 * over Bluetooth, with the advanced box checked, it shows a waiting popup and starts Bluetooth
 * discovery when Bluetooth is on.
 */
final class LocalGameDialogListener extends ActorGestureListener {
        /**
         * This field is package-visible, unlike the others, so helpers that receive this listener
         * as owner can read the menu.
         */
        final MenuScreen menu;
		/**
		 * These values are halved to size the Wi-Fi dialog; for example, 800 by 480 gives a 400 by
		 * 240 panel.
		 */
		private int dialogWidth;
		private int dialogHeight;
		/**
		 * Its checked state is read on each tap, and only by the Bluetooth branch.
		 */
		private CheckBox hostCheckBox;
        LocalGameDialogListener(MenuScreen menuScreen, int width, int height, CheckBox cb) {
                menu = menuScreen;
				dialogWidth = width;
				dialogHeight = height;
				hostCheckBox = cb;
        }

        @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
            Assets.playSound(Assets.clickButtonSound, 0.8f);

            // The scale is copied before the mode check, so it is updated even when the Bluetooth
            // branch does nothing further.
            TrappedPirateGame.defaultScale = menu.getDefaultScale();
            if (menu.getMode() == NetworkType.WIFI) {
                // Each tap makes a fresh connection and registers it as the game's network before
                // any dialog appears.
                ClientConnection dummy = new ClientConnection(menu.game, null);
                dummy.setScreen(menu);
                menu.game.setNetwork(dummy);
                // The ConfirmDialog is shown once with its own texts. Below it is cleared, rebuilt
                // with a label and a cancel button, and shown again.
                menu.hintPanel = new ConfirmDialog(dummy, TrappedPirateGame.localize("ui.menuscreen.arena.lookingforopponents"), TrappedPirateGame.localize("ui.menuscreen.arena.lan.check"));
                menu.hintPanel.show(menu.stage);
                final ClientConnection cc = dummy;
                // The thread is created here but started only at the end, after the cancel
                // listener holds it, so the cancel button is wired before discovery begins.
                final Thread localThread = new Thread(new ServerThreadRunnable(this, cc));
                menu.hintPanel.clear();
                menu.hintPanel.align(Align.center);
                // The int fields are divided by 2.0f, so odd sizes keep their half; for example,
                // 801 becomes 400.5.
                menu.hintPanel.setSize(dialogWidth / 2.0f, dialogHeight / 2.0f);
                menu.hintPanel.setModal(true);
                menu.hintPanel.setMovable(false);
                Label description = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.looking.for.host"), Assets.skin, menu.skinName);
                description.setWrap(true);
                description.setAlignment(Align.center);
                menu.hintPanel.add(description).expandX().fillX();
                menu.hintPanel.row();
                TextButton cancelButton = new TextButton(TrappedPirateGame.localize("ui.cancel"), Assets.skin, menu.skinName);
                cancelButton.addListener(new ConnectCancelListener(this, cc, localThread));
                menu.hintPanel.add(cancelButton).expandX().fillX();
                menu.hintPanel.show(menu.stage);
                // Started last, so discoverAndConnect runs off the render thread while the dialog
                // stays responsive.
                localThread.start();
            } else if (menu.getMode() == NetworkType.BLUETOOTH) {
                // Over Bluetooth, an unchecked advanced box does nothing beyond the click sound and
                // the scale update.
                if (hostCheckBox.isChecked()) {
                    // When game.platform is null, the checked Bluetooth path shows nothing.
                    if (menu.game.platform != null) {
						// clear() drops the new Dialog's default content, so only the labels and
						// the button added below remain.
						Dialog popup = new Dialog("", Assets.skin, "default-window-mini");
                        popup.clear();
                        popup.align(Align.center);
                        popup.setModal(true);
                        popup.setMovable(false);
                        Label description = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.lookingforopponents"), Assets.skin, menu.skinName);
                        description.setWrap(true);
                        description.setAlignment(Align.center);
                        popup.add(description).expandX().fillX();
                        popup.row();
                        Label description2 = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.check.host"), Assets.skin, "default-small");
                        description2.setWrap(true);
                        description2.setAlignment(Align.center);
                        popup.add(description2).expandX().fillX();
                        popup.row();
                        TextButton cancelButton = new TextButton(TrappedPirateGame.localize("ui.cancel"), Assets.skin, menu.skinName);
                        cancelButton.addListener(new CloseDialogListener( this,popup));
                        popup.add(cancelButton).expandX().fillX();
                        // pack() sizes this popup to its content, unlike the Wi-Fi dialog, which
                        // takes half of dialogWidth and dialogHeight.
                        popup.pack();
                        // The popup is shown before Bluetooth is checked, so it appears even when
                        // Bluetooth is off and nothing starts.
                        popup.show(menu.stage);
                        // Discovery starts only when Bluetooth is on and no discovery is running
                        // yet.
                        if (menu.game.platform.isBluetoothEnabled()) {
							menu.setButtonsVisible(true);
							if (!menu.game.platform.isBluetoothDiscovering()) {
                                menu.game.platform.startBluetoothDiscovery();
                            }
                        }
                    }
                }
            }

        }
}
