/*
 * Spine head that loops Dum_tete_on from creation and plays Dum_tete_off once when hidden. The
 * hidden flag records that switch until the pooled actor is reset.
 */
package com.fenvodor.trappedpirat.hud.actors;

import com.fenvodor.action.util.SpineWidget;
import com.fenvodor.trappedpirat.Assets;
import com.badlogic.gdx.utils.Pool.Poolable;

public class DummyHeadActor extends SpineWidget  implements Poolable  {

	private boolean hidden = false;

	public DummyHeadActor(){
		super(Assets.uiDummySkeleton);

		skeleton.setToSetupPose();
		state.setAnimation(0, "Dum_tete_on", true);
		// Applying the state and updating the world transform here makes the first draw show the
		// on animation instead of the bare setup pose.
		state.apply(skeleton);
		skeleton.updateWorldTransform();
	}

	public final void playHideAnimation(){
		// The flag is set at once, before the off animation has played out.
		hidden = true;
		skeleton.setToSetupPose();
		state.setAnimation(0, "Dum_tete_off", false);
	}

	public final boolean isHidden(){
		return hidden;
	}

	@Override
	public void reset() {
		skeleton.setToSetupPose();
		hidden = false;
		// Clearing the tracks drops a running off animation before the loop is set again.
		state.clearTracks();
		state.setAnimation(0, "Dum_tete_on", true);
		state.apply(skeleton);
		skeleton.updateWorldTransform();
		setPosition(0,0);
		setVisible(true);
	}
}
