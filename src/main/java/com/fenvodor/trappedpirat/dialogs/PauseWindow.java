/*
 * Pause dialog for a GameScreen with resume, restart and quit buttons stacked in one column. Each
 * button's listener reaches the board and this window through the screen and self fields. The
 * constructor does not build the buttons; setHiddenOffsetY builds them and lays them out once it
 * gets the viewport size, then packs and centers the window.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.GameScreen;

public final class PauseWindow extends AnimatedWindow {

	/**
	 * Holds this same instance, and the listeners and runnables hide the window through it.
	 */
	final PauseWindow self;
	GameScreen screen;
	public PauseWindow(GameScreen screen, Skin skin) {
		super(TrappedPirateGame.localize("ui.pause"), skin, "start-window");
		this.screen = screen;
		self = this;
	}

	@Override
	public final void setHiddenOffsetY(int w, int h) {
		super.setHiddenOffsetY(w, h);
		// The gap above each button is 5% of the height, so h = 800 gives 40.
		final float delta = h * 0.05f;
		// 70 x 15 % h

		final float buttonW = w * 0.7f;
		final float buttonH = h * 0.15f;

		setSize(w * 0.5f, h * 0.5f);

		// Buttons
		TextButton resume = new TextButton(TrappedPirateGame.localize("ui.resume"), Assets.skin, "start-w-start-button");
		resume.setSize(buttonW, buttonH);
		resume.addListener(new ResumeTapListener(this));
		resume.pack();

		TextButton restart = new TextButton(TrappedPirateGame.localize("ui.restart"), Assets.skin, "start-window-button");
		restart.setSize(buttonW, buttonH);
		restart.addListener(new RestartTapListener(this));

		TextButton quit = new TextButton(TrappedPirateGame.localize("ui.quit"), Assets.skin, "start-window-button");
		quit.setSize(buttonW, buttonH);
		quit.addListener(new QuitTapListener(this));

		row();
		add(resume).width(buttonW).height(buttonH).spaceTop(delta);
		row();
		add(restart).width(buttonW).height(buttonH).spaceTop(delta);
		row();
		add(quit).width(buttonW).height(buttonH).spaceTop(delta);
		row();

		// pack resizes the window to its table's preferred size and replaces the earlier setSize,
		// so the centering below uses the packed size.
		pack();
		// Center on screen
		setPosition((w - getWidth()) * 0.5f, (h - getHeight()) * 0.5f);

	}

}
