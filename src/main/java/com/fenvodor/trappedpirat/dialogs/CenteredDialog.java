/*
 * Dialog base whose show places it centred on the stage camera's position instead of where the
 * library puts it.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public abstract class CenteredDialog extends Dialog {

    public CenteredDialog(String title, Skin skin, String windowStyleName) {
        super(title, skin, windowStyleName);
    }

    @Override
    public Dialog show(Stage stage) {
        // The library call adds and places the dialog first, so the position set after it is the
        // one that holds.
        Dialog dialog = super.show(stage);
        // Centre the dialog on the stage camera's position.
        this.setPosition(Math.round(stage.getCamera().position.x - getWidth() / 2), Math.round(stage.getCamera().position.y - getHeight() / 2));
        return dialog;
    }
}
