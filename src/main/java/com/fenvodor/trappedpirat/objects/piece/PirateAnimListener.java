/*
 * Chooses what a pirate piece does when one of its animations finishes. Each completion checks the
 * animation now current on that track. Jumps, "jump_attak" and "bonus" fall back to looping
 * "idle". "power use" starts the board's pending effects of the kind picked by the owner's
 * animState. "bombe" places a fuse bomb on the piece's square and spends energy. "plouf" and "die
 * standing" put the piece in state 2 and, depending on board.pendingMoves, end or reset a
 * TileBoard round or update a tutorial board.
 */
package com.fenvodor.trappedpirat.objects.piece;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.fenvodor.trappedpirat.boards.challenge.TutorialBoard2;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.objects.effects2.BoardLockEffect;
import com.fenvodor.trappedpirat.objects.effects2.HammerEffect;
import com.fenvodor.trappedpirat.objects.effects2.ObjectToggleEffect;
import com.fenvodor.trappedpirat.objects.effects2.PathRecalcEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldEffect;
import com.fenvodor.trappedpirat.objects.effects2.SpeedUpEffect;
import com.fenvodor.trappedpirat.objects.effects2.TimedEffect;
import com.fenvodor.trappedpirat.objects.effects.Creature;
import com.fenvodor.trappedpirat.objects.effects.FuseBomb;

final class PirateAnimListener extends AnimationState.AnimationStateAdapter {
    private NinjaPiece owner;

    PirateAnimListener(NinjaPiece ninjaPiece) {
        this.owner = ninjaPiece;
    }

    @Override
    public final void complete(final TrackEntry entry) {
        final int i = entry.getTrackIndex();
        super.complete(entry);
        // Names are read from the entry now current on track i rather than from the completed
        // entry, and an empty track makes the callback do nothing.
        if (this.owner.animation.getCurrent(i) != null && this.owner.animation.getCurrent(i).getAnimation() != null) {
            if (!this.owner.animation.getCurrent(i).getAnimation().getName().equals("jump") && !this.owner.animation.getCurrent(i).getAnimation().getName().equals("jump_b")) {
                if (this.owner.animation.getCurrent(i).getAnimation().getName().equals("jump_attak")) {
                    // Idle always restarts on track 0, whichever track i completed.
                    this.owner.animation.setAnimation(0, "idle", true);
                } else if (this.owner.animation.getCurrent(i).getAnimation().getName().equals("bonus")) {
                    this.owner.animation.setAnimation(0, "idle", true);
                } else if (this.owner.animation.getCurrent(i).getAnimation().getName().equals("power use")) {
                    // animState chooses which TimedEffect subclass in dirtyCells gets start(). Every
                    // matching entry is called, not only the first. Only animState 3 is cleared
                    // here.
                    if (this.owner.animState == 3) {
                        // Clearing animState before the scan means a later "power use" completion
                        // starts no path effects unless animState is set back to 3.
                        this.owner.animState = 0;
                        Array array = this.owner.board.dirtyCells;
                        // The size is read once, so entries that start() appends to dirtyCells are not
                        // visited in this pass.
                        int i3 = this.owner.board.dirtyCells.size;
                        for (int i4 = 0; i4 < i3; i4++) {
                            // Each entry is cast to TimedEffect, so in this path dirtyCells is
                            // expected to hold only TimedEffect instances.
                            TimedEffect timedEffect = (TimedEffect) this.owner.board.dirtyCells.get(i4);
                            if (timedEffect instanceof PathRecalcEffect) {
                                timedEffect.start();
                            }
                        }
                    } else if (this.owner.animState == 5) {
                        Array array2 = this.owner.board.dirtyCells;
                        int i5 = this.owner.board.dirtyCells.size;
                        for (int i6 = 0; i6 < i5; i6++) {
                            TimedEffect timedEffect2 = (TimedEffect) this.owner.board.dirtyCells.get(i6);
                            if (timedEffect2 instanceof BoardLockEffect) {
                                timedEffect2.start();
                            }
                        }
                    } else if (this.owner.animState == 9) {
                        Array array3 = this.owner.board.dirtyCells;
                        int i7 = this.owner.board.dirtyCells.size;
                        for (int i8 = 0; i8 < i7; i8++) {
                            TimedEffect timedEffect3 = (TimedEffect) this.owner.board.dirtyCells.get(i8);
                            if (timedEffect3 instanceof SpeedUpEffect) {
                                timedEffect3.start();
                            }
                        }
                    } else if (this.owner.animState == 10) {
                        Array array4 = this.owner.board.dirtyCells;
                        int i9 = this.owner.board.dirtyCells.size;
                        for (int i10 = 0; i10 < i9; i10++) {
                            TimedEffect timedEffect4 = (TimedEffect) this.owner.board.dirtyCells.get(i10);
                            if (timedEffect4 instanceof ShieldEffect) {
                                timedEffect4.start();
                            }
                        }
                    } else if (this.owner.animState == 11) {
                        Array array5 = this.owner.board.dirtyCells;
                        int i11 = this.owner.board.dirtyCells.size;
                        for (int i12 = 0; i12 < i11; i12++) {
                            TimedEffect timedEffect5 = (TimedEffect) this.owner.board.dirtyCells.get(i12);
                            if (timedEffect5 instanceof ObjectToggleEffect) {
                                timedEffect5.start();
                            }
                        }
                    } else if (this.owner.animState == 12) {
                        Array array6 = this.owner.board.dirtyCells;
                        int i13 = this.owner.board.dirtyCells.size;
                        for (int i14 = 0; i14 < i13; i14++) {
                            TimedEffect timedEffect6 = (TimedEffect) this.owner.board.dirtyCells.get(i14);
                            if (timedEffect6 instanceof HammerEffect) {
                                timedEffect6.start();
                            }
                        }
                    }
                    // Idle follows every animState, including those that matched no branch.
                    this.owner.animation.setAnimation(0, "idle", true);
                } else if (this.owner.animation.getCurrent(i).getAnimation().getName().equals("bombe")) {
                    // On a square of type 11, a slashed Creature is removed before the bomb is set
                    // on that same square.
                    if (this.owner.square.type == 11 && this.owner.square.getEffect() != null) {
                        Creature creature = (Creature) this.owner.square.getEffect();
                        if (creature.isSlashed()) {
                            creature.finishRemoval();
                        }
                    }
                    // animState 6 passes 0 as the third setup argument and every other value passes
                    // 1. Energy drops only when setEffect accepts the bomb.
                    if (this.owner.animState == 6) {
                        // Example: with energy 3 and animState 6, an accepted bomb leaves energy
                        // at 2, and a refused one leaves it at 3.
                        if (this.owner.square.setEffect(((FuseBomb) this.owner.board.lockPool.obtain()).setup(this.owner.board.size, this.owner.square, 0, this.owner.hasBombs(), true, 4))) {
                            this.owner.energy--;
                        }
                    } else if (this.owner.square.setEffect(((FuseBomb) this.owner.board.lockPool.obtain()).setup(this.owner.board.size, this.owner.square, 1, this.owner.hasBombs(), true, 4))) {
                        this.owner.energy--;
                    }
                    // Under autoPlay, the AI picks a new target right after the bomb attempt and
                    // before animState is cleared.
                    if (this.owner.autoPlay) {
                        this.owner.aiController.moveToRandomTarget();
                    }
                    // animState returns to 0 after every "bombe", whether or not the bomb was
                    // placed.
                    this.owner.animState = 0;
                    this.owner.animation.setAnimation(0, "idle", true);
                } else if (this.owner.animation.getCurrent(i).getAnimation().getName().equals("plouf") || this.owner.animation.getCurrent(i).getAnimation().getName().equals("die standing")) {
                    // The piece changes to state 2 before the round outcome is settled. On
                    // TileBoard, pendingMoves 113 ends the game and 115 resets the round.
                    this.owner.setState(2);
                    // Any other pendingMoves value, or 113 or 115 on a board that is not a
                    // TileBoard, leaves only the state change.
                    if (this.owner.board.pendingMoves == 113) {
                        if (this.owner.board instanceof TileBoard) {
                            // The square changes owner before endGame runs, so endGame already
                            // sees the piece's ownership.
                            this.owner.square.setOwner(this.owner.owner, false);
                            ((TileBoard) this.owner.board).endGame(false);
                        }
                    } else if (this.owner.board.pendingMoves == 115) {
                        if (this.owner.board instanceof TileBoard) {
                            // As with 113, the square is claimed before resetRound runs.
                            this.owner.square.setOwner(this.owner.owner, false);
                            ((TileBoard) this.owner.board).resetRound();
                        }
                    } else if (this.owner.board.pendingMoves == 104) {
                        TutorialBoard2 tutorialBoard2 = (TutorialBoard2) this.owner.board;
                        int[] e = tutorialBoard2.getActiveTypes();
                        // The tutorial update runs only when zero or one active type remains.
                        if (e.length == 0 || e.length == 1) {
                            // An empty slot counts as 0 kills.
                            int i15 = tutorialBoard2.firstSlot != null ? tutorialBoard2.firstSlot.kills : 0;
                            int i16 = tutorialBoard2.secondSlot != null ? tutorialBoard2.secondSlot.kills : 0;
                            int i17 = tutorialBoard2.thirdSlot != null ? tutorialBoard2.thirdSlot.kills : 0;
                            int i18 = tutorialBoard2.fourthSlot != null ? tutorialBoard2.fourthSlot.kills : 0;
                            if (tutorialBoard2.firstSlot != null) {
                                tutorialBoard2.firstSlot.kills = i15;
                            }
                            if (tutorialBoard2.secondSlot != null) {
                                tutorialBoard2.secondSlot.kills = i16;
                            }
                            if (tutorialBoard2.thirdSlot != null) {
                                tutorialBoard2.thirdSlot.kills = i17;
                            }
                            if (tutorialBoard2.fourthSlot != null) {
                                tutorialBoard2.fourthSlot.kills = i18;
                            }
                            // selectedId becomes 3 once the active types have dropped to one or
                            // none.
                            tutorialBoard2.selectedId = 3;
                        }
                    }
                }
            } else {
                // Both jump animations end here and loop idle on track 0.
                this.owner.animation.setAnimation(0, "idle", true);
            }
        }
    }
}
