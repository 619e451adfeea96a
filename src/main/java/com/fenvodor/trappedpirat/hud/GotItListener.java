/*
 * Tap handler for the locked-powers dialog's 'got it' button: any tap hides the shared message
 * dialog and detaches it from the stage.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

	final class GotItListener extends ActorGestureListener{
		private GameHud2 hud;
		
		GotItListener(GameHud2 obj){
			super();
			hud = obj;
		}
		
		@Override
	    public final void tap(InputEvent event, float x, float y, int count, int button){
	        hud.hideMessageDialog();
	    }
	}
