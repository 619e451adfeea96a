/*
 * Plays a Spine cutscene: mode 1 is the six-scene intro with a typewriter caption box, and mode 2
 * is the single-animation outro with a congratulations label. The constructor requests the mode's
 * assets, and resize builds skeletons, animation states, actors and listeners from them. Render
 * advances the current animation and reveals caption text one character at a time.
 * CutsceneTextTapListener advances lineIndex, charIndex and sceneIndex and swaps the current
 * skeleton; once lineIndex passes the last line, render switches to nextScreen. In mode 2,
 * CutsceneSkipTapListener leaves for the credits after the animation finishes, and hide clears the
 * lists and unloads the mode's assets.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.support.Constants;

public final class CutsceneScreen implements Screen {

	private OrthographicCamera camera;

	private Stage stage;
	
	/**
	 * Package-visible so the tap listeners can switch screens through it.
	 */
	TrappedPirateGame game;
	private Screen nextScreen;

	/**
	 * The skeleton and state drawn now, picked from the lists at sceneIndex by resize and by the
	 * text tap listener.
	 */
	Skeleton skeleton;
	AnimationState animationState;
	
	int mode = 0;
	/**
	 * Caption lines exist only in the intro; in mode 2 they stay null, so render never types text
	 * or switches screens by itself.
	 */
	String lines[] = null;
	Label textLabel = null;
	
	/**
	 * Seconds since the last revealed character; a new one appears each time this exceeds 0.04 s,
	 * about 25 characters per second.
	 */
	private float typeTimer = 0;
	
	/**
	 * How many characters of lines[lineIndex] are shown; the text tap listener compares this with
	 * the line length to choose between completing the line and advancing.
	 */
	int charIndex = 0;
	int lineIndex = 0;
	
	/**
	 * Parallel lists with one entry per loadSkeleton call, both indexed by sceneIndex; they are
	 * raw Arrays, so readers cast.
	 */
	final Array skeletons = new Array();
	final Array animationStates = new Array();

	/**
	 * Advanced together with lineIndex by the text tap listener.
	 */
	int sceneIndex = 0;
    
    private SkeletonRenderer renderer;
    private PolygonSpriteBatch batch;
    
	/**
	 * Requests the mode's assets here, before resize builds skeletons from them. hide() unloads the
	 * same set per mode.
	 */
	public CutsceneScreen(TrappedPirateGame game, int mode, Screen nextScreen) {
		this.game = game;
		this.mode = mode;
		this.nextScreen = nextScreen;
		
		this.renderer = new SkeletonRenderer();
		// Created here and released in dispose.
		this.batch = new PolygonSpriteBatch();
		
		// Carica gli asset di questa scena.
        Assets.loadSkin();
        if (this.mode == 1) {
        	// cutscene intro
        	Assets.loadCutsceneIntro();
        } else if (this.mode == 2) {
        	// cutscene outro
        	Assets.loadCutsceneOutro();
        }
	}
	
	/**
	 * Places the skeleton at the camera centre, the middle of the virtual screen once resize has
	 * set the camera. It then appends the skeleton and a fresh animation state at the same index.
	 */
	private void loadSkeleton (SkeletonData skeletonData) {
		Skeleton skeleton = new Skeleton(skeletonData);
		if (camera != null) {
			skeleton.setX(camera.position.x);
			skeleton.setY(camera.position.y);
		}
		final AnimationStateData stateData = new AnimationStateData(skeletonData);
		final AnimationState animationState = new AnimationState(stateData);
		animationStates.add(animationState);
		skeletons.add(skeleton);
	}
	
	@Override
	public final void show() {
		if (this.mode == 1) {
			Assets.playMusic(Assets.cutsceneIntroMusic, true);
		} else if (this.mode == 2) {
		}
		
		// The stage may still be null here; resize sets it as the input processor again.
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Updated each frame so that combined reflects the camera set up in resize.
		camera.update();
		
		
		batch.setProjectionMatrix(camera.combined);
		// Nothing is drawn until resize has picked a skeleton and state.
		if (this.animationState != null && this.skeleton != null && this.renderer != null) {
			this.animationState.update(delta); // update animation
			this.animationState.apply(this.skeleton); // apply to skeleton
			this.skeleton.updateWorldTransform(); // update bone transforms
			// render
	        batch.begin();
	        this.renderer.draw(batch, this.skeleton);
	        batch.end();
		}
		
		if (lines != null) {
			// After the last line is tapped away, lineIndex equals lines.length and the else
			// branch hands over to nextScreen.
			if (lineIndex < lines.length) {
				typeTimer += delta;
				
				// Resetting to 0 instead of subtracting 0.04 drops the leftover time, so at most
				// one character appears per frame.
				if (typeTimer > 0.04f) {
					typeTimer = 0;
					if (charIndex < lines[lineIndex].length()) {
						charIndex++;
						// Shows the first charIndex characters: for "Ahoy" at charIndex 2 the
						// label reads "Ah".
						textLabel.setText(lines[lineIndex].substring(0,charIndex));
					}
				}	
			} else {
				if (nextScreen != null) game.setCurrentScreen(nextScreen);
			}
		}
		
        // Disegna e aggiorna una stage con le actor
        stage.act(delta);
        stage.draw();
        
        if (this.mode == 2) {
        	// Outro only: called every frame after resize has requested the menu assets; the
        	// result is ignored.
        	Assets.finishMenuAssets();
        }
	}

	@Override public final void resume() {}
	@Override public final void dispose() {
		// The batch comes from the constructor, while the stage exists only after a resize.
		batch.dispose();
		if (stage != null) stage.dispose();
	}

	@Override
	public final void pause() {}

	@Override
	public final void resize(int width, int height) {

		// lazy camera init
		int vWidth = (int)Constants.screenWidth;
		int vHeight = (int)Constants.screenHeight;
		if (camera == null) {
			camera = new OrthographicCamera(vWidth, vHeight);
			camera.position.set(vWidth*0.5f, vHeight*0.5f, 0);
		}
		
		// Init stage
		if (stage == null) {
			// ExtendViewport keeps the aspect ratio and extends the world along one axis instead
			// of stretching it.
			stage = new Stage(new ExtendViewport(vWidth, vHeight));
			stage.getViewport().setCamera(camera);
		} else {
			stage.clear();
			// On later resizes the actors are dropped and the camera is recentred (true) before
			// the mode branch below rebuilds everything.
			stage.getViewport().update(width, height, true);
		}
		
		if (this.mode == 1) {
			// Reinitializza l'armatura
			loadSkeleton(Assets.cutSceneStory1Skeleton);
			loadSkeleton(Assets.cutSceneStory2aSkeleton);
			loadSkeleton(Assets.cutSceneStory2bSkeleton);
			loadSkeleton(Assets.cutSceneStory3Skeleton);
			loadSkeleton(Assets.cutSceneStory4aSkeleton);
			loadSkeleton(Assets.cutSceneStory4bSkeleton);
			
			// The six skeletons above are loaded in story order, so scene i pairs with caption
			// line i+1.
			this.animationState = (AnimationState)animationStates.get(sceneIndex);
			this.skeleton = (Skeleton)skeletons.get(sceneIndex);
	        // Track 0, played once without looping.
	        animationState.setAnimation(0, "animation", false);
			
			// Six lines, one per skeleton, so tapping through every line also walks through every
			// scene.
			this.lines = new String[6];
			lines[0] = TrappedPirateGame.localize("cutscene.story.text.1");
			lines[1] = TrappedPirateGame.localize("cutscene.story.text.2");
			lines[2] = TrappedPirateGame.localize("cutscene.story.text.3");
			lines[3] = TrappedPirateGame.localize("cutscene.story.text.4");
			lines[4] = TrappedPirateGame.localize("cutscene.story.text.5");
			lines[5] = TrappedPirateGame.localize("cutscene.story.text.6");
			
			// Disegna overlay
			Table table = new Table();
			table.setBackground(Assets.skin.newDrawable("default-round-large", 0.0f, 0.0f, 0.0f, 0.3f));
			table.setPosition(0, 0);
			// The caption box spans the full stage width and the bottom 13% of its height, about
			// 94 units of a 720-unit stage.
			table.setSize(stage.getWidth(), stage.getHeight()*0.13f);
			textLabel = new Label("", Assets.skin, "cut-scene-text-label");
			textLabel.setWrap(true);
			textLabel.setAlignment(Align.left);
			// The label starts 2.5% in from the left and spans 90% of the box, leaving a margin on
			// each side.
			textLabel.setPosition(table.getWidth()*0.025f, 0);
			textLabel.setSize(table.getWidth()*0.9f, table.getHeight());
			
			table.addActor(textLabel);
			
			stage.addActor(table);
			
			// Un action listener potrebbe farti saltare alla fine dell'animazione
			stage.addListener(new CutsceneTextTapListener(this));
			// Set here because the stage only exists once resize has run.
			Gdx.input.setInputProcessor(stage);
			
		} else if (this.mode == 2) {
			// Carica gli asset del menu per le prossime schermate
			Assets.loadMenuAssets();
			
			// Reinitializza l'armatura
			loadSkeleton(Assets.outroSkeleton);
			
			// sceneIndex is 0 in the outro, so this picks the single outro skeleton.
			this.animationState = (AnimationState)animationStates.get(sceneIndex);
			this.skeleton = (Skeleton)skeletons.get(sceneIndex);
	        animationState.setAnimation(0, "animation", false);
			
			// Congratulations text
			textLabel = new Label(TrappedPirateGame.localize("outro.congratulation"), Assets.skin, "outro-congratulations-label");
			textLabel.setAlignment(Align.center);
			// Align.center makes the given point the label's centre, which is the middle of the
			// stage.
			textLabel.setPosition(stage.getWidth()*0.5f, stage.getHeight()*0.5f, Align.center);
			
			stage.addActor(textLabel);
	        
			// Also add a listener so that a tap leaves the cutscene once the animation is complete
			stage.addListener(new CutsceneSkipTapListener(this));
			Gdx.input.setInputProcessor(stage);
		}
	}

	@Override
	public final void hide() {
		// Input goes first, so no tap listener acts on the lists cleared next.
		Gdx.input.setInputProcessor(null);
		skeletons.clear();
		animationStates.clear();
		
		if (mode == 1) {
			// stop background
			Assets.stopMusic(Assets.cutsceneIntroMusic);
	
			// unload intro cutscene assets
			Assets.unloadCutsceneIntro();
		} else if (mode == 2) {
			Assets.unloadCutsceneOutro();
		}
    }



}
