/*
 * Handles a tap on the skin picker by checking which level icons contain the touch point. A tap on
 * an unlocked icon that is not yet won applies that skin to the settings, the board's active slot
 * and the HUD icon. A tap on a won icon closes the window. A tap on a locked icon starts the
 * premium purchase.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.hud.GameHud2;
import com.fenvodor.trappedpirat.hud.actors.LevelIconActor;

final class PurchaseClickListener extends ClickListener {
   private ChoosePowerWindow screen;
   private Array items;
   private StringBuilder builder;
   private TrappedPirateGame app;
   private Board board;
   private GameHud2 info;

   PurchaseClickListener(ChoosePowerWindow choosePowerWindow, Array<LevelIconActor> levelIcons, StringBuilder builder, TrappedPirateGame app, Board board, GameHud2 info) {
      this.screen = choosePowerWindow;
      this.items = levelIcons;
      this.builder = builder;
      this.app = app;
      this.board = board;
      this.info = info;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      super.touchUp(event, x, y, pointer, button);
      // Overlapping icons can set both flags for one tap, and then both the skin handling and the
      // purchase run.
      boolean unlockedHit = false;
      boolean lockedHit = false;
      // With null items neither flag is set, so the tap has no effect.
      if (this.items != null) {
         int count = this.items.size;

         for(int i = 0; i < count; ++i) {
            LevelIconActor icon = (LevelIconActor)this.items.get(i);
            if (icon != null && icon.containsPoint(x, y)) {
               if (icon.isUnlocked()) {
                  unlockedHit = true;
               } else {
                  lockedHit = true;
               }
            }
         }

         // The second pass runs only when an unlocked icon was hit.
         if (unlockedHit) {
            for(int i = 0; i < count; ++i) {
               LevelIconActor icon = (LevelIconActor)this.items.get(i);
               if (icon != null) {
                  if (icon.containsPoint(x, y)) {
                     if (!icon.isWon()) {
                        icon.playVictory();
                        if (this.builder != null) {
                           // The shared builder is cleared and refilled so it holds only the
                           // chosen skin name. With a null builder, no skin is applied at all.
                           this.builder.setLength(0);
                           this.builder.append(icon.getSkinName());
                           this.app.getSettings().setSkin(icon.getSkinName());
                           this.board.activeSlot.setSkin(icon.getSkinName());
                           if (this.info != null && this.info.powerIcon1 != null) {
                              this.info.powerIcon1.changeSkin(icon.getSkinName());
                           }
                        }
                     } else {
                        this.screen.dismiss();
                     }
                  } else if (icon != null && icon.isWon()) {
                     icon.playIdle();
                  }
               }
            }
         }
      }

      // A locked skin was touched: offer the premium purchase.
      if (lockedHit) {
         this.app.platform.trackEvent("in_app_purchase", "request_purchase", "premium_from_skin", 1L);
         this.app.platform.purchasePremium();
      }

   }
}
