/*
 * Runs in the intro's action sequence after the logo fades out. It removes the logo and adds the
 * splash image sized to fill the stage, so the next fade-in shows the splash.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fenvodor.trappedpirat.Assets;

final class ReplaceImageTask implements Runnable {
   private IntroScreen owner;
   private Image image;

   ReplaceImageTask(IntroScreen owner, Image image) {
      this.owner = owner;
      this.image = image;
   }

   @Override
   public final void run() {
      this.image.remove();
      Image splashImage = new Image(Assets.splash);
      splashImage.setFillParent(true);
      this.owner.stage.addActor(splashImage);
   }
}
