/*
 * Shows the staff credits as a column of localized label pairs that scroll up from below the
 * virtual screen, over a background image and a translucent overlay. All actors are built in
 * resize, which also creates the camera and stage on its first call, so the stage is null until
 * the first resize. Mode 2 scrolls the column into view over 20 seconds and returns to the menu
 * through the back button or the Escape and Back keys. Mode 1 scrolls the column fully past the
 * top over 30 seconds, then hands off to CreditsScrollRunnable, which fades the stage out and
 * loads the menu.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.support.Constants;

public final class CreditsScreen extends InputAdapter implements Screen {
	
	/**
	 * Package-visible so the scroll and exit runnables can switch screens through it.
	 */
	TrappedPirateGame game = null;
	
	private OrthographicCamera camera = null;
	/**
	 * Package-visible because CreditsScrollRunnable adds the final fade-out to it.
	 */
	Stage stage = null;
	
	/**
	 * 1 is the automatic roll that ends in the menu; 2 is the roll that is left through the back
	 * button or keys. With any other value the table stays parked below the screen.
	 */
	private int mode = 0;
	private TextButton backButton = null;

	public CreditsScreen(TrappedPirateGame g, int mode) {
		this.game = g;
		this.mode = mode;
    }
	
	/**
	 * Adds one full-width row holding a white, localized label, styled by name from the shared
	 * skin. Wrapping is switched on after the cell is sized to the table width, so long text
	 * breaks inside that width.
	 */
	private static void addCreditLine(Table table, String text, String style, int alignment) {
		Label l = new Label(TrappedPirateGame.localize(text), Assets.skin, style);

		l.setWidth(table.getWidth());
		l.setAlignment(alignment);
		l.setColor(Color.WHITE);

		table.add(l).width(table.getWidth());
		table.row();
		l.setWrap(true);
	}

	@Override
	public final void show() {
		if (game != null && game.platform != null) {
			game.platform.trackScreen("credits");
		}
		// This screen is first in the multiplexer, so keyUp sees Escape and Back before the stage
		// does.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
	}

	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
        // With no argument, act uses the frame's graphics delta, and that drives the scroll and
        // fade actions.
        stage.act();
        stage.draw();
	}

	@Override public final void resume() {}
	/**
	 * The stage exists only after a resize, hence the null check.
	 */
	@Override public final void dispose() { if (stage != null) stage.dispose(); }

	@Override public final void pause() {}

	@Override
    public final boolean keyUp(int keycode) {
        // Returning true for every key stops the multiplexer, so the stage behind this screen
        // never receives key-up events.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) goBack();
        return true;
    }

	@Override
	public final void resize(int width, int height) {
		// lazy camera init
		int vWidth = (int)Constants.screenWidth;
		// Camera and stage work in these virtual units whatever the window size is.
		int vHeight = (int)Constants.screenHeight;
		
		if (camera == null) {
			camera = new OrthographicCamera(vWidth, vHeight);
			// Centring the camera puts world (0,0) at the bottom-left corner of the virtual
			// screen.
			camera.position.set(vWidth*0.5f, vHeight*0.5f, 0);
		}
		
		// Init stage, solo se necessario
		if (stage == null) {
			// StretchViewport scales the virtual size to fill the window without keeping the
			// aspect ratio.
			stage = new Stage(new StretchViewport(vWidth, vHeight));
			stage.getViewport().setCamera(camera);
		}
		// This runs on every resize without recentring, so the camera keeps the position set
		// above.
		stage.getViewport().update(width, height);
		
		// Pulire vecchie actor
		stage.clear();
		
		// Background
        Image bg = new Image(Assets.mainMenuBg);
        bg.setFillParent(true);
        stage.addActor(bg);
        
        // In fullscreen, aperti dal menu, serve il tasto per uscire.
        if (Gdx.app.getGraphics().isFullscreen() && this.mode == 2) {
	        // The button is built only in fullscreen mode 2; in a window, keyUp still handles
	        // Escape and Back.
	        backButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.back"), Assets.skin);
	        // A capture listener receives the tap before the button's own listeners do.
	        backButton.addCaptureListener(new CreditsBackTapListener(this));
	        
	        stage.addActor(backButton);
	        if (backButton != null) {
	        	// il backbutton va nell'angolo in alto a sinistra
		        backButton.setPosition(Constants.screenHeight*0.01f, Constants.screenHeight-backButton.getHeight()-10);
		        backButton.setVisible(true);
	        }
        }
		
		Table overlay = new Table();
		// newDrawable tints the skin drawable black at 30% alpha, which darkens the background
		// behind the text.
		overlay.setBackground(Assets.skin.newDrawable("default-round-large", 0.0f, 0.0f, 0.0f, 0.3f));
		overlay.setFillParent(true);
		overlay.setHeight(stage.getHeight());
		overlay.setWidth(stage.getWidth());
		stage.addActor(overlay);
		
		Table table = new Table();
		table.setFillParent(true);
		table.align(Align.center);
		table.setHeight(stage.getHeight());
		table.setWidth(stage.getWidth()*0.95f);
		stage.addActor(table);
		
		// The spacing unit is 5% of the table height: for a 720-unit stage it is 36, and the
		// doubled gaps are 72.
		float rowHeight = table.getHeight()*0.05f;

		// Add elementi nella tabella
		addCreditLine(table, "ui.credits.staff.producedby.label", "default-small", Align.bottom);
		addCreditLine(table, "ui.credits.staff.producedby", "default-big", Align.top);
		
		// The row heights set here and below space the six label pairs, with a doubled gap before
		// the game design and thanks groups.
		table.row().height(rowHeight*2);
		addCreditLine(table, "ui.credits.staff.gamedesign.label", "default-small", Align.bottom);
		addCreditLine(table, "ui.credits.staff.gamedesign", "default-big", Align.top);
		
		table.row().height(rowHeight);
		addCreditLine(table, "ui.credits.staff.graphical.label", "default-small", Align.bottom);
		addCreditLine(table, "ui.credits.staff.graphical", "default-big", Align.top);

		table.row().height(rowHeight);
		addCreditLine(table, "ui.credits.staff.sound.label", "default-small", Align.bottom);
		addCreditLine(table, "ui.credits.staff.sound", "default-big", Align.top);
		
		table.row().height(rowHeight*2);
		addCreditLine(table, "ui.credits.staff.thanks.label", "default-small", Align.bottom);
		addCreditLine(table, "ui.credits.staff.thanks", "default", Align.top);

		table.row().height(rowHeight);
		addCreditLine(table, "ui.credits.staff.poweredby.label", "default-small", Align.bottom);
		addCreditLine(table, "ui.credits.staff.poweredby", "default", Align.top);

		// The column starts one virtual screen height below the visible area, so it enters from
		// the bottom.
		table.setPosition(0, -vHeight);
		
		if (this.mode == 2) {
			// Mode 2 rises one screen height over 20 seconds and stops at y = 0, fully in view.
			table.addAction(Actions.moveBy(0, +vHeight, 20));
		} else if (this.mode == 1) {
			Runnable action3 = new CreditsScrollRunnable(this);
			// Mode 1 rises two screen heights over 30 seconds and ends one height above the
			// screen, then runs CreditsScrollRunnable. vHeight<<1 doubles the height, so 720
			// becomes 1440.
			table.addAction(Actions.sequence(Actions.moveBy(0, +(vHeight<<1), 30), Actions.run(action3)));
		}

		// Set again here because the stage only exists after the first resize. In show() it may
		// still be null.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
	}

	/**
	 * Clearing the input stops the old multiplexer from routing events to this screen after a
	 * switch.
	 */
	@Override public final void hide() { Gdx.input.setInputProcessor(null); }

	/**
	 * Called from keyUp and from the back button's tap listener. It plays the sound in every mode
	 * but replaces the screen with the menu only in mode 2.
	 */
	public final void goBack() {
		Assets.playSound(Assets.backButtonSound, 0.2f);
		if (this.mode == 2) game.setCurrentScreen(new MenuScreen(game, TrappedPirateGame.fallbackScale));
	}
}
