/*
 * Builds and runs the panel shown before a level starts, whose contents depend on the board's
 * pendingMoves value, which setHiddenOffsetY checks after sizing the window. In the 103 and 105
 * layouts it shows up to three memorized power slots, loaded from settings and limited by the
 * LevelProgress level. Tap listeners on those slots open powerChoiceWindow through
 * openChoiceWindow, and choosePower writes the picked alteration back, moves filled slots to the
 * front and saves the three ids to settings. updateWithRecord then refreshes the title, highscore,
 * separator diamonds, medal, challenge label and leaderboard from a Board2 record by looking up
 * actors that buildStartLayout named, so the layout must exist before it runs. openedWindows is
 * created only by the 103 and 105 branches and collects the windows that openChoiceWindow dimmed,
 * which clearOpenedWindows restores; setVisible drives message, rating and ad prompts each time
 * the panel appears or hides.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.LevelProgress;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.util.ArrayList;

// This window appears before the game starts.
// Alteration ids: 21 reset, 23 teleport, 25 speed up, 26 shield,
// 27 power sword, 28 root, 31 bomb, 0 none.
public final class StartGameWindow extends AnimatedWindow {
	/**
	 * Blinking hint under the slots, created in buildStartLayout; updateWithRecord shows or hides
	 * it.
	 */
	private Label touchToChangeLabel;
	/**
	 * Slot (1 to 3) being edited while powerChoiceWindow is open; 0 means none. choosePower passes
	 * it to setPowerDrawable, which changes nothing for values outside 1 to 3, and
	 * clearOpenedWindows resets it to 0.
	 */
	int selectedSlot = 0;
	/**
	 * Each slot field holds an alteration id from the list above, with 0 for an empty slot;
	 * choosePower keeps filled slots at the front, so an empty slot 1 is refilled from slot 2, and
	 * slot 2 from slot 3.
	 */
	int power1Id = 0;
	int power2Id = 0;
	int power3Id = 0;
	/**
	 * One chooser window reused for every slot: openChoiceWindow clears and refills it each time,
	 * and the 103 and 105 branches put it on the hud stage rather than inside this window.
	 */
	private final Window powerChoiceWindow = new Window(
			TrappedPirateGame.localize("alteration.choice.window.title"),
			Assets.skin, "choose-power-window");
	/**
	 * Windows dimmed and made untouchable by openChoiceWindow; it stays null until the 103 or 105
	 * branch of setHiddenOffsetY assigns a list, and both openChoiceWindow and clearOpenedWindows
	 * read it.
	 */
	private ArrayList openedWindows = null;
	/**
	 * Modal sign-in dialog filled by buildSignInDialog, kept hidden at first and handed to each
	 * LeaderboardPanel.
	 */
	final Window signInDialog = new Dialog("", Assets.skin,
			"default-window-mini");
	/**
	 * Skin style for the sign-in dialog texts and the 104 layout labels; openChoiceWindow replaces
	 * it with "default", so anything built after a chooser opens uses that style.
	 */
	private String labelStyleName = null;
	/**
	 * panelWidth and panelHeight are computed in setHiddenOffsetY; the window is sized to them and
	 * centred on the screen with them.
	 */
	private float panelWidth = 0.0F;
	private float panelHeight = 0.0F;
	/**
	 * sliderWidth is a quarter of panelWidth and buttonHeight is 14% of panelHeight; both are set
	 * before any build method runs, since those read them. Example: panelHeight 648 gives
	 * buttonHeight 90.72.
	 */
	private float sliderWidth = 0.0F;
	private float buttonHeight = 0.0F;
	/** Unused */
	private float unusedPadding = 0.0F;
	/**
	 * Last record passed to updateWithRecord.
	 */
	Board2 currentRecord = null;
	// saves the power count at the last time the player's display was updated
	private int lastPowerCount = 0;
	GameScreen game;
	/**
	 * Set to this in the constructor.
	 */
	final StartGameWindow self;

	/**
	 * Only stores the screen and style and names the window; no layout is built here because every
	 * size depends on the screen size that setHiddenOffsetY receives.
	 */
	public StartGameWindow(GameScreen screen, Skin skin, String labelStyleName) {
		super(TrappedPirateGame.localize("ui.startgame.window.get.ready"),
				skin, "start-window");
		this.labelStyleName = labelStyleName;
		this.game = screen;
		this.setName("start_screen_window");
		self = this;
	}

	/**
	 * Builds the image for one slot. Slot n is added only when the player's level is at least n,
	 * otherwise the method returns without adding anything. The picture is chosen from the slot's
	 * stored id; an id outside the known list adds nothing. The tap listener carries the slot
	 * number so the chooser knows which slot to fill.
	 */
	private void addPowerButton(int slotId, Table table) {
		String buttonName = null;
		Image image = null;
		// the number of power levels accessible to the player
		int playerPowerLevels = LevelProgress.getInstance().getLevel();
		int alterationId = -1;
		if (slotId == 1) {
			// Slot 1 needs level 1 or more, so level 0 shows no slots at all.
			if (playerPowerLevels <= 0) {
				return;
			}
			alterationId = power1Id;
			buttonName = "button_power_1";
		} else if (slotId == 2) {
			if (playerPowerLevels < 2) {
				return;
			}
			alterationId = power2Id;
			buttonName = "button_power_2";
		} else if (slotId == 3) {
			if (playerPowerLevels < 3) {
				return;
			}
			alterationId = power3Id;
			buttonName = "button_power_3";
		}
		// Id 0 shows the empty frame at its own size; the other icons are resized to that frame
		// below so every slot has the same size.
		if (alterationId == 0) {
			image = new Image(Assets.cadre);
		} else if (alterationId == 25) {
			image = new Image(Assets.powerIcon1);
		} else if (alterationId == 21) {
			image = new Image(Assets.powerIcon2);
		} else if (alterationId == 23) {
			image = new Image(Assets.powerIcon3);
		} else if (alterationId == 26) {
			image = new Image(Assets.powerIcon7);
		} else if (alterationId == 27) {
			image = new Image(Assets.powerIcon6);
		} else if (alterationId == 28) {
			image = new Image(Assets.powerIcon5);
		} else if (alterationId == 31) {
			image = new Image(Assets.powerIcon4);
		}
		if (image != null) {
			if (alterationId != 0) {
				image.setSize(Assets.cadre.getRegionWidth(), Assets.cadre.getRegionHeight());
			}
			// The name "button_power_n" is how choosePower, setPowerDrawable and updateWithRecord
			// find this slot again with findActor.
			image.setName(buttonName);
			image.addListener(new SelectLevelTapListener(this, slotId));
			table.add(image).width(image.getWidth())
					.height(image.getHeight());
		}
	}

	/**
	 * Records the current level in lastPowerCount and adds slots 1 to min(level, 3) in order.
	 * Example: level 2 adds slots 1 and 2; level 5 adds all three.
	 */
	private void addPowerButtons(Table table) {
		int playerPowerLevels = LevelProgress.getInstance().getLevel();
		this.lastPowerCount = playerPowerLevels;
		if (playerPowerLevels > 0) {
			this.addPowerButton(1, table);
		}
		if (playerPowerLevels > 1) {
			this.addPowerButton(2, table);
		}
		if (playerPowerLevels > 2) {
			this.addPowerButton(3, table);
		}
	}

	/**
	 * Adds one chooser cell: icon on top, wrapped and centred description below at the given
	 * width. Icon and label share one PopupTapListener built with the id and its unlocked flag, so
	 * tapping either has the same effect. The cell is top-aligned so descriptions of different
	 * lengths don't shift the icons of neighbouring cells.
	 */
	private void addAlterationEntry(Table table, int alterationId,
			float descriptionLabelWidth) {
		String description = null;
		// Id 0 (the "None" entry) is never checked against LevelProgress and counts as unlocked.
		boolean alterationUnlocked = true;
		if (alterationId != 0) {
			alterationUnlocked = LevelProgress.getInstance()
					.isUnlocked(alterationId);
		}
		Table entryTable = new Table();
		entryTable.pad(10.0F);
		Image iconImage;
		if (alterationId == 25) {
			iconImage = new Image(Assets.powerIcon1);
			description = TrappedPirateGame.localize("alteration.speed_up.description");
		} else if (alterationId == 21) {
			iconImage = new Image(Assets.powerIcon2);
			description = TrappedPirateGame.localize("alteration.reset.description");
		} else if (alterationId == 23) {
			iconImage = new Image(Assets.powerIcon3);
			description = TrappedPirateGame.localize("alteration.teleport.description");
		} else if (alterationId == 26) {
			iconImage = new Image(Assets.powerIcon7);
			description = TrappedPirateGame.localize("alteration.shield.description");
		} else if (alterationId == 28) {
			iconImage = new Image(Assets.powerIcon5);
			description = TrappedPirateGame.localize("alteration.root.description");
		} else if (alterationId == 27) {
			iconImage = new Image(Assets.powerIcon6);
			description = TrappedPirateGame.localize("alteration.power_sword.description");
		} else if (alterationId == 31) {
			iconImage = new Image(Assets.powerIcon4);
			description = TrappedPirateGame.localize("alteration.bomb.description");
		} else if (alterationId == 0) {
			iconImage = new Image(Assets.cadre);
			description = "None";
		} else {
			iconImage = null;
		}
		// A locked entry keeps its icon colour at half alpha, gets the localized locked prefix in
		// front of its text and a red label.
		if (!alterationUnlocked) {
			iconImage.setColor(iconImage.getColor().r,
					iconImage.getColor().g, iconImage.getColor().b,
					0.5F);
			description = TrappedPirateGame.localize("alteration.locked")
					+ " " + description;
		}
		if (iconImage != null && description != null) {
			PopupTapListener tapListener = new PopupTapListener(this,
					alterationUnlocked, alterationId);
			iconImage.addListener(tapListener);
			entryTable.add(iconImage);
			entryTable.row();
			Label descriptionLabel = new Label(description, Assets.skin,
					"choose-special-label");
			if (!alterationUnlocked) {
				descriptionLabel.setColor(Color.RED);
			}
			descriptionLabel.setAlignment(Align.center);
			descriptionLabel.setWrap(true);
			descriptionLabel.addListener(tapListener);
			entryTable.add(descriptionLabel).width(
					descriptionLabelWidth);
			// Cells are appended side by side; row breaks come from the caller, openChoiceWindow.
			table.add(entryTable).align(Align.top);
		}
	}

	// Puts the chosen alteration into the selected slot, moves the remaining
	// powers to the front slots and saves the selection.
	static void choosePower(StartGameWindow window, int alterationId) {
		// When the chosen id already sits in one of the slots, the opened windows are cleared at
		// once; the assignment below still runs afterwards.
		if (alterationId != 0 && (alterationId == window.power1Id
				|| alterationId == window.power2Id
				|| alterationId == window.power3Id)) {
			window.clearOpenedWindows();
		}
		// Stores the id in selectedSlot's field and swaps that slot's picture; with selectedSlot 0
		// nothing changes here.
		window.setPowerDrawable(alterationId, window.selectedSlot);
		// Tracking runs only when a platform object exists.
		if (window.game.app.platform != null) {
			window.game.app.platform.trackEvent("ui_action", "choose_power",
					String.valueOf(alterationId), 1L);
		}
		// Compaction in two steps keeps filled slots at the front. Example: (0, 0, 26) first
		// becomes (0, 26, 0), then (26, 0, 0); (0, 25, 26) becomes (25, 0, 26), then (25, 26, 0).
		// Pictures move by copying the drawable of the next slot and resetting the emptied one to
		// the frame.
		if (window.power2Id == 0 && window.power3Id != 0) {
			window.power2Id = window.power3Id;
			((Image) window.findActor("button_power_2"))
					.setDrawable(((Image) window.findActor("button_power_3")).getDrawable());
			window.power3Id = 0;
			((Image) window.findActor("button_power_3"))
					.setDrawable(new TextureRegionDrawable(Assets.cadre));
		}
		if (window.power1Id == 0 && window.power2Id != 0) {
			window.power1Id = window.power2Id;
			((Image) window.findActor("button_power_1"))
					.setDrawable(((Image) window.findActor("button_power_2")).getDrawable());
			window.power2Id = 0;
			((Image) window.findActor("button_power_2"))
					.setDrawable(new TextureRegionDrawable(Assets.cadre));
			if (window.power3Id != 0) {
				window.power2Id = window.power3Id;
				((Image) window.findActor("button_power_2"))
						.setDrawable(((Image) window.findActor("button_power_3")).getDrawable());
				window.power3Id = 0;
				((Image) window.findActor("button_power_3"))
						.setDrawable(new TextureRegionDrawable(Assets.cadre));
			}
		}
		// Settings take five values; the last two are always passed as 0 here.
		window.game.app.getSettings().setSelectedPowers(window.power1Id,
				window.power2Id, window.power3Id, 0, 0);
		// Closes the chooser, restores the dimmed windows and resets selectedSlot.
		window.clearOpenedWindows();
	}

	/**
	 * Sizes the dialog first (80% by 50% of the screen when scaleMode is 3, else 60% by 40%),
	 * because the label width and button spacing below are derived from that size. The final
	 * position uses this window's centre at call time, and setHiddenOffsetY calls this before it
	 * repositions the window at its end.
	 */
	private void buildSignInDialog(int screenWidth, int screenHeight) {
		if (TrappedPirateGame.scaleMode == 3) {
			this.signInDialog.setSize(screenWidth * 0.8F, screenHeight * 0.5F);
		} else {
			this.signInDialog
					.setSize(screenWidth * 0.6F, screenHeight * 0.4F);
		}
		this.signInDialog.setModal(true);
		this.signInDialog.setMovable(false);
		this.signInDialog.row();
		Label connectLabel = new Label(
				TrappedPirateGame.localize("ui.signin.googleplus"), Assets.skin,
				this.labelStyleName);
		connectLabel.setAlignment(Align.center);
		connectLabel.setWidth(this.signInDialog.getWidth() * 0.9F);
		connectLabel.setWrap(true);
		this.signInDialog.add(connectLabel).expandX().fillX();
		this.signInDialog.row();
		Table buttonTable = new Table();
		TextButton noThanksButton = new TextButton(
				TrappedPirateGame.localize("ui.nothanks"), Assets.skin,
				this.labelStyleName);
		noThanksButton.setHeight(this.buttonHeight);
		// A capture listener receives the touch during the capture phase, before the button's own
		// children handle it.
		noThanksButton.addCaptureListener(new SignInDismissListener(this));
		buttonTable.add(noThanksButton).padRight(
				this.signInDialog.getWidth() * 0.2F);
		buttonTable.add();
		ImageTextButton connectButton = new ImageTextButton(
				TrappedPirateGame.localize("ui.connexion"), Assets.skin,
				"googleplusbutton");
		// scaleBy adds 2 to the current scale factors rather than setting them.
		connectButton.scaleBy(2.0F);
		connectButton.addCaptureListener(new ConfirmExitListener(this));
		buttonTable.add(connectButton);
		this.signInDialog.add(buttonTable);
		this.signInDialog.setVisible(false);
		this.signInDialog.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
	}

	/**
	 * Lays out three columns: left at half the screen width with the leaderboard and power slots,
	 * a 5% separator with two diamonds, and a 40% right column with the horse button, medal,
	 * challenge label, highscore, quit and play buttons. The actors named here are the ones
	 * updateWithRecord looks up. game.board is cast to ChallengeBoard, so the board must be of
	 * that type.
	 */
	private void buildStartLayout(int screenWidth, int screenHeight) {
		Table leftParentTable = new Table(Assets.skin);
		leftParentTable.setSize(screenWidth * 0.5F, screenHeight);
		leftParentTable.padLeft(leftParentTable.getWidth() * 0.1F);
		leftParentTable.padRight(leftParentTable.getWidth() * 0.05F);
		LeaderboardPanel leaderboardPanel = new LeaderboardPanel(Assets.skin,
				this.game, leftParentTable.getWidth() * 0.8F,
				leftParentTable.getHeight() * 0.4F, 3, this.signInDialog,
				((ChallengeBoard) this.game.board).challenge);
		leaderboardPanel.setName("leaderboard_name");
		leftParentTable.add(leaderboardPanel)
				.width(leaderboardPanel.getWidth())
				.height(leaderboardPanel.getHeight())
				.padLeft(leftParentTable.getWidth() * 0.1F);
		leftParentTable.row();

		Table powerTable = new Table(Assets.skin);
		powerTable.align(Align.center);
		Label powerLabel = new Label(
				TrappedPirateGame.localize("ui.startgame.memorized.power"),
				Assets.skin, "start-window-label");
		powerLabel.setAlignment(Align.center);
		powerTable.add(powerLabel).expandX().fillX();
		powerTable.row();
		Table powerButtonsTable = new Table();
		powerButtonsTable.setName("buttons_panel");
		// A saved id is copied into its slot only when LevelProgress reports it unlocked;
		// otherwise the slot keeps the value it already had.
		int[] alterationIds = this.game.app.getSettings().getSelectedPowers();
		if (alterationIds != null && alterationIds.length > 0) {
			int alterationCount = alterationIds.length;
			if (alterationCount > 0
					&& LevelProgress.getInstance().isUnlocked(alterationIds[0])) {
				power1Id = alterationIds[0];
			}
			if (2 <= alterationCount
					&& LevelProgress.getInstance().isUnlocked(alterationIds[1])) {
				power2Id = alterationIds[1];
			}
			if (3 <= alterationCount
					&& LevelProgress.getInstance().isUnlocked(alterationIds[2])) {
				power3Id = alterationIds[2];
			}
		}
		// Must run after the ids are loaded, because addPowerButton picks each slot's picture from
		// them.
		this.addPowerButtons(powerButtonsTable);
		powerTable.add(powerButtonsTable);
		powerTable.row();
		this.touchToChangeLabel = new Label(
				TrappedPirateGame.localize("ui.startgame.touch.to.change"),
				Assets.skin, "start-window-mini-label");
		this.touchToChangeLabel.setAlignment(Align.center);
		// Blink cycle of 2 seconds: fade out over 0.5 s, fade in over 0.5 s, then an alpha-to-1
		// step that only holds for 1 s.
		this.touchToChangeLabel.addAction(Actions
				.forever(Actions
						.sequence(Actions.alpha(0.0F, 0.5F, Interpolation.pow2Out),
								Actions.alpha(1.0F, 0.5F, Interpolation.pow2In),
								Actions.alpha(1.0F, 1.0F, Interpolation.linear))));
		powerTable.add(this.touchToChangeLabel).expandX().fillX().align(Align.center);
		powerTable.row();
		leftParentTable.add(powerTable).expandX().fillX();
		leftParentTable.row();

		// The separator column is 5% of the screen wide and each diamond is a square of that
		// width. Example: screenWidth 1280 gives 64 by 64 diamonds.
		Table separatorTable = new Table(Assets.skin);
		separatorTable.setSize(screenWidth * 0.05F, screenHeight);
		separatorTable.align(Align.center);
		Image topHalfImage = new Image(Assets.diamGold);
		topHalfImage.setName("diam_1");
		topHalfImage.setSize(separatorTable.getWidth(),
				separatorTable.getWidth());
		separatorTable.add(topHalfImage).width(topHalfImage.getWidth())
				.height(topHalfImage.getHeight());
		separatorTable.row();
		Image separatorImage = new Image(Assets.skin, "separation");
		separatorImage.setHeight(screenHeight * 0.5F);
		separatorTable.add(separatorImage).height(separatorImage.getHeight());
		separatorTable.row();
		Image bottomHalfImage = new Image(Assets.diamGold);
		bottomHalfImage.setName("diam_2");
		bottomHalfImage.setSize(separatorTable.getWidth(),
				separatorTable.getWidth());
		separatorTable.add(bottomHalfImage)
				.width(bottomHalfImage.getWidth())
				.height(bottomHalfImage.getHeight());

		Table rightParentTable = new Table(Assets.skin);
		rightParentTable.setSize(screenWidth * 0.4F, screenHeight);
		rightParentTable.padLeft(rightParentTable.getWidth() * 0.05F);
		rightParentTable.padRight(rightParentTable.getWidth() * 0.2F);

		Table horseTable = new Table();
		horseTable.setWidth(rightParentTable.getWidth() * 0.8F);
		ImageButton horseButton = new ImageButton(Assets.skin,
				"choose-skin-button");
		Image horseImage = new Image(Assets.symbolChevalBig);
		horseButton.add(horseImage);
		horseButton.addListener(new OpenSkinWindowListener(this));
		// Origin at the centre so the horse swings around its middle; the rotations -20, +40, -20
		// sum to 0, so each 2-second cycle sways between -20 and +20 degrees and returns to
		// upright.
		horseImage.setOrigin(horseImage.getWidth() * 0.5F,
				horseImage.getHeight() * 0.5F);
		horseImage.setRotation(0.0F);
		horseImage
				.addAction(Actions
						.forever(Actions
								.sequence(Actions.rotateBy(-20.0F, 0.5F, Interpolation.linear), Actions
										.rotateBy(40.0F, 1.0F, Interpolation.linear), Actions
										.rotateBy(-20.0F, 0.5F, Interpolation.linear))));
		horseTable.add(horseButton).align(Align.left);
		// Starts with the first medal picture; updateWithRecord replaces or hides it.
		Image medalImage = new Image(Assets.stWinA);
		medalImage.setName("mark");
		horseTable.add(medalImage).align(Align.right).expandX();
		rightParentTable.add(horseTable).width(horseTable.getWidth());
		rightParentTable.row();

		Table opponentPowerTable = new Table(Assets.skin);
		// Align values are bit flags; 5 combines center (1) and bottom (4), i.e. bottom-centre.
		opponentPowerTable.align(5);
		opponentPowerTable.setHeight(screenHeight * 0.5F);
		Label opponentLabel = new Label(
				TrappedPirateGame.localize("ui.challenge"), Assets.skin,
				"start-w-challenge-label");
		opponentLabel.setName("challenge_value");
		opponentLabel.setAlignment(Align.center);
		opponentPowerTable.add(opponentLabel).width(
				opponentLabel.getWidth());
		opponentPowerTable.row();
		Table highscoreTable = new Table(Assets.skin);
		highscoreTable.align(Align.center);
		Label highscoreLabel = new Label(
				TrappedPirateGame.localize("ui.highscore"), Assets.skin,
				"start-window-label");
		highscoreTable.add(highscoreLabel);
		highscoreTable.row();
		// Empty until updateWithRecord writes the record's score.
		Label highscoreValueLabel = new Label("", Assets.skin,
				"start-window-label");
		highscoreValueLabel.setName("highscore-label");
		highscoreValueLabel.setAlignment(Align.center);
		highscoreTable.add(highscoreValueLabel).fillX().expandX();
		highscoreTable.padBottom(0.0F);
		opponentPowerTable.add(highscoreTable).expandX().fillX();
		opponentPowerTable.row();
		TextButton exitButton = new TextButton(
				TrappedPirateGame.localize("ui.quit"), Assets.skin,
				"start-window-button");
		exitButton.addListener(new ExitLevelListener(this));
		opponentPowerTable.add(exitButton)
				.height(this.buttonHeight * 0.8F)
				.width(rightParentTable.getWidth() * 0.55F)
				.padBottom(10.0F);
		opponentPowerTable.row();

		Table startButtonContainer = new Table();
		Button startButton = new TextButton(
				TrappedPirateGame.localize("ui.play"), Assets.skin,
				"start-w-start-button");
		startButton.setWidth(rightParentTable.getWidth() * 0.75F);
		startButton.setHeight(this.buttonHeight * 1.2F);
		startButton.addListener(new StartLevelTapListener(this));
		// Transform is enabled so the scale actions render, and the origin is centred so the pulse
		// grows around the middle: scale goes 1 to 1.125 and back each second.
		startButton.setOrigin(startButton.getWidth() * 0.5F,
				startButton.getHeight() * 0.5F);
		startButton.setTransform(true);
		startButton.addAction(Actions.forever(Actions.sequence(
				Actions.scaleBy(0.125F, 0.125F, 0.5F, Interpolation.pow2In),
				Actions.scaleBy(-0.125F, -0.125F, 0.5F, Interpolation.pow2Out))));
		startButtonContainer.add(startButton).height(startButton.getHeight())
				.width(startButton.getWidth());
		opponentPowerTable.add(startButtonContainer).expandX().fillX()
				.fillY();
		rightParentTable.add(opponentPowerTable).fillX().expandX()
				.height(opponentPowerTable.getHeight()).padTop(20.0F);

		// Filling the parent makes the three columns span this window.
		Table mainTable = new Table(Assets.skin);
		mainTable.align(Align.center);
		mainTable.add(leftParentTable).fillY().expandY()
				.width(leftParentTable.getWidth());
		mainTable.add(separatorTable).fillY().expandY()
				.width(separatorTable.getWidth());
		mainTable.add(rightParentTable).fillY().expandY()
				.width(rightParentTable.getWidth());
		mainTable.setFillParent(true);
		this.addActor(mainTable);
	}

	/**
	 * Stores the id in the slot's field and swaps the slot's picture; a slot number outside 1 to 3
	 * changes nothing. An id outside the known list still stores the id and resizes, but keeps the
	 * old picture. The final setSize keeps every slot the size of the empty frame whatever the
	 * icon's own size.
	 */
	final void setPowerDrawable(int alterationId, int slotIndex) {
		Image slotImage = null;
		if (slotIndex == 1) {
			// findActor gives null when the slot was never built, e.g. slot 3 at level 2; then
			// only the field changes.
			slotImage = (Image) this.findActor("button_power_1");
			power1Id = alterationId;
		} else if (slotIndex == 2) {
			slotImage = (Image) this.findActor("button_power_2");
			power2Id = alterationId;
		} else if (slotIndex == 3) {
			slotImage = (Image) this.findActor("button_power_3");
			power3Id = alterationId;
		}
		if (slotImage != null) {
			if (alterationId == 0) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.cadre));
			} else if (alterationId == 25) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon1));
			} else if (alterationId == 21) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon2));
			} else if (alterationId == 23) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon3));
			} else if (alterationId == 26) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon7));
			} else if (alterationId == 31) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon4));
			} else if (alterationId == 28) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon5));
			} else if (alterationId == 27) {
				slotImage.setDrawable(new TextureRegionDrawable(
						Assets.powerIcon6));
			}
			slotImage.setSize(Assets.cadre.getRegionWidth(),
					Assets.cadre.getRegionHeight());
		}
	}

	/**
	 * Undoes openChoiceWindow: each dimmed window gets touch back and full alpha, the list is
	 * emptied, selectedSlot returns to 0 and the chooser is hidden. Reads openedWindows, which
	 * only the 103 and 105 branches create.
	 */
	public final void clearOpenedWindows() {
		int windowIndex = 0;
		for (int windowCount = openedWindows.size(); windowIndex < windowCount; ++windowIndex) {
			Window window = (Window) openedWindows.get(windowIndex);
			window.setTouchable(Touchable.enabled);
			window.setColor(window.getColor().r, window.getColor().g,
					window.getColor().b, 1.0F);
		}
		openedWindows.clear();
		this.selectedSlot = 0;
		this.powerChoiceWindow.setVisible(false);
	}

	@Override
	public final void setHiddenOffsetY(int screenWidth, int screenHeight) {
		super.setHiddenOffsetY(screenWidth, screenHeight);
		if (TrappedPirateGame.scaleMode == 3) {
			this.panelWidth = screenWidth * 0.95F;
			this.panelHeight = screenHeight * 0.98F;
		} else {
			this.panelWidth = screenWidth * 0.9F;
			this.panelHeight = screenHeight * 0.9F;
		}
		this.sliderWidth = this.panelWidth * 0.25F;
		this.buttonHeight = this.panelHeight * 0.14F;
		this.setSize(this.panelWidth, this.panelHeight);
		// Here the leaderboard gets no record and 5 where buildStartLayout passes 3, and the
		// sign-in dialog goes to the hud stage instead of into this window.
		if (this.game.board.pendingMoves == 101) {
			this.buildSignInDialog(screenWidth, screenHeight);
			float paddingY = screenHeight * 0.05F;
			Table leftTable = new Table(Assets.skin);
			leftTable.setSize(screenWidth * 0.6F, screenHeight * 0.6F);
			LeaderboardPanel leaderboardPanel = new LeaderboardPanel(
					Assets.skin, this.game, leftTable.getWidth() * 0.8F,
					leftTable.getHeight(), 5, this.signInDialog, null);
			leaderboardPanel.setName("leaderboard_name");
			leftTable
					.add(leaderboardPanel)
					.width(leaderboardPanel.getWidth())
					.height(leaderboardPanel.getHeight())
					.padLeft(leftTable.getWidth() * 0.2F);
			Table separatorTable = new Table(Assets.skin);
			separatorTable.setSize(screenWidth * 0.05F, screenHeight);
			separatorTable.align(Align.center);
			Image topHalfImage = new Image(Assets.diamGold);
			topHalfImage.setName("diam_1");
			topHalfImage.setSize(separatorTable.getWidth(),
					separatorTable.getWidth());
			separatorTable.add(topHalfImage).width(topHalfImage.getWidth())
					.height(topHalfImage.getHeight());
			separatorTable.row();
			Image separatorImage = new Image(Assets.skin, "separation");
			separatorImage.setHeight(screenHeight * 0.5F);
			separatorTable.add(separatorImage).height(
					separatorImage.getHeight());
			separatorTable.row();
			Image bottomHalfImage = new Image(Assets.diamGold);
			bottomHalfImage.setName("diam_2");
			bottomHalfImage.setSize(separatorTable.getWidth(),
					separatorTable.getWidth());
			separatorTable.add(bottomHalfImage)
					.width(bottomHalfImage.getWidth())
					.height(bottomHalfImage.getHeight());
			Table rightTable = new Table(Assets.skin);
			rightTable.setSize(screenWidth * 0.35F, screenHeight);
			rightTable.padLeft(rightTable.getWidth() * 0.02F);
			rightTable.padRight(rightTable.getWidth() * 0.3F);
			ImageButton horseButton = new ImageButton(Assets.skin,
					"choose-skin-button");
			Image horseImage = new Image(Assets.symbolChevalBig);
			horseButton.add(horseImage);
			horseButton.addListener(new OpenSkinWindowListener2(this));
			rightTable.add(horseButton);
			horseImage.setOrigin(horseImage.getWidth() * 0.5F,
					horseImage.getHeight() * 0.5F);
			horseImage.setRotation(0.0F);
			horseImage.addAction(Actions.forever(Actions.sequence(Actions
					.rotateBy(-20.0F, 0.5F, Interpolation.linear), Actions.rotateBy(40.0F, 1.0F,
					Interpolation.linear), Actions.rotateBy(-20.0F, 0.5F, Interpolation.linear))));
			rightTable.row();
			// The best score is read once when the text is built; this branch has no named
			// highscore label for updateWithRecord to refresh.
			Label highscoreLabel = new Label(
					TrappedPirateGame.localize("ui.highscore") + " "
							+ this.game.app.getLevelSave().getBestScore(),
					Assets.skin);
			highscoreLabel.setAlignment(Align.center);
			highscoreLabel.setWrap(true);
			rightTable.add(highscoreLabel).width(this.panelWidth).expandX()
					.fillX().pad(0.0F).center();
			rightTable.row();
			TextButton noStartButton = new TextButton(TrappedPirateGame.localize("ui.startgame.window.quit"),
					Assets.skin, "start-window-button");
			// Quit uses ScreenChangeListener and play uses CloseWindowListener, unlike the tap
			// listeners of the 103 and 105 layout.
			noStartButton.addListener(new ScreenChangeListener(this));
			rightTable.add(noStartButton).spaceTop(paddingY).width(rightTable.getWidth() * 0.65F);
			rightTable.row();
			Button startButton = new TextButton(TrappedPirateGame.localize("ui.startgame.window.play"),
					Assets.skin, "start-w-start-button");
			startButton.addListener(new CloseWindowListener(this));
			startButton.setOrigin(startButton.getWidth() * 0.5F,
					startButton.getHeight() * 0.5F);
			startButton.setTransform(true);
			startButton.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.125F, 0.125F, 0.5F,
					Interpolation.pow2In), Actions.scaleBy(-0.125F, -0.125F, 0.5F,
					Interpolation.pow2Out))));
			rightTable.add(startButton).spaceTop(paddingY).width(rightTable.getWidth() * 0.7F);
			rightTable.row();
			Table mainTable = new Table(Assets.skin);
			mainTable.align(Align.center);
			mainTable.add(leftTable).fillY().expandY()
					.width(leftTable.getWidth());
			mainTable.add(separatorTable).fillY().expandY()
					.width(separatorTable.getWidth());
			mainTable.add(rightTable).fillY().expandY()
					.width(rightTable.getWidth());
			mainTable.setFillParent(true);
			this.addActor(mainTable);
			// openedWindows stays null in this branch.
			this.powerChoiceWindow.setVisible(false);
			this.game.hud.stage.addActor(this.signInDialog);
		} else if (this.game.board.pendingMoves == 103) {
			// Saved powers are read only when a platform object exists; without one, or with no
			// saved array, every slot starts at 0. buildStartLayout may later replace these with
			// the unlocked subset.
			int[] alterationIds = null;
			if (this.game.app.platform != null) {
				alterationIds = this.game.app.getSettings().getSelectedPowers();
				if (alterationIds != null) {
					int alterationCount = alterationIds.length;
					if (alterationCount > 0) {
						this.power1Id = alterationIds[0];
					}
					if (2 <= alterationCount) {
						this.power2Id = alterationIds[1];
					}
					if (3 <= alterationCount) {
						this.power3Id = alterationIds[2];
					}
				} else {
					this.power1Id = 0;
					this.power2Id = 0;
					this.power3Id = 0;
				}
			} else {
				this.power1Id = 0;
				this.power2Id = 0;
				this.power3Id = 0;
			}
			// A new list on each build, so windows recorded by an earlier build are dropped.
			this.openedWindows = new ArrayList();
			this.buildSignInDialog(screenWidth, screenHeight);
			// The locked dialog is requested before the layout is built, with the buttonHeight
			// computed above.
			this.game.hud.showLockedDialog(this.game.app, screenWidth, screenHeight,
					this.buttonHeight);
			this.buildStartLayout(screenWidth, screenHeight);
			this.powerChoiceWindow.setVisible(false);
			// The chooser lives on the hud stage, while the sign-in dialog is added inside this
			// window.
			this.game.hud.stage.addActor(this.powerChoiceWindow);
			this.addActor(this.signInDialog);
			this.padTop(70.0F);
		} else if (this.game.board.pendingMoves == 105) {
			// Same steps as the 103 branch, without the extra top padding.
			int[] alterationIds = null;
			if (this.game.app.platform != null) {
				alterationIds = this.game.app.getSettings().getSelectedPowers();
				if (alterationIds != null) {
					int alterationCount = alterationIds.length;
					if (alterationCount > 0) {
						this.power1Id = alterationIds[0];
					}
					if (2 <= alterationCount) {
						this.power2Id = alterationIds[1];
					}
					if (3 <= alterationCount) {
						this.power3Id = alterationIds[2];
					}
				} else {
					this.power1Id = 0;
					this.power2Id = 0;
					this.power3Id = 0;
				}
			} else {
				this.power1Id = 0;
				this.power2Id = 0;
				this.power3Id = 0;
			}
			this.openedWindows = new ArrayList();
			this.buildSignInDialog(screenWidth, screenHeight);
			this.game.hud.showLockedDialog(this.game.app, screenWidth, screenHeight,
					this.buttonHeight);
			this.buildStartLayout(screenWidth, screenHeight);
			this.powerChoiceWindow.setVisible(false);
			this.game.hud.stage.addActor(this.powerChoiceWindow);
			this.addActor(this.signInDialog);
		} else if (this.game.board.pendingMoves == 106) {
			// nothing to build for this mode
		} else if (this.game.board.pendingMoves == 104) {
			// Three sliders stepping by 1: opponents 1 to 3 starting at 3, level 1 to 5 starting
			// at 3, turns 1 to 3 starting at 2. The value labels below start with fixed localized
			// texts and carry names so they can be found with findActor.
			float paddingY = screenHeight * 0.03F;
			Slider opponentCountSlider = new Slider(1.0F, 3.0F, 1.0F, false,
					Assets.skin);
			opponentCountSlider.setName("nb-opponents-slider");
			opponentCountSlider.setValue(3.0F);
			opponentCountSlider.addListener(new OpponentCountChangeListener(
					this));
			Slider opponentLevelSlider = new Slider(1.0F, 5.0F, 1.0F, false,
					Assets.skin);
			opponentLevelSlider.setName("level-opponents-slider");
			opponentLevelSlider.setValue(3.0F);
			opponentLevelSlider.addListener(new OpponentLevelChangeListener(
					this));
			Slider turnCountSlider = new Slider(1.0F, 3.0F, 1.0F, false,
					Assets.skin);
			turnCountSlider.setName("number-turns-slider");
			turnCountSlider.setValue(2.0F);
			turnCountSlider.addListener(new TurnCountChangeListener(this));
			Table countTable = new Table();
			// getWidth is panelWidth here, since setSize ran at the top of this method.
			countTable.setWidth(this.getWidth());
			countTable.add(new Label(TrappedPirateGame.localize("ui.startgame.window.nbopponents"),
					Assets.skin, this.labelStyleName));
			countTable.row();
			// Sliders are two thirds of sliderWidth. Example: sliderWidth 288 gives 192.
			countTable.add(opponentCountSlider)
					.width(this.sliderWidth / 1.5F);
			countTable.row();
			Label countValueLabel = new Label(TrappedPirateGame.localize("ui.startgame.window.three"), Assets.skin,
					this.labelStyleName);
			countTable.add(countValueLabel);
			countValueLabel.setName("chosen-opponent-count-label");
			countTable.row();
			countTable.add(
					new Label(TrappedPirateGame.localize("ui.startgame.window.lvlopponents"),
							Assets.skin, this.labelStyleName)).spaceTop(
					paddingY);
			countTable.row();
			countTable.add(opponentLevelSlider).width(
					this.sliderWidth / 1.5F);
			countTable.row();
			Label levelValueLabel = new Label(TrappedPirateGame.localize("ui.startgame.window.medium"), Assets.skin,
					this.labelStyleName);
			countTable.add(levelValueLabel);
			levelValueLabel.setName("chosen-opponent-level-label");
			countTable.row();
			countTable.add(
					new Label(TrappedPirateGame.localize("ui.startgame.window.nbturns"),
							Assets.skin, this.labelStyleName)).spaceTop(
					paddingY);
			countTable.row();
			countTable.add(turnCountSlider).width(
					this.sliderWidth / 1.5F);
			countTable.row();
			Label turnCountValueLabel = new Label(TrappedPirateGame.localize("ui.startgame.window.five"), Assets.skin,
					this.labelStyleName);
			countTable.add(turnCountValueLabel);
			turnCountValueLabel.setName("number-of-turns-label");
			this.add(countTable).width(this.getWidth()).spaceTop(paddingY);
			this.row();
			TextButton startButton = new TextButton(TrappedPirateGame.localize("ui.startgame.window.play"),
					Assets.skin, "menubutton");
			// The play button matches the cell it is added to: sliderWidth wide, buttonHeight
			// high.
			startButton.setSize(this.sliderWidth, this.buttonHeight);
			startButton.addListener(new StartGameConfirmListener(this));
			startButton.setOrigin(startButton.getWidth() * 0.5F,
					startButton.getHeight() * 0.5F);
			startButton.setTransform(true);
			startButton.addAction(Actions.forever(Actions.sequence(
					Actions.scaleBy(0.125F, 0.125F, 0.5F, Interpolation.pow2In),
					Actions.scaleBy(-0.125F, -0.125F, 0.5F, Interpolation.pow2Out))));
			this.add(startButton).width(this.sliderWidth)
					.height(this.buttonHeight).spaceTop(paddingY);
			this.row();
			this.powerChoiceWindow.setVisible(false);
		}
		// Centres the panel on the screen: (screen size minus panel size) / 2 on each axis.
		this.setPosition((screenWidth - this.panelWidth) * 0.5F,
				(screenHeight - this.panelHeight) * 0.5F);
	}

	// Pops up the window from which a power is chosen for the given slot
	public final void openChoiceWindow(Window parentWindow, int alterationSlotIndex) {
		// Tracking runs only when a platform object exists.
		if (this.game.app.platform != null) {
			this.game.app.platform.trackEvent("ui_action",
					"open_window", "power_choose", 1L);
		}
		// Remembered so choosePower knows which slot to fill.
		this.selectedSlot = alterationSlotIndex;
		int parentWidth = (int) parentWindow.getWidth();
		int parentHeight = (int) parentWindow.getHeight();
		// From here on the sign-in dialog and 104 labels built later use the "default" style.
		this.labelStyleName = "default";
		float windowWidth = parentWidth * 0.9F;
		this.powerChoiceWindow.setSize(windowWidth, parentHeight * 0.9F);
		// Clearing first keeps a reopened chooser from stacking a second copy of the entries.
		this.powerChoiceWindow.clear();
		Label titleLabel = new Label(
				TrappedPirateGame.localize("alteration.choice.window.select"),
				Assets.skin, "double-tap-label");
		titleLabel.setAlignment(Align.center);
		this.powerChoiceWindow.add(titleLabel).width(
				0.8F * windowWidth);
		Image closeButtonImage = new Image(
				Assets.rosaceBouton);
		closeButtonImage.setPosition(this.powerChoiceWindow.getWidth()
				- closeButtonImage.getWidth(), this.powerChoiceWindow
				.getHeight() - closeButtonImage.getHeight() - 20.0F);
		closeButtonImage.addListener(new CloseListener(this));
		float closeButtonAspectRatio = closeButtonImage.getWidth()
				/ closeButtonImage.getHeight();
		// The close button sits in the second column of the title row, 5% of the chooser width
		// wide.
		this.powerChoiceWindow.add(closeButtonImage)
				.width(windowWidth * 0.05F)
				.height(closeButtonAspectRatio * (windowWidth * 0.05F));
		this.powerChoiceWindow.row();
		// Eight entries in two rows of four: 25, 26, 31, 21, then 28, 27, 23 and the empty choice
		// 0.
		Table alterationTable = new Table();
		alterationTable.align(Align.left);
		// Each description is 20% of the chooser width. Example: parent 1000 wide gives a 900
		// chooser and 180 per description.
		float entryDescriptionWidth = windowWidth * 0.2F;
		this.addAlterationEntry(alterationTable, 25,
				entryDescriptionWidth);
		this.addAlterationEntry(alterationTable, 26,
				entryDescriptionWidth);
		this.addAlterationEntry(alterationTable, 31,
				entryDescriptionWidth);
		this.addAlterationEntry(alterationTable, 21,
				entryDescriptionWidth);
		alterationTable.row();
		this.addAlterationEntry(alterationTable, 28,
				entryDescriptionWidth);
		this.addAlterationEntry(alterationTable,
				27, entryDescriptionWidth);
		this.addAlterationEntry(alterationTable, 23,
				entryDescriptionWidth);
		this.addAlterationEntry(alterationTable, 0, entryDescriptionWidth);
		// Packing sizes the table to its entries so the scroll pane knows the content size.
		alterationTable.pack();
		ScrollPane alterationScrollPane = new ScrollPane(alterationTable,
				Assets.skin, "choose-power-scroll");
		// Horizontal scrolling is turned off; only vertical scrolling remains.
		alterationScrollPane.setScrollingDisabled(true, false);
		// colspan 2 makes the scroll pane span both title-row columns.
		this.powerChoiceWindow.add(alterationScrollPane).colspan(2);
		this.powerChoiceWindow.setPosition(
				(parentWidth - this.powerChoiceWindow.getWidth()) * 0.5F,
				(parentHeight - this.powerChoiceWindow.getHeight()) * 0.5F);
		this.powerChoiceWindow.setVisible(false);
		// The later setPosition centres the chooser over the parent window's actual position, not
		// over the origin.
		float centerX = parentWindow.getX() + parentWindow.getWidth() * 0.5F;
		float centerY = parentWindow.getY() + parentWindow.getHeight() * 0.5F;
		// An index past the end of the stage's actor list moves the chooser to the last position,
		// so it is drawn above the other stage actors.
		this.powerChoiceWindow
				.setZIndex(this.game.hud.stage.getActors().size + 1);
		this.powerChoiceWindow.setPosition(
				centerX - this.powerChoiceWindow.getWidth() * 0.5F, centerY
						- this.powerChoiceWindow.getHeight() * 0.5F);
		this.powerChoiceWindow.setVisible(true);
		// The parent is made untouchable and half transparent, and recorded in openedWindows so
		// clearOpenedWindows can restore it.
		parentWindow.setTouchable(Touchable.disabled);
		parentWindow.setColor(parentWindow.getColor().r,
				parentWindow.getColor().g, parentWindow.getColor().b, 0.5F);
		this.openedWindows.add(parentWindow);
	}

	/**
	 * Refreshes the 103 and 105 layouts for a record; it relies on the actors named in
	 * buildStartLayout. Slot buttons are rebuilt only when the level changed, and each slot id is
	 * re-read from settings and redrawn only when it differs.
	 */
	public final void updateWithRecord(Board2 record) {
		if (this.game.board.pendingMoves == 103 || this.game.board.pendingMoves == 105 || this.game.board.pendingMoves == 103) {
			int playerPowerLevels = LevelProgress.getInstance().getLevel();
			if (this.lastPowerCount != playerPowerLevels) {
				this.lastPowerCount = playerPowerLevels;
				Table powerButtonsTable = (Table) this.findActor("buttons_panel");
				if (powerButtonsTable != null) {
					powerButtonsTable.clear();
					this.addPowerButtons(powerButtonsTable);
				}
			}
			// Unlike buildStartLayout, the ids read here are not checked with LevelProgress.
			int[] alterationIds = this.game.app.getSettings().getSelectedPowers();
			if (alterationIds != null) {
				if (1 <= alterationIds.length
						&& alterationIds[0] != this.power1Id) {
					this.power1Id = alterationIds[0];
					this.setPowerDrawable(this.power1Id, 1);
				}
				if (2 <= alterationIds.length
						&& alterationIds[1] != this.power2Id) {
					this.power2Id = alterationIds[1];
					this.setPowerDrawable(this.power2Id, 2);
				}
				if (3 <= alterationIds.length
						&& alterationIds[2] != this.power3Id) {
					this.power3Id = alterationIds[2];
					this.setPowerDrawable(this.power3Id, 3);
				}
			}
			this.currentRecord = record;
			BoardConfig boardTypeInfo = BoardFactory.getInstance().createBoard(record.getWorld(),
					record.getLevel());
			String difficultyLabel = "";
			// Worlds 1 to 3 get a localized title; any other world gives an empty title.
			if (record.getWorld() == 1) {
				difficultyLabel = TrappedPirateGame.localize("ui.startgame.window.rookie");
			} else if (record.getWorld() == 2) {
				difficultyLabel = TrappedPirateGame.localize("ui.startgame.window.warrior");
			} else if (record.getWorld() == 3) {
				difficultyLabel = TrappedPirateGame.localize("ui.startgame.window.master");
			}
			this.getTitleLabel().setText(difficultyLabel);
			Label highscoreDisplayLabel = (Label) this.findActor("highscore-label");
			highscoreDisplayLabel.setText(String.valueOf(record.getScore()));
			Image topHalfImage = (Image) this.findActor("diam_1");
			Image bottomHalfImage = (Image) this.findActor("diam_2");
			// Diamond colour follows the board's musicTrack; 106 and every other value both give
			// gold.
			if (boardTypeInfo.musicTrack == 103) {
				topHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamVert));
				bottomHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamVert));
			} else if (boardTypeInfo.musicTrack == 105) {
				topHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamRouge));
				bottomHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamRouge));
			} else if (boardTypeInfo.musicTrack == 106) {
				topHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamGold));
				bottomHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamGold));
			} else {
				topHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamGold));
				bottomHalfImage.setDrawable(new TextureRegionDrawable(
						Assets.diamGold));
			}
			Image medalImage = (Image) this.findActor("mark");
			// A score of 0 or less shows the gift icon when GameHelpers.holdsGift says so, else
			// hides the medal. Positive scores pick the first threshold strictly passed. Example
			// with gold 1000, silver 500, bronze 200: 600 gives stWinB, exactly 1000 also gives
			// stWinB. When no threshold is passed the medal stays visible with its previous
			// picture.
			if (record.getScore() <= 0) {
				if (GameHelpers.holdsGift(boardTypeInfo)) {
					medalImage.setDrawable(new TextureRegionDrawable(
							Assets.gift));
					medalImage.setVisible(true);
				} else {
					medalImage.setVisible(false);
				}
			} else {
				medalImage.setVisible(true);
				if (record.getScore() > boardTypeInfo.goldScore) {
					medalImage.setDrawable(new TextureRegionDrawable(
							Assets.stWinA));
				} else if (record.getScore() > boardTypeInfo.silverScore) {
					medalImage.setDrawable(new TextureRegionDrawable(
							Assets.stWinB));
				} else if (record.getScore() > boardTypeInfo.bronzeScore) {
					medalImage.setDrawable(new TextureRegionDrawable(
							Assets.stWinC));
				} else if (record.getScore() > boardTypeInfo.playerCount) {
					medalImage.setDrawable(new TextureRegionDrawable(
							Assets.stWinD));
				}
			}
			Label opponentCountLabel = (Label) this
					.findActor("challenge_value");
			opponentCountLabel.setText(TrappedPirateGame.localize("ui.challenge") + " " + String.valueOf(record.getLevel()));
			// On world 1 level 1 the hint hides while hud.drawEnabled is set; everywhere else it
			// is shown.
			if (((ChallengeBoard) this.game.board).challenge.getWorld() == 1
					&& ((ChallengeBoard) this.game.board).challenge.getLevel() == 1) {
				if (this.game.hud.drawEnabled) {
					this.touchToChangeLabel.setVisible(false);
				} else {
					this.touchToChangeLabel.setVisible(true);
				}
			} else {
				this.touchToChangeLabel.setVisible(true);
			}
			LeaderboardPanel leaderboardPanel = (LeaderboardPanel) this
					.findActor("leaderboard_name");
			leaderboardPanel.setLevel(record);
		}
	}

	/**
	 * The slot is saved first because clearOpenedWindows resets selectedSlot to 0; the chooser
	 * then reopens with this window as its parent.
	 */
	public final void reopenChoiceWindow() {
		int previousSlot = this.selectedSlot;
		this.clearOpenedWindows();
		this.openChoiceWindow(this, previousSlot);
	}

	public final boolean isChoiceWindowVisible() {
		Window tempWindow = this.powerChoiceWindow;
		return this.powerChoiceWindow.isVisible();
	}

	@Override
	public final void setVisible(boolean value) {
		super.setVisible(value);
		if (value) {
			if (this.game != null) {
				GameScreen gameScreen = this.game;
				// true when the rating window was not opened this time
				boolean rateDialogNotShown = true;
				if (gameScreen.app.isInputEnabled()) {
					if (!gameScreen.app.platform.isPremium()) {
						gameScreen.hud.showMessageDialogAt(
								Constants.screenWidth * 0.5F,
								Constants.screenHeight * 0.5F);
					}
				} else {
					// game.mode counts the showings that reach this branch and drives the rating
					// and ad intervals below.
					gameScreen.mode++;
					if (gameScreen.app.platform.canAskForRating() && gameScreen.ready) {
						if (gameScreen.board.pendingMoves == 103
								|| gameScreen.board.pendingMoves == 106
								|| gameScreen.board.pendingMoves == 105) {
							Board2 levelRecord = ((ChallengeBoard) gameScreen.board).challenge;
							// && binds before ||, so no rating is asked with no record or on world
							// 1 levels 1 to 6. Example: world 1 level 7 or world 2 level 1 asks
							// for a rating.
							if (levelRecord == null
									|| levelRecord.getWorld() <= 1
									&& levelRecord.getLevel() <= 6) {
								rateDialogNotShown = true;
							} else {
								rateDialogNotShown = false;
								gameScreen.app.platform.trackEvent(
										"ui_action", "open_window",
										"open_rate_us", 1L);
								gameScreen.app.platform.showRateUs();
							}
						} else {
							// With pendingMoves 101 the rating is asked on every fifth showing:
							// mode 5, 10, 15 and so on.
							if (gameScreen.board.pendingMoves == 101
									&& gameScreen.mode % 5 == 0) {
								rateDialogNotShown = false;
								gameScreen.app.platform.trackEvent(
										"ui_action", "open_window",
										"open_rate_us", 1L);
								gameScreen.app.platform.showRateUs();
							} else {
								rateDialogNotShown = true;
							}
						}
					}
					// The ad shows on every third showing only when no rating was asked this time.
					// Example: mode 3 shows an ad; mode 15 with pendingMoves 101, a rating allowed
					// and the game ready asks for a rating instead.
					if (rateDialogNotShown && gameScreen.mode != 0
							&& gameScreen.mode % 3 == 0
							&& gameScreen.app != null
							&& gameScreen.app.platform != null
							&& gameScreen.app.platform.isAdReady()) {
						gameScreen.app.platform.showAd();
					}
				}
				// Banner ads and the ads button appear only once mode is above 1 and input is
				// disabled.
				if (this.game.app.platform.isAdReady()
						&& !this.game.app.isInputEnabled()
						&& this.game.mode > 1) {
					this.game.app.platform.showAds(true);
					if (this.game.hud != null) {
						this.game.hud.showAdsButton();
					}
				}
			}
		} else if (this.game != null && this.game.app != null && this.game.app.platform != null) {
			// Hiding turns the banner off and hides the ads button, after checking that game, app
			// and platform exist.
			this.game.app.platform.showAds(false);
			if (this.game.hud != null) {
				this.game.hud.hideAdsButton();
			}
		}
	}
}
