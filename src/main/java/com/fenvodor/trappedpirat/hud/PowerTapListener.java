/*
 * Handles taps on the action hint image. It acts only when the board's active slot is enabled and
 * in state 1 and selectedId is 2: a pendingMoves of 103 to 106 resets the slot's readiness, and
 * 113 to 115 turns on the slot owner's power, which needs the board to be a TileBoard. Any other
 * state leaves the tap unused.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;

	final class PowerTapListener extends ActorGestureListener{
		private GameHud2 hud;
		
		PowerTapListener(GameHud2 obj){
			super();
			hud = obj;
		}
		
		@Override
	    public final void tap(InputEvent event, float x, float y, int count, int button){
			if(hud.board.activeSlot.enabled && hud.board.activeSlot.getState() == 1){
				if((hud.board.pendingMoves == 103 || 
						hud.board.pendingMoves == 104 || 
						hud.board.pendingMoves == 105 || 
						hud.board.pendingMoves == 106)
						&& hud.board.selectedId == 2){
					hud.board.activeSlot.resetReadiness();
				}
				else if((hud.board.pendingMoves == 113 || 
						hud.board.pendingMoves == 115 || 
						hud.board.pendingMoves == 114)
						&& hud.board.selectedId == 2)
					((TileBoard)hud.board).setPowerUp(hud.board.activeSlot.owner, true);
			}
	    }
	}
