package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class PurchaseListener extends ActorGestureListener {
    
    private LevelSelectScreen screen;
    private TrappedPirateGame game;
    
    PurchaseListener (LevelSelectScreen startGameScreen, TrappedPirateGame game) {
        this.screen = startGameScreen;
        this.game = game;
    }
    
    /**
     * Closes the locked-level dialog, then reports and requests the purchase. Unlike the other menu
     * listeners, this never checks game.platform for null.
     */
    @Override
    public final void tap (InputEvent event, float x, float y, int count, int button) {
        screen.dismissDialog ();
        game.platform.trackEvent ("in_app_purchase", "request_purchase", "unlock_ranks", 1L);
        game.platform.purchasePremium ();
    }
    
}
