/*
 * Lazily created single instance that pools one particle effect loaded from the speed_up_on file
 * with images from the play atlas. init must run before spawn, which takes an effect from the
 * pool, places it and adds it to the active list. render draws each active effect every frame and
 * frees it back to the pool once it completes.
 */
package com.fenvodor.trappedpirat.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.utils.Array;
import com.fenvodor.trappedpirat.Assets;

public final class ParticleManager {
	private static ParticleManager instance = null;
	private ParticleEffectPool pool;
	private Array activeEffects;

	private ParticleManager() {
		this.activeEffects = new Array();
	}

	public static ParticleManager getInstance() {
		if (ParticleManager.instance == null) {
			ParticleManager.instance = new ParticleManager();
		}
		return ParticleManager.instance;
	}

	public final void init() {
		final ParticleEffect particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal("particule_effects/speed_up_on"), Assets.playAtlas, "");
		// Starts with capacity 1 and keeps at most 2 freed effects; more can be active at once,
		// each extra one built new.
		this.pool = new ParticleEffectPool(particleEffect, 1, 2);
	}

	public final void spawn(final float n, final float n2) {
		final PooledEffect obtain = this.pool.obtain();
		obtain.setPosition(n, n2);
		this.activeEffects.add(obtain);
	}

	// Draws every active effect and returns finished ones to the pool
	public final void render(final Batch batch, final float n) {
		// Walking backwards means removeIndex never shifts an entry not yet visited.
		for (int i = this.activeEffects.size - 1; i >= 0; --i) {
			final PooledEffect pooledEffect = (PooledEffect) this.activeEffects.get(i);
			pooledEffect.draw(batch, n);
			if (pooledEffect.isComplete()) {
				pooledEffect.free();
				this.activeEffects.removeIndex(i);
			}
		}
	}
}
