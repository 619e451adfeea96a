package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;

public class BoundsFont extends BitmapFont {
	@Override
	public final TextBounds a(final Batch batch, final CharSequence charSequence, final float n, final float n2) {
		return super.a(batch, charSequence, n, n2);
	}
}
