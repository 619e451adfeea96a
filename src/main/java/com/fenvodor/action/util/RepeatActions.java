package com.fenvodor.action.util;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fenvodor.action.repeat.GuardedRepeatAction;

public final class RepeatActions extends Actions 
{	
    static public GuardedRepeatAction forever(Action action) 
    {
        // The cast relies on action(Class) returning an instance of the class passed.
        GuardedRepeatAction repeatAction = action(GuardedRepeatAction.class);
        // -1 is the repeat count used for forever.
        repeatAction.setCount(-1);
        repeatAction.setAction(action);
        return repeatAction;
    }
}
