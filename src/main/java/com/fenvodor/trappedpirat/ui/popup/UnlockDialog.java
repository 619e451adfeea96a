/*
 * Base for modal, fixed-position unlock popups. Subclasses set title, description and image in
 * their constructors and then call buildLayout. buildLayout stacks title, image, description and
 * an OK button in one centred column and packs the window to fit.
 */
package com.fenvodor.trappedpirat.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.CenteredDialog;

public abstract class UnlockDialog extends CenteredDialog {
	protected String title = null;
	protected String description = null;
	protected Image image = null;
	/**
	 * Style name given by the subclass and applied to the title label, the description label and
	 * the OK button.
	 */
	private String style;

	public UnlockDialog(String dialogStyle) {
		super("", Assets.skin, "default-window-mini");
		style = dialogStyle;
		this.align(Align.center);
		this.setModal(true);// to forbid touch events
		this.setMovable(false);
		row();
	}

	protected final void buildLayout() {
		// Without both texts nothing is added and the window is not packed; the image is not
		// checked.
		if (title == null || description == null)
			return;

		// Appends a space and the localized unlocked suffix to the subclass's title.
		title = title + " " + TrappedPirateGame.localize("ui.unlocked");
		Label titleLabel = new Label(title, Assets.skin, style);
		titleLabel.setWrap(true);
		titleLabel.setAlignment(Align.center);
		add(titleLabel).expandX().fillX();
		row();
		add(image).expandX();
		row();
		Label descriptionLabel = new Label(description, Assets.skin, style);
		descriptionLabel.setWrap(true);
		descriptionLabel.setAlignment(Align.center);
		add(descriptionLabel).expandX().fillX();
		row();
		TextButton button = new TextButton(TrappedPirateGame.localize("ui.ok"), Assets.skin, style);
		button.addListener(new DismissListener(this));
		add(button).expandX().fillX();
		row();
		this.pack();
	}
}
