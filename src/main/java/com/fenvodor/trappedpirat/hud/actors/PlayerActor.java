/*
 * Spine head for the player at one board index, with a HealthBar inside it. act, draw, setStage
 * and setPosition each pass on to the bar after the head. The skin comes from the board's active
 * slot when there is one. Every play method returns to the setup pose and switches track 0; hit
 * and bonus queue idle after them, while death and idle queue nothing.
 */
package com.fenvodor.trappedpirat.hud.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.action.util.SpineWidget;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class PlayerActor extends SpineWidget {

	/**
	 * Package-visible so that HealthBar can read the slot for this index.
	 */
	int index;
	Board board;
	private HealthBar healthBar;

	public PlayerActor (int index, Board board){
		super(Assets.headSkeleton);
		this.index = index;
		this.board = board;

		if (board != null && board.activeSlot != null){
			skeleton.setSkin(board.activeSlot.getSkinName());
		}

		skeleton.setToSetupPose();
		state.setAnimation(0, "idle", true).setTrackTime(GameHelpers.random(5.0F));
		state.apply(skeleton);
		skeleton.updateWorldTransform();

		// This actor is both owner and reference, so the bar takes the head's size as it stands at
		// this point.
		healthBar = new HealthBar(this, this);
	}

	public final void playDeath(){
		skeleton.setToSetupPose();
		state.setAnimation(0, "dead", false);
	}

	public final void changeSkin(String skin){
		skeleton.setSkin(skin);
		skeleton.setToSetupPose();
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		healthBar.act(delta);
	}

	public final void playHit(){
		skeleton.setToSetupPose();
		state.setAnimation(0, "hit", false);
		state.addAnimation(0, "idle", true, 0);
	}

	public final void playBonus(){
		skeleton.setToSetupPose();
		state.setAnimation(0, "yeah/bonus", false);
		state.addAnimation(0, "idle", true, 0);
	}

	public final void playIdle(){
		skeleton.setToSetupPose();
		state.setAnimation(0, "idle", true).setTrackTime(GameHelpers.random(5.0F));
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The bar is drawn after the head, so it appears on top of it.
		healthBar.draw(batch, parentAlpha);
	}

	@Override
	protected final void setStage(Stage stage) {
		// The bar is drawn by this actor, not by the stage, so it leaves the stage with it.
		super.setStage(stage);
		healthBar.setStage(stage);
	}

	@Override
	public final void setPosition(float x, float y){
		super.setPosition(x, y);
		healthBar.setPosition(x, y);
	}
}
