package com.fenvodor.trappedpirat.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that remembers a base position (frameTime is x, frameDuration is y), so that the menu can
 * put it back after its animations. Both values start at 0.
 */
public final class AnimatedImage extends Image
{
  private float frameTime     = 0;
  private float frameDuration = 0;

  public AnimatedImage(TextureRegion region)
  {
    super(region);
  }

  public final float getBaseX()
  {
    return frameTime;
  }

  public final void setBaseX(float frameTime)
  {
    this.frameTime = frameTime;
  }

  public final float getBaseY()
  {
    return frameDuration;
  }

  public final void setBaseY(float frameDuration)
  {
    this.frameDuration = frameDuration;
  }
}
