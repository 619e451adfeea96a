/*
 * Keeps the in-match overlays of a multiplayer game in step with board.selectedId. Each update
 * call shows or hides the ready popup, the round dialog, the result overlay, the pause menu, the
 * network-error window and the shared hint image to fit the current value, then draws the stage.
 * resize creates the stage on its first call, registers it with the multiplayer screen and
 * rebuilds the menu and error windows for the new size, so it must run before the first update.
 * The windows' buttons are wired to ResumeListener, QuitListener and ErrorQuitListener, which
 * reach back into this screen for its game and menuWindow.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.GameResultWindow;
import com.fenvodor.trappedpirat.dialogs.ReadyDialog;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;

public final class GameMenuScreen extends GameHud2 {

	private float elapsed = 0F;

	/**
	 * Owns the board this HUD reflects, the app the quit listeners switch screens through, and the
	 * stage registration made in resize.
	 */
	public MultiplayerScreen game;

	/**
	 * Shown on the stage only while selectedId is 0 or 1. show attaches it and hide detaches it,
	 * so hasParent tells whether it is up.
	 */
	public ReadyDialog loadingPopup;
	public Window menuWindow;
    /**
     * Created empty here, then filled and added to the stage in resize. update makes it visible
     * only in state 6.
     */
    private Window networkErrorWindow;
    private GameResultWindow overlay;

	public GameMenuScreen(MultiplayerScreen multiplayer) {
		this.game = multiplayer;

		bindBoard(this.game.board);

		// These windows are empty shells at this point: resize clears and fills menuWindow and
		// networkErrorWindow, and GameResultWindow.layoutWindow lays out overlay.
		this.loadingPopup = new ReadyDialog("default-window-mini", game);
        this.networkErrorWindow = new Window(TrappedPirateGame.localizeOrKeep("Network Error..."), Assets.skin, "default-window-mini");
		this.menuWindow = new Window(TrappedPirateGame.localizeOrKeep("Menu"), Assets.skin, "default-window-mini");
		this.roundDialog = new Dialog(TrappedPirateGame.localizeOrKeep("Get Ready..."), Assets.skin, "default-window-mini");
		this.overlay = new GameResultWindow(this, Assets.skin, styleName);
	}

	/**
	 * Opens the pause menu in place of the hint image. ResumeListener undoes exactly this pair of
	 * changes.
	 */
	@Override
	protected final void onDismissed() {
		this.hintImage.setVisible(false);
		this.menuWindow.setVisible(true);
	}

	/**
	 * Called once per frame with the elapsed seconds, and it needs the stage that resize creates.
	 * Only the branch that matches board.selectedId runs. Any value outside 0 to 4, 6 and 7, such
	 * as 5, changes no widget and only redraws.
	 */
	public final void update(float delta) {
		// Resets the batch projection to pixel coordinates from the current backbuffer size each
		// frame, for example 0 to 800 by 0 to 480 on an 800x480 window.
		this.stage.getBatch().getProjectionMatrix().setToOrtho2D(0F, 0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());


		// States 0 and 1 hide the power icons and every other overlay behind the ready popup. Each
		// widget is checked before it is toggled, so show is called only when the popup is not
		// already on the stage.
		if (game.board.selectedId == 1 || game.board.selectedId == 0 || game.board.selectedId == 0) {
			if (!this.loadingPopup.hasParent()) {
				this.setPowerIconsVisible(false);
				this.loadingPopup.show(stage);
			}

			if (this.overlay.isVisible()) {
				this.overlay.setVisible(false);
			}

			if (this.roundDialog.hasParent()) {
				this.roundDialog.hide();
			}

			if (menuWindow.isVisible())
				menuWindow.setVisible(false);

			if (hintImage.isVisible())
				hintImage.setVisible(false);

		} else if (game.board.selectedId == 2) {
			if (this.loadingPopup.hasParent()) {
				this.loadingPopup.hide();
			}

			if (this.roundDialog.hasParent()) {
				this.roundDialog.hide();
			}

			if (this.overlay.isVisible()) {
				this.overlay.setVisible(false);
			}

			if (this.networkErrorWindow.isVisible()) {
				this.networkErrorWindow.setVisible(false);
			}

			if (!hintImage.isVisible())
				hintImage.setVisible(true);

			elapsed += delta;
			if (elapsed > 0.5F) {
				elapsed = 0F;
			}

		} else if (game.board.selectedId == 3) {
			if (this.loadingPopup.hasParent()) {
				this.loadingPopup.hide();
			}

			if (this.roundDialog.hasParent()) {
				this.roundDialog.hide();
			}

			if (hintImage.isVisible())
				hintImage.setVisible(false);

			if (this.overlay.playAgainButton.isVisible()) {
				this.overlay.playAgainButton.setVisible(false);
			}

			if (!this.overlay.isVisible()) {
				this.overlay.setVisible(true);
			}

			if (this.networkErrorWindow.isVisible()) {
				this.networkErrorWindow.setVisible(false);
			}

			if (menuWindow.isVisible())
				menuWindow.setVisible(false);

			setPowerIconsVisible(false);

		} else if (game.board.selectedId == 4) {
			if (this.loadingPopup.hasParent()) {
				this.loadingPopup.hide();
			}

			if (this.roundDialog.hasParent()) {
				this.roundDialog.hide();
			}

			if (hintImage.isVisible())
				hintImage.setVisible(false);

			if (!this.overlay.playAgainButton.isVisible()) {
				this.overlay.playAgainButton.setVisible(true);
			}

			if (!this.overlay.isVisible()) {
				this.overlay.setVisible(true);
			}

			if (this.networkErrorWindow.isVisible()) {
				this.networkErrorWindow.setVisible(false);
			}

			if (menuWindow.isVisible())
				menuWindow.setVisible(false);

			setPowerIconsVisible(false);

		} else if (game.board.selectedId == 6) {
			if (this.loadingPopup.hasParent()) {
				this.loadingPopup.hide();
			}

			if (this.roundDialog.hasParent()) {
				this.roundDialog.hide();
			}

			if (this.overlay.isVisible()) {
				this.overlay.setVisible(false);
			}


			if (!this.networkErrorWindow.isVisible()) {
				this.networkErrorWindow.setVisible(true);
			}

			if (menuWindow.isVisible())
				menuWindow.setVisible(false);

			if (hintImage.isVisible())
				hintImage.setVisible(false);

		} else if (game.board.selectedId == 7) {
			if (!this.roundDialog.hasParent()) {
				Label lt = this.roundDialog.findActor("round_text");
				if (lt != null) {
					lt.setText(TrappedPirateGame.localizeOrKeep("Round") + " " + game.board.rounds);
				}
				this.roundDialog.show(stage);
				// Centers using originX and originY, which resize sets to the last width and
				// height. For example, 800x480 with a 300 by 100 dialog gives (250, 190).
				this.roundDialog.setPosition((this.originX - this.roundDialog.getWidth()) / 2F, (this.originY - this.roundDialog.getHeight()) / 2F);
			}

			if (hintImage.isVisible())
				hintImage.setVisible(false);
		}

		this.stage.draw();
	}

	/**
	 * The first call builds the stage. Every call rebuilds the whole layout for the new size.
	 */
	public final void resize(int width, int height) {
		this.originX = width;
		this.originY = height;

		if (this.stage == null) {
			OrthographicCamera camera = new OrthographicCamera((float) width, (float) height);
			// The integer division happens before the cast, so a width of 801 puts the camera x at
			// 400.0, not 400.5.
			camera.position.set((float) (width / 2), (float) (height / 2), 0F);
			// The minimum world height is twice the given height, so 480 gives 960. The viewport's
			// camera is then replaced by the one built above.
			this.stage = new Stage(new ExtendViewport(width, height << 1));
			this.stage.getViewport().setCamera(camera);
			this.game.addStage(stage);
		}

		showHintArrow();
		showRoundLabel();
		showTimerLabel();

		// A pendingMoves value of 101 builds a score label instead of the power icons.
		if (this.board.pendingMoves != 101) {
			layoutPowerIcons();
		} else {
			createScoreLabel();
		}

		buildRoundDialog();

		// Sizes scale with the screen. At 800x480, yOffset is 24 and each button is 560 by 72.
		float yOffset = height * .05f;
		float dialogWidth = width * .7f;
		float dialogHeight = height * .15f;


		// clear drops the rows from the previous resize, so repeated resizes don't stack duplicate
		// widgets.
		this.menuWindow.clear();
		this.menuWindow.setSize(width / 2F, height / 2F);
		this.menuWindow.setModal(true);

		Label internetLostText = new Label(TrappedPirateGame.localizeOrKeep("Do you want to leave the online game?"), Assets.skin, styleName);
		internetLostText.setWrap(true);

		TextButton resumeButton = new TextButton(TrappedPirateGame.localizeOrKeep("Resume"), Assets.skin, "menubutton");
		resumeButton.setSize(dialogWidth, dialogHeight);
		resumeButton.addListener(new ResumeListener(this));

		TextButton quitButton = new TextButton(TrappedPirateGame.localizeOrKeep("Quit"), Assets.skin, "menubutton");
		quitButton.setSize(dialogWidth, dialogHeight);
		quitButton.addListener(new QuitListener(this));

		this.menuWindow.row();
		// The text cell spans the width/2 set just above, and the label wraps within it.
		this.menuWindow.add(internetLostText).width(this.menuWindow.getWidth()).fillX();
		this.menuWindow.row();
		this.menuWindow.add(resumeButton).width(dialogWidth).height(dialogHeight).spaceTop(yOffset);
		this.menuWindow.row();
		this.menuWindow.add(quitButton).width(dialogWidth).height(dialogHeight).spaceTop(yOffset);
		this.menuWindow.row();

		// pack replaces the width/2 by height/2 size with the window's preferred size, so
		// centering uses the packed size.
		this.menuWindow.pack();
		this.menuWindow.setX((width - this.menuWindow.getWidth()) / 2F);
		this.menuWindow.setY((height - this.menuWindow.getHeight()) / 2F);
		// Starts hidden. onDismissed reveals it and ResumeListener hides it again.
		this.menuWindow.setVisible(false);

		this.stage.addActor(this.menuWindow);


		yOffset = height * .05f;

		this.networkErrorWindow.clear();
		this.networkErrorWindow.setModal(true);
		// Sized from the stage's world dimensions rather than the resize arguments. The button
		// size below comes from this size before pack, so a 400 by 320 window gives a 200 by 80
		// button.
		this.networkErrorWindow.setSize(this.stage.getWidth() / 2F, this.stage.getHeight() / 3F);

		Label errorLabel = new Label(TrappedPirateGame.localizeOrKeep("One of the other player left..."), Assets.skin, styleName);
		errorLabel.setWrap(true);
		this.networkErrorWindow.add(errorLabel).width(errorLabel.getWidth()).height(errorLabel.getHeight());

		dialogWidth = this.networkErrorWindow.getWidth() / 2F;
		dialogHeight = this.networkErrorWindow.getHeight() / 4F;

		TextButton errorQuitButton = new TextButton(TrappedPirateGame.localizeOrKeep("Quit"), Assets.skin, "menubutton");
		errorQuitButton.setSize(dialogWidth, dialogHeight);
		errorQuitButton.addListener(new ErrorQuitListener(this));

		this.networkErrorWindow.row();
		this.networkErrorWindow.add(errorQuitButton).width(dialogWidth).height(dialogHeight).spaceTop(yOffset);
		this.networkErrorWindow.row();

		this.networkErrorWindow.pack();
		// Centering uses the resize width and height, even though the window size came from the
		// stage's dimensions.
		this.networkErrorWindow.setX((width - this.networkErrorWindow.getWidth()) / 2F);
		this.networkErrorWindow.setY((height - this.networkErrorWindow.getHeight()) / 2F);
		this.networkErrorWindow.setVisible(false);
		this.stage.addActor(this.networkErrorWindow);


		// The overlay lays itself out for the new size. From then on, only update changes its
		// visibility.
		overlay.layoutWindow(width, height);
		this.stage.addActor(overlay);

		createActionHint();
	}
}
