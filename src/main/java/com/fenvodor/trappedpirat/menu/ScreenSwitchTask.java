/*
 * Last step of IntroScreen.switchScreen's fade-out action; it hands the prepared next screen to
 * the app's setCurrentScreen.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Screen;

final class ScreenSwitchTask implements Runnable {
   private IntroScreen owner;
   private Screen target;

   ScreenSwitchTask(IntroScreen owner, Screen target) {
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void run() {
      this.owner.app.setCurrentScreen(this.target);
   }
}
