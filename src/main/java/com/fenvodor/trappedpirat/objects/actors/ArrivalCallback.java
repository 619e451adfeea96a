/*
 * Tween callback that ends a ChasingEnemy dash. On completion it makes the dash target the enemy's
 * tile and picks a perpendicular facing. It then starts a type 3 tween toward the matching angle,
 * hands that tween to board.tweens with a TurnCallback, and sets phase 3 so that update neither
 * plans nor waits during the turn.
 */
package com.fenvodor.trappedpirat.objects.actors;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ArrivalCallback implements TweenCallback {
    private ChasingEnemy enemy;
    ArrivalCallback(ChasingEnemy theEnemy) {
        enemy = theEnemy;
    }

    @Override
    public final void onEvent(int eventType, final BaseTween<?> source) {
        // Other tween events are ignored.
        if (eventType == 8) { //tween completed
            //moving to turning mode.
            if (enemy.target != null) {
                enemy.tile = enemy.target;

                // A dash along the column index (direction 0 or 4) turns into a row-wise facing: 2
                // lowers the row and 6 raises it. On the last or first row the facing points back
                // into the board; elsewhere a coin flip decides.
                if (enemy.direction == 4 || enemy.direction == 0) { //always vertical.
                    if (enemy.tile.row == enemy.board.rows - 1) {
                        enemy.facing = 2;
                    } else if (enemy.tile.row == 0) {
                        enemy.facing = 6;
                    } else {
                        int randomizer = enemy.board.random.nextInt(2);
                        if (randomizer == 0) {
                            enemy.facing = 2;
                        } else if (randomizer == 1) {
                            enemy.facing = 6;
                        }
                    }
                } else if (enemy.direction == 6 || enemy.direction == 2) { //else, moving horizontally
                    // Row-wise dashes work the same way: facing 0 (lower column) on the last
                    // column, facing 4 on column 0, otherwise random.
                    if (enemy.tile.column == enemy.board.columns - 1) {
                        enemy.facing = 0;
                    } else if (enemy.tile.column == 0) {
                        enemy.facing = 4;
                    } else {
                        int randomizer = enemy.board.random.nextInt(2);
                        if (randomizer == 0) {
                            enemy.facing = 4;
                        } else if (randomizer == 1) {
                            enemy.facing = 0;
                        }
                    }
                }

                // Facings 2, 6, 4 and 0 map to tween targets 270, 90, 180 and 0. The turn to 0
                // takes 2 seconds and the others take 1.
                if(enemy.facing == 2) {
                    enemy.tween = Tween.to(enemy, 3, 1f).target(270f);
                }
                else if(enemy.facing == 6) {
                    enemy.tween = Tween.to(enemy, 3, 1f).target(90f);
                }
                else if(enemy.facing == 4) {
                    enemy.tween = Tween.to(enemy, 3, 1f).target(180f);
                }
                else if(enemy.facing == 0) {
                    enemy.tween = Tween.to(enemy, 3, 2f).target(0f);
                }

                // The chosen facing is copied into TurnCallback, which applies it as the new
                // direction only when the turn completes.
                final  short facing = enemy.facing;
                Tween tween = enemy.tween.setCallback(new TurnCallback(enemy, facing));

                enemy.board.tweens.add(tween);
                enemy.phase = 3; //turning into tween
            }
        }
    }
}
