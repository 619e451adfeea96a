package com.fenvodor.action.repeat;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class GuardedRepeatAction extends RepeatAction
{

   	@Override
    final protected boolean delegate(float delta) 
    {
        // Delegates only when action is set, and returns false whatever super returns.
        if (this.action != null)
        {
            super.delegate(delta);
        }
        
        return false;
    }
}
