/*
 * Plays the startup sequence. Each resize rebuilds a stage that fades in a centred logo, swaps it
 * for a full-screen splash and then runs EnterGameTask. That task sets introDone and
 * startTraining, which render polls together with the asset loaders. Once loading reports done,
 * switchScreen fades the stage out and ScreenSwitchTask opens either the first level's cutscene or
 * the menu.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.graphics.GL20;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.objects.Board2;

public final class IntroScreen implements Screen {

    TrappedPirateGame app;
    Stage stage;
    private OrthographicCamera camera;
    /**
     * EnterGameTask sets this at the end of the intro sequence; render picks no next screen until
     * it is true.
     */
    boolean introDone = false;
    boolean startTraining = false;
    /**
     * This is true once a fade-out to the next screen is queued, so render queues only one switch
     * even though its conditions stay true on later frames.
     */
    private boolean transitioning = false;

    public IntroScreen(TrappedPirateGame app) {
        this.app = app;
        Assets.loadLogo();
    }

    private void switchScreen(Screen nextScreen) {
        // The stage fades out over 1 s and alpha(0) keeps it transparent before ScreenSwitchTask
        // hands over the screen.
        this.transitioning = true;
        this.stage.addAction(Actions.sequence(Actions.fadeOut(1.0F), Actions.alpha(0.0F), Actions.run(new ScreenSwitchTask(this, nextScreen))));
    }

    @Override
    public final void show() {
        Assets.loadLogo();
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act(delta);
        this.stage.draw();
        // Until the matching finish call returns true, nothing is queued and the check repeats on
        // the next frame.
        if (!this.transitioning && this.introDone) {
            if (this.startTraining) {
                if (Assets.finishPlayAssets()) {
                    // On the first start, level 1,1 from the save goes into a challenge
                    // GameScreen, which is wrapped by cutscene 1.
                    Board2 level = this.app.getLevelSave().getLevel(1, 1);
                    this.switchScreen(new CutsceneScreen(this.app, 1, new GameScreen(this.app, 103, level)));
                }
            } else if (Assets.finishMenuAssets()) {
                this.switchScreen(new MenuScreen(this.app, 0));
            }
        }

    }

    @Override public final void resume() {}
    @Override public final void dispose() {
        if (this.stage != null) {
            this.stage.dispose();
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resize(int width, int height) {
        // The camera keeps the size from the first resize; later resizes only update the viewport.
        if (this.camera == null) {
            this.camera = new OrthographicCamera((float)width, (float)height);
            this.camera.position.set((float)width * 0.5F, (float)height * 0.5F, 0.0F);
        }

        // render and switchScreen both use stage, and only this method creates it, so a resize
        // must happen before the first render.
        if (this.stage == null) {
            this.stage = new Stage(new ExtendViewport((float)width, (float)height));
            this.stage.getViewport().setCamera(this.camera);
        } else {
            this.stage.clear();
            // The clear also drops a queued screen switch, so render queues it again.
            this.transitioning = false;
            this.stage.getViewport().update(width, height, true);
        }

        Image logo = new Image(Assets.logo);
        // The logo is half the screen wide, keeps its aspect ratio and is centred. For example, on
        // a 1280x720 screen a 400x200 logo gets aspect 0.5, size 640x320 and position (320, 200).
        float aspect = logo.getHeight() / logo.getWidth();
        logo.setWidth((float)width * 0.5F);
        logo.setHeight(aspect * (float)width * 0.5F);
        logo.setPosition(((float)width - logo.getWidth()) * 0.5F, ((float)height - logo.getHeight()) * 0.5F);
        this.stage.addActor(logo);
        // Timeline: fade in over 1 s. The parallel runs ShowLogoTask at once while its delay holds
        // the logo for 2 s. Then fade out over 1 s, ReplaceImageTask swaps in the splash, fade in
        // over 1 s, and EnterGameTask runs. Because resize clears and rebuilds the stage, each
        // resize restarts this whole sequence.
        this.stage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(1.0F), Actions.parallel(Actions.delay(2.0F), Actions.run(new ShowLogoTask(this))), Actions.fadeOut(1.0F), Actions.run(new ReplaceImageTask(this, logo)), Actions.fadeIn(1.0F), Actions.run(new EnterGameTask(this))));
    }

    @Override
    public final void hide() {
        // Both the logo and splash images are released when the intro screen is hidden.
        Assets.disposeLogo();
        Assets.disposeSplash();
    }
}
