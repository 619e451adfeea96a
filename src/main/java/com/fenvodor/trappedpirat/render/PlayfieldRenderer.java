/*
 * Draws the playfield each frame. The camera follows the active slot unless a shake is running,
 * and the base render clears the screen. One sprite batch pass then draws the overlays and a set
 * of layers chosen by board.pendingMoves and board.selectedId, and finally the HUD state is
 * updated. drawTiles refills activePoints and drawRowEvents refills markers, so both must run
 * before drawPointMarks, drawBackground, drawPointGlows and drawMarkers in the same frame. Columns
 * are walked from last to first, drawing slot pieces, row tiles and markers for each index in
 * turn, so lower indices end up on top.
 */
package com.fenvodor.trappedpirat.render;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.menu.GameScreen;

public final class PlayfieldRenderer extends BoardRenderer2 {
	private GameHud overlay;
	private GameScreen level;
	/**
	 * Scratch reference to the tile being processed, shared by drawTiles and drawRowEvents;
	 * drawTiles sets it back to null when done.
	 */
	private Tile currentTile = null;

	public PlayfieldRenderer(final GameScreen level,
			final GameHud hud) {
		super(level.board);
		this.level = level;
		this.overlay = hud;
	}

	/**
	 * Frees last frame's points, then draws the HUD and every grid tile over it. It records the
	 * centre of each marked tile when selectedId is 2 or 9 and the active slot is alive. It reads
	 * grid[0], so the grid needs at least one row.
	 */
	private void drawTiles(Batch batch) {
		freePoints();

		if (level.board.grid != null) {
			drawHud(batch);
			int gridLen = level.board.grid.length;
			int gridLen2 = level.board.grid[0].length;
			// Half a cell, added to the tile's corner to get its centre; e.g. a 64-unit cell at
			// (128, 192) gives (160, 224).
			float size = level.board.cellSize * 0.5f;
			for (int j = 0; j < gridLen; j++) {
				for (int i = 0; i < gridLen2; i++) {

					currentTile = level.board.grid[j][i];

					/* draw square */
					currentTile.draw(batch);

					int selectedId = level.board.selectedId;
					if ((selectedId == 2 || selectedId == 9)
							&& level.board.grid[j][i].isMarked()
							&& !level.board.activeSlot.isDead()) {
						activePoints.add(pointPool.obtain().set(currentTile
								.getX() + size, currentTile.getY()
								+ size));
					}
				}
			}
		}
		currentTile = null;
	}

	/**
	 * Draws each non-null tile of the given grid row, then its effect and the texts of its events.
	 * Tiles of type 0 get no effect drawn, and type 31 effects go into markers instead, so
	 * drawMarkers can draw them by group.
	 */
	private void drawRowEvents(Batch batch, int row) {

		if (level.board.grid != null) {

			int gridCol = level.board.grid[0].length;
			for (int i = 0; i < gridCol; i++) {
				
				currentTile = level.board.grid[row][i];
				if (currentTile != null) {

					currentTile.draw(batch, skeletonRenderer);

					// draw the animation
					if (currentTile.type != 0) {
						if (currentTile.type == 31) {
							// Set aside: drawMarkers draws it later when its group matches the
							// current loop index.
							markers.add(currentTile.getEffect());

						} else {
							currentTile.getEffect().draw(batch, skeletonRenderer);
						}
					}

					// draw Event Texts
					int l = currentTile.events.size;
					// Each text is measured first so it can be centred: x is the event x plus half
					// the tile width minus half the text width, and y is the event y plus half the
					// tile height plus 10.
					for (int j = 0; j < l; j++) {
						textBounds.setText(Assets.mediumFont, ((Event) currentTile.events
								.get(j)).getText());
						Assets.mediumFont.draw(batch,
								((Event) currentTile.events.get(j)).getText(),
								((Event) currentTile.events.get(j)).getX()
										+ currentTile.getWidth() / 2 - textBounds.width
										/ 2, ((Event) level.board.grid[row][i].events
										.get(j)).getY()
										+ level.board.grid[row][i].getHeight()
										/ 2 + 10);

					}
				}
			}
		}

	}

	/**
	 * Draws each of the four slot pieces whose square is in this column and whose state is not 2,
	 * followed by its queued event texts. Each text is centred on the event's x and raised 10
	 * units. Slots are drawn in first-to-fourth order, so later ones overlap earlier ones.
	 */
	private void drawColumnEvents(Batch batch, int column) {

		if (level.board.firstSlot != null
				&& level.board.firstSlot.square.column == column
				&& level.board.firstSlot.getState() != 2) {

			// draw tile slots
			level.board.firstSlot.draw(batch, skeletonRenderer);

			// draw Event Texts
			int l = level.board.firstSlot.eventQueue.size;
			for (int j = 0; j < l; j++) {

				textBounds
						.setText(Assets.mediumFont,
								((Event) level.board.firstSlot.eventQueue
										.get(j)).getText());
				Assets.mediumFont
						.draw(batch,
								((Event) level.board.firstSlot.eventQueue
										.get(j)).getText(),
								((Event) level.board.firstSlot.eventQueue
										.get(j)).getX() - textBounds.width / 2,
								((Event) level.board.firstSlot.eventQueue
										.get(j)).getY() + 10);

			}

		}

		if (level.board.secondSlot != null
				&& level.board.secondSlot.square.column == column
				&& level.board.secondSlot.getState() != 2) {

			// draw tile slots
			level.board.secondSlot.draw(batch, skeletonRenderer);

			// draw Event Texts
			int l = level.board.secondSlot.eventQueue.size;
			for (int j = 0; j < l; j++) {

				textBounds
						.setText(Assets.mediumFont,
								((Event) level.board.secondSlot.eventQueue
										.get(j)).getText());
				Assets.mediumFont
						.draw(batch,
								((Event) level.board.secondSlot.eventQueue
										.get(j)).getText(),
								((Event) level.board.secondSlot.eventQueue
										.get(j)).getX() - textBounds.width / 2,
								((Event) level.board.secondSlot.eventQueue
										.get(j)).getY() + 10);

			}

		}

		if (level.board.thirdSlot != null
				&& level.board.thirdSlot.square.column == column
				&& level.board.thirdSlot.getState() != 2) {

			// draw tile slots
			level.board.thirdSlot.draw(batch, skeletonRenderer);
			// draw Event Texts
			int l = level.board.thirdSlot.eventQueue.size;
			for (int j = 0; j < l; j++) {
				textBounds
						.setText(Assets.mediumFont,
								((Event) level.board.thirdSlot.eventQueue
										.get(j)).getText());
				Assets.mediumFont
						.draw(batch,
								((Event) level.board.thirdSlot.eventQueue
										.get(j)).getText(),
								((Event) level.board.thirdSlot.eventQueue
										.get(j)).getX() - (textBounds.width / 2),
								((Event) level.board.thirdSlot.eventQueue.get(j))
										.getY() + 10);

			}

		}

		if (level.board.fourthSlot != null
				&& level.board.fourthSlot.square.column == column
				&& level.board.fourthSlot.getState() != 2) {

			// draw tile slots
			level.board.fourthSlot.draw(batch, skeletonRenderer);
			// draw Event Texts
			int l = level.board.fourthSlot.eventQueue.size;
			for (int j = 0; j < l; j++) {
				textBounds
						.setText(Assets.mediumFont,
								((Event) level.board.fourthSlot.eventQueue
										.get(j)).getText());
				Assets.mediumFont
						.draw(batch,
								((Event) level.board.fourthSlot.eventQueue
										.get(j)).getText(),
								((Event) level.board.fourthSlot.eventQueue
										.get(j)).getX() - (textBounds.width / 2),
								((Event) level.board.fourthSlot.eventQueue.get(j))
										.getY() + 10);
			}

		}

	}

	@Override
	public final void render(float delta) {

		// While the shake tween runs, the tween moves the camera, so the camera is not snapped
		// back to the active slot.
		if (inputEnabled) {
			camera.position.set(
					clampX(level.board.activeSlot.rootBone.getX()),
					clampY(level.board.activeSlot.rootBone.getY()),
					0.0f);
		}

		// Runs after the camera move, so the projection loaded into the batch reflects the new
		// position.
		super.render(delta);

		spriteBatch.begin(); // beginBatch

		// Overlays are drawn first, beneath every later layer.
		updateAndDrawObjects(delta, spriteBatch, level.board.overlays);

		// In this branch, selected ids 2, 9 and 6 draw the full column layers and 8 draws tiles
		// and slots only; ids 1, 3, 4, 5 and any other value draw nothing before the board
		// effects.
		if (level.board.pendingMoves == 101) {

			if (level.board.selectedId == 1) {
				// nothing
			}

			else if (level.board.selectedId == 2) {
				// Cleared before drawRowEvents refills it, so effects collected last frame are not
				// drawn twice.
				markers.clear();
				drawTiles(spriteBatch);
				drawPointMarks(spriteBatch);
				if (!level.board.activeSlot.isDead()) {
					drawBackground(level.board.active, spriteBatch);
				}

				// The loop index serves as the slot column in drawColumnEvents, the grid row in
				// drawRowEvents and the group in drawMarkers.
				for (int column = level.board.columns - 1; column >= 0; column--) {

					drawColumnEvents(spriteBatch, column);
					drawRowEvents(spriteBatch, column);
					drawMarkers(spriteBatch, column);
				}

				drawPointGlows(spriteBatch);
			}

			else if (level.board.selectedId == 4) {

			}

			else if (level.board.selectedId == 8) {
				drawTiles(spriteBatch);
				for (int column = level.board.columns - 1; column >= 0; column--) {
					drawColumnEvents(spriteBatch, column);
				}
			}

			else if (level.board.selectedId == 9) {
				// Marked tiles still add points here; with no drawPointMarks in this branch, they
				// only stop drawBackground from drawing.
				markers.clear();
				drawTiles(spriteBatch);
				if (!level.board.activeSlot.isDead()) {
					drawBackground(level.board.active, spriteBatch);
				}

				for (int column = level.board.columns - 1; column >= 0; column--) {

					drawColumnEvents(spriteBatch, column);
					drawRowEvents(spriteBatch, column);
					drawMarkers(spriteBatch, column);
				}
			}

			else if (level.board.selectedId == 3) {

			}

			else if (level.board.selectedId == 5) {

			}

			else if (level.board.selectedId == 6) {
				markers.clear();
				drawTiles(spriteBatch);
				for (int column = level.board.columns - 1; column >= 0; column--) {

					drawColumnEvents(spriteBatch, column);
					drawRowEvents(spriteBatch, column);
					drawMarkers(spriteBatch, column);
				}
			}

			// Board effects are drawn last, over the layers, whatever the selected id.
			drawObjectsList(spriteBatch);

		} else {

			if (level.board.selectedId == 1) {
				// nothing
			}

			else if (level.board.selectedId == 2) {
				markers.clear();
				drawTiles(spriteBatch);
				drawPointMarks(spriteBatch);
				if (!level.board.activeSlot.isDead()) {
					drawBackground(level.board.active, spriteBatch);
				}

				for (int column = level.board.columns - 1; column >= 0; column--) {

					// Marks in this column are drawn in two passes, layer 0 then layer 1, so
					// layer-1 marks cover layer-0 ones.
					int markLen = level.board.marks.size;
					if (markLen > 0) {
						int i;
						for (i = 0; i < markLen; i++) {
							if (((BoardObject) level.board.marks.get(i)).getLayer() == 0
									&& ((BoardObject) level.board.marks.get(i)).getColumn() == column) {
								((BoardObject) level.board.marks.get(i)).draw(spriteBatch,
										skeletonRenderer);
							}
						}

						for (i = 0; i < markLen; i++) {
							if (((BoardObject) level.board.marks.get(i)).getLayer() == 1
									&& ((BoardObject) level.board.marks.get(i)).getColumn() == column) {
								((BoardObject) level.board.marks.get(i)).draw(spriteBatch,
										skeletonRenderer);
							}
						}
					}

					drawColumnEvents(spriteBatch, column);
					drawRowEvents(spriteBatch, column);
					drawMarkers(spriteBatch, column);
				}

				// Particles spawn at most once per 0.5 s: at 60 frames per second delta is about
				// 0.0167, so the timer passes 0.5 on the 31st frame. It then restarts at 0,
				// dropping the excess.
				shakeTimer += delta;
				if (shakeTimer > 0.5f) {
					if (level.board.firstSlot != null) {
						followTarget(level.board.firstSlot);
					}

					if (level.board.secondSlot != null) {
						followTarget(level.board.secondSlot);
					}

					if (level.board.thirdSlot != null) {
						followTarget(level.board.thirdSlot);
					}

					if (level.board.fourthSlot != null) {
						followTarget(level.board.fourthSlot);
					}

					shakeTimer = 0;
				}

				// Particles are drawn after the slots they follow and before the glows and the top
				// bar.
				assets.render(spriteBatch, delta);
				drawPointGlows(spriteBatch);
				// drawTopBar ends and restarts spriteBatch around its shapes, so it must run while
				// the batch is open.
				drawTopBar(spriteBatch);
			}

			else if (level.board.selectedId == 12) {
				// Ids 12, 8, 10 and 11 draw only the HUD, the tiles and the slot pieces, with no
				// row effects or markers.
				drawTiles(spriteBatch);

				for (int column = level.board.columns - 1; column >= 0; column--) {
					drawColumnEvents(spriteBatch, column);
				}
			}

			else if (level.board.selectedId == 4) {

			}

			else if (level.board.selectedId == 8) {
				drawTiles(spriteBatch);

				for (int column = level.board.columns - 1; column >= 0; column--) {
					drawColumnEvents(spriteBatch, column);
				}
			}

			else if (level.board.selectedId == 9) {
				markers.clear();
				drawTiles(spriteBatch);
				drawPointMarks(spriteBatch);
				if (!level.board.activeSlot.isDead()) {
					drawBackground(level.board.active, spriteBatch);
				}

				for (int column = level.board.columns - 1; column >= 0; column--) {

					drawColumnEvents(spriteBatch, column);
					drawRowEvents(spriteBatch, column);
					drawMarkers(spriteBatch, column);
				}
				drawPointGlows(spriteBatch);
				// The bottom bar comes last in this branch, so it sits above the glows.
				drawBottomBar(spriteBatch);
			}

			else if (level.board.selectedId == 10) {
				drawTiles(spriteBatch);

				for (int column = level.board.columns - 1; column >= 0; column--) {
					drawColumnEvents(spriteBatch, column);
				}
			}

			else if (level.board.selectedId == 11) {
				drawTiles(spriteBatch);

				for (int column = level.board.columns - 1; column >= 0; column--) {
					drawColumnEvents(spriteBatch, column);
				}
			}

			else if (level.board.selectedId == 3) {

			}

			else if (level.board.selectedId == 5) {

			}

			else if (level.board.selectedId == 6) {
				markers.clear();
				drawTiles(spriteBatch);

				for (int column = level.board.columns - 1; column >= 0; column--) {

					drawColumnEvents(spriteBatch, column);
					drawRowEvents(spriteBatch, column);
					drawMarkers(spriteBatch, column);
				}
			}

			drawObjectsList(spriteBatch);
		}

		// The batch is ended before the HUD update, which draws nothing through it.
		spriteBatch.end(); // endBatch

		overlay.updateState();

	}
}
