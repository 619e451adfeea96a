/*
 * Draws the shared parts of a board view with one polygon sprite batch, one shape renderer and one
 * Spine skeleton renderer. The camera's viewport is the screen size, and its centre is clamped
 * inside a world 1.15 times larger. Subclasses override render and call the base version to clear
 * the screen and load the camera matrices, then call the drawing helpers between their own batch
 * begin and end. Centres of marked tiles are kept in activePoints: they are taken from a shared
 * pool, returned by freePoints, and read by the mark, glow and background helpers in the same
 * frame. playShakeTween turns inputEnabled off, and the tween callback turns it back on when the
 * shake ends.
 */
package com.fenvodor.trappedpirat.render;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.graphics.profiling.GLProfiler;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.effects.ParticleManager;
import com.fenvodor.trappedpirat.objects.animated.AnimatedObject;
import com.fenvodor.trappedpirat.objects.effects.Effect;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.FloatPoint;

public abstract class BoardRenderer2 {

	/**
	 * Shared libGDX pool for FloatPoint; every point placed in activePoints comes from here and
	 * goes back through freePoints.
	 */
	protected final Pool<FloatPoint> pointPool = Pools.get(FloatPoint.class);
	protected final PolygonSpriteBatch spriteBatch = new PolygonSpriteBatch();
	protected final SkeletonRenderer skeletonRenderer = new SkeletonRenderer();
	protected final ParticleManager assets = ParticleManager.getInstance();

	/**
	 * Effects set aside by a subclass to be drawn by group in drawMarkers; the subclass clears it
	 * and refills it each frame.
	 */
	protected final Array<Effect> markers = new Array<Effect>();
	/**
	 * Centres of marked tiles collected this frame; while it is non-empty, drawBackground draws
	 * nothing.
	 */
	protected final Array<FloatPoint> activePoints = new Array<FloatPoint>();

	private final Board board;
	public final OrthographicCamera camera;

	private float screenWidth = 0.0F;
	protected float screenHeight = 0.0F;
	private float worldWidth = 0.0F;
	private float worldHeight = 0.0F;

	protected final GlyphLayout textBounds = new GlyphLayout();
	/**
	 * Seconds accumulated by subclasses between particle spawns; the subclass resets it.
	 */
	protected float shakeTimer = 0.0F;
	/**
	 * False while the shake tween runs; subclasses move the camera to the active slot only when it
	 * is true.
	 */
	protected boolean inputEnabled = true;

	private final Color fillColor = new Color();
	/**
	 * Half-transparent white drawn under the bar; the alpha only shows while blending is enabled.
	 */
	private final Color shadowColor = new Color(1.0F, 1.0F, 1.0F, 0.5F);
	private ShapeRenderer shapeRenderer = new ShapeRenderer();

	/**
	 * Gaps from the world origin to the HUD panel, taken as fractions of the world size.
	 */
	private float marginX = 0.0F;
	private float marginY = 0.0F;
	private final Rectangle panelRect;
	private final Rectangle headerRect;
	private final Rectangle footerRect;
	private final Rectangle sideRect;
	private final TweenCallback tweenCallback;

	public BoardRenderer2(final Board board) {
		new com.badlogic.gdx.utils.StringBuilder();

		tweenCallback = new InputUnlockCallback(this);
		
		this.board = board;
		this.assets.init();
		screenWidth = Constants.screenWidth;
		screenHeight = Constants.screenHeight;

		// The world is 15% larger than the screen so the camera centre has room to move; e.g. a
		// screen 800 wide gives a world 920 wide, and clampX then keeps the centre between 414 and
		// 506.
		worldWidth = screenWidth * 1.15f;
		worldHeight = screenHeight * 1.15f;
		camera = new OrthographicCamera(screenWidth, screenHeight);
		// Centred on the screen area until a subclass first positions the camera in render.
		camera.position.set(screenWidth * 0.5f, screenHeight * 0.5f, 0.0f);
		camera.update();

		marginX = 0.03f * worldWidth;
		marginY = 0.022f * worldHeight;
		// HUD pieces are laid out once. The panel sits at the margins, and the header and footer
		// sit just right of it, overlapping it by one unit. The header is aligned to the panel's
		// top edge, and the side piece sits right of the footer, overlapping by two units.
		panelRect = new Rectangle(marginX,
				marginY,
				Assets.hudPanel.getRegionWidth(),
				Assets.hudPanel.getRegionHeight());
		headerRect = new Rectangle(marginX + Assets.hudPanel.getRegionWidth() - 1.0f,
				marginY + Assets.hudPanel.getRegionHeight() - Assets.hudHeader.getRegionHeight(),
				Assets.hudHeader.getRegionWidth(),
				Assets.hudHeader.getRegionHeight());
		footerRect = new Rectangle(marginX + Assets.hudPanel.getRegionWidth() - 1.0f,
				marginY,
				Assets.hudFooter.getRegionWidth(),
				Assets.hudFooter.getRegionHeight());
		sideRect = new Rectangle(marginX + Assets.hudPanel.getRegionWidth() + Assets.hudFooter.getRegionWidth() - 2.0f,
				marginY,
				Assets.hudSide.getRegionWidth(),
				Assets.hudSide.getRegionHeight());
		new GLProfiler(Gdx.graphics).enable();
	}

	/**
	 * Draws a horizontal gauge near the top-left of the current view, filled in proportion to one
	 * minus board.getCellSize(). The caller must already have begun the batch, because it is ended
	 * here for the shape renderer and begun again before returning.
	 */
	private void drawBar(float width, float height, Batch batch, boolean hasIcon) {
		batch.end();
		float trans = board.getCellSize();

		float w = width;
		float h = height;
		// The left edge sits half a percent of the viewport in from the view's left, and the bar's
		// bottom is 1.1 bar heights below the view's top.
		float x = camera.position.x - camera.viewportWidth * 0.5f + camera.viewportWidth * 0.005f;
		float y = camera.position.y + camera.viewportHeight * 0.5f - h * 1.1f;

		float arrowW = 0.0F;
		// With an icon, the bar starts after room for the icon's arrow, scaled to 6% of the
		// texture width; without one, it starts after a small gap.
		if (hasIcon) {
			arrowW = Assets.jauge.getRegionWidth() * 0.06f;
		} else {
			arrowW = camera.viewportWidth * 0.0075f;
		}
		float bW = w;
		float bX = arrowW + x;

		/* draw border shadow */
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(shadowColor);
		shapeRenderer.rect(bX, y, bW, h);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);

		/* color: red rises to 1 over the first half, green falls from 1 over the second half */
		float r = trans * 2;
		// E.g. trans 0.25 gives r 0.5 and g 1, a yellow-green; trans 0.75 gives r 1 and g 0.5, an
		// orange.
		float g;
		if (r > 1) {
			g = 2 - trans * 2;
			if (g > 1) {
				g = 1;
				r = 1;
			} else {
				r = 1;
			}
		} else {
			g = 1;
		}

		/* draw filled */
		bW = w - w * trans;
		this.fillColor.set(r, g, 0.0f, 1.0f);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(this.fillColor);
		shapeRenderer.rect(bX, y, bW, h);
		shapeRenderer.end();

		// The batch restarts so the icon and the caller's later draws go on top of the shapes.
		batch.begin();

		if (hasIcon) {
			// The icon frame is drawn larger than the bar (112% wide, 140% tall) and lowered by
			// 30% of the bar height.
			batch.draw(Assets.jauge,
					x,
					y - h * 0.3f,
					w * 1.12f,
					h * 1.4f);
		}
	}

	/**
	 * Returns every active point to the pool, removing from the end so no elements shift; call it
	 * before refilling activePoints each frame.
	 */
	protected final void freePoints() {
		int size = activePoints.size - 1;
		FloatPoint point;

		while (size >= 0) {
			point = activePoints.get(size);
			activePoints.removeIndex(size);
			pointPool.free(point);
			size--;
		}
	}

	/**
	 * Clears the colour buffer and loads the camera matrix into both renderers; subclasses set the
	 * camera position first and call this before beginning the batch.
	 */
	public void render(float delta) {
		Gdx.gl.glClearColor(0.4f, 0.48f, 1.0f, 0.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		shapeRenderer.setProjectionMatrix(camera.combined);
		spriteBatch.setProjectionMatrix(camera.combined);
	}
	
	/**
	 * Updates and draws every board spark, then only draws the given objects without updating
	 * them. Elements of both lists are cast to AnimatedObject, so any other type throws
	 * ClassCastException. The batch must already be begun.
	 */
	public final void updateAndDrawObjects(float delta,
			PolygonSpriteBatch batch, Array<?> objects) {

		final int len = board.sparks.size;
		for (int i = 0; i < len; i++) {
			final AnimatedObject object = (AnimatedObject) board.sparks.get(i);
			object.update(delta);
			object.draw(batch, skeletonRenderer);
		}
		final int l = objects.size;
		for (int i = 0; i < l; i++) {
			((AnimatedObject) objects.get(i)).draw(batch, skeletonRenderer);
		}
	}

	/**
	 * Shakes the camera with four 0.1 s relative steps of +30 and -30 on tween type 1, which
	 * cancel out. It then bounces over 0.1 s on tween type 3 to the clamped position of the active
	 * slot, so the sequence lasts 0.5 s. Input stays off until the callback sees the timeline
	 * complete.
	 */
	public final void playShakeTween(TweenManager m) {
		inputEnabled = false;
		m.add(Timeline.createSequence()
				.push(Tween.to(camera, 1, 0.1f).targetRelative(30))
				.push(Tween.to(camera, 1, 0.1f).targetRelative(-30))
				.push(Tween.to(camera, 1, 0.1f).targetRelative(30))
				.push(Tween.to(camera, 1, 0.1f).targetRelative(-30))
				.push(Tween.to(camera, 3, 0.1f)
						.target(clampX(board.activeSlot.rootBone.getX()),
								clampY(board.activeSlot.rootBone.getY()))
						.ease(Bounce.INOUT))
				.setCallback(tweenCallback));
	}

	/**
	 * Draws only markers whose group equals layer, so calling it once per column index draws each
	 * matching marker in that index's turn.
	 */
	public final void drawMarkers(Batch batch, int layer) {
		final int s = markers.size;
		if (s > 0) {
			for (int i = 0; i < s; i++) {
				if (markers.get(i).getGroup() == layer) {
					markers.get(i).draw(batch, skeletonRenderer);
				}
			}
		}
	}

	public final void drawObjectsList(PolygonSpriteBatch batch) {
		int l = board.effects.size;
		for (int i = 0; i < l; i++) {
			((AnimatedObject) board.effects.get(i)).draw(batch, skeletonRenderer);
		}
	}

	/**
	 * When the piece is ready, spawns particles half a cell left of and below its root bone,
	 * shifted 20 units right.
	 */
	protected final void followTarget(NinjaPiece target) {
		if (target.isReady()) {
			this.assets.spawn(target.rootBone.getX()
					- board.cellSize * 0.5f + 20,
					target.rootBone.getY()
							- board.cellSize * 0.5f);
		}
	}

	/**
	 * Draws the first shared skeleton only when active is set and no tile point was collected this
	 * frame.
	 */
	protected final void drawBackground(boolean active, Batch batch) {
		if (activePoints.size == 0 && active) {
			skeletonRenderer.draw(batch, Assets.skeleton1);
		}
	}

	/**
	 * Keeps the camera centre between 45% and 55% of the world width.
	 */
	protected final float clampX(float x) {
		return MathUtils.clamp(x, worldWidth * 0.45f,
				worldWidth * 0.55f);
	}

	protected final float clampY(float y) {
		return MathUtils.clamp(y, worldHeight * 0.45f,
				worldHeight * 0.55f);
	}

	public final void drawHud(Batch batch) {
		batch.draw(Assets.hudPanel, panelRect.getX(),
				panelRect.getY());
		batch.draw(Assets.hudFooter, footerRect.getX(),
				footerRect.getY());
		batch.draw(Assets.hudHeader, headerRect.getX(), headerRect
				.getY());
		batch.draw(Assets.hudSide, sideRect.getX(), sideRect.getY());
	}

	/**
	 * Skipped when the board's frameRate setting is -99; otherwise draws a bar 20% of the view
	 * wide, with its icon.
	 */
	public final void drawTopBar(Batch batch) {
		if (board.settings.frameRate != -99) {
			drawBar(camera.viewportWidth * 0.2f, camera.viewportHeight * 0.025f, batch, true);
		}
	}

	/**
	 * A nearly full-width bar with no icon.
	 */
	public final void drawBottomBar(Batch batch) {
		drawBar(camera.viewportWidth * 0.985f, camera.viewportHeight * 0.025f, batch, false);
	}

	/**
	 * Releases the sprite batch and shape renderer. The screen that owns the renderer calls this
	 * when it is disposed.
	 */
	public void dispose() {
		spriteBatch.dispose();
		shapeRenderer.dispose();
	}

	/**
	 * Draws the second shared skeleton at each active point. Its position is moved and its world
	 * transform recomputed before every draw, so the skeleton is left at the last point.
	 */
	public final void drawPointMarks(Batch batch) {
		Array<FloatPoint> pts = activePoints;
		int ptsLen = pts.size;
		if (ptsLen > 0) {
			for (int i = 0; i < ptsLen; i++) {
				FloatPoint p = pts.get(i);
				Assets.skeleton2.setX(p.x);
				Assets.skeleton2.setY(p.y);
				Assets.skeleton2.updateWorldTransform();
				skeletonRenderer.draw(batch,
						Assets.skeleton2);
			}
		}
	}

	/**
	 * Same as drawPointMarks but with the third skeleton; PlayfieldRenderer calls it after the
	 * column layers, so the glows are drawn over them.
	 */
	public final void drawPointGlows(Batch batch) {
		Array<FloatPoint> pts = activePoints;
		int ptsLen = pts.size;
		if (ptsLen > 0) {
			for (int i = 0; i < ptsLen; i++) {
				FloatPoint p = pts.get(i);
				Assets.skeleton3.setX(p.x);
				Assets.skeleton3.setY(p.y);
				Assets.skeleton3.updateWorldTransform();
				this.skeletonRenderer.draw(batch,
						Assets.skeleton3);
			}
		}
	}
}
