/*
 * A bonus effect showing a points skin chosen by configure from a kind: 1, 2 and 3 pick the 1000,
 * 500 and 250 skins and set duration to match. Blast creates it with the kind of the last mark it
 * removed.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;

public final class PointsEffect extends Effect {
	
	public PointsEffect(Board board) {
		super(board,3,Assets.bonusSkeleton,Assets.bonusSkeleton.findAnimation("animation"));
	}
	
	public final PointsEffect configure(int type,SIZE size)
	{
		this.type = type;
		final String skin;
		
		if(this.type == 1) {
			
			duration = 1000L;
			skin = "1000";
		} else {
			
			if(this.type == 2) {
				
				duration = 500L;
				skin = "500";
			} else {
				
				if(this.type == 3) {
					
					duration = 250L;
					skin = "250";
				} else {
					
					// Any other kind leaves duration unchanged and passes a null skin name.
					skin = null;
				}
			}
		}
		
		applySize(size);
		skeleton.setSkin(skin);
		skeleton.setToSetupPose();
		
		skeleton.updateWorldTransform();
		skeleton.getRootBone().setScale(scale, scale);
		
		return this;
	}
	
	@Override
	public final void reset()
	{
		super.reset();
	}
}
