/*
 * Base for pooled board actors. Each actor owns a Spine body skeleton and, optionally, a second
 * "pouf" overlay skeleton that plays the appearance and vanish effects. The state field drives
 * everything: OVERLAY while appearing, VISIBLE while active, PAUSED when paused, and VANISHED
 * while vanishing. update and draw use it to choose which skeletons to advance and render. The
 * nested listener moves OVERLAY to VISIBLE when the appearance ends and removes a vanished object
 * from board.marks. Subclasses call activate from their placement method and chain super.reset
 * when they return to the pool.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.utils.Pool;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.support.Constants;

public abstract class BoardObject implements Pool.Poolable, Pausable {
    public Tile tile;
    /**
     * Holds one of the int constants below. Subclasses also test it, for example to strike only
     * while VISIBLE.
     */
    protected int state = BoardObject.VISIBLE;
    protected int level = 2;
    public short direction = 6;
    private short layer = BoardObject.ABOVE;

    /**
     * While in OVERLAY, this decides whether the body is updated and drawn alongside the overlay.
     */
    boolean bodyVisible = true;
    protected float scale = 1.0f;
    /**
     * Fixed per subclass: 0 for wandering, 1 for chasing, 2 for the archer, 4 for the delayed
     * trap.
     */
    private final short kind;
    protected final Board board;
    private final boolean hasOverlay;
    /**
     * overlayState and overlaySkeleton are null when hasOverlay is false; activate only enters
     * OVERLAY when they exist.
     */
    protected final AnimationState animState, overlayState;
    protected final Skeleton skeleton;
    private Skeleton overlaySkeleton;

    public static final int PAUSED = 5, VISIBLE = 2, OVERLAY = 1, VANISHED = 4;
    public static final short BEHIND = 0, ABOVE = 1;

    public boolean isBlocking() {
        return true;
    }

    public int getCategory() {
        return 3;
    }

    public final void setPosition(float x, float y) {
        this.setX(x);
        this.setY(y);
    }


    /**
     * Each instance builds its own AnimationState and Skeleton from the shared data, so poses and
     * tracks are never shared between actors.
     */
    protected BoardObject(short kind, Board world, SkeletonData bodyData, boolean hasOverlay) {
        this.kind = kind;
        board = world;
        this.hasOverlay = hasOverlay;
        animState = new AnimationState(new AnimationStateData(bodyData));
        skeleton = new Skeleton(bodyData);
        if(this.hasOverlay) {
            overlayState = new AnimationState(new AnimationStateData(Assets.poufSkeleton));
            overlayState.addListener(new GhostStateListener(this));
            overlaySkeleton = new Skeleton(Assets.poufSkeleton);
        }
        else {
            overlayState = null;
            overlaySkeleton = null;
        }
    }

    //applies the board's scale and starts the appearance effect
    protected final void activate() {
        // SIZE_2 and SIZE_3 boards shrink the actor to the medium and small scales. Any other size
        // keeps the current scale, which is 1 after reset.
        if (board.size == Board.SIZE.SIZE_2) {
            this.scale = Constants.mediumScale;
        }
        else if (board.size == Board.SIZE.SIZE_3) {
            this.scale = Constants.smallScale;
        }
        skeleton.getRootBone().setScale(this.scale, this.scale);
        // With an overlay, the body is hidden and the overlay plays "apparition" once.
        // GhostStateListener shows the body when that completes.
        if(this.hasOverlay) {
            overlayState.setAnimation(0, "apparition", false);
            state = BoardObject.OVERLAY;
            bodyVisible = false;
            overlaySkeleton.getRootBone().setScale(this.scale, this.scale);
        }
    }

    /**
     * In OVERLAY the overlay always advances, and the body only when it is visible. In VANISHED
     * only the overlay runs. In VISIBLE and PAUSED the body runs, which is why ChasingEnemy and
     * WanderingEnemy skip this call while paused.
     */
    public void update(float delta) {
        if (state == OVERLAY) {
            if(bodyVisible) {
                animState.update(delta);
                animState.apply(skeleton);
                skeleton.updateWorldTransform();
            }
            overlayState.update(delta);
            overlayState.apply(overlaySkeleton);
            overlaySkeleton.updateWorldTransform();
        }
        else if(state == VANISHED) {
            overlayState.update(delta);
            overlayState.apply(overlaySkeleton);
            overlaySkeleton.updateWorldTransform();
        }
        else  {
            animState.update(delta);
            animState.apply(skeleton);
            skeleton.updateWorldTransform();
        }
    }

    /**
     * Rendering mirrors update: when both skeletons show, the overlay is drawn over the body.
     */
    public final void draw (PolygonSpriteBatch batch, SkeletonRenderer renderer) {
        if (state == OVERLAY) {
            if(bodyVisible)
            renderer.draw(batch, skeleton);
            renderer.draw(batch, overlaySkeleton);
        }
        else if(state == VANISHED) {
            renderer.draw(batch, overlaySkeleton);
        }
        else  {
            renderer.draw (batch, skeleton);
        }
    }

    /**
     * Alive until it starts to vanish.
     */
    public final boolean isAlive() {
        return state != VANISHED;
    }

    public final short getKind() {
        return kind;
    }

    protected void setIdle() {
        state = BoardObject.VISIBLE;
    } //default

    /**
     * With an overlay, "apparition" is replayed and the object leaves the marks only when that
     * animation ends.
     */
    public final void vanish() {
        state = BoardObject.VANISHED;

        if(overlayState != null) {
            overlayState.setAnimation(0, "apparition", false);
        }
        else {
            board.marks.removeAction(this);
        }
    }

    public final float getX() {
        return skeleton.getX();
    }

    public final float getY() {
        return skeleton.getY();
    }

    /**
     * Both skeletons move together, so the effect stays centred on the body.
     */
    public final void setX(float  x) {
        skeleton.setX(x);
        if(overlaySkeleton != null)
        overlaySkeleton.setX(x);
    }

    public final void setY(float y) {
        skeleton.setY (y);
        if(overlaySkeleton != null)
        overlaySkeleton.setY(y);
    }

    public final void setLayer(short layer) {
        this.layer = layer;
    }

    public final short getLayer() {
        return layer;
    }

    public abstract int getColumn();

    @Override
    public final void pause() {
        // Only a VISIBLE object pauses, and resume only undoes that pause, so appearing or
        // vanishing actors keep playing.
        if(state == VISIBLE)
        state = PAUSED;
    }

    @Override
    public final void resume() {
        if(state == PAUSED)
        state = VISIBLE;
    }


    @Override
    public void reset() {
        // Restores construction defaults for pool reuse: setup pose, scale 1, origin position and
        // cleared tracks on both skeletons. tile becomes null, so the object must be placed again.
        state = VISIBLE;
        level = 2;
        direction = 6;
        tile = null;
        bodyVisible = true;
        scale = 1.0f;
        animState.clearTracks();
        skeleton.setToSetupPose();
        skeleton.getRootBone().setScale(this.scale);
        setX(0.0f);
        setY(0.0f);
        if(hasOverlay) {
            overlayState.clearTracks();
            overlaySkeleton.setToSetupPose();
        }
    }

    /**
     * Listener on the overlay track. Each completed "apparition" either ends the appearance
     * (VISIBLE, body shown, "disparition" started) or ends the vanish (removal from board.marks).
     */
    private static class GhostStateListener extends AnimationState.AnimationStateAdapter {
        private BoardObject eventTarget ;

        private GhostStateListener(BoardObject eventTarget) {
            this.eventTarget  = eventTarget;
        }

        @Override
        public final void complete(final TrackEntry entry) {
            if(eventTarget.overlayState.getCurrent(0).getAnimation().getName().equals("apparition")) {
                if (eventTarget.state == BoardObject.OVERLAY) { // appearance effect played out in overlay
                    eventTarget.state = BoardObject.VISIBLE; //Toggle visibilty
                    eventTarget.bodyVisible = true;
                    eventTarget.overlayState.setAnimation(0, "disparition", false);
                }
                else if(eventTarget.state == BoardObject.VANISHED) { //vanish effect played out
                    eventTarget.board.marks.removeAction(eventTarget);
                }
            }
        }
    }
}
