package com.fenvodor.trappedpirat.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that stores frame timing. Both values start at 0, and nothing in this class advances
 * frameTime.
 */
public final class AnimatedImage extends Image
{
  private float frameTime     = 0;
  private float frameDuration = 0;

  public AnimatedImage(TextureRegion region)
  {
    super(region);
  }

  public final float getFrameTime()
  {
    return frameTime;
  }

  public final void setFrameTime(float frameTime)
  {
    this.frameTime = frameTime;
  }

  public final float getFrameDuration()
  {
    return frameDuration;
  }

  public final void setFrameDuration(float frameDuration)
  {
    this.frameDuration = frameDuration;
  }
}
