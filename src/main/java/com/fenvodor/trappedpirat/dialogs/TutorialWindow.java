/*
 * Shows a tutorial banner whose title and text are looked up by step number. The banner appears by
 * widening from a collapsed width and disappears by shrinking back to that width. buildContent
 * must run first, because it records the screen size, creates the named text label and sets the
 * collapsed width. showWithDelay opens the banner, fadeOut closes it, and flashStep collapses it,
 * swaps the text through the shared runnable and expands it again. Every change plays the
 * parchment sound.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.GameScreen;

public final class TutorialWindow extends Window {
	/**
	 * Screen size given to buildContent, used as the expanded width and to place the banner at the
	 * top.
	 */
	private int baseWidth;
	private int baseHeight;
	
	/**
	 * One instance is reused, so a second flashStep queued before the first one's run action fires
	 * overwrites its step and mode.
	 */
	private final TutorialRunnable updater = new TutorialRunnable(this);
	
	/**
	 * One fifth of the screen width, the width the banner shrinks to when it hides or switches
	 * text.
	 */
	private float collapsedWidth;
	/**
	 * Fraction of screen height used for the banner, which is larger for scale mode 3.
	 */
	private float heightRatio;
	private float textWidthRatio;
	
	public TutorialWindow() {
		super("", Assets.skin, "tutorial-window");
	}

	/**
	 * Step numbers that match no case leave the title and text unchanged, but the banner is still
	 * repositioned. The method needs the label created by buildContent.
	 */
	void showStep(short step, int mode) {
		if(step==1) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.how_to_move.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.how_to_move.text"));
		} else if(step==2) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.how_to_move_again.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.how_to_move_again.text"));
		} else if(step==3) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.go_to_dummy.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.go_to_dummy.text"));
		} else if(step==4) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.go_to_dummy_2.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.go_to_dummy_2.text"));
		} else if(step==5) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.go_to_dummy_3.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.go_to_dummy_3.text"));
		} else if(step==20) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.go_to_dummy_4.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.go_to_dummy_4.text"));
		} else if(step==8) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.win_a_round.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.win_a_round.text"));
		} else if(step==9) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.win_a_round_2.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.win_a_round_2.text"));
		} else if(step==10) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.win_a_round_3.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.win_a_round_3.text"));
		} else if(step==11) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.win_a_challenge.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.win_a_challenge.text"));
		} else if(step==13) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.moving_dummies.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.moving_dummies.text"));
		} else if(step==12) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.got_it.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.got_it.text"));
		} else if(step==14) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.time_to_complete.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.time_to_complete.text"));
		}else if(step==19) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.stales.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.stales.text"));
		}else if(step==6) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.ennemies.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.ennemies.text"));
		}else if(step==7) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.bonus_time.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.bonus_time.text"));
		}else if(step==15) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.special_power.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.special_power.text"));
		} else if(step==16) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.chakra.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.chakra.text"));
		} else if(step==17) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.chakra_increase.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.chakra_increase.text"));
		} else if(step==18) {
			getTitleLabel().setText(TrappedPirateGame.localize("tutorial.chakra_fullfilled.title"));
			((Label)findActor("text_tutorial")).setText(TrappedPirateGame.localize("tutorial.chakra_fullfilled.text"));
		}
		// mode 0 places the window at the bottom, mode 1 at the top
		if(mode==0) {
			// Mode 0 anchors the banner to the bottom-left corner.
			setPosition(0, 0);
		} else if(mode==1) {
			// Puts the top edge at the screen's top. For example, with baseHeight 800 and ratio
			// 0.19, the height is 152, so y = 648.
			setPosition(0, baseHeight-getHeight());
		}
	}

	/**
	 * Keeps the height and shrinks to the collapsed width over 0.5 s, then hides the banner. The
	 * next show can then grow it again.
	 */
	public final void fadeOut() {
		Assets.playSound(Assets.parcheminOpeningSound, 1f);
		addAction(Actions.sequence(Actions.sizeTo(collapsedWidth, getHeight(), 0.5f), Actions.visible(false)));
	}

	public final void buildContent(GameScreen gameScreen, int width, int height) {
		baseWidth = width;
		baseHeight = height;
		
		setWidth(width*0.8f);
		setHeight(height*0.8f);
		this.setMovable(false);
		
		Table windowTable = new Table(Assets.skin);
		windowTable.setFillParent(true);
		
		// Scale mode 3 gets a taller banner (22% against 19% of the height) and a narrower text
		// area (80% against 85%).
		if(TrappedPirateGame.scaleMode==3) {
			heightRatio = 0.22f;
			textWidthRatio = 0.8f;
		} else {
			heightRatio = 0.19f;
			textWidthRatio = 0.85f;
		}
		setWidth(width);
		setHeight(height*heightRatio);
		// Keeps the skin colour but sets alpha to 0.95, so the game shows faintly through.
		setColor(getColor().r, getColor().g, getColor().b, 0.95f);
		// For example, a width of 1000 collapses to 200.
		collapsedWidth = width*0.2f;
		
		Table textTable = new Table();
		textTable.setFillParent(true);
		textTable.center();
		addActor(textTable);
		Label s = new Label("", Assets.skin, "tutorial-text");
		s.setWrap(true);
		// Sized from the full expanded window. With a width of 1000 and a ratio of 0.85, the text
		// is 850 wide and as tall as the banner, so it does not reflow while the window collapses.
		s.setSize(getWidth()*textWidthRatio, getHeight());
		s.setName("text_tutorial");
		textTable.add(s).width(s.getWidth()).height(s.getHeight());
		
		
		// Starts hidden and collapsed, which is the state showWithDelay expects to expand from.
		setVisible(false);
		setWidth(collapsedWidth);
	}

	/**
	 * Sets the text and position at once while the banner is still hidden. After the delay it
	 * becomes visible and widens to baseWidth over 0.5 s.
	 */
	public final void showWithDelay(short step, float delay, short mode) {
		Assets.playSound(Assets.parcheminOpeningSound, 1f);
		showStep(step, mode);
		addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.sizeTo(baseWidth, getHeight(), 0.5f)));
	}

	/**
	 * Collapses over 0.5 s, then runs the updater to swap in the new step and position, then
	 * expands over 0.5 s, for about one second in all.
	 */
	public final void flashStep(short toStep, short toMode) {
		Assets.playSound(Assets.parcheminOpeningSound, 1f);
		updater.setArgs(toStep, toMode);
		addAction(Actions.sequence(Actions.sizeTo(collapsedWidth, getHeight(), 0.5f), Actions.run(updater), Actions.sizeTo(baseWidth, getHeight(), 0.5f)));
	}
}
