/*
 * Runs as the last step of the intro's action sequence. It loads the save and settings, applies
 * the sound setting and loads the skin. It then starts loading either the play assets or the menu
 * assets and sets IntroScreen's startTraining and introDone flags, which IntroScreen.render polls
 * to choose the next screen.
 */
package com.fenvodor.trappedpirat.menu;

import com.fenvodor.trappedpirat.Assets;

final class EnterGameTask implements Runnable {
   private IntroScreen owner;

   EnterGameTask(IntroScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.app.initLevelSave();
      this.owner.app.initSettings();
      // The first start plays the intro and the first level; later starts open the menu.
      this.owner.app.setInputEnabled(this.owner.app.getSettings().isHintEnabled());
      this.owner.app.getSettings().disableHint();
      Assets.audioEnabled = this.owner.app.getSettings().isSoundEnabled();
      Assets.loadSkin();
      if (this.owner.app.isInputEnabled()) {
         this.owner.startTraining = true;
         Assets.loadPlayAssets();
      } else {
         this.owner.startTraining = false;
         Assets.loadMenuAssets();
      }

      // This is set last, so when render sees introDone, startTraining is already chosen and the
      // matching asset load has begun.
      this.owner.introDone = true;
   }
}
