/*
 * Hosts one game board. A constructor builds the pools, then the board (tutorial or challenge),
 * then the HUD, then the renderer and gesture input. The HUD must come before the renderer because
 * the renderer takes it. show installs an input multiplexer in which this screen handles each
 * event first. Each frame, render updates the board, draws the playfield and draws the HUD stage.
 * Back or Escape is handled in keyUp and carried out by render through the backPressed flag and
 * the board's pendingMoves.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.boards.challenge.TutorialBoard;
import com.fenvodor.trappedpirat.boards.challenge.TutorialBoard2;
import com.fenvodor.trappedpirat.control.StageTouchListener;
import com.fenvodor.trappedpirat.control.TargetSelection;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.render.PlayfieldRenderer;
import com.fenvodor.trappedpirat.support.Constants;

public final class GameScreen extends InputAdapter implements Screen {

    private InputMultiplexer multiplexer;
    private InputProcessor inputProcessor = null;

    public PlayfieldRenderer controller = null;
    public GameHud hud = null;
    public BaseBoard board = null;
    public TargetSelection pool1 = null;
    public TargetSelection pool2 = null;
    public TargetSelection pool3 = null;
    public TargetSelection pool4 = null;
    public TrappedPirateGame app = null;
    private boolean backPressed = false;
    public int mode = 0;
    public boolean ready = false;

    /**
     * Mode 101 builds a TutorialBoard through init and mode 104 builds a TutorialBoard2 through
     * configure. Each mode is tracked under its own screen name when a platform is present.
     */
    public GameScreen(TrappedPirateGame app, int mode) {
        this.app = app;
        this.createPools();
        if (mode == 101) {
            if (app != null && app.platform != null) {
                app.platform.trackScreen("arcade");
            }
            this.board = new TutorialBoard();
            ((TutorialBoard)this.board).init(this);
            this.hud = new GameHud(this);
            this.createController();
        } else if (mode == 104) {
            if (app != null && app.platform != null) {
                app.platform.trackScreen("training");
            }
            this.board = new TutorialBoard2();
            this.board.configure(mode, 1, this);
            this.hud = new GameHud(this);
            this.createController();
        }
    }

    /**
     * IntroScreen uses this constructor for the first level. It starts a ChallengeBoard with code
     * 103, index 1 and the level taken from the save.
     */
    public GameScreen(TrappedPirateGame app, int mode, Board2 level) {
        this.app = app;
        this.createPools();
        this.board = new ChallengeBoard();
        ((ChallengeBoard) this.board).startChallenge(103, 1, this, level);
        this.hud = new GameHud(this);
        this.createController();
    }

    /**
     * Both constructors call this first, before any board or HUD is built.
     */
    private void createPools() {
        this.pool1 = new TargetSelection();
        this.pool2 = new TargetSelection();
        this.pool3 = new TargetSelection();
        this.pool4 = new TargetSelection();
    }

    private void createController() {
        this.controller = new PlayfieldRenderer(this, this.hud);
        float tapSquareSize = 20.0F;
        // These iPhone resolutions get a larger tap area.
        if (Gdx.app.getType() == Application.ApplicationType.iOS && (Gdx.graphics.getWidth() == 960 || Gdx.graphics.getWidth() == 1136)) {
            tapSquareSize = 40.0F;
            Gdx.app.debug("NinjaSmash", "iPhone halfTap");
        }

        // These are libGDX GestureDetector timings: half tap square size in pixels, 0.4 s between
        // taps of a multi-tap, 1.1 s for a long press and 0.15 s maximum fling delay. Gestures go
        // to StageTouchListener with the renderer's camera.
        this.inputProcessor = new GestureDetector(tapSquareSize, 0.4F, 1.1F, 0.15F, new StageTouchListener(this, this.controller.camera));
        // This screen comes before the gesture detector, so touches that InputAdapter does not
        // consume fall through to gestures.
        this.multiplexer = new InputMultiplexer(this, this.inputProcessor);
    }

    @Override
    public final void show() {
        // Takes over input and loops the game track; hide() stops that same track.
        Gdx.input.setInputProcessor(this.multiplexer);
        Assets.playMusic(Assets.gameTrack2Music, true);
    }

    @Override
    public final void render(float delta) {
        // The board state advances before anything is drawn, and the HUD stage is drawn last so it
        // sits above the playfield.
        this.board.update(delta);
        this.controller.render(delta);
        this.hud.stage.draw();
        // keyUp only sets backPressed, and the screen change happens here after the frame's
        // update and draw. pendingMoves of 103, 105 or 106 goes to LoadingScreen 7, and 104 or
        // 101 goes to LoadingScreen 1. Any other value keeps this screen, and the check repeats
        // every frame.
        if (this.backPressed) {
            if (this.board.pendingMoves != 103 && this.board.pendingMoves != 105 && this.board.pendingMoves != 106) {
                if (this.board.pendingMoves == 104) {
                    this.app.setCurrentScreen(new LoadingScreen(this.app, 1));
                } else if (this.board.pendingMoves == 101) {
                    this.app.setCurrentScreen(new LoadingScreen(this.app, 1));
                }
            } else {
                this.app.setCurrentScreen(new LoadingScreen(this.app, 7));
            }
        }

    }

    /**
     * Puts the stage at index 0, ahead of this screen and the gesture detector, so HUD widgets can
     * consume input first. With no processors, the stage is simply appended.
     */
    public final void addStage(Stage stage) {
        if (this.multiplexer.getProcessors() != null && this.multiplexer.getProcessors().size > 0) {
            this.multiplexer.addProcessor(0, stage);
        } else {
            this.multiplexer.addProcessor(stage);
        }

    }

    @Override public final void resume() {}
    @Override public final void dispose() { if (controller != null) controller.dispose(); }

    @Override
    public final void pause() {
        // A board is finished on pause only when its selectedId is 2; in every other state it is
        // left running.
        if (this.board.selectedId == 2) {
            this.quitBoard();
        }

    }

    @Override
    public final boolean keyUp(int keycode) {
        // Keycode 4 is libGDX's Android BACK key. Any other key goes to the HUD stage. With
        // selectedId 1, each Back closes one overlay, in this order: message dialog, then the
        // settings panel while a hint shows, then opened item windows. Only when none of these is
        // open does it flag backPressed. With any other selectedId, Back finishes the board at
        // once.
        if (keycode != Input.Keys.ESCAPE && keycode != 4) {
            if (this.hud != null && this.hud.stage != null) {
                this.hud.stage.keyUp(keycode);
            }
        } else if (this.board != null) {
            if (this.board.selectedId == 1) {
                if (this.hud.isMessageDialogShown()) {
                    this.hud.hideMessageDialog();
                } else if (this.hud.isHintShown()) {
                    this.hud.settings.setVisible(false);
                } else if (this.hud.isItemReady()) {
                    this.hud.itemPanel.clearOpenedWindows();
                } else {
                    this.backPressed = true;
                }
            } else {
                this.quitBoard();
            }
        }

        // The key is always consumed, so the gesture detector after this screen never receives
        // key-ups.
        return true;
    }

    private void quitBoard() {
        if (this.board != null) {
            this.board.finish();
        }

    }

    @Override
    public final void resize(int width, int height) {
        // The width and height passed in are ignored, and the HUD is always sized from the
        // Constants screen dimensions.
        int screenWidth = (int) Constants.screenWidth;
        int screenHeight = (int) Constants.screenHeight;
        if (this.hud != null) {
            this.hud.resize(screenWidth, screenHeight);
        }

    }

    @Override
    public final void hide() {
        // Ads and the HUD's ads button are hidden only when a platform is present. Input is
        // detached in every case, so this screen gets no events after it leaves.
        if (this.app != null && this.app.platform != null) {
            this.app.platform.showAds(false);
            this.hud.hideAdsButton();
        }

        Gdx.input.setInputProcessor(null);
        Assets.stopMusic(Assets.gameTrack2Music);
    }
}
