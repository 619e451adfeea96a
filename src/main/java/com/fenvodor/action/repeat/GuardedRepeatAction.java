package com.fenvodor.action.repeat;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class GuardedRepeatAction extends RepeatAction
{

   	@Override
    final protected boolean b(float delta) 
    {
        // Delegates only when b is set, and returns false whatever super returns.
        if (this.b != null)
        {
            super.b(delta);
        }
        
        return false;
    }
}
