/*
 * Modal dialog for choosing multiplayer settings. It offers a mode (1–2), turns (3–7), ring size
 * (1–3) and speed (1–3), and shows the number of connected players. Each value changes only
 * through its step methods, which clamp it and then refresh that row's label and arrows. An arrow
 * is hidden at its end of the range. Start is shown only while at least one player is counted. It
 * passes a game type, turns, speed and ring size to the host's onLayout and hides the dialog;
 * cancel hides it and calls onClose. Showing the dialog resets the player count to zero.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

public final class MultiplayerSettingsWindow extends Window {
	/**
	 * Gets onLayout when the player starts and onClose when they cancel.
	 */
	final LayoutCallback host;

	/**
	 * Top padding above the mode row.
	 */
	private float padding = 20;
    
    private final Image modeIcon;
    private final Label speedLabel;
    private final Label ringSizeLabel;
    private final Label turnsLabel;
    
    /**
     * 1 or 2; it picks the row's icon and, in start, the game type.
     */
    int mode = 1;
    private final Drawable modeOneDrawable, modeTwoDrawable;
    
    /**
     * Kept between 3 and 7 by decreaseTurns and increaseTurns.
     */
    int turns = 3;
	private final Image turnsDecreaseIcon;
	private final Image turnsIncreaseIcon;
	
	/**
	 * Kept between 1 and 3, shown as Small, Medium and Big.
	 */
	int ringSize = 1;
	private final Image ringSizeDecreaseIcon;
	private final Image ringSizeIncreaseIcon;
	
    /**
     * Kept between 1 and 3, shown as Slow, Normal and Fast; it starts at Normal.
     */
    int speed = 2;
    private final Image speedDecreaseIcon;
    private final Image speedIncreaseIcon;
    
    /**
     * Start is shown only while this is positive, and every showing resets it to 0. Player updates
     * must therefore come after setVisible(true).
     */
    private int playerCount = 0;
    private final Label playerCountLabel;
    
    private final Image modeDecreaseIcon;
    private final Image modeIncreaseIcon;
    
    private final TextButton startButton;
    private final TextButton cancelButton;
    
    
	/**
	 * Sizes the dialog to 85% by 90% of the camera viewport and centres it on the camera. For an
	 * 800x480 viewport centred at (400, 240) that gives 680x432 at (60, 24). Label, value and
	 * button widths are 50%, 25% and 30% of the dialog width: 340, 170 and 204.
	 */
	public MultiplayerSettingsWindow(final Stage gameStage, final LayoutCallback host) {
        super("", Assets.skin, "default-window-mini");
        this.host = host;
        
        // 2 = top alignment
        this.align(Align.top);

    	this.setWidth(gameStage.getCamera().viewportWidth * 0.85f);
    	this.setHeight(gameStage.getCamera().viewportHeight * 0.9f);
        this.setModal(true);
        this.setMovable(false);
        this.setPosition(gameStage.getCamera().position.x - this.getWidth()/2, gameStage.getCamera().position.y - this.getHeight()/2);

        float labelWidth = this.getWidth() * 0.5f;
        float valueWidth = this.getWidth() * 0.25f;
        float buttonWidth = this.getWidth() * 0.3f;
        
        Label title = new Label(TrappedPirateGame.localizeOrKeep("Multiplayer Settings"), Assets.skin, "default-big");
        this.add(title);
        final Image closeIcon = new Image(Assets.closeButton);
        // The close icon and the Cancel button get the same kind of listener.
        closeIcon.addCaptureListener(new NinthOptionTapListener(this));
        this.add(closeIcon).right();
        this.row();
        
        final Table mode = new Table();
        mode.setWidth(this.getWidth());
        
        modeOneDrawable = new TextureRegionDrawable(Assets.menuSmash);
        modeTwoDrawable = new TextureRegionDrawable(Assets.menuBattle);
        modeDecreaseIcon = new Image(Assets.arrow);
        // PreviousModeListener calls previousMode on a tap.
        modeDecreaseIcon.addCaptureListener(new PreviousModeListener(this));
        
        modeIcon = new Image(modeOneDrawable);
        
        modeIncreaseIcon = new Image(Assets.arrowFlipped);
        modeIncreaseIcon.addCaptureListener(new SecondOptionTapListener(this));
        
        mode.add(modeDecreaseIcon).padRight(10);
        mode.add(modeIcon);
        mode.add(modeIncreaseIcon).padLeft(10);
        // Runs once both arrows exist, so mode 1 starts with its left arrow hidden.
        updateModeView();
        
        this.add(mode).padTop(padding).width(getWidth());
        
        this.row();
        
        Table table = new Table();
        table.setWidth(this.getWidth());
        
        table.add(new Label(TrappedPirateGame.localizeOrKeep("Number of turns:"), Assets.skin, "default-big")).width(labelWidth);
        
        turnsDecreaseIcon = new Image(Assets.arrow);
        // Centring the origin makes the 0.8 scale shrink the arrow around its middle rather than
        // toward its bottom-left corner.
        turnsDecreaseIcon.setOrigin(turnsDecreaseIcon.getWidth() / 2, turnsDecreaseIcon.getHeight() / 2);
        turnsDecreaseIcon.setScale(0.8f);
        turnsDecreaseIcon.addCaptureListener(new ThirdOptionTapListener(this));
        
    	table.add(turnsDecreaseIcon).padRight(10);
        
        // The "0" is replaced right away by updateTurnsView.
        turnsLabel = new Label(TrappedPirateGame.localizeOrKeep("0"), Assets.skin, "default-big");
        // 1 = centered
        turnsLabel.setAlignment(Align.center);
        table.add(turnsLabel).width(valueWidth);
       
        turnsIncreaseIcon = new Image(Assets.arrowFlipped);
        turnsIncreaseIcon.setOrigin(turnsIncreaseIcon.getWidth() / 2, turnsIncreaseIcon.getHeight() / 2);
        turnsIncreaseIcon.setScale(0.8f);
        turnsIncreaseIcon.addCaptureListener(new FourthOptionTapListener(this));
    	
        table.add(turnsIncreaseIcon).padLeft(10);
        
        updateTurnsView();
        table.row();

        table.setWidth(this.getWidth());
        table.add(new Label(TrappedPirateGame.localizeOrKeep("Ring Size: "), Assets.skin, "default-big")).width(labelWidth);
        ringSizeDecreaseIcon = new Image(Assets.arrow);
        ringSizeDecreaseIcon.setOrigin(ringSizeDecreaseIcon.getWidth() / 2, ringSizeDecreaseIcon.getHeight() / 2);
        ringSizeDecreaseIcon.setScale(0.8f);
        ringSizeDecreaseIcon.addCaptureListener(new FifthOptionTapListener(this));
        table.add(ringSizeDecreaseIcon).padRight(10);
        
        // updateRingSizeView then replaces "Medium" with "Small", since ringSize starts at 1.
        ringSizeLabel = new Label(TrappedPirateGame.localizeOrKeep("Medium"), Assets.skin, "default-big");
        ringSizeLabel.setAlignment(Align.center);
        table.add(ringSizeLabel).width(valueWidth);
        
        ringSizeIncreaseIcon = new Image(Assets.arrowFlipped);
        ringSizeIncreaseIcon.setOrigin(ringSizeIncreaseIcon.getWidth() / 2, ringSizeIncreaseIcon.getHeight() / 2);
        ringSizeIncreaseIcon.setScale(0.8f);
        ringSizeIncreaseIcon.addCaptureListener(new SixthOptionTapListener(this));
    	
        table.add(ringSizeIncreaseIcon).padLeft(10);
        updateRingSizeView();
        table.row();

        table.setWidth(this.getWidth());
        table.add(new Label(TrappedPirateGame.localizeOrKeep("Speed"), Assets.skin, "default-big")).width(labelWidth);
        speedDecreaseIcon = new Image(Assets.arrow);
        speedDecreaseIcon.setOrigin(speedDecreaseIcon.getWidth() / 2, speedDecreaseIcon.getHeight() / 2);
        speedDecreaseIcon.setScale(0.8f);
        speedDecreaseIcon.addCaptureListener(new SeventhOptionTapListener(this));
        
        table.add(speedDecreaseIcon).padRight(10);
        
        speedLabel = new Label(TrappedPirateGame.localizeOrKeep("0"), Assets.skin, "default-big");
        speedLabel.setAlignment(Align.center);
        table.add(speedLabel).width(valueWidth);
        
        speedIncreaseIcon = new Image(Assets.arrowFlipped);
        speedIncreaseIcon.setOrigin(speedIncreaseIcon.getWidth() / 2, speedIncreaseIcon.getHeight() / 2);
        speedIncreaseIcon.setScale(0.8f);
        speedIncreaseIcon.addCaptureListener(new EighthOptionTapListener(this));
    	
        table.add(speedIncreaseIcon).padLeft(10);
        updateSpeedView();
        table.row();

        table.setWidth(this.getWidth());
        table.add(new Label(TrappedPirateGame.localizeOrKeep("Connected Players"), Assets.skin, "default-big")).width(labelWidth);
        // An empty cell under the decrease arrows keeps the player count in the value column.
        table.add();
        playerCountLabel = new Label(TrappedPirateGame.localizeOrKeep(playerCount + ""), Assets.skin, "default-very-big");
        playerCountLabel.setAlignment(Align.center);
        table.add(playerCountLabel).width(valueWidth);
        this.add(table).fillX().align(Align.center).width(getWidth());
        
        this.row();
        
        Table bottom = new Table();
        
        bottom.setWidth(this.getWidth());
        cancelButton = new TextButton(TrappedPirateGame.localizeOrKeep("Cancel"), Assets.skin, "menubutton");
        cancelButton.addCaptureListener(new NinthOptionTapListener(this));
        bottom.add(cancelButton).width(buttonWidth);
        bottom.add().width(0.3f * buttonWidth);
        startButton = new TextButton(TrappedPirateGame.localizeOrKeep("Start"), Assets.skin, "menubutton");
        startButton.addCaptureListener(new FirstOptionTapListener(this));
        // Hidden until updateStartButton sees at least one player.
        startButton.setVisible(false);
        bottom.add(startButton).width(buttonWidth);

        this.add(bottom).fillX().align(Align.center).width(getWidth());

        gameStage.addActor(this);
        // The dialog is added to the stage hidden; hiding does not reset the player count.
        this.setVisible(false);
        
	}

	/**
	 * Stops at 1; a tap at the lower bound changes nothing and does not redraw.
	 */
	final void previousMode() {
		if(mode > 1) {
			mode--;
			updateModeView();
		}
	}

	final void nextMode() {
		if(mode < 2) {
			mode++;
			updateModeView();
		}
	}

	/**
	 * Shows the left arrow only above mode 1 and the right arrow only below mode 2. Any other mode
	 * value shows both arrows and keeps the current icon.
	 */
	final void updateModeView() {
		if(mode == 1) {
    		modeDecreaseIcon.setVisible(false);
    		modeIncreaseIcon.setVisible(true);
    	} else if(mode == 2) {
    		modeDecreaseIcon.setVisible(true);
    		modeIncreaseIcon.setVisible(false);
    	} else {
    		modeDecreaseIcon.setVisible(true);
    		modeIncreaseIcon.setVisible(true);
    	}
    	if(mode == 1) {
    		modeIcon.setDrawable(modeOneDrawable);
    	} else if(mode == 2) {
    		modeIcon.setDrawable(modeTwoDrawable);
    	}
	}

	final void decreaseTurns() {
		if(turns > 3) {
			turns--;
			updateTurnsView();
		}
	}
	
	/**
	 * Hides the decrease arrow at 3 and the increase arrow at 7, matching the bounds the step
	 * methods enforce.
	 */
	final void updateTurnsView() {
		turnsLabel.setText(turns + "");
		
 		if(turns == 3) {
    		turnsDecreaseIcon.setVisible(false);
    		turnsIncreaseIcon.setVisible(true);
    	} else if(turns == 7) {
    		turnsDecreaseIcon.setVisible(true);
    		turnsIncreaseIcon.setVisible(false);
    	} else {
    		turnsDecreaseIcon.setVisible(true);
    		turnsIncreaseIcon.setVisible(true);
    	}
	}

	final void increaseTurns() {
		if(turns < 7) {
			turns++;
			updateTurnsView();
		}
	}

	/**
	 * Hides the decrease arrow at 1 and the increase arrow at 3. A speed outside 1 to 3 matches no
	 * case and leaves the label text unchanged.
	 */
	final void updateSpeedView() {
    	if(speed == 1) {
    		speedDecreaseIcon.setVisible(false);
    		speedIncreaseIcon.setVisible(true);
    	} else if(speed == 3) {
    		speedDecreaseIcon.setVisible(true);
    		speedIncreaseIcon.setVisible(false);
    	} else {
    		speedDecreaseIcon.setVisible(true);
    		speedIncreaseIcon.setVisible(true);
    	}
    	switch(speed) {
        	case 1 : {
        		speedLabel.setText(TrappedPirateGame.localizeOrKeep("Slow"));
        		break;
        	}
        	case 2 : {
        		speedLabel.setText(TrappedPirateGame.localizeOrKeep("Normal"));
        		break;
        	}
        	case 3 : {
        		speedLabel.setText(TrappedPirateGame.localizeOrKeep("Fast"));
        		break;
        	}
    	}
	}

	final void decreaseRingSize() {
		if(ringSize > 1) {
			ringSize--;
			updateRingSizeView();
		}
	}
	
	/**
	 * Same bound logic as speed: the arrows hide at 1 and 3, and an out-of-range value leaves the
	 * label unchanged.
	 */
	final void updateRingSizeView() {
    	if(ringSize == 1) {
    		ringSizeDecreaseIcon.setVisible(false);
    		ringSizeIncreaseIcon.setVisible(true);
    	} else if(ringSize == 3) {
    		ringSizeDecreaseIcon.setVisible(true);
    		ringSizeIncreaseIcon.setVisible(false);
    	} else {
    		ringSizeDecreaseIcon.setVisible(true);
    		ringSizeIncreaseIcon.setVisible(true);
    	}
    	switch(ringSize) {
        	case 1 : {
        		ringSizeLabel.setText(TrappedPirateGame.localizeOrKeep("Small"));
        		break;
        	}
        	case 2 : {
        		ringSizeLabel.setText(TrappedPirateGame.localizeOrKeep("Medium"));
        		break;
        	}
        	case 3 : {
        		ringSizeLabel.setText(TrappedPirateGame.localizeOrKeep("Big"));
        		break;
        	}
    	}
	}

	final void increaseRingSize() {
		if(ringSize < 3) {
			ringSize++;
			updateRingSizeView();
		}
	}
	
	/**
	 * Both the Start button and the count label follow playerCount; e.g. 0 hides Start and shows
	 * "0".
	 */
	private void updateStartButton() {
		if(playerCount > 0) {
			startButton.setVisible(true);
		} else {
			startButton.setVisible(false);
		}
		playerCountLabel.setText(String.valueOf(playerCount));
	}

	final void decreaseSpeed() {
		if(speed > 1) {
			speed--;
			updateSpeedView();
		}
	}

	final void increaseSpeed() {
		if(speed < 3) {
			speed++;
			updateSpeedView();
		}
	}

	/**
	 * Hides the dialog before notifying the host, so onClose sees it already hidden.
	 */
	final void cancel() {
		setVisible(false);
		host.onClose();
	}

	final void start() {
		// the second mode starts game type 115, the first one 113
		int gameType = mode == 2 ? 115 : 113;
		// The host gets the values while the dialog is still visible; it is hidden only after
		// onLayout returns.
		host.onLayout(gameType, turns, speed, ringSize);
		setVisible(false);
	}
	
	public final void addPlayer() {
		playerCount++;
		updateStartButton();
	}
	
	/**
	 * Replaces the count outright, unlike addPlayer and removePlayer, which step it by one.
	 */
	public final void setPlayerCount(final int count) {
		this.playerCount = count;
		updateStartButton();
	}
	
	public final void removePlayer() {
		playerCount--;
		updateStartButton();
	}
	
    /**
     * Clears only the player count; mode, turns, ring size and speed keep their last values
     * between showings.
     */
    @Override
    public void reset() {
		playerCount = 0;
		updateStartButton();
    }
	
	@Override
	public void setVisible(boolean visible) {
		// Showing resets the count, so player updates that arrive while the dialog is hidden are
		// discarded.
		if(visible) {
			reset();
		}
		super.setVisible(visible);
	}
}
