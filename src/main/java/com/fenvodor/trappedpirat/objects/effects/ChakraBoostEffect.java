/*
 * A pooled icon effect that shows the chakra_boost skin of the icons skeleton, posed in the
 * constructor so it can be drawn before any update; resize sets its scale from a board size.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;

public final class ChakraBoostEffect extends Effect
{
	public ChakraBoostEffect(Board board)
	{
		super(board, 33, Assets.iconsSkeleton, Assets.iconsSkeleton.findAnimation("animation"));
		skeleton.setSkin("chakra_boost");
		skeleton.setToSetupPose();
		
		skeleton.updateWorldTransform();
	}
	
	public final ChakraBoostEffect resize(SIZE size)
	{
		applySize(size);
		
		skeleton.getRootBone().setScale(scale, scale);
		return this;
	}
}
