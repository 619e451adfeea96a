/*
 * Loads the splash image while the intro's logo is still being shown.
 */
package com.fenvodor.trappedpirat.menu;

import com.fenvodor.trappedpirat.Assets;

final class ShowLogoTask implements Runnable {
   ShowLogoTask(IntroScreen owner) {
   }

   @Override
   public final void run() {
      Assets.loadSplash();
   }
}
