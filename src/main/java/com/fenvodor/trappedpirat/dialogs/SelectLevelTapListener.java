/*
 * On a tap on a level entry, plays the click sound and opens the owner's choice window for the
 * level stored at construction.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;

final class SelectLevelTapListener extends ActorGestureListener {

	/**
	 * The level number is passed unchanged to openChoiceWindow.
	 */
	private int level;
	private StartGameWindow owner;

	SelectLevelTapListener(StartGameWindow owner, int level){
		this.owner = owner;
		this.level = level;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, final int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
			// Only a ChallengeBoard has a challenge to test, so the cast and the level 1-1 check
			// run only there. Any other board opens the choice window directly, and the sound
			// still plays when the tap is ignored.
			if(owner.game.board instanceof ChallengeBoard ){
				// Level 1-1 ignores the tap while the tutorial is active
				if( ((ChallengeBoard) owner.game.board).challenge.getWorld() == 1 && ((ChallengeBoard) owner.game.board).challenge.getLevel() == 1 &&
						owner.game.hud.drawEnabled ){
					return;
				}
				owner.openChoiceWindow(owner, level);
			}else{
				owner.openChoiceWindow(owner, level);
			}
	}
}
