package com.fenvodor.action.repeat;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class GuardedRepeatAction extends RepeatAction
{
    // The guard: the wrapped action runs only between start and stop.
    private boolean running = false;

    public final void start()
    {
        running = true;
    }

    public final void stop()
    {
        running = false;
    }

   	@Override
    final protected boolean delegate(float delta) 
    {
        // Delegates only while running with an action set, and returns false whatever super returns.
        if (this.action != null && running)
        {
            super.delegate(delta);
        }
        
        return false;
    }
}
