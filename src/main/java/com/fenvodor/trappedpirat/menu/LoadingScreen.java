/*
 * Shows an animated loading screen while swapping between the menu and play asset sets, then fades
 * into the screen chosen by mode. Each frame before a transition starts, render unloads one set
 * and loads the other. When the finish check for the needed set returns true, it calls fadeTo,
 * which marks the transition and queues a fade ending in ScreenSwitchRunnable. Modes 1 and 7 lead
 * to the menu and level select, 2 to a board, 3 and 4 to multiplayer, and 5 and 6 to GameScreen
 * with fixed type values.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.support.Constants;

public final class LoadingScreen implements Screen {
	
	private Stage stage;
	private OrthographicCamera camera;
	
	TrappedPirateGame game = null;
	
	/**
	 * -1 until a constructor sets it; it selects both the asset swap and the target screen in
	 * render.
	 */
	private int mode = -1;
	private LocalNetwork.BoardInfos boardInfos = null;
	// mandare la board al gamescreen
	private Board2 board = null;
	
	// evita di avviare più volte il cambio schermata durante il fading
	private boolean transitioning = false;
	
	public LoadingScreen(TrappedPirateGame g, int mode) {
		this.game = g;
		this.mode = mode;
		
		Assets.loadLoadingAssets();
	}
	
	/**
	 * boardInfos is read only by modes 3 and 4, whose MultiplayerScreen receives it.
	 */
	public LoadingScreen(TrappedPirateGame g, int mode, LocalNetwork.BoardInfos boardInfos) {
		this.game = g;
		this.mode = mode;
		this.boardInfos = boardInfos;
		
		Assets.loadLoadingAssets();
	}
	
	public LoadingScreen(TrappedPirateGame g, Board2 board) {
		this.game = g;
		this.board = board;
		
		// The board constructor always uses mode 2, the branch that starts the given board.
		this.mode = 2;
		
		Assets.loadLoadingAssets();
	}
	
	/**
	 * Setting transitioning first stops render from re-running the load branch and queuing more
	 * fades during the half-second fade. The alpha(0) after fadeOut pins the stage fully
	 * transparent before the switch runs.
	 */
	private void fadeTo(Screen targetScreen) {
		transitioning = true;
		
		stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.alpha(0f), Actions.run(new ScreenSwitchRunnable(this, targetScreen))));
	}
	
	@Override
	public final void show() {
		if (game != null && game.platform != null) game.platform.showAds(false);

		Assets.loadLoadingAssets();
	}

	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act();
        stage.draw();
        
        if (!transitioning) {
        	if (mode == 1) {
    			Assets.unloadPlayAssets();
    			Assets.loadMenuAssets();
    			
    			// Loading is polled: this branch repeats every frame until finishMenuAssets
    			// returns true.
    			if (Assets.finishMenuAssets()) fadeTo(new MenuScreen(game, TrappedPirateGame.fallbackScale));
        	} else if (mode == 7) {
    			Assets.unloadPlayAssets();
    			Assets.loadMenuAssets();
    			
    			if (Assets.finishMenuAssets()) fadeTo(new LevelSelectScreen(game));
        	} else if (mode == 2) {
        		Assets.unloadMenuAssets();
        		Assets.loadPlayAssets();
        		
        		if (Assets.finishPlayAssets()) {
        			// Only world 1, level 1 goes through the intro cutscene, which receives this
        			// GameScreen as its next screen and shows it after the last caption.
        			if (board.getWorld() == 1 && board.getLevel() == 1) {
        				fadeTo(new CutsceneScreen(game, 1, new GameScreen(game, 103, board)));
        			} else {
        				fadeTo(new GameScreen(game, 103, board));
        			}
        		} 
        	} else if (mode == 3) {
        		// Modes 3 to 6 swap assets the same way as mode 2 and differ only in their target
        		// screen.
        		Assets.unloadMenuAssets();
        		Assets.loadPlayAssets();
        		
        		if (Assets.finishPlayAssets()) fadeTo(new MultiplayerScreen(game, boardInfos, 0));
        	} else if (mode == 4) {
        		Assets.unloadMenuAssets();
        		Assets.loadPlayAssets();
        		
        		if (Assets.finishPlayAssets()) fadeTo(new MultiplayerScreen(game, boardInfos, 1));
        	} else if (mode == 5) {
        		Assets.unloadMenuAssets();
        		Assets.loadPlayAssets();
        		
        		if (Assets.finishPlayAssets()) fadeTo(new GameScreen(game, 104));
        	} else if (mode == 6) {
        		Assets.unloadMenuAssets();
        		Assets.loadPlayAssets();
        		
        		if (Assets.finishPlayAssets()) fadeTo(new GameScreen(game, 101));
        	}
        }
	}

	@Override public final void resume() {}
	@Override public final void dispose() {}

	@Override public final void pause() {}
	
	@Override
	public final void resize(int width, int height) {
		// lazy camera init
		int vWidth = (int)Constants.screenWidth;
		int vHeight = (int)Constants.screenHeight;
		
		if (camera == null) {
			camera = new OrthographicCamera(vWidth, vHeight);
			// Centring the camera puts world (0,0) at the bottom-left corner of the virtual
			// screen.
			camera.position.set(vWidth/2f, vHeight/2f, 0);
		}
		
		// Init stage
		if (stage == null) {
			// StretchViewport fills the window with the virtual size and ignores the aspect ratio.
			stage = new Stage(new StretchViewport(vWidth, vHeight));
			stage.getViewport().setCamera(camera);
		}
		
		// Only the actors go: a screen switch queued on the root still runs after a resize.
		stage.getRoot().clearChildren();
	
    	Image bg = new Image(Assets.loadingBg);
    	bg.setFillParent(true);
    	stage.addActor(bg);
		
		Window window = new Window("", Assets.skin);
		window.setBackground(new TextureRegionDrawable(Assets.loadingBox));
		window.setSize(Assets.loadingBox.getRegionWidth(), Assets.loadingBox.getRegionHeight());
		// The box sits 1% in from the left edge and 5% below the top: with a 720-unit height and a
		// 200-unit box, y = 720 - (36 + 200) = 484.
		window.setPosition(vWidth*0.01f, vHeight - (vHeight*0.05f+window.getHeight()));
		window.align(Align.center);
		
		final Table loadingTable = new Table();
		loadingTable.setFillParent(true);
		loadingTable.align(Align.center);
		
		final Label labelNowLoading = new Label(TrappedPirateGame.localize("ui.now.loading"), Assets.skin, "now-loading-label");
		labelNowLoading.setWrap(true);
		labelNowLoading.setAlignment(Align.center);
		
		// An endless pulse: one second fading out, then one second fading in.
		labelNowLoading.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(1), Actions.fadeIn(1))));
		loadingTable.add(labelNowLoading).width(window.getWidth()*0.7f);
		
		loadingTable.pack();
		window.addActor(loadingTable); // window with style to hold

    	stage.addActor(window);
    	
		final Image exhaustL = new Image(Assets.loadingNuageDr);
		// exhaustL starts flush with the background's right edge and exhaustR at its left edge,
		// both at the bottom. Each slides its own width and back, 10 seconds per cycle, forever.
		exhaustL.setPosition(bg.getX()+bg.getWidth()-exhaustL.getWidth(), bg.getY());
		stage.addActor(exhaustL);

		final Image exhaustR = new Image(Assets.loadingNuageGa);
		exhaustR.setPosition(bg.getX(), bg.getY());
		stage.addActor(exhaustR);
        exhaustL.addAction(Actions.forever(Actions.sequence(Actions.moveBy(exhaustL.getWidth(), 0, 5, Interpolation.linear), Actions.moveBy(-exhaustL.getWidth(), 0, 5, Interpolation.linear))));
		exhaustR.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-exhaustR.getWidth(), 0, 5, Interpolation.linear), Actions.moveBy(exhaustR.getWidth(), 0, 5, Interpolation.linear))));
        // Every resize restarts the half-second fade-in from fully transparent.
        stage.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.5f))); // fade in
	}

	@Override
	public final void hide() {
		// Loaded in the constructor and again in show(), unloaded here once.
		Assets.unloadLoadingAssets();
    }
	
}
