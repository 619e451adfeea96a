package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;

/**
 * Records the skin name currently held in settings, then closes the window. platform is used
 * only when present.
 */
final class SkinChoiceListener extends ClickListener {
   private ChoosePowerWindow screen;
   private TrappedPirateGame app;

   SkinChoiceListener(ChoosePowerWindow screen, TrappedPirateGame app) {
      this.screen = screen;
      this.app = app;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      super.touchUp(event, x, y, pointer, button);
      if (this.app.platform != null) {
         this.app.platform.trackEvent("ui_action", "skin_chosen", this.app.getSettings().getSelectedSkin(), 1L);
      }
      this.screen.dismiss();
   }
}
