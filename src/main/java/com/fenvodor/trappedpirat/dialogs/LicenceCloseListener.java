/*
 * Closes the licence window on tap by hiding it and removing it from its parent, so showing it
 * again first needs it added back.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class LicenceCloseListener extends ActorGestureListener {
    private LicenceWindow window;

    LicenceCloseListener(LicenceWindow l) {
        window = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int b) {
        window.setVisible(false);
        window.remove();
    }
}
