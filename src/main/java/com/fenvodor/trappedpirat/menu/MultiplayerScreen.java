/*
 * Hosts a board built from LocalNetwork board info. The constructor picks the board class from
 * mode and the renderer from the info's type, then routes input through a multiplexer in which
 * this screen sees events before the gesture detector. Back or Escape opens the HUD's menu window.
 * hide releases input and unloads the play assets.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.multi.LocalSyncBoard;
import com.fenvodor.trappedpirat.boards.multi.MultiplayerBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.control.BoardTouchListener;
import com.fenvodor.trappedpirat.control.TargetSelection;
import com.fenvodor.trappedpirat.effects.ParticleManager;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.render.BoardRenderer;
import com.fenvodor.trappedpirat.screens.gameplay.PlayScreen;
import com.fenvodor.trappedpirat.screens.gameplay.PlayScreenVariant;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class MultiplayerScreen extends InputAdapter implements Screen {

    private InputMultiplexer multiplexer;
    private InputProcessor inputProcessor = null;

    public BoardRenderer controller = null;
    public GameMenuScreen hud = null;
    public TileBoard board = null;
    private LocalNetwork.BoardInfos boardInfos;

    public TrappedPirateGame app = null;
    public int mode = -1;
    public TargetSelection pool1 = null;
    public TargetSelection pool2 = null;
    public TargetSelection pool3 = null;
    public TargetSelection pool4 = null;
    public TargetSelection pool5 = null;

    public MultiplayerScreen(TrappedPirateGame app, LocalNetwork.BoardInfos boardInfos, int mode) {
        this.app = app;
        this.mode = mode;
        this.boardInfos = boardInfos;
        this.pool1 = null;
        this.pool2 = null;
        this.pool3 = null;
        this.pool4 = null;
        // The particle manager is initialised before the board is built.
        ParticleManager.getInstance().init();
        // Mode 0 builds a MultiplayerBoard and every other mode builds a LocalSyncBoard; both get
        // the same board info and this screen.
        if (mode == 0) {
            this.board = new MultiplayerBoard(this.boardInfos, this);
        } else {
            this.board = new LocalSyncBoard(this.boardInfos, this);
        }

        this.hud = new GameMenuScreen(this);
        int type = this.boardInfos.type;
        GameHelpers.boardSize(boardInfos);
        // Type 113 uses PlayScreenVariant, 115 uses PlayScreen and 114 uses the base
        // BoardRenderer. Each is tracked under its own screen name when a platform is present. Any
        // other type throws IllegalArgumentException after the board and HUD exist but before
        // input is set up.
        if (type == 113) {
            if (this.app.platform != null) {
                this.app.platform.trackScreen("multiplayer_strike_straws");
            }
            this.controller = new PlayScreenVariant(this, this.hud);
        } else if (type == 115) {
            if (this.app.platform != null) {
                this.app.platform.trackScreen("multiplayer_battle");
            }
            this.controller = new PlayScreen(this, this.hud);
        } else {
            if (type != 114) {
                throw new IllegalArgumentException("Type de MULTIPLAYER inconnu: " + type);
            }

            if (this.app.platform != null) {
                this.app.platform.trackScreen("multiplayer_explode_straws");
            }
            this.controller = new BoardRenderer(this, this.hud);
        }

        // Unlike GameScreen, this uses the default GestureDetector timings. Touches go to
        // BoardTouchListener with the chosen renderer's camera.
        this.inputProcessor = new GestureDetector(new BoardTouchListener(this, this.controller.camera));
        // Because this screen's keyUp always returns true and it comes first, no key-up ever
        // reaches the gesture detector.
        this.multiplexer = new InputMultiplexer(this, this.inputProcessor);
    }

    @Override
    public final void show() {
        Gdx.input.setInputProcessor(this.multiplexer);
    }

    @Override
    public final void render(float delta) {
        // Per-frame order: the board's time advances, then the renderer draws (with the HUD), then
        // the HUD's actions run.
        this.board.updateTime(delta);
        this.controller.render(delta);
        this.hud.stage.act(delta);
    }

    /**
     * Inserts the stage at index 0 so its widgets get input before this screen and the gesture
     * detector; with no processors, the stage is appended.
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

    }

    @Override
    public final boolean keyUp(int keycode) {
        // Keycode 4 is Android BACK. Back or Escape only shows the HUD's menu window and does not
        // leave the screen; pressing again keeps the window visible. Other keys are forwarded to
        // the HUD stage.
        if (keycode != Input.Keys.ESCAPE && keycode != 4) {
            if (this.hud != null && this.hud.stage != null) {
                this.hud.stage.keyUp(keycode);
            }
        } else if (this.board != null && this.hud != null) {
            this.hud.menuWindow.setVisible(true);
        }

        return true;
    }

    @Override
    public final void resize(int width, int height) {
        // The width and height passed in are ignored, and the HUD is always resized to the
        // Constants dimensions.
        int screenWidth = (int) Constants.screenWidth;
        int screenHeight = (int) Constants.screenHeight;
        if (this.hud != null) {
            this.hud.resize(screenWidth, screenHeight);
        }

    }

    @Override
    public final void hide() {
        Gdx.input.setInputProcessor(null);
        // The play assets are unloaded every time this screen is hidden.
        Assets.unloadPlayAssets();
    }

    public final void resetBoardState() {
        // Only the board's selectedId changes, to 6; no other board field is touched here.
        this.board.selectedId = 6;
    }
}
