/*
 * Draws one player's readiness bar under a nine-patch frame and reads the fill fraction from the
 * board slot at the owner's index every frame. The owning PlayerActor calls act, draw and
 * setPosition directly, because the bar lives inside it. While readiness is exactly 1 the color
 * pulses between yellow and white; after it drops below 1 the bar is translucent yellow. Filled
 * rectangles come from a private ShapeRenderer, so the batch has to pause around them.
 */
package com.fenvodor.trappedpirat.hud.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.GL20;
import com.fenvodor.trappedpirat.Assets;

// Frame and colored bar
public final class HealthBar extends Actor {

	private PlayerActor owner;
	private NinePatch frame;
	private boolean full;

	private float originX;
	private float originY;
	/**
	 * Left edge of the colored bar, inset 5% of the width from the frame's left edge.
	 */
	private float barX;

	private final float totalWidth;
	private final float barWidth;
	private final float barHeight;

	private ShapeRenderer shapes;
	private final Color background;
	private final Color warningColor;
	private final Color fullColor;

	private final PlayerActor reference;
	private Action pulse;
	public HealthBar(PlayerActor owner, PlayerActor reference){
		frame = new NinePatch(Assets.jaugeFrenzy);
		this.owner = owner;
		this.reference = reference;

		totalWidth = reference.getWidth();
		// 90.5% of the width, so a width of 100 gives 90.5 and leaves 4.5 units of frame on the
		// right after the 5-unit inset.
		barWidth = totalWidth * 0.905f;
		barHeight = reference.getHeight() * 0.15f;


		shapes = new ShapeRenderer();

		background = new Color(1,1,1, .50f);
		warningColor = new Color(Color.YELLOW);
		warningColor.a = 0.7f;
		fullColor = Color.YELLOW;
		// fullColor is the shared Color.YELLOW constant itself, and the bar starts out yellow.
		setColor(fullColor);

		// Built once and added again on each fill; forever never ends, so only clearing the
		// actions stops it.
		pulse = Actions.forever(
						Actions.sequence(Actions.color(fullColor,  0.5f),
								Actions.color(Color.WHITE, 0.5f))
						);
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// A player that the chosen count leaves out has no slot, as in draw.
		if (owner.board == null || owner.board.getSlot(owner.index) == null){return;}

		// Check if full
		if ( owner.board.getSlot(owner.index).getReadiness() == 1f ){
			// The full flag makes sure the pulse is added once per fill and not on every frame.
			if (!full){
				full = true;
				addAction(pulse);
			}

		// Back to the warning color
		}else if(full){
			full = false;
			// Clearing removes the pulse, and the color stays warningColor until the next fill.
			getActions().clear();
			setColor(warningColor);
		}
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Draw the bar
		if (owner.board == null || owner.board.getSlot(owner.index) == null){return;}

			if (shapes == null){ shapes = new ShapeRenderer(); }
			// The batch is ended before ShapeRenderer draws and begun again afterwards; copying
			// its matrices puts the rectangles where the batch would draw.
			batch.end();
			shapes.setProjectionMatrix(batch.getProjectionMatrix());
			shapes.setTransformMatrix(batch.getTransformMatrix());

			// Blending lets the half-transparent background and the 0.7 alpha warning color show
			// what lies beneath them.
			Gdx.gl.glEnable(GL20.GL_BLEND);

			// Background
			shapes.begin(ShapeType.Filled);
			shapes.setColor(background);
			shapes.rect(barX, originY, barWidth, barHeight);
			shapes.end();

			shapes.begin(ShapeType.Filled);
			shapes.setColor(getColor());
			// The width scales with readiness, so 0.5 with a barWidth of 90.5 gives 45.25.
			shapes.rect(barX, originY, barWidth * owner.board.getSlot(owner.index).getReadiness(), barHeight);
			shapes.end();

			Gdx.gl.glDisable(GL20.GL_BLEND);

			// Frame
			batch.begin();
			frame.draw(batch, originX, originY, totalWidth, barHeight);
	}

	@Override
	protected void setStage(Stage stage){
		super.setStage(stage);
		// Leaving the stage frees the renderer, and draw creates a new one if the bar is drawn
		// again.
		if (stage == null && shapes != null){
			shapes.dispose();
			shapes = null;
		}
	}

	@Override
	public final void setPosition(float x, float y){
		// x and y are taken as the player's center, so the origin is moved back by half the
		// reference size to the lower-left corner.
		originX = x - reference.getWidth() * 0.5f;
		originY = y - reference.getHeight() * 0.5f;

		barX = originX + totalWidth * 0.05f;
	}
}
