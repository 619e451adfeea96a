/*
 * Builds and drives an in-game HUD on a scene2d Stage: power-slot buttons, per-slot player icons,
 * a pooled row of bonus icons, round and timer banners, a score label and two pop-ups. stage and
 * roundDialog are never assigned here, so they must be set before use. bindBoard must run before
 * the setup methods, because they read the board, slot map and style it sets. The banner methods
 * share one round label and one timer label, made by showRoundLabel and showTimerLabel, and play
 * pooled actions that return to actionPool. Taps reach package listener classes that call back
 * into this object or into the board.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.hud.actors.DummyHeadActor;
import com.fenvodor.trappedpirat.hud.actors.PlayerActor;
import com.fenvodor.trappedpirat.menu.ChoosePowerWindow;
import com.fenvodor.trappedpirat.objects.ScoreTracker;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.LevelProgress;

import java.util.HashMap;
import java.util.Map;

public abstract class GameHud2 {
	public Stage stage;
	/**
	 * Called by DismissListener whenever the hint image is tapped; the subclass decides what
	 * dismissing does.
	 */
	protected abstract void onDismissed();
	/**
	 * Static, so every hud instance shares it; each showHintArrow call assigns a new image to it.
	 */
	public static Image hintImage = null;
	/**
	 * Set by bindBoard and read directly by the tap listeners in this package; layout, refresh and
	 * power choice need it non-null.
	 */
	protected Board board;
	
	/**
	 * Never assigned in this class; it must exist before buildRoundDialog fills it.
	 */
	protected Dialog roundDialog;
	
	private Label scoreLabel;
	private Label roundLabel;
	private Label timerLabel;
	/**
	 * Maps a power id to its slot image. bindBoard creates it empty, so setupPowerSlots must come
	 * after bindBoard, and a repeated id overwrites the earlier entry.
	 */
	private Map slotImages;
	
	
	/**
	 * Pools.get returns the library's shared pool for DummyHeadActor, so any other code that uses
	 * the same class pool can reuse the freed icons.
	 */
	private final Pool iconPool = Pools.get(DummyHeadActor.class);
	/**
	 * Creates banner actions for this hud; each action it hands out is given this pool, so it is
	 * freed back when it leaves its actor.
	 */
	private final Pool actionPool = new SequenceActionPool(this);
	
	/**
	 * Reused for number-to-text conversion; callers clear it with setLength(0) before appending.
	 */
	private final com.badlogic.gdx.utils.StringBuilder textBuilder = new com.badlogic.gdx.utils.StringBuilder();
	
	// 1: action hint at the bottom, 0: at the top
	private int barAnchor = 1;
	
	protected int originX = 0;
	protected int originY = 0;
	
	/**
	 * Holds the power-slot images side by side; setupPowerSlots refills it, and setControlsVisible
	 * and setBlockEnabled act on all slots through it.
	 */
	private Table panel = new Table();
	private PulseImage powerSlot1 = null;
	private PulseImage powerSlot2 = null;
	private PulseImage powerSlot3 = null;
	/**
	 * The power choice window: showPowerChoice fills it, showHintAt attaches and shows it, and
	 * isHintShown reads its state.
	 */
	public final ChoosePowerWindow settings = new ChoosePowerWindow();
	
	/**
	 * Null until createActionHint runs; setInteractEnabled ignores calls made before then.
	 */
	private Image actionHint = null;
	/**
	 * One icon per occupied board slot, 1 to 4, kept in step with the board by layoutPowerIcons
	 * and looked up by index through getPowerIcon.
	 */
	public PlayerActor powerIcon1 = null;
	private PlayerActor powerIcon2 = null;
	private PlayerActor powerIcon3 = null;
	private PlayerActor powerIcon4 = null;
	
	protected String styleName = null;

	/**
	 * Pooled DummyHeadActor icons in left-to-right order, rebuilt by setCounter.
	 */
	private Array bonusIcons = new Array();
	/**
	 * Multiplies the icon region size in layoutPowerIcons and the spacing in bindBoard, which sets
	 * it to 1.
	 */
	private float scale = 1.0f;

	/**
	 * Maps a power id to its icon region. Only ids 21, 23, 25, 26, 27, 28 and 31 have one; any
	 * other id, 0 included, returns null.
	 */
	private static TextureRegion getPowerRegion(int id){
		TextureRegion region = null;
		switch(id){
		case 21:
			region = Assets.powerIcon3;
			break;
		case 23:
			region = Assets.powerIcon2;
			break;
		case 25:
			region = Assets.powerIcon1;
			break;
		case 26:
			region = Assets.powerIcon7;
			break;
		case 27:
			region = Assets.powerIcon6;
			break;
		case 28:
			region = Assets.powerIcon5;
			break;
		case 31:
			region = Assets.powerIcon4;
			break;
		}
		return region;
	}
	
	/**
	 * Touches only an existing image whose power id equals powerId, and calls setHighlighted only
	 * when the state differs, so repeated calls with the same flag do nothing. A null image is
	 * allowed.
	 */
	private static void setSlotActive(PulseImage image, boolean enabled, int powerId){
		if(image != null && powerId == image.getPowerId()){
			if(enabled){
				if(!image.isHighlighted())
					image.setHighlighted(true);
			}
			else{
				if(image.isHighlighted())
					image.setHighlighted(false);
			}
		}
	}
	
	/**
	 * Returns powerIcon1 to powerIcon4 for index 1 to 4. It returns null for any other index or
	 * for an icon that does not exist.
	 */
	private PlayerActor getPowerIcon(int index){
		return index == 1 ? (powerIcon1 != null ? powerIcon1 : null) : (index == 2 ? (powerIcon2 != null ? powerIcon2 : null) :
			(index == 3 ? (powerIcon3 != null ? powerIcon3 : null) : (index == 4 ? (powerIcon4 != null ? powerIcon4 : null) : null)));
	}
	
	/**
	 * The dialog is centred on (x, y). It is added to the stage only when detached, so
	 * repeated calls just move it.
	 */
	public final void showMessageDialogAt(float x, float y){ 
		messageDialog.setPosition(x, y, Align.center);
		if(!messageDialog.hasParent()){
			stage.addActor(messageDialog);
			// Undoes the hidden state that showLockedDialog and hideMessageDialog leave behind.
			messageDialog.setVisible(true);
		}
	}
	
	/**
	 * Builds up to three tappable slot images from power ids, gated by the saved level: the top
	 * slot needs a level above 0, the left above 1 and the right above 2, and an id of 0 leaves a
	 * slot empty. Each image is shrunk to 70% and gets its own listener carrying its id. Example:
	 * level 2 with ids 21, 23 and 25 gives two slots, and the right id is ignored.
	 */
	public final void setupPowerSlots(int topId, int sideLeftId, int sideRightId){
		// clear() takes the previous slot images out of the panel; slotImages keeps old entries
		// unless an id is reused.
		panel.clear();
		int currentPowerCount = 0;
		int highLevel = LevelProgress.getInstance().getLevel();
		if(highLevel > 0 && topId != 0){
			powerSlot1 = new PulseImage(getPowerRegion(topId), topId);
			final int slotIndex = topId;
			powerSlot1.setSize(powerSlot1.getWidth() * 0.7f, powerSlot1.getHeight()  * 0.7f);
			powerSlot1.addCaptureListener(new PowerSlot1Listener(this, slotIndex));
			
			slotImages.put(topId, powerSlot1);
			panel.add(powerSlot1);
			currentPowerCount++;
		}
		
		if(highLevel > 1){
			if(sideLeftId != 0){
				powerSlot2 = new PulseImage(getPowerRegion(sideLeftId), sideLeftId);
				final int sideSlotIndex = sideLeftId;
				powerSlot2.setSize(powerSlot2.getWidth() * 0.7f, powerSlot2.getHeight() * 0.7f);
				powerSlot2.addCaptureListener(new PowerSlot2Listener(this, sideSlotIndex));
				
				slotImages.put(sideLeftId, powerSlot2);
				panel.add(powerSlot2);
				currentPowerCount++;
			}
			else
				powerSlot2 = null;
		}
		else
			powerSlot2 = null;
		
		if(highLevel > 2){
			if(sideRightId != 0){
				powerSlot3 = new PulseImage(getPowerRegion(sideRightId), sideRightId);
				final int thirdIndex = sideRightId;
				powerSlot3.setSize(powerSlot3.getWidth()* 0.7f, powerSlot3.getHeight() * 0.7f);
				powerSlot3.addCaptureListener(new PowerSlot3Listener(this, thirdIndex));
				
				slotImages.put(sideRightId, powerSlot3);
				panel.add(powerSlot3);
				currentPowerCount++;
			}
			else
				powerSlot3 = null;
		}
		else
			powerSlot3 = null;
		
		// Without the top slot the panel is neither sized nor added to the stage, even if side
		// slots were built, because its size comes from powerSlot1.
		if(highLevel > 0 && topId != 0){
			// Assumes equal slot widths: three slots 70 wide give a 210-wide panel.
			panel.setSize(currentPowerCount * powerSlot1.getWidth(), powerSlot1.getHeight());
			// Pinned 10 units in from the left edge, at the bottom of the stage.
			panel.setPosition(10.0f, 0.0f);
			stage.addActor(panel);
		}
	}
	
	/**
	 * Must run before the other setup methods: it sets the board, a fresh empty slot map, the
	 * default skin style and the scale.
	 */
	public final void bindBoard(Board board){ 
		this.board = board;
		slotImages = new HashMap(3);
		
		styleName = "default";
		
		scale = 1f;
        // iconSpacing is multiplied, not set, so each call applies the scale again; with a scale
        // of 1 it stays 50.
        iconSpacing*=scale;
	}
	
	/**
	 * Rebuilds the shared message dialog with the locked-powers text and two buttons, then leaves
	 * it hidden until showMessageDialogAt shows it. The 'got it' button hides the dialog; the
	 * unlock button hands the game to UnlockPowersListener. Sizes are fractions of the arguments:
	 * 1000 by 800 gives a 900 by 480 dialog.
	 */
	public final void showLockedDialog(TrappedPirateGame game, float width, float height, float btnHeight){ 
		// Drops the previous contents, so repeated calls don't stack rows.
		messageDialog.clear();
		messageDialog.setSize(width * 0.9f, height * 0.6f);
		// Modal, so touches outside the dialog don't reach the game while it is up.
		messageDialog.setModal(true);
		messageDialog.setMovable(false);
        	
        messageDialog.row();
        	
        Label descriptionLabel = new Label(TrappedPirateGame.localize("ui.startgame.choosepower.lockedalert"),
        			Assets.skin, styleName);
        descriptionLabel.setAlignment(Align.center);
        descriptionLabel.setWidth(messageDialog.getWidth() * 0.9f);
        descriptionLabel.setWrap(true);
        // fillX gives the wrapping label its width; the bottom padding is 10% of the dialog
        // height.
        messageDialog.add(descriptionLabel).expandX().fillX().padBottom(messageDialog.getHeight() * 0.1f);
        messageDialog.row();
        Table table = new Table();
        TextButton experimentWithItems = new TextButton(TrappedPirateGame.localize("ui.got_it"), Assets.skin, styleName);
        experimentWithItems.setHeight(btnHeight);
        
        experimentWithItems.addCaptureListener(new GotItListener(this));
        table.add(experimentWithItems).padRight(messageDialog.getWidth() * 0.1f);
        // An empty cell between the two buttons.
        table.add();
        TextButton unlock = new TextButton(TrappedPirateGame.localize("ui.unlock_powers_now"), Assets.skin, styleName);
        unlock.setHeight(btnHeight);
        unlock.addCaptureListener(new UnlockPowersListener(this, game));
        table.add(unlock);
        
        messageDialog.add(table);
        
        
        messageDialog.setVisible(false);
	}
	
	/**
	 * Fills the power choice window for this board at (x, y); showHintAt is what attaches and
	 * reveals it.
	 */
	public final void showPowerChoice(TrappedPirateGame game, int x, int y){
		settings.populate(game, board, this, x, y);
	}
	
	public final void setControlsVisible(boolean visible){
		panel.setVisible(visible);
	}
	
	/**
	 * Highlights or unhighlights whichever of the three slots holds powerId; slots with other ids
	 * stay as they are.
	 */
	public final void setSlotsActive(boolean enabled, int powerId){
		setSlotActive(powerSlot1, enabled, powerId);
		setSlotActive(powerSlot2, enabled, powerId);
		setSlotActive(powerSlot3, enabled, powerId);
	}
	
	/**
	 * Does nothing while the window is already attached and visible; otherwise it attaches the
	 * window if needed and centres it on (x, y).
	 */
	public final void showHintAt(float x, float y){
		if(!isHintShown()){
			if(!settings.hasParent())
				stage.addActor(settings);
			settings.setPosition(x, y, Align.center);
			settings.setVisible(true);
		}
	}
	
	/**
	 * Shows the round banner unless one is already visible. A visible timer banner is hidden
	 * first, so round banners take precedence. Rounds 1 and 2 have their own text keys; any other
	 * number is formatted into the generic key, so 5 is passed as "5".
	 */
	public final void showWave(int round){ 
		if(!roundLabel.isVisible()){
			if(timerLabel.isVisible())
				timerLabel.setVisible(false);
			if(round == 1)
	    		roundLabel.setText(TrappedPirateGame.localize("ui.round.1"));
	    	else if(round == 2)
    			roundLabel.setText(TrappedPirateGame.localize("ui.round.2"));
			else{
    			textBuilder.setLength(0);
    			textBuilder.append(round);
    			roundLabel.setText(TrappedPirateGame.localizeWithArg("ui.round", textBuilder.toString()));
    		}
	    	// Centres on the screen from the preferred size: a 200-wide label on an 800-wide
	    	// screen goes to x = 300.
	    	roundLabel.setPosition(
	    			(Constants.screenWidth - roundLabel.getPrefWidth()) * 0.5f, 
	    			(Constants.screenHeight - roundLabel.getPrefHeight()) * 0.5f);
	    	SequenceAction action = (SequenceAction)actionPool.obtain();
	        // setPool lets the action free itself back to actionPool once it is removed from the
	        // label; the cast relies on the pool making SequenceAction subclasses.
	        action.setPool(actionPool);
	    	roundLabel.addAction(action);
		}
	}
	
	/**
	 * Visible icons restart their idle animation before being shown; hiding leaves the current
	 * animation as it is.
	 */
	public final void setPowerIconsVisible(boolean visible){ 
		if(powerIcon1 != null){
			if(visible)
				powerIcon1.playIdle();
			powerIcon1.setVisible(visible);
		}
		if(powerIcon2 != null){
			if(visible)
				powerIcon2.playIdle();
			powerIcon2.setVisible(visible);
		}
		if(powerIcon3 != null){
			if(visible)
				powerIcon3.playIdle();
			powerIcon3.setVisible(visible);
		}
		if(powerIcon4 != null){
			if(visible)
				powerIcon4.playIdle();
			powerIcon4.setVisible(visible);
		}
	}
	
	/**
	 * Plays the death animation on the icon for slot index 1 to 4 and ignores an absent icon or
	 * any other index. onStunned, onBonus and onPlaced work the same way with other animations.
	 */
	public final void onKilled(int index){
		if(getPowerIcon(index) != null)
			getPowerIcon(index).playDeath();
	}
	
	public final void setInteractEnabled(boolean visible){ 
		if(actionHint != null)
			actionHint.setVisible(visible);
	}
	
	public final void onStunned(int index){
		if(getPowerIcon(index) != null)
			getPowerIcon(index).playHit();
	}
	
	/**
	 * Shows or hides every bonus icon together, which isCounterShown relies on.
	 */
	public final void showCounter(boolean visible){
		for(int i = 0, len = bonusIcons.size; i < len; i++)
			((DummyHeadActor)bonusIcons.get(i)).setVisible(visible);
	}
	
	public final void onBonus(int index){
		if(getPowerIcon(index) != null)
			getPowerIcon(index).playBonus();
	}
	
	public final void onPlaced(int index){
		if(getPowerIcon(index) != null)
			getPowerIcon(index).playIdle();
	}
	
	/**
	 * Replaces the bonus row with n pooled icons centred along the top edge; an n of 0 or less
	 * leaves the row empty. Example: with n = 3, icon width 40 and screen width 800, the formula
	 * below gives x = 360, 400 and 440.
	 */
	public final void setCounter(int n){ 
		int i = bonusIcons.size;
		// Walking from the end keeps removeIndex from shifting the entries still to be visited;
		// each icon leaves the stage before it is freed.
		while(--i >= 0){
			DummyHeadActor obj = (DummyHeadActor)bonusIcons.get(i);
			bonusIcons.removeIndex(i);
			obj.remove();
			iconPool.free(obj);
		}
		for(int ii = 0; ii < n; ii++){
			DummyHeadActor obj = (DummyHeadActor)iconPool.obtain();
			// Total row width, used to centre the row; it assumes every pooled icon has the same
			// width.
			float rect = n * obj.getWidth();
			obj.setPosition((Constants.screenWidth - rect) * 0.5f +
					(ii * obj.getWidth() + obj.getWidth() * 0.5f), Constants.screenHeight - obj.getHeight() * 0.5f);
			stage.addActor(obj);
			bonusIcons.add(obj);
		}
	}
	
	/**
	 * Creates a hidden image at the top-right corner, a quarter of its own size in from each edge,
	 * and stores it in the static hintImage; tapping it calls onDismissed.
	 */
	public final void showHintArrow(){ 
		hintImage = new Image(Assets.pauseButton);
		hintImage.setPosition(Constants.screenWidth - hintImage.getWidth() * 1.25f,
				Constants.screenHeight - hintImage.getHeight() * 1.25f);
		hintImage.addListener(new DismissListener(this));
		hintImage.setVisible(false);
		stage.addActor(hintImage);
	}
	
	/**
	 * Must run before showWave, showFinalWave or showLevelComplete, which all read
	 * roundLabel.
	 */
	public final void showRoundLabel(){
		// Placeholder text that the next banner method replaces; the label starts hidden and
		// centred.
		roundLabel = new Label(TrappedPirateGame.localizeWithArg("ui.round", "0"), Assets.skin, "default-very-big");
    	roundLabel.setColor(Color.YELLOW);
    	roundLabel.setPosition(Constants.screenWidth * 0.5f, Constants.screenHeight * 0.5f, Align.center);
    	roundLabel.setVisible(false);
    	stage.addActor(roundLabel);
	}
	
	/**
	 * Creates the red timer banner, hidden, in the same place and style as the round banner. It
	 * must run before any banner method, since every one of them reads timerLabel.
	 */
	public final void showTimerLabel(){
		timerLabel = new Label(TrappedPirateGame.localizeWithArg("ui.round", "0"), Assets.skin, "default-very-big");
    	timerLabel.setColor(Color.RED);
    	timerLabel.setPosition(Constants.screenWidth * 0.5f, Constants.screenHeight * 0.5f, Align.center);
    	timerLabel.setVisible(false);
    	stage.addActor(timerLabel);
	}
	
	/**
	 * Same flow as showWave, with the last-round text.
	 */
	public final void showFinalWave(){ 
		if(!roundLabel.isVisible()){
			if(timerLabel.isVisible())
				timerLabel.setVisible(false);
			roundLabel.setText(TrappedPirateGame.localize("ui.last_round"));
	    	roundLabel.setPosition((Constants.screenWidth - roundLabel.getPrefWidth()) * 0.5f, 
	    			(Constants.screenHeight - roundLabel.getPrefHeight()) * 0.5f);
	    	SequenceAction action = (SequenceAction)actionPool.obtain();
	        action.setPool(actionPool);
	    	roundLabel.addAction(action);
		}
	}
	
	/**
	 * Unlike the round banners, a timer banner never interrupts: it is skipped while either banner
	 * is visible.
	 */
	public final void showTimeWarning(){ 
		if(!roundLabel.isVisible() && !timerLabel.isVisible()){
			timerLabel.setText(TrappedPirateGame.localize("ui.30.seconds.remaining"));
			timerLabel.setPosition((Constants.screenWidth - timerLabel.getPrefWidth()) * 0.5f, 
					(Constants.screenHeight - timerLabel.getPrefHeight()) * 0.5f);
	    	SequenceAction action = (SequenceAction)actionPool.obtain();
	        action.setPool(actionPool);
	    	timerLabel.addAction(action);
		}
	}
	
	/**
	 * Same guard and flow as showTimeWarning, with its own text key.
	 */
	public final void showLastSeconds(){ 
		if(!roundLabel.isVisible() && !timerLabel.isVisible()){
	    	timerLabel.setText(TrappedPirateGame.localize("ui.10.seconds.remaining"));
	    	timerLabel.setPosition((Constants.screenWidth - timerLabel.getPrefWidth()) * 0.5f, 
	    			(Constants.screenHeight - timerLabel.getPrefHeight()) * 0.5f);
	    	SequenceAction action = (SequenceAction)actionPool.obtain();
	        action.setPool(actionPool);
	    	timerLabel.addAction(action);
		}
	}  
	
	/**
	 * Same flow as showWave, with the completion text.
	 */
	public final void showLevelComplete(){
			if(!roundLabel.isVisible()){
				if(timerLabel.isVisible())
					timerLabel.setVisible(false);
	    		roundLabel.setText(TrappedPirateGame.localize("ui.challenge_completed"));
	    	roundLabel.setPosition((Constants.screenWidth - roundLabel.getPrefWidth()) * 0.5f, 
	    			(Constants.screenHeight - roundLabel.getPrefHeight()) * 0.5f);
	    	SequenceAction action = (SequenceAction)actionPool.obtain();
	        action.setPool(actionPool);
	    	roundLabel.addAction(action);
		}
	}
	
	/**
	 * Creates the score label showing 0 near the top centre of the camera view; refresh does
	 * nothing until this has run.
	 */
	public final void createScoreLabel(){
		textBuilder.setLength(0);
    	textBuilder.append(0);
		scoreLabel = new Label(textBuilder.toString(), Assets.skin, "arcade-mode-score-label");
		scoreLabel.setAlignment(Align.center);
		scoreLabel.setColor(Color.WHITE);
		
		// Centred horizontally on the camera and 1.5 label heights below the top of the viewport:
		// camera y 240, viewport height 480 and label height 20 give y = 450.
		scoreLabel.setPosition(
	    		stage.getCamera().position.x, 
                stage.getCamera().position.y + (stage.getCamera().viewportHeight * 0.5f - scoreLabel.getPrefHeight() * 1.5f), Align.center);
		
    	stage.addActor(scoreLabel);
	}
	
	/**
	 * Shows the board's stats total and re-centres the label, since its preferred width changes
	 * with the number of digits.
	 */
	public final void refresh(){
		if(scoreLabel != null){
			ScoreTracker obj = (board).stats;
			scoreLabel.setText(String.valueOf(obj.getTotal()));
			scoreLabel.setPosition(
					stage.getCamera().position.x, 
                    stage.getCamera().position.y + (stage.getCamera().viewportHeight * 0.5f - scoreLabel.getPrefHeight() * 1.5f), Align.center);
		}
	}
	
	/**
	 * Adds an icon for each newly occupied board slot and removes the icons of emptied slots;
	 * icons that already exist keep their position. start is the width of the whole row: each
	 * occupied slot adds one icon width plus iconSpacing, truncated to int by the compound
	 * assignment.
	 */
	public final void layoutPowerIcons(){ 
		int start = 0;
		if(board.firstSlot != null)
			start += (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing;
		if(board.secondSlot != null)
			start += (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing;
		if(board.thirdSlot != null)
			start += (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing;
		if(board.fourthSlot != null)
			start += (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing;
		
		// The x of the previous icon in the row; each new icon goes one icon width plus
		// iconSpacing to its right.
		float lastX = 0.0f;
		
		if(board.firstSlot != null){
			if(powerIcon1 == null){
				powerIcon1 = new PlayerActor(1, board);
                // Example: screen width 800, two slots, icon width 64 and spacing 50 give start
                // 228 and x = 400 - 114 + 50 = 336; the second icon then lands at 336 + 114 = 450.
                powerIcon1.setPosition(lastX + (Constants.screenWidth*0.5f) - (start * 0.5f) + iconSpacing, 55f);
				stage.addActor(powerIcon1);
			}
			lastX = powerIcon1.getX();
		}
		else{
			if(powerIcon1 != null){
				powerIcon1.remove();
				powerIcon1 = null;
			}
			// With slot 1 empty, the next new icon takes the row's first position.
			lastX = (Constants.screenWidth*0.5f) - (start * 0.5f) - (scale * Assets.ninjaStarIndicator.getRegionWidth());
		}
    	if(board.secondSlot != null){
	    	if(powerIcon2 == null){
	    		powerIcon2 = new PlayerActor(2, board);
    			powerIcon2.setSize(scale * Assets.ninjaStarIndicator.getRegionWidth(), scale * Assets.ninjaStarIndicator.getRegionHeight());
                powerIcon2.setPosition(lastX + (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing, 55f);
	    		stage.addActor(powerIcon2);
	    	}
	    	
	    	lastX = powerIcon2.getX();  
    	}
    	else{
    		if(powerIcon2 != null){
	    		powerIcon2.remove();
	    		powerIcon2 = null;
	    	}
    	}
    	if(board.thirdSlot != null){
	    	if(powerIcon3 == null){
	    		powerIcon3 = new PlayerActor(3, board);
    			powerIcon3.setSize(scale * Assets.ninjaStarIndicator.getRegionWidth(), scale * Assets.ninjaStarIndicator.getRegionHeight());
                powerIcon3.setPosition(lastX + (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing, 55f);
	    		stage.addActor(powerIcon3);
	    	}
	    	
	    	lastX = powerIcon3.getX();
    	}
    	else{
    		if(powerIcon3 != null){
    			powerIcon3.remove();
    			powerIcon3 = null;
    		}
    	}
    	
    	if(board.fourthSlot != null){
	    	if(powerIcon4 == null){
	    		powerIcon4 = new PlayerActor(4, board);
	    		powerIcon4.setSize(scale * Assets.ninjaStarIndicator.getRegionWidth(), scale * Assets.ninjaStarIndicator.getRegionHeight());
                powerIcon4.setPosition(lastX + (scale * Assets.ninjaStarIndicator.getRegionWidth()) + iconSpacing, 55f);
	    		stage.addActor(powerIcon4);
	    	}
	    	
	    	lastX = powerIcon4.getX();
    	}
    	else{
    		if(powerIcon4 != null){
    			powerIcon4.remove();
    			powerIcon4 = null;
    		}
    	}
	}
    
    /**
     * A field initializer, so it is set at construction and bindBoard and layoutPowerIcons always
     * see it; bindBoard scales it.
     */
    private float iconSpacing = 50f;
	
	/**
	 * barAnchor 1 puts the hint at the bottom right and 0 at the top right. It stays hidden until
	 * setInteractEnabled.
	 */
	protected final void createActionHint(){
		float stageWidth = Constants.screenWidth;
		float stageHeight = Constants.screenHeight;
		actionHint = new Image(Assets.powerIcon4);
		
		if(barAnchor == 1)
			actionHint.setPosition(stageWidth - actionHint.getWidth(), 0f);
		else if(barAnchor == 0)
			actionHint.setPosition(stageWidth - actionHint.getWidth(), 
					stageHeight - actionHint.getHeight());
			
		// Taps go to PowerTapListener, which acts on the board's active slot.
		actionHint.addCaptureListener(new PowerTapListener(this));
		stage.addActor(actionHint);
		actionHint.setVisible(false);
	}
	
	/**
	 * Refills roundDialog with one wrapping, centred label named "round_text", so other code can
	 * find it by name and update it. This local label is separate from the roundLabel field.
	 */
	protected final void buildRoundDialog(){ 
		roundDialog.clear();
		roundDialog.align(Align.center);
		roundDialog.setSize(this.stage.getWidth() * 0.5f, stage.getHeight() * 0.5f);
		roundDialog.setModal(true);
		roundDialog.setMovable(false);
		Label roundLabel = new Label(TrappedPirateGame.localizeWithArg("ui.round", "0"), Assets.skin, styleName);
    	roundLabel.setName("round_text");
    	roundLabel.setWrap(true);
    	roundLabel.setAlignment(Align.center);
    	
    	roundDialog.add(roundLabel).expandX().fillX();
    	roundDialog.row();
    	roundDialog.pack();
	}
	
	/**
	 * The first icon stands for all, since showCounter sets them together. An empty list
	 * gives false.
	 */
	public final boolean isCounterShown(){ 
		return bonusIcons.size > 0 ? ((DummyHeadActor)bonusIcons.get(0)).isVisible() : false;
	}
	
	/**
	 * Hides the first icon that isn't already hidden, so icons are used up left to right; when all
	 * of them are hidden, nothing happens.
	 */
	public final void useBonusIcon(){ 
		for(int i = 0, len = bonusIcons.size; i < len; i++){
			DummyHeadActor img = (DummyHeadActor)bonusIcons.get(i);
			if(!img.isHidden()){
				img.playHideAnimation();
				break;
			}
		}
	}
	
	/**
	 * Both hides and detaches the dialog, so a later showMessageDialogAt adds it to the stage
	 * again.
	 */
	public final void hideMessageDialog(){
		messageDialog.setVisible(false);
		messageDialog.remove();
	}
	
	/**
	 * Whether the power slots take taps.
	 */
	public final void setBlockEnabled(boolean enabled){
		panel.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
	}

	/**
	 * The round and timer banners.
	 */
	public final void setStatusVisible(boolean visible){
		// Both labels must already exist.
		roundLabel.setVisible(visible);
		timerLabel.setVisible(visible);
	}

	public final void setScoreVisible(boolean visible){
		if(scoreLabel != null)
			scoreLabel.setVisible(visible);
	}

	/**
	 * Needs both flags: a dialog left visible but detached, or attached but hidden, counts as not
	 * shown.
	 */
	public final boolean isMessageDialogShown(){
		return messageDialog.isVisible() && messageDialog.hasParent();
	}
	
	public final boolean isHintShown(){
		return settings.isVisible() && settings.hasParent();
	}
	
    /**
     * Shared by showLockedDialog and the show, hide and query methods; each showLockedDialog call
     * rebuilds its contents.
     */
    private final Dialog messageDialog = new Dialog("", Assets.skin, "default-window-mini");
}
