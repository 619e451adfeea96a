/*
 * Tween callback that ends a ChasingEnemy turn. On completion it applies the stored facing as the
 * enemy's direction, zeroes the wait timer, sets phase 2, plays the idle sound, and loops "idle"
 * from the setup pose at the actor's scale. The next dash therefore comes 4 seconds later.
 */
package com.fenvodor.trappedpirat.objects.actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.fenvodor.trappedpirat.Assets;

final class TurnCallback implements TweenCallback {
    private short facing;
    private ChasingEnemy enemy;

    TurnCallback(ChasingEnemy listener, short direction) {
        enemy = listener;
        facing = direction;
    }

    @Override
    public final void onEvent(int triggerEvent, final BaseTween<?> source) {
        if (triggerEvent == 8) { //tween completed
            enemy.direction = facing;
            enemy.waitTimer = 0f;
            enemy.phase = 2; //idle is sniffing out for pray
            Assets.playSound(Assets.dasherIdleSound, 1.0f);
            enemy.skeleton.setToSetupPose();
            enemy.skeleton.getRootBone().setScale(this.enemy.scale, this.enemy.scale);
            enemy.animState.setAnimation(0, "idle", true);
        }
    }
}
