/*
 * Supplies the banner animations: each new object is a FadeBlinkAction bound to its hud.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.utils.Pool;

final class SequenceActionPool extends Pool
{
	private GameHud2 hud;
	
	SequenceActionPool(GameHud2 obj){
		hud = obj;
	}

	@Override
	protected final Object newObject() 
	{
		return new FadeBlinkAction(hud);
	}
	
}
