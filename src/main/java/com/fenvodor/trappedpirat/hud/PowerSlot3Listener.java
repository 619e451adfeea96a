/*
 * On a tap of the right side power slot, moves the board's triggered effects of the type matching
 * this slot's power id into the board's active slot. The tap does anything only when activeSlot
 * exists and is both ready and enabled. setupPowerSlots attaches this listener to powerSlot3 in
 * the capture phase, passing that slot's id. The id-to-effect pairs are 21 PathRecalcEffect, 23
 * BoardLockEffect, 25 SpeedUpEffect, 26 ShieldEffect, 27 HammerEffect, 28 ObjectToggleEffect and
 * 31 ShieldTargetEffect, the same ids getPowerRegion knows.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.fenvodor.trappedpirat.objects.effects2.BoardLockEffect;
import com.fenvodor.trappedpirat.objects.effects2.HammerEffect;
import com.fenvodor.trappedpirat.objects.effects2.ObjectToggleEffect;
import com.fenvodor.trappedpirat.objects.effects2.PathRecalcEffect;
import com.fenvodor.trappedpirat.objects.effects2.TimedEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldTargetEffect;
import com.fenvodor.trappedpirat.objects.effects2.SpeedUpEffect;

	final class PowerSlot3Listener extends ActorGestureListener{
		private GameHud2 hud;
		private int slotIndex;
		
		/**
		 * id is the power id the slot shows, not the slot's position.
		 */
		PowerSlot3Listener(GameHud2 obj, int id){
			super();
			hud = obj;
			slotIndex = id;
		}
		
		@Override
	    public final void tap(InputEvent event, float x, float y, int count, int button){
			// Read before the guard, so the board must already be bound even when the tap is
			// ignored.
			Array list = (hud.board).dirtyCells;
			
			if(hud.board.activeSlot != null && 
					hud.board.activeSlot.ready && hud.board.activeSlot.enabled){
				TimedEffect obj;
				// Scans all of dirtyCells, so every triggered effect of the matching type is
				// added, not just the first. An id with no branch adds nothing, and every entry
				// must be a TimedEffect.
				for(int i = 0, len = list.size; i < len; i++){
					obj = (TimedEffect)list.get(i);
					if(obj instanceof PathRecalcEffect && slotIndex == 21){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
					else if(obj instanceof BoardLockEffect && slotIndex == 23){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
					else if(obj instanceof SpeedUpEffect && slotIndex == 25){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
					else if(obj instanceof ShieldEffect && slotIndex == 26){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
					else if(obj instanceof ShieldTargetEffect && slotIndex == 31){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
					else if(obj instanceof ObjectToggleEffect && slotIndex == 28){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
					else if(obj instanceof HammerEffect && slotIndex == 27){
						if(obj.isTriggered())
							hud.board.activeSlot.add(obj);
					}
				}
			}
	    }
	}
