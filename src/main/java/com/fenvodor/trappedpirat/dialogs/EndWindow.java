/*
 * Builds and drives the results window shown when a challenge board ends. setHiddenOffsetY must
 * run first: it sizes the window from the given screen size and, only for boards whose
 * pendingMoves is 103, 105 or 106, builds the score column, diamond separator, action buttons and
 * a hidden sign-in dialog, keeping the widgets in fields. setVisible(true) then reads the board's
 * outcome and stats, fills those widgets, saves any new record, reports the score and unlocks
 * achievements or progress. setVisible(false) turns ads off. ConnectListener and NoThanksListener
 * reach back through the game and signInDialog fields.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.objects.values.ValueHolder;
import com.fenvodor.trappedpirat.support.LevelProgress;

// Dialog for "Next"/Level completion
public final class EndWindow extends AnimatedWindow {
	
	/**
	 * HUD that owns this window; its game field leads to the board, the app, its platform and the
	 * optional platform bridge, all read through this chain.
	 */
	GameHud game;
	final EndWindow self;

	/**
	 * Skin style name given to the constructor, used only for the sign-in dialog's message label
	 * and decline button.
	 */
	private String buttonStyle = null;
	/**
	 * Score rows and their value labels stay null unless setHiddenOffsetY built the challenge
	 * layout, so every later use checks for null first.
	 */
	private Table strikeRow = null;
	private Table stalesRow = null;
	private Table bonusRow = null;
	private Table missedRow = null;
	private Table timeRow = null;
	private Table totalRow = null;
	private Table pointsRow = null;
	private Label strikeValue = null;
	private Label stalesValue = null;
	private Label bonusValue = null;
	private Label missedValue = null;
	private Label timeValue = null;
	private Label totalValue = null;
	private Image diamond1Image = null;
	private Image diamond2Image = null;
	private Image markImage = null;
	private Label highscoreLabel = null;
	private Image leftSpinner = null;
	private Image rightSpinner = null;
	private TextButton nextButton = null;
	private Table markRow; // Shown on a new highscore
	/**
	 * Vertical gap between rows: 3 in scaleMode 3, otherwise 10, set in setHiddenOffsetY.
	 */
	private float spacing;
	/**
	 * Window size, kept apart from the screen size that setHiddenOffsetY receives in parameters of
	 * the same names.
	 */
	private float width = 0;
	private float height = 0;
	/**
	 * Challenge data of the current board, refreshed from the ChallengeBoard in both
	 * setHiddenOffsetY and setVisible; its stored score is what a new total must beat.
	 */
	Board2 levelInfo = null;
	/**
	 * Package-visible so ConnectListener and NoThanksListener can hide it; created hidden in
	 * setHiddenOffsetY.
	 */
	Window signInDialog = null;
	/**
	 * 12% of the window height, shared by the share, leaderboard and retry buttons; the next
	 * button is 1.5 times this tall.
	 */
	private float buttonHeight = 0;
	
	/**
	 * The title starts empty and is set in setVisible to the victory, loss or draw text; the
	 * widgets built later use Assets.skin rather than the skin passed here.
	 */
	public EndWindow(GameHud game3, Skin skin, String string) {
		super("", skin, "end-window");			
		buttonStyle = string;	
		game = game3;
		self = this;
	}
		
	/**
	 * Shows or hides the six score-detail rows together; the mark row and the spinners are
	 * switched separately by setVisible.
	 */
	private void setScoreRowsVisible(boolean visible) {
		if (strikeRow != null) {
			strikeRow.setVisible(visible);
		}
		if (stalesRow != null) {
			stalesRow.setVisible(visible);
		}	
		if (bonusRow != null) {
			bonusRow.setVisible(visible);
		}	
		if (missedRow != null) {
			missedRow.setVisible(visible);
		}	
		if (timeRow != null) {
			timeRow.setVisible(visible);
		}
		if (totalRow != null) {
			totalRow.setVisible(visible);
		}		
	}

	/**
	 * Sizes the window from the screen size passed as width and height, builds the layout for
	 * challenge boards, then centers the window. Example: outside scaleMode 3, width 800 and
	 * height 600 give a 720 by 540 window and buttonHeight 64.8.
	 */
	@Override
	public final void setHiddenOffsetY(int width, int height) {
		super.setHiddenOffsetY(width, height);
		// scaleMode 3 uses tighter spacing and nearly the whole screen; every other mode leaves a
		// 10% margin.
		if (TrappedPirateGame.scaleMode == 3) {
			spacing = 3;
			this.width = width*0.95f;
			this.height = height*0.98f;
		}
		else {
			spacing = 10;
			this.width = width*0.90f;
			this.height = height*0.90f;
		}
		buttonHeight = this.height*0.12f;
		this.setSize(this.width, this.height);
		// The layout is built only for these three pendingMoves values. For any other value the
		// window stays empty but is still sized and centered. The cast below assumes the board is
		// then a ChallengeBoard.
		if ((game.game.board.pendingMoves == 103) ||
			(game.game.board.pendingMoves == 105) ||
			(game.game.board.pendingMoves == 106)) {  
			ChallengeBoard board = (ChallengeBoard)game.game.board;
			levelInfo = board.challenge;
			// Column widths come from the screen width parameter, not this.width: 45% left, 5%
			// middle, 45% right. The left column pads 20% of its width on the left and 5% on the
			// right, and the right column mirrors this.
			Table leftColomn = new Table(Assets.skin);
			leftColomn.setSize(width*0.45f, height);
			leftColomn.padLeft(leftColomn.getWidth()*0.2f);
			leftColomn.padRight(leftColomn.getWidth()*0.05f);
			TextButton exitButton = new TextButton(TrappedPirateGame.localize("ui.quit"), Assets.skin, "start-window-button");
			exitButton.addListener(new ExitListener(this));
			exitButton.padBottom(spacing*0.5f);
			leftColomn.add(exitButton).width(exitButton.getWidth()).align(Align.left);
			leftColomn.row();
			
			// Each score row is a title label plus a right-aligned value label that fills the rest
			// of the width. The values start blank and are written by setVisible only on a
			// victory.
			strikeRow = new Table(Assets.skin);
			strikeRow.align(Align.left);
			Label strikeTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.dummies.striked"), Assets.skin, "end-w-score-detail-label");
			strikeRow.add(strikeTitle);			
			strikeValue = new Label(" ", Assets.skin, "end-w-score-detail-label");
			strikeValue.setName("dummy_strike_value");
			strikeValue.setAlignment(Align.right);
			strikeRow.add(strikeValue).fillX().expandX();
			strikeRow.padBottom(spacing);
			leftColomn.add(strikeRow).expandX().fillX();
			leftColomn.row();			
				
			stalesRow = new Table(Assets.skin);
			stalesRow.align(Align.left);
			Label stalesTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.stales.bonus"), Assets.skin, "end-w-score-detail-label");
			stalesRow.add(stalesTitle);			
			stalesValue = new Label(" ", Assets.skin, "end-w-score-detail-label");
			stalesValue.setName("stale_cleaned_value");
			stalesValue.setAlignment(Align.right);
			stalesRow.add(stalesValue).fillX().expandX();
			stalesRow.padBottom(spacing);
			leftColomn.add(stalesRow).expandX().fillX();
			leftColomn.row();			
			
			bonusRow = new Table(Assets.skin);
			bonusRow.align(Align.left);
			Label bonusTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.bonus.time.points"), Assets.skin, "end-w-score-detail-label");
			bonusRow.add(bonusTitle);	
			bonusValue = new Label("", Assets.skin, "end-w-score-detail-label");
			bonusValue.setName("bonus_value");
			bonusValue.setAlignment(Align.right);
			bonusRow.add(bonusValue).fillX().expandX();
			bonusRow.padBottom(spacing);
			leftColomn.add(bonusRow).expandX().fillX();
			leftColomn.row();			
																	
			timeRow = new Table(Assets.skin);
			timeRow.align(Align.left);
			Label timeTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.remaining.time"), Assets.skin, "end-w-score-detail-label");
			timeRow.add(timeTitle);			
			timeValue = new Label("", Assets.skin, "end-w-score-detail-label");
			timeValue.setName("remaining_time_value");
			timeValue.setAlignment(Align.right);
			timeRow.add(timeValue).fillX().expandX();
			timeRow.padBottom(spacing);
			leftColomn.add(timeRow).expandX().fillX();
			leftColomn.row();			
			
			// Title and value both use the -neg- label styles, matching the penalty text that
			// setVisible writes into this row.
			missedRow = new Table(Assets.skin);
			missedRow.align(Align.left);
			Label missedTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.missed.dummies"), Assets.skin, "end-w-score-detail-neg-label");
			missedRow.add(missedTitle);			
			missedValue = new Label("", Assets.skin, "end-w-score-detail-neg-label");
			missedValue.setName("dummy_missed_value");
			missedValue.setAlignment(Align.right);
			missedRow.add(missedValue).fillX().expandX();
			missedRow.padBottom(spacing);
			leftColomn.add(missedRow).expandX().fillX();
			leftColomn.row();

			totalRow = new Table(Assets.skin);
			totalRow.align(Align.left);
			Label totalTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.total"), Assets.skin, "end-w-score-total-label");
			totalRow.add(totalTitle);
			totalValue = new Label("", Assets.skin, "end-w-score-total-label");
			totalValue.setName("total_value");
			totalValue.setAlignment(Align.right);
			totalRow.add(totalValue).fillX().expandX();
			totalRow.padBottom(spacing);
			leftColomn.add(totalRow).expandX().fillX();
			leftColomn.row();
							
			Table highscoreRow = new Table(Assets.skin);
			highscoreRow.setName("highscore_panel");		
			highscoreRow.align(Align.center);
			// The two stars turn about their centers in opposite directions, one turn every 2
			// seconds; setting the origin first keeps them spinning in place.
			leftSpinner = new Image(Assets.etoileEndW);
			leftSpinner.setOrigin(leftSpinner.getWidth()*0.5f, leftSpinner.getHeight()*0.5f);
			leftSpinner.addAction(Actions.forever(Actions.rotateBy(360.0f, 2.0f)));
			highscoreRow.add(leftSpinner);
			highscoreLabel = new Label(TrappedPirateGame.localize("ui.highscore")+": ", Assets.skin, "end-w-score-detail-label");
			// Label cycle: fades out over 0.5 s, back in over 0.5 s, then holds full opacity for 1
			// s, repeating every 2 s.
			highscoreLabel.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.0f, 0.5f, Interpolation.pow2Out),
					   								   Actions.alpha(1.0f, 0.5f, Interpolation.pow2In),
					   								   Actions.alpha(1.0f, 1.0f, Interpolation.linear))));
			highscoreRow.add(highscoreLabel);
			rightSpinner = new Image(Assets.etoileEndW);
			rightSpinner.setOrigin(rightSpinner.getWidth()*0.5f, rightSpinner.getHeight()*0.5f);
			rightSpinner.addAction(Actions.forever(Actions.rotateBy(-360.0f, 2.0f)));
			highscoreRow.add(rightSpinner);
			highscoreRow.padBottom(spacing);
			leftColomn.add(highscoreRow).expandX().fillX();
			leftColomn.row();		
			
			// The share button sits at the bottom of a strip 12% of the screen height tall and is
			// 60% of the left column wide; ShareScoreListener also receives the board.
			Table shareTable1 = new Table();
			shareTable1.setHeight(height*0.12f);
			shareTable1.align(Align.bottom);
			Button shareButton = new TextButton(TrappedPirateGame.localize("ui.share"), Assets.skin, "start-window-button");
			shareButton.addListener(new ShareScoreListener(this, board));
			shareButton.setSize(leftColomn.getWidth()*0.6f, buttonHeight);
			shareTable1.add(shareButton).width(leftColomn.getWidth()*0.6f);
		    leftColomn.add(shareTable1).fillX().expandX().height(shareTable1.getHeight());	
			
			
			Table tableMiddle = new Table(Assets.skin);
			tableMiddle.setSize(width*0.05f, height);
		    tableMiddle.align(Align.center);
			// The diamonds are square and as wide as the middle column, placed above and below a
			// separator 35% of the screen height tall; setVisible recolors them from
			// boardDef.musicTrack.
			diamond1Image = new Image(Assets.diamGold);
			diamond1Image.setName("diam_1");
			diamond1Image.setSize(tableMiddle.getWidth(), tableMiddle.getWidth());
			tableMiddle.add(diamond1Image).width(diamond1Image.getWidth()).height(diamond1Image.getHeight());
			tableMiddle.row();			
			Image sepImage = new Image(Assets.skin, "separation");
			sepImage.setHeight(height*0.35f);
			tableMiddle.add(sepImage).height(sepImage.getHeight());
			tableMiddle.row();
			diamond2Image = new Image(Assets.diamGold);
			diamond2Image.setName("diam_2");
			diamond2Image.setSize(tableMiddle.getWidth(), tableMiddle.getWidth());
			tableMiddle.add(diamond2Image).width(diamond2Image.getWidth()).height(diamond2Image.getHeight());
						
			Table tableRight = new Table(Assets.skin);
			tableRight.setSize(width*0.45f, height);
			tableRight.padLeft(tableRight.getWidth()*0.05f);
			tableRight.padRight(tableRight.getWidth()*0.2f);
			// Grade row. Its image starts as stWinA, setVisible swaps it according to the new
			// total, and the row is shown only on a new record.
			markRow = new Table(Assets.skin);
			markRow.align(Align.left);
			Label markTitle = new Label(TrappedPirateGame.localize("ui.challengecompleted.window.mark"), Assets.skin, "end-w-score-total-label");
			markRow.add(markTitle);
			markImage = new Image(Assets.stWinA);
			markImage.setName("mark");
			markRow.add(markImage).expandX().align(Align.right);
			tableRight.add(markRow).padBottom(height*0.025f).expandX().fillX();
			tableRight.row();			
			
			Table tableEnd = new Table(Assets.skin);
			tableEnd.align(Align.center | Align.top);
			tableEnd.setHeight(height*0.40f);
			ImageTextButton leaderboardButton = new ImageTextButton(TrappedPirateGame.localize("ui.leaderboard.button.label"), Assets.skin, "start-w-leaderboard-button");
			leaderboardButton.addListener(new HelpListener(this));
			// When a platform bridge exists but no player is signed in, the leaderboard button is
			// disabled; without a bridge it stays enabled.
			if ((game3HasServices()) && (!game.game.app.platformBridge.isSignedIn())) {
				leaderboardButton.setDisabled(true);
			}
			tableEnd.add(leaderboardButton).height(buttonHeight).width(tableRight.getWidth()*0.7f).padBottom(10);
			tableEnd.row();

			TextButton retryButton = new TextButton(TrappedPirateGame.localize("ui.retry"), Assets.skin, "start-window-button");
			retryButton.addListener(new RetryListener(this));
			tableEnd.add(retryButton).height(buttonHeight).width(tableRight.getWidth()*0.7f).padBottom(10);
			tableEnd.row();

			// The next button is hidden each time the window is shown and made visible only when
			// the board is completed.
			nextButton = new TextButton(TrappedPirateGame.localize("ui.next"), Assets.skin, "start-w-start-button");
			nextButton.setName("next_button");
			nextButton.addListener(new NextListener(this));			
			nextButton.setOrigin(nextButton.getWidth()*0.5f, nextButton.getHeight()*0.5f);
			// Transform must be on for the scale actions to be drawn, because scene2d groups
			// ignore their own scale otherwise. The pulse grows the button by 0.125 over 0.5 s and
			// shrinks it back, so it swings between scale 1.0 and 1.125.
			nextButton.setTransform(true);
			nextButton.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.125f, 0.125f, 0.5f, Interpolation.pow2In),
					   								   Actions.scaleBy(-0.125f, -0.125f, 0.5f, Interpolation.pow2Out))));
			tableEnd.add(nextButton).height(buttonHeight*1.5f).width(tableRight.getWidth()*0.75f).padBottom(10);
			tableRight.add(tableEnd).fillX().expandX().height(tableEnd.getHeight());	
			
			// Final assembly
			Table finalTable = new Table(Assets.skin);
			// setFillParent makes the three columns span the window. The later align call replaces
			// this center alignment with center-bottom, and padTop keeps 10% of the screen height
			// free above.
			finalTable.align(Align.center);
			finalTable.padTop(height*0.1f);
			finalTable.add(leftColomn).width(leftColomn.getWidth()).fillY().expandY();
			finalTable.add(tableMiddle).width(tableMiddle.getWidth()).fillY().expandY();
			finalTable.add(tableRight).width(tableRight.getWidth()).fillY().expandY();			
			finalTable.setFillParent(true);
			finalTable.align(Align.center | Align.bottom);
			addActor(finalTable);		
			
			// Sign-in prompt: modal, fixed in place and hidden. It is larger in scaleMode 3 (80%
			// by 50% of the screen) than otherwise (60% by 40%).
			signInDialog = new Dialog("", Assets.skin, "default-window-mini");
			if (TrappedPirateGame.scaleMode == 3) {
				signInDialog.setSize(width*0.8f, height*0.5f);
			}
			else {
				signInDialog.setSize(width*0.6f, height*0.4f);
			}		
			signInDialog.setModal(true);
			signInDialog.setMovable(false);
			signInDialog.row();
			Label cLabel = new Label(TrappedPirateGame.localize("ui.signin.googleplus"), Assets.skin, buttonStyle);
			cLabel.setAlignment(Align.center);
			cLabel.setWidth(signInDialog.getWidth()*0.9f);
			cLabel.setWrap(true);
			signInDialog.add(cLabel).expandX().fillX();
			signInDialog.row();
			Table gpTable = new Table();
			TextButton noThanksButton = new TextButton(TrappedPirateGame.localize("ui.nothanks"), Assets.skin, buttonStyle);
			noThanksButton.setHeight(buttonHeight);			
			// Both dialog buttons use capture listeners, so they get the tap in the capture phase,
			// before any listener on the button's children.
			noThanksButton.addCaptureListener(new NoThanksListener(this));
			gpTable.add(noThanksButton).padRight(signInDialog.getWidth()*0.2f);
			gpTable.add();
			ImageTextButton connectButton = new ImageTextButton(TrappedPirateGame.localize("ui.connexion"), Assets.skin, "googleplusbutton");	
			connectButton.scaleBy(2.0f);
			connectButton.addCaptureListener(new ConnectListener(this));
			gpTable.add(connectButton);		
			signInDialog.add(gpTable);
			signInDialog.setVisible(false);
			signInDialog.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);				
			addActor(signInDialog);							
			padTop(120);							
		}		
		// Centers the window on the screen whichever branch ran. With width 800 and this.width 720
		// the x offset is (800 - 720) / 2 = 40.
		setPosition((width - this.width)/2.0f, (height-this.height)/2.0f);		
	}

	/**
	 * True when a platform bridge is available. Without one, sign-in, achievements and score
	 * reporting are skipped.
	 */
	private boolean game3HasServices() {
		return game.game.app.platformBridge != null;
	}

	/**
	 * Showing fills the window from the finished board: outcome title, score rows, diamond color,
	 * grade, record handling and unlocks. Hiding only turns ads off. The board is cast to
	 * ChallengeBoard unconditionally, so the window must only be shown over a challenge board.
	 */
	@Override
	public final void setVisible(boolean visible) {	
		super.setVisible(visible);
				
		if (visible) {
			if ((game != null) && (game.game != null)) {
				// Marks the game as ready whenever the window appears, before any outcome is
				// worked out.
				game.game.ready = true;
			}
			// The banner ad is shown only when one is ready and input is disabled. The hide branch
			// below clears it whenever the platform is present.
			if ((game.game.app.platform.isAdReady()) 
					&& (!game.game.app.isInputEnabled())) {
				game.game.app.platform.showAds(true);
				game.showAdsButton();
			}			
			ChallengeBoard board = (ChallengeBoard)game.game.board;
			levelInfo = board.challenge;
			// A fresh BoardConfig for this world and level supplies musicTrack for the diamond
			// color, and goldScore, silverScore, bronzeScore and playerCount as grade thresholds.
			BoardConfig boardDef = BoardFactory.getInstance().createBoard(levelInfo.getWorld(), levelInfo.getLevel());
			// musicTrack 103 selects diamVert, 105 selects diamRouge, and every other value
			// selects diamGold.
			if (boardDef.musicTrack == 103) {
				if (diamond1Image != null) {
					diamond1Image.setDrawable(new TextureRegionDrawable(Assets.diamVert));
				}
				if (diamond2Image != null) {
					diamond2Image.setDrawable(new TextureRegionDrawable(Assets.diamVert));
				}
			}
			else if (boardDef.musicTrack == 105) {
				if (diamond1Image != null) {
					diamond1Image.setDrawable(new TextureRegionDrawable(Assets.diamRouge));
				}
				if (diamond2Image != null) {
					diamond2Image.setDrawable(new TextureRegionDrawable(Assets.diamRouge));
				}
			}
			else if (boardDef.musicTrack == 106) {
				if (diamond1Image != null) {
					diamond1Image.setDrawable(new TextureRegionDrawable(Assets.diamGold));
				}
				if (diamond2Image != null) {
					diamond2Image.setDrawable(new TextureRegionDrawable(Assets.diamGold));
				}
			}
			else {
				if (diamond1Image != null) {
					diamond1Image.setDrawable(new TextureRegionDrawable(Assets.diamGold));
				}
				if (diamond2Image != null) {
					diamond2Image.setDrawable(new TextureRegionDrawable(Assets.diamGold));
				}
			}
			
			// Hidden first, so that every path except a completed board leaves it hidden.
			if (nextButton != null) {
				nextButton.setVisible(false);
			}
			
			// Stops board activity while the results are shown.
			game.game.board.active = false;
			boolean gameMessageSet = false;
			boolean complete = false;
			// Outcome list kept in BaseBoard's shared static field; for pendingMoves 103 its size
			// and first entry decide between draw, win and loss.
			Array<Short> boardOverResults = BaseBoard.sharedSlotKeys;
			// Only pendingMoves 103 reads the list: empty means a draw, exactly one entry equal to
			// 1 means victory, and any other content means a loss.
			if (game.game.board.pendingMoves == 103) {	
				if (boardOverResults.size == 0) {
					// Draw
					gameMessageSet = false;
					complete = false;	
					getTitleLabel().setText(TrappedPirateGame.localize("ui.challengecompleted.window.draw"));
				}
				else if (boardOverResults.size > 0) {
					if (boardOverResults.size == 1) {						
						// The Short entry is unboxed here, so this is a numeric comparison with 1,
						// not a reference check.
						if (boardOverResults.get(0) == 1) {
							// Victory!
							gameMessageSet = false;
							complete = true;	
							getTitleLabel().setText(TrappedPirateGame.localize("ui.challengecompleted.window.victory"));
							// Score texts show counts with their unit values, e.g. 3 combos give
							// "3 * 500" and 2 penalties give "2 * -500"; bonus, time score and
							// total come straight from stats.
							if (strikeValue != null) {
								strikeValue.setText(board.stats.combos+" * 500");
							}
							if (stalesValue != null) {
								stalesValue.setText(board.stats.stars+" * 250");
							}
							if (bonusValue != null) {
								bonusValue.setText(String.valueOf(board.stats.bonus));
							}
							if (missedValue != null) {
								missedValue.setText(board.stats.penalties+" * -500");
							}
							if (timeValue != null) {
								timeValue.setText(String.valueOf(board.stats.getTimeScore()));
							}								
							if (totalValue != null) {							
								totalValue.setText(String.valueOf(board.stats.getTotal()));
							}
							
							// A record needs a total strictly above the stored score; an equal
							// total takes the else branch and shows the old score.
							if (board.stats.getTotal() > levelInfo.getScore()) {
								gameMessageSet = true;
								if (highscoreLabel != null) {						
									highscoreLabel.setText(TrappedPirateGame.localize("ui.challengecompleted.window.new.record"));
								}
								if (markImage != null) {
									// Grades are tested from the top with strict comparisons, so
									// with goldScore 10000 a total of exactly 10000 falls through
									// to the silver test. A total not above playerCount leaves the
									// previous drawable in place. The record achievement unlocks
									// only on the top grade, and only with Flags.enabled and a
									// bridge.
									if (board.stats.getTotal() > boardDef.goldScore) {
										// New highscore for Gold
										if (Flags.enabled) {
											if (game.game.app.platformBridge != null) {
												game.game.app.platformBridge.unlockAchievement(Flags.achievementNewRecord);
											}
										}
										markImage.setDrawable(new TextureRegionDrawable(Assets.stWinA));
									}
									else if (board.stats.getTotal() > boardDef.silverScore) {
										// New highscore-ish for silver
										markImage.setDrawable(new TextureRegionDrawable(Assets.stWinB));
									}
									else if (board.stats.getTotal() > boardDef.bronzeScore) {
										// New highscore-ish for bronze
										markImage.setDrawable(new TextureRegionDrawable(Assets.stWinC));
									}
									else if (board.stats.getTotal() > boardDef.playerCount) {
										// New highscore-ish for Wood
										markImage.setDrawable(new TextureRegionDrawable(Assets.stWinD));	
									}									
								}
							}
							else {
								// No new record: show the current highscore
								if (highscoreLabel != null) {	
									highscoreLabel.setText(TrappedPirateGame.localize("ui.highscore")+": "+levelInfo.getScore());
								}
							}
						}
						else {
							// We lost!
							gameMessageSet = false;
							complete = false;
							getTitleLabel().setText(TrappedPirateGame.localize("ui.challengecompleted.window.you.lose"));
						}
					} else {
						gameMessageSet = false;
						complete = false;
						getTitleLabel().setText(TrappedPirateGame.localize("ui.challengecompleted.window.you.lose"));
					}
				}
			}
			else {
				// pendingMoves 105 ignores the outcome list and counts as complete once
				// countMoving returns 0. gameMessageSet stays false, so this path never records a
				// highscore. 106 and any other value leave complete false and take the loss path.
				if (game.game.board.pendingMoves == 105) {
					if (board.countMoving() == 0) {
						complete = true;
						nextButton.setVisible(true);						
					}
				}
			}
		
			// Completion advances the board's level, shows the score rows and reports the total
			// through the bridge when one exists.
			if (complete) {
				if (nextButton != null) {
					nextButton.setVisible(true);
				}
				board.advanceLevel();
				setScoreRowsVisible(true);
				if (game.game.app.platformBridge != null) {
					game.game.app.platformBridge.reportLevelScore(levelInfo.getWorld(), levelInfo.getLevel(), game.game.board.stats.getTotal());
				}
				if (gameMessageSet) {	
					// New highscore!										
					Assets.playSound(Assets.newHighscoreSound, 1.0f);					
					if (markRow != null) {
						markRow.setVisible(true);
					}
					// The score is stored on levelInfo before saving, so setLevelStars receives
					// the new total.
					levelInfo.setScore(game.game.board.stats.getTotal());					
					game.game.app.getLevelSave().setLevelStars(levelInfo.getWorld(), levelInfo.getLevel(), levelInfo.getScore());
					if (leftSpinner != null) {
						leftSpinner.setVisible(true);
					}
					if (rightSpinner != null) {
						rightSpinner.setVisible(true);
					}										
				}
				else {
					// Without a record, the completion music plays instead of the highscore sound,
					// and the grade row and spinners are hidden.
					Assets.playMusic(Assets.challengeCompletedMusic, false);
					if (markRow != null) {
						markRow.setVisible(false);
					}					
					if (leftSpinner != null) {
						leftSpinner.setVisible(false);
					}
					if (rightSpinner != null) {
						rightSpinner.setVisible(false);
					}										
				}
			}
			else {
				if (nextButton != null) {
					nextButton.setVisible(false);
				}
				// Loss or draw: plays the lost sound and hides every result widget, so a window
				// reused after a win shows no earlier scores.
				Assets.playSound(Assets.lostSound, 1.0f);
				setScoreRowsVisible(false);
				if (markRow != null) {
					markRow.setVisible(false);
				}			
				if (leftSpinner != null) {
					leftSpinner.setVisible(false);
				}
				if (rightSpinner != null) {
					rightSpinner.setVisible(false);
				}						
			}		
			
			 // Special case if successful
			if (complete) {				
				// Unlocks run only on completion. A selectedIndex other than -1 is passed to the
				// achievement and power-unlock code; -1 takes the level-progress branch instead.
				if (game.game.board instanceof ChallengeBoard) {
					ChallengeBoard lboard = (ChallengeBoard)game.game.board;						
					int levelAchievementID = lboard.settings.selectedIndex;
					if (levelAchievementID != -1) {
						if (game.game.app.platformBridge != null) {
							// Only ids 21, 23, 25, 26, 27, 28 and 31 map to an achievement; other
							// ids still go to LevelProgress.unlock.
							if (levelAchievementID == 25) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement25);
							}
							else if (levelAchievementID == 26) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement26);
							}
							else if (levelAchievementID == 31) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement31);
							}
							else if (levelAchievementID == 21) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement21);
							}
							else if (levelAchievementID == 28) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement28);
							}
							else if (levelAchievementID == 27) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement27);
							}
							else if (levelAchievementID == 23) {
								game.game.app.platformBridge.unlockAchievement(Flags.achievement23);
							}
						}					
						// When unlock returns true, the unlocked ids are saved, the HUD fetches
						// the power's region, and an analytics event is sent with the current
						// level.
						if (LevelProgress.getInstance().unlock(levelAchievementID)) {
							game.game.app.getLevelSave().saveUnlockedItems(LevelProgress.getInstance().getIds());
							game.getPowerRegion(levelAchievementID);
							game.game.app.platform.trackEvent("gaming_event", "power_unlocked",
								"power_" + levelAchievementID, LevelProgress.getInstance().getLevel());
						}
					}
					else {
						// Level progress advances only when boardLayout is a ValueHolder whose
						// value exceeds the current level. With level 4, a value of 5 advances and
						// saves, while a value of 4 does nothing.
						if (lboard.settings.boardLayout != null) {
							if (lboard.settings.boardLayout instanceof ValueHolder) {
								if (((ValueHolder)lboard.settings.boardLayout).getValue() > LevelProgress.getInstance().getLevel()) {
									LevelProgress.getInstance().advanceLevel();
									game.game.app.getLevelSave().saveLastPlayed();										
									game.layoutPowerIcons();
								}
							}
						}
					}			
				}
			}
		}
		else {
			// Hiding turns ads off and hides the ads button whenever the platform is present, even
			// if no ad was shown.
			if ((game != null) && (game.game != null) && (game.game.app.platform != null)) {
				game.game.app.platform.showAds(false);
				game.hideAdsButton();
			}			
		}
	}
}
