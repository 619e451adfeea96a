/*
 * A BitmapFont whose basic text draw is final and passes straight to the parent, so subclasses
 * cannot override it.
 */
package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class BoundsFont extends BitmapFont {
	@Override
	public final GlyphLayout draw(final Batch batch, final CharSequence charSequence, final float n, final float n2) {
		return super.draw(batch, charSequence, n, n2);
	}
}
