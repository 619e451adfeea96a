package com.fenvodor.action.util;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fenvodor.action.repeat.GuardedRepeatAction;

public final class RepeatActions extends Actions 
{	
    static public GuardedRepeatAction forever(Action action) 
    {
        // The cast relies on a returning an instance of the class passed.
        GuardedRepeatAction repeatAction = (GuardedRepeatAction) a(GuardedRepeatAction.class);
        // -1 is the repeat count used for forever.
        repeatAction.a(-1);
        repeatAction.a(action);
        return repeatAction;
    }
}
