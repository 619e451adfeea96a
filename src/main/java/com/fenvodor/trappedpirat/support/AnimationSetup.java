/*
 * Builds the three shared indicator skeletons in Assets for one board: picks a skeleton data set
 * by n, applies the skin, resets to setup pose, scales the root bone to the board size and hides
 * chosen slots. Values of n other than 1 to 3 keep whatever skeletons and animations Assets
 * already holds.
 */
package com.fenvodor.trappedpirat.support;

import com.esotericsoftware.spine.Skeleton;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;

public final class AnimationSetup {
	private static String idleAnimName = "dispo";
	private static String selectAnimName = "selec";
	
	public static void applyColor(final Board board, final String skin, final int n) {
		if (n == 1) {
			Assets.animation1 = Assets.indicatorSkeleton.findAnimation(AnimationSetup.idleAnimName);
			Assets.animation2 = Assets.indicatorSkeleton.findAnimation(AnimationSetup.selectAnimName);
			Assets.skeleton1 = new Skeleton(Assets.indicatorSkeleton);
			Assets.skeleton2 = new Skeleton(Assets.indicatorSkeleton);
			Assets.skeleton3 = new Skeleton(Assets.indicatorSkeleton);
		}
		else if (n == 2) {
			Assets.animation1 = Assets.indicatorFouSkeleton.findAnimation(AnimationSetup.idleAnimName);
			Assets.animation2 = Assets.indicatorFouSkeleton.findAnimation(AnimationSetup.selectAnimName);
			Assets.skeleton1 = new Skeleton(Assets.indicatorFouSkeleton);
			Assets.skeleton2 = new Skeleton(Assets.indicatorFouSkeleton);
			Assets.skeleton3 = new Skeleton(Assets.indicatorFouSkeleton);
		}
		else if (n == 3) {
			Assets.animation1 = Assets.indicatorTourSkeleton.findAnimation(AnimationSetup.idleAnimName);
			Assets.animation2 = Assets.indicatorTourSkeleton.findAnimation(AnimationSetup.selectAnimName);
			Assets.skeleton1 = new Skeleton(Assets.indicatorTourSkeleton);
			Assets.skeleton2 = new Skeleton(Assets.indicatorTourSkeleton);
			Assets.skeleton3 = new Skeleton(Assets.indicatorTourSkeleton);
		}
		// Full scale for any other size; SIZE_2 and SIZE_3 use the medium and small factors from
		// Constants, 0.8 and 0.5 by default.
		float n2 = 1.0f;
		if (board.size == SIZE.SIZE_2) {
			n2 = Constants.mediumScale;
		}
		else if (board.size == SIZE.SIZE_3) {
			n2 = Constants.smallScale;
		}
		Assets.skeleton1.setSkin(skin);
		Assets.skeleton2.setSkin(skin);
		Assets.skeleton3.setSkin(skin);
		// Setup pose comes after the skin so slots take their attachments from the new skin.
		Assets.skeleton1.setToSetupPose();
		Assets.skeleton2.setToSetupPose();
		Assets.skeleton3.setToSetupPose();
		Assets.skeleton1.getRootBone().setScale(n2, n2);
		Assets.skeleton2.getRootBone().setScale(n2, n2);
		Assets.skeleton3.getRootBone().setScale(n2, n2);
		// Attachments are cleared only after the setup pose, which would otherwise restore them;
		// skeleton2 loses one slot and skeleton3 three.
		Assets.skeleton2.findSlot("fleche").setAttachment(null);
		Assets.skeleton3.findSlot("ind_chev").setAttachment(null);
		Assets.skeleton3.findSlot("ind_dia").setAttachment(null);
		Assets.skeleton3.findSlot("ind_out").setAttachment(null);
	}
}
