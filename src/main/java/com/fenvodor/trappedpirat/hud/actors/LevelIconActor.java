/*
 * Level icon drawn from a Spine skeleton with a single skin. Its hit rectangle is centered on the
 * position. A locked icon is drawn at 25% alpha with no animation set; unlock restores full alpha
 * and starts the idle loop. playVictory and playIdle switch the looping animation, and won records
 * which of the two was chosen last.
 */
package com.fenvodor.trappedpirat.hud.actors;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.fenvodor.action.util.SpineWidget;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.support.GameHelpers;

/** Level icon drawn with a spine skin, dimmed while locked */
public final class LevelIconActor extends SpineWidget implements Poolable{

	private String skin, currentSkin;
	private boolean won = false;
	private boolean unlocked = false;

	/**
	 * Hit area: setSize gives it the actor's size and setPosition centers it on the given point,
	 * so containsPoint treats x and y as the icon's center.
	 */
	private final Rectangle bounds2 = new Rectangle();

	public LevelIconActor(String skinName, float width, float height,  boolean unLocked){
		super(Assets.ninjaSkeleton);
		this.skin = skinName;
		unlocked = unLocked;
		currentSkin = skin;
		skeleton.setSkin(currentSkin);

		skeleton.setToSetupPose();
		skeleton.updateWorldTransform();

		setSize(width, height);
		if (unLocked){
		playIdle();
		}else{
			skeleton.getColor().a = 0.25f;
		}
	}

	public final void playVictory(){
		won = true;
		// Each loop starts at a time from GameHelpers.random(5.0F) instead of at zero, and
		// playIdle does the same.
		state.setAnimation(0, "victoire", true).setTrackTime(GameHelpers.random(5.0F));
		state.setTimeScale(1);
		state.apply(skeleton);
		skeleton.updateWorldTransform();
	}
	public final boolean containsPoint(float x, float y){
		return bounds2.contains(x, y);
	}

	public final void playIdle(){
		won = false;
		state.setAnimation(0, "idle", true).setTrackTime(GameHelpers.random(5.0F));
		// Idle plays at half speed, and playVictory sets the time scale back to 1.
		state.setTimeScale(0.5f);
		state.apply(skeleton);
		skeleton.updateWorldTransform();
	}


	/** Returns skin name currently used to draw the icon */
	public final String getSkinName(){
		return currentSkin;
	}


	final public boolean isWon(){
		return won;
	}

	public final void unlock() {
		unlocked = true;
		skeleton.getColor().a = 1f;
		playIdle();
	}

	public final boolean isUnlocked(){
		return unlocked;
	}

	@Override
	public final void reset() {
		// Only the pose is reset; won, unlocked, alpha and the current animation keep their
		// values.
		skeleton.setToSetupPose();
	}

	@Override
	public final void setPosition(float x, float y){
		super.setPosition(x, y);
		bounds2.setCenter(x, y);
	}

	@Override
	public final void setSize(float w, float h){
		super.setSize(w, h);
		bounds2.setSize(w, h);
	}
}
