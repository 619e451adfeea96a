/*
 * Gesture handler for the multiplayer board screen, where only a single tap does work. The tap
 * point is unprojected into world space with the camera; when the board's selectedId is 2, the
 * point lies inside the board bounds and the active slot is ready, the grid cell under it is
 * looked up and marked visible for that slot's owner. Every handler returns false, so no gesture
 * is reported as consumed.
 */
package com.fenvodor.trappedpirat.control;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.objects.Tile;

public final class BoardTouchListener extends GestureAdapter {
    private MultiplayerScreen boardScreen;
    private OrthographicCamera camera;
    /**
     * One vector is reused for every tap, so taps allocate nothing.
     */
    private Vector3 touchPoint;
    /**
     * Cell from the last qualifying tap; later taps that do not qualify leave it unchanged.
     */
    private Tile pressedObject;

    public BoardTouchListener(final MultiplayerScreen boardScreen, final OrthographicCamera camera) {
        this.boardScreen = null;
        this.touchPoint = null;
        this.pressedObject = null;
        this.boardScreen = boardScreen;
        this.camera = camera;
        this.touchPoint = new Vector3();
    }

    /**
     * The gestures other than tap do nothing and return false, leaving them to any other input
     * processor.
     */
    @Override
    public final boolean fling(final float n, final float n2, final int n3) {
        return false;
    }

    @Override
    public final boolean tap(final float n, final float n2, final int n3, final int n4) {
        this.touchPoint.set(n, n2, 0.0f);
        // Converts screen pixels, with y pointing down, into world coordinates in place, using the
        // camera's current view.
        this.camera.unproject(this.touchPoint);
        // n3 is the tap count, so only single taps act.
        if(n3 == 1) {
            if(this.boardScreen.board.selectedId != 1) {
                if(this.boardScreen.board.selectedId == 2) {
                    // The floor divisions below run only for points inside bounds and while the
                    // active slot is ready; with offsetY 100, cellSize 50 and a tap at y 260 the
                    // first index is floor(160 / 50) = 3.
                    if(this.boardScreen.board.bounds.contains(this.touchPoint.x, this.touchPoint.y) && this.boardScreen.board.activeSlot.ready) {
                        // World position to grid cell: [row][column]
                        this.pressedObject = this.boardScreen.board.grid[(int)Math.floor((double)(this.touchPoint.y - this.boardScreen.board.offsetY) / this.boardScreen.board.cellSize)][(int)Math.floor((double)(this.touchPoint.x - this.boardScreen.board.offsetX) / this.boardScreen.board.cellSize)];
                        // Passes the tile's own column and row fields, not the indices just
                        // computed, together with the active slot's owner.
                        this.boardScreen.board.setCellVisible(this.boardScreen.board.activeSlot.owner, this.pressedObject.column, this.pressedObject.row, true);
                    }
                }
                else if(this.boardScreen.board.selectedId != 3 && this.boardScreen.board.selectedId != 4 && this.boardScreen.board.selectedId == 5) {
                }
            }
        }
        else if(n3 == 2 && this.boardScreen.board.selectedId == 2) {
            this.boardScreen.board.bounds.contains(this.touchPoint.x, this.touchPoint.y);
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
