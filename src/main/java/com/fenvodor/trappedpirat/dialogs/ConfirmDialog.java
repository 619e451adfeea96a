/*
 * Builds a modal, fixed-position dialog with a wrapped message, a smaller wrapped hint and a
 * Cancel button in three stacked rows. Each public constructor runs the private one and then
 * stores either a search controller or a client connection, leaving the other null, so the cancel
 * listener knows which one to shut down.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.multi.local.ClientConnection;
import com.fenvodor.trappedpirat.multi.local.LocalSearchController;

public final class ConfirmDialog extends Dialog{

    private final Label messageLabel;
    private final Label hintLabel;

    LocalSearchController localHost;
    ClientConnection localSession;

    public ConfirmDialog(LocalSearchController host, String message, String hint){
        this(message, hint);
        this.localHost = host;
    }

    public ConfirmDialog(ClientConnection slient, String message, String hint){
        this(message, hint);
        this.localSession = slient;
    }

    private ConfirmDialog(String message, String hint) {
        super(TrappedPirateGame.localizeOrKeep(""), Assets.skin, "default-window-mini");

        // Clearing drops Dialog's default content and button tables, so the rows below are added
        // straight to the window.
        this.clear();
        this.align(Align.center);
        this.setModal(true);
        this.setMovable(false);

        messageLabel = new Label(message, Assets.skin, "default");
        messageLabel.setName("text_message");
        messageLabel.setWrap(true);
        // The hint label is centred the same way.
        messageLabel.setAlignment(Align.center);
        this.add(messageLabel).expandX().fillX();

        this.row();

        hintLabel = new Label(hint, Assets.skin, "default-small");
        hintLabel.setName("text_hint");
        hintLabel.setWrap(true);
        hintLabel.setAlignment(Align.center);
        this.add(hintLabel).expandX().fillX();

        this.row();

        TextButton button = new TextButton(TrappedPirateGame.localizeOrKeep("Cancel"), Assets.skin,"menubutton");
        // The listener reads localHost and localSession only when tapped, so it sees the value the
        // public constructor stores after this constructor returns.
        button.addListener(new ConfirmCancelListener(ConfirmDialog.this));
        this.add(button).expandX().fillX();

        // Sizes the dialog to the preferred size of its three rows.
        this.pack();
    }


}
