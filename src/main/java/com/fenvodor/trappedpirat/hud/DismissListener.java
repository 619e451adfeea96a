/*
 * Tap handler for the hint image made by showHintArrow: any tap, whatever its count or button,
 * calls the hud's abstract onDismissed.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

	final class DismissListener extends ActorGestureListener{
		private GameHud2 hud;
		
		DismissListener(GameHud2 obj){
			super();
			hud = obj;
		}
		
		@Override
	    public final void tap(InputEvent event, float x, float y, int count, int button){
	        hud.onDismissed();
	    }
	}
