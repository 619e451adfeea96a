/*
 * Turns taps on the single-player game screen into targets for the screen's pool1. A single tap is
 * unprojected to world space; when selectedId is 2 or 9 and the point is inside the board bounds,
 * and pendingMoves is 101, 103, 104, 105 or 106, the tile under it becomes the target if the
 * active slot is ready and is queued if not. In those two modes a tap outside the bounds reaches
 * clearQueued. Other gestures are ignored, and every handler returns false.
 */
package com.fenvodor.trappedpirat.control;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Tile;

public final class StageTouchListener extends GestureAdapter {
    private GameScreen stageScreen;
    private OrthographicCamera camera;
    /**
     * Reused for every tap instead of allocating a new vector.
     */
    private Vector3 touchPoint;

    public StageTouchListener(final GameScreen stageScreen, final OrthographicCamera camera) {
        this.stageScreen = null;
        this.touchPoint = null;
        this.stageScreen = stageScreen;
        this.camera = camera;
        this.touchPoint = new Vector3();
    }

    // Tile under a world-space point, or null past the grid's far edges
    private Tile tileAt(final Tile[][] array, final Vector3 vector3) {
        // Rows run along x and columns along y, as buildTiles lays the tiles out. Example: offsetX
        // 40, cellSize 64 and x 200 give row floor(160 / 64) = 2.
        int row = (int)Math.floor((double)(vector3.x - this.stageScreen.board.offsetX) / this.stageScreen.board.cellSize);
        int column = (int)Math.floor((double)(vector3.y - this.stageScreen.board.offsetY) / this.stageScreen.board.cellSize);
        // Each index is checked against its own limit; with rows 8, a computed row of 8 returns
        // null.
        if(row < this.stageScreen.board.rows && column < this.stageScreen.board.columns) {
            // The array is indexed [column][row], so the y-derived index comes first.
            return array[column][row];
        }
        else {
            return null;
        }
    }

    /**
     * Flings, pans, long presses, zooms and pinches do nothing and return false, so other
     * processors still see them.
     */
    @Override
    public final boolean fling(final float n, final float n2, final int n3) {
        return false;
    }

    @Override
    public final boolean tap(final float x, final float y, final int count, final int button) {
        // The camera turns screen pixels, y down, into world coordinates, in place.
        this.touchPoint.set(x, y, 0.0f);
        this.camera.unproject(this.touchPoint);
        // count is the number of taps in a quick sequence; only a single tap is handled.
        if(count == 1 && this.stageScreen.board.selectedId != 1) {
            if(this.stageScreen.board.selectedId == 2 || this.stageScreen.board.selectedId == 9) {
                // In modes 2 and 9 a tap outside the bounds reaches clearQueued whatever
                // pendingMoves holds.
                if(this.stageScreen.board.bounds.contains(this.touchPoint.x, this.touchPoint.y)) {
                    // Any other pendingMoves value ignores taps inside the board.
                    if(this.stageScreen.board.pendingMoves == 101 || this.stageScreen.board.pendingMoves == 103 || this.stageScreen.board.pendingMoves == 105 || this.stageScreen.board.pendingMoves == 106 || this.stageScreen.board.pendingMoves == 104) {
                        // Computed once for the null checks; the calls below compute it again from
                        // the same point and get the same tile.
                        final Tile tileAt = this.tileAt(this.stageScreen.board.grid, this.touchPoint);
                        // A ready slot takes the tile as its target at once; otherwise the tile is
                        // handed to queue to wait.
                        if(this.stageScreen.board.activeSlot.ready) {
                            if(tileAt != null) {
                                this.stageScreen.pool1.setTarget(this.tileAt(this.stageScreen.board.grid, this.touchPoint));
                            }
                        }
                        else if(tileAt != null) {
                            this.stageScreen.pool1.queue(this.tileAt(this.stageScreen.board.grid, this.touchPoint));
                        }
                    }
                }
                else {
                    this.stageScreen.pool1.clearQueued();
                }
            }
            else if(this.stageScreen.board.selectedId != 4 && this.stageScreen.board.selectedId != 3) {
                int selectedId = this.stageScreen.board.selectedId;
            }
        }

        return false;
    }

    @Override
    public final boolean pan(final float n, final float n2, final float n3, final float n4) {
        return false;
    }

    @Override
    public final boolean longPress(final float n, final float n2) {
        return false;
    }

    @Override
    public final boolean zoom(final float n, final float n2) {
        return false;
    }

    @Override
    public final boolean pinch(final Vector2 vector2, final Vector2 vector3, final Vector2 vector4, final Vector2 vector5) {
        return false;
    }

    @Override
    public final void pinchStop() {
    }

}
