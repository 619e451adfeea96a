/*
 * Drives the in-game overlay for one game screen, picking its windows from the board's
 * pendingMoves mode code (101, 103–106) and showing them as the board's selectedId state changes.
 * The constructor creates the windows, and the first resize builds the stage and adds them all
 * hidden; resize must run before updateState or the trajectory methods, which need the stage.
 * updateState is meant to be polled: it reveals the window for the current state and then advances
 * the stage. The remove-ads button is created only if ads are enabled at that first resize, and a
 * later resize drops it.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.dialogs.EndWindow;
import com.fenvodor.trappedpirat.dialogs.GameOverWindow;
import com.fenvodor.trappedpirat.dialogs.LoseWindow;
import com.fenvodor.trappedpirat.dialogs.PauseWindow;
import com.fenvodor.trappedpirat.dialogs.StartGameWindow;
import com.fenvodor.trappedpirat.dialogs.TutorialWindow;
import com.fenvodor.trappedpirat.ui.popup.RewardUnlockDialog;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.support.Constants;

import java.util.Random;

public final class GameHud extends GameHud2
{
	/**
	 * Built in resize but only added to the stage on the first drawTrajectoryFrom call.
	 */
	private final TutorialWindow trajectory = new TutorialWindow();
	private Window modeWindow;
	public StartGameWindow itemPanel;
	private PauseWindow infoPanel;
	private LoseWindow resultWindow;
	public GameScreen game;
	/**
	 * Read only by drawTrajectoryFrom; when false, that call draws nothing and returns false.
	 */
	public boolean drawEnabled = true;
	private TextButton removeAdsButton;

	public GameHud(final GameScreen game) {

		this.game = game;
		bindBoard(game.board);

		itemPanel=new StartGameWindow(game, Assets.skin,styleName);
		infoPanel=new PauseWindow(game, Assets.skin);
		resultWindow = new LoseWindow(this, Assets.skin,styleName);
		roundDialog=new Dialog(TrappedPirateGame.localize("ui.startgame.window.get.ready"),Assets.skin,"default-window-mini");

		// Mode 104 gets a GameOverWindow and 101, 103, 105 and 106 get an EndWindow; any other
		// code leaves modeWindow null, and resize relies on it being set.
		if (game.board.pendingMoves == 103)
			modeWindow= new EndWindow(this,Assets.skin,styleName);
		else if (game.board.pendingMoves == 105)
			modeWindow= new EndWindow(this,Assets.skin,styleName);
		else if (game.board.pendingMoves==106)
			modeWindow= new EndWindow(this,Assets.skin,styleName);
		else if (game.board.pendingMoves==104)
		{
			modeWindow= new GameOverWindow(this,Assets.skin,styleName);
		}	
		else if (game.board.pendingMoves==101)
			modeWindow= new EndWindow(this,Assets.skin,styleName);
	}

 	public void resize(final int width, final int height)
	{
		// Kept so the round and reward dialogs can be centered on the last resize size.
		originX=width;originY=height;
		// The whole stage is built once; later resizes only run the remove-ads check below.
		if(stage==null) 
		{
			OrthographicCamera camera = new OrthographicCamera(width, height);	
			camera.position.set(width*0.5f, height*0.5f, 0); 

			stage=new Stage(new ExtendViewport(width, height*2));
			stage.getViewport().setCamera(camera);
			game.addStage(stage);
			trajectory.buildContent(game,width,height);

			showHintArrow();
			createActionHint();
			showRoundLabel();
			showTimerLabel();
			showPowerChoice(game.app,width,height);

			// Mode 101 shows a score label instead of the power icons.
			if(board.pendingMoves==101) 
			{
				createScoreLabel();
			}
			else layoutPowerIcons();

			infoPanel.setHiddenOffsetY(width,height);
			infoPanel.setVisible(false);
			stage.addActor(infoPanel);

			itemPanel.setHiddenOffsetY(width, height);

			// In these challenge modes the board must be a ChallengeBoard, or the cast fails.
			if (game.board.pendingMoves == 103 ||game.board.pendingMoves == 105 ||game.board.pendingMoves == 106)
			{
				ChallengeBoard b = (ChallengeBoard) game.board;
				itemPanel.updateWithRecord(b.challenge);
			}
			itemPanel.setVisible(false);
			stage.addActor(itemPanel);

			resultWindow.setHiddenOffsetY(width, height);
			resultWindow.setVisible(false);
			stage.addActor(resultWindow);

			// Each cast matches the window type chosen for the same mode in the constructor.
			if (game.board.pendingMoves == 103 ||game.board.pendingMoves == 105 ||game.board.pendingMoves == 106)
				((EndWindow)modeWindow).setHiddenOffsetY(width, height);

			else if (game.board.pendingMoves == 104)
			{
				((GameOverWindow)modeWindow).layoutContent(width, height);
			}	
			else if (game.board.pendingMoves==101)
				((EndWindow)modeWindow).setHiddenOffsetY(width, height);

			// Added hidden; updateState shows it when the board reaches state 3.
			modeWindow.setVisible(false);
			stage.addActor(modeWindow);

			if (game.app.platform.isAdsEnabled()) {
				removeAdsButton = new TextButton(TrappedPirateGame.localize("ui.remove.ads"), Assets.skin, "default");
				// Align.center at half the button's height puts its bottom edge on y = 0; a
				// 60-high button spans 0 to 60, centered across the screen.
				removeAdsButton.setPosition(Constants.screenWidth * 0.5f, removeAdsButton.getHeight() * 0.5f, Align.center);
				removeAdsButton.setVisible(false);
				removeAdsButton.addListener(new AdsButtonTapListener(this));
				removeAdsButton.addListener(new AdsButtonTouchListener(this));
				stage.addActor(removeAdsButton);
			}

			buildRoundDialog();
		}

		// drop the remove-ads button once ads are no longer enabled
		if (removeAdsButton != null && (!game.app.platform.isAdsEnabled() && removeAdsButton.isVisible())) {
			removeAdsButton.setVisible(false);
			removeAdsButton.remove();
			removeAdsButton = null;
		}
	}

	@Override
	public void onDismissed()
	{
		game.board.finish();
	}

	public void showItem(Board2 record) {
		if(itemPanel!=null)
		{
			itemPanel.updateWithRecord(record);
		}
		layoutPowerIcons();
	}

	/**
	 * Each branch only reveals a window that is still hidden, so calling this every frame repeats
	 * no work; state 9 and unlisted states change nothing, but the stage is still advanced.
	 */
	public void updateState()
	{
		if(game.board.selectedId==1)
		{
			if(!itemPanel.isVisible())
			{
				// The power icons are hidden while the item panel is open.
				setPowerIconsVisible(false);
				itemPanel.setVisible(true);
			}
		}
		else if(game.board.selectedId==2)
		{
			if(roundDialog.hasParent()) roundDialog.hide();
			if(!hintImage.isVisible()) hintImage.setVisible(true);
		}
		else if (game.board.selectedId==9) {

		}
		else if(game.board.selectedId==4)
		{
			if(!resultWindow.isVisible())
			{

				if(game.board.pendingMoves==101)
				{
					final int score=game.board.stats.getTotal();

					// Only a strictly higher total is saved and submitted, so equalling the best
					// score sends nothing.
					if (score > game.app.getLevelSave().getBestScore()) {
						game.app.getLevelSave().setBestScore(score);
						if (game.app.platformBridge != null) {
							game.app.platformBridge.submitScore(score);
						}
					}

					Label scoreLabel = (Label) resultWindow.findActor("score_label");
					if (scoreLabel != null)
						scoreLabel.setText(String.valueOf(score));

				}
				else if(game.board.pendingMoves==103||game.board.pendingMoves==105||game.board.pendingMoves==106)
				{
					// A ticks value of 3 shows the time-up text; otherwise a random tip 0–5 is
					// shown, e.g. a roll of 4 gives the "tips.label" text, a space, then the
					// "tips.4" text.
					if(((BaseBoard)board).ticks == 3)
						((Label) resultWindow.findActor("tips_label")).setText(TrappedPirateGame.localize("lose.window.timeup"));
					else {
						Label tipsLabel = (Label) resultWindow.findActor("tips_label");
						int iconId = new Random().nextInt(6);
						tipsLabel.setText(TrappedPirateGame.localize("tips.label") + " " + TrappedPirateGame.localize("tips." + String.valueOf(iconId)));
					}
				}
				resultWindow.setVisible(true);
			}

		}
		else if(game.board.selectedId==5)
		{
			if(!infoPanel.isVisible())
			{
				infoPanel.setVisible(true);
			}
		}
		else if(game.board.selectedId==3)
		{
			if(!modeWindow.isVisible())
			{
				modeWindow.setVisible(true);
			}		
		}
		else if (game.board.selectedId==7)
		{
			// The hasParent check keeps the dialog from being shown again while it is on the
			// stage.
			if(!roundDialog.hasParent())
			{
				Label lab=roundDialog.findActor("round_text");
				if(lab!=null) lab.setText(TrappedPirateGame.localizeWithArg("ui.round",String.valueOf(game.board.speed)));
				roundDialog.show(stage);
				// Recenters after show on the stored resize size: with originX 800 and a 300-wide
				// dialog, x = (800 − 300) / 2 = 250.
				roundDialog.setPosition((originX - roundDialog.getWidth()) * 0.5f, (originY - roundDialog.getHeight()) * 0.5f);
			}
		}
		
		stage.act();
	}

	public void showAdsButton() {
		if (removeAdsButton != null) {
			removeAdsButton.setVisible(true);
		}
	}

	public void hideAdsButton() {
		if (removeAdsButton != null) {
			removeAdsButton.setVisible(false);
		}
	}

	/**
	 * Returns false without drawing when drawEnabled is off; needs resize to have created the
	 * stage.
	 */
	public boolean drawTrajectoryFrom(short cid, float relativeRot,short height)
	{
		if(drawEnabled==false) return false;
		if(trajectory.getParent()==null)
			stage.addActor(trajectory);
		trajectory.showWithDelay(cid,relativeRot,height);
		return true;
	}

	/**
	 * Steps a visible trajectory, otherwise starts one with zero relative rotation.
	 */
	public void drawTrajectory(short cid,short height)
	{
		if (trajectory.isVisible())
		{
			trajectory.flashStep(cid,height);
		}
		else
		{
			trajectory.showWithDelay(cid,0.0f,height);
		}
	}

	public void clearTrajectory()
	{
		if (trajectory.isVisible())
		{
			trajectory.fadeOut();
		}	
	}

	/**
	 * Reports false when the item panel has not been created.
	 */
	public boolean isItemReady() {
		return itemPanel!=null?itemPanel.isChoiceWindowVisible():false;
	}

	
	/**
	 * Plays the unlock sound and shows the reward unlock dialog centered on the stage.
	 */
	public boolean showDefaultMessage() {
		Assets.playSound(Assets.powerUnlockedSound,1.0f);
		Dialog dialog = new RewardUnlockDialog("default");
		dialog.show(stage);
		dialog.setPosition((originX - dialog.getWidth()) * 0.5f, (originY - dialog.getHeight()) * 0.5f);
		return true;
	}
	
	/**
	 * Same flow as showDefaultMessage, but the dialog is built for the given icon type; it always
	 * returns true.
	 */
	public boolean getPowerRegion(int icontype) {
	
		Assets.playSound(Assets.powerUnlockedSound,1.0f);
		Dialog dialog = new RewardUnlockDialog(icontype,"default");
		dialog.show(stage);
		dialog.setPosition((originX - dialog.getWidth()) * 0.5f, (originY - dialog.getHeight()) * 0.5f);
		return true;
	}
}
