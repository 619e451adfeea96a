/*
 * Runs the level-select screen. resize builds the whole scene: a locked-level dialog, a
 * background, two pages of up to 28 tiles inside one levelTable, six pulsing arrows and, in
 * fullscreen, a back button. It then scrolls the table to the current level. Package-visible
 * fields (layout sizes, pageIndex, rowIndex, isScrolling, visibleArea) are shared state.
 * LevelButton reads them while building, and LevelFlingListener and the row and page runnables
 * update them while scrolling. Keys reach keyUp before the stage, and listener classes route taps
 * back here to return to the menu or close the dialog.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.support.Constants;

public final class LevelSelectScreen extends InputAdapter implements Screen {
    
    /**
     * Assigned by each unlocked LevelButton as it is built. resize scrolls to this tile and makes
     * it pulse.
     */
    LevelButton currentLevelButton;
    
    /**
     * Layout sizes in virtual units. resize must fill them before creating any LevelButton,
     * because the tiles read them in their constructors.
     */
    float horizontalGap;
    float verticalGap;
    float buttonWidth;
    float buttonHeight;
    float leftCellWidth;
    float labelCellWidth;
    float rightCellWidth;
    float marginLeft;
    float topY;
    
    private Image backgroundImage;
    
    private Stage stage;
    
    OrthographicCamera camera;
    
    private String windowTitle;
    
    private Image leftArrow;
    private Image rightArrow;
    private Image bottomLeftArrow;
    private Image bottomRightArrow;
    private Image topLeftArrow;
    private Image topRightArrow;
    
    /**
     * The virtual screen size, which is also the distance one page or row scroll moves levelTable.
     */
    int screenWidth = 0;
    private int screenHeight = 0;
    
    /**
     * True while a scroll animation runs. Flings are ignored until a runnable clears it.
     */
    boolean isScrolling = false;
    /**
     * The page (0 or 1) and the screen of rows (0 or 1) now shown. resize resets both to 0, then
     * advances them toward the current tile.
     */
    int pageIndex = 0;
    int rowIndex = 0;
    
    /**
     * Scratch text that each LevelButton writes for its number label.
     */
    String levelLabelText = null;
    
    private String labelStyleName = null;
    
    private TextButton backButton = null;
    
    TrappedPirateGame game;
    /**
     * Holds every page window and tile at absolute positions, so scrolling moves this one actor
     * instead of each tile.
     */
    Table levelTable;
    
    /**
     * One screen's area in virtual units, used by LevelButton.draw to skip tiles outside it.
     */
    final Rectangle visibleArea = new Rectangle ();
    
    final Color disabledColor = new Color (1, 1, 1, 0.5f);
    
    /**
     * Created once and refilled on each resize. showDialog puts it on the stage and dismissDialog
     * takes it off.
     */
    private final Dialog lockedDialog = new Dialog ("", Assets.skin, "default-window-mini");
    
    public LevelSelectScreen (TrappedPirateGame pirateGame) {
        
        this.game = pirateGame;
        
        this.labelStyleName = "default";
        
        this.pageIndex = 0;
        this.rowIndex = 0;
        
        this.levelTable = new Table ();
        this.levelTable.setFillParent (true);
        
    }
    
    /**
     * This does nothing while no back button exists. Showing the button re-anchors it 10 units
     * from the top-left corner.
     */
    void setBackButtonVisible (boolean visible) {
        if (backButton != null) {
            if (visible) {
                backButton.setPosition (10, screenHeight - backButton.getHeight () - 10);
                backButton.setVisible (true);
            }
            else {
                backButton.setVisible (false);
            }
        }
    }
    
    /**
     * The arrow images exist only after resize has run. Showing the arrows first hides all six,
     * then shows the left arrow off page 0, the right arrow on page 0, and the bottom pair on row
     * 0. Otherwise it shows the top pair, but keeps the top-left arrow hidden while a visible back
     * button sits in that corner.
     */
    void setArrowsVisible (boolean visible) {
        
        if (!visible) {
            rightArrow.setVisible (false);
            leftArrow.setVisible (false);
            topLeftArrow.setVisible (false);
            topRightArrow.setVisible (false);
            bottomLeftArrow.setVisible (false);
            bottomRightArrow.setVisible (false);
        }
        else {
            
            setArrowsVisible (false);
            if (pageIndex > 0) {
                leftArrow.setVisible (true);
            }
            if (pageIndex <= 0) {
                rightArrow.setVisible (true);
            }
            if (rowIndex == 0) {
                bottomLeftArrow.setVisible (true);
                bottomRightArrow.setVisible (true);
            }
            else {
                if (backButton == null || !backButton.isVisible ()) {
                    topLeftArrow.setVisible (true);
                }
                topRightArrow.setVisible (true);
            }
        }
    }
    
    // Reports the screen and routes input to this screen and the stage.
    @Override
    public final void show () {
        
        if (game != null && game.platform != null) {
            game.platform.trackScreen ("choose_level");
        }
        
        // This screen comes first in the multiplexer, so its keyUp sees key events before the
        // stage.
        Gdx.input.setInputProcessor (new InputMultiplexer (this, stage));
    }
    
    @Override
    public final void render (float delta) {
        // Clears to transparent black; the full-size background image covers the view.
        Gdx.gl.glClearColor (0, 0, 0, 0);
        Gdx.gl.glClear (GL20.GL_COLOR_BUFFER_BIT);
        
        stage.act (delta);
        stage.draw ();
    }
    
    /**
     * Centres the dialog on (x, y). The dialog is added only when it has no parent, so a second
     * call just moves it.
     */
    public final void showDialog (float x, float y) {
        lockedDialog.setPosition (x, y, Align.center);
        
        if (!lockedDialog.hasParent ()) {
            stage.addActor (lockedDialog);
            lockedDialog.setVisible (true);
        }
    }
    
    @Override public final void resume () {}
    @Override public final void dispose () {
        if (stage != null) {
            stage.dispose ();
        }
    }

    @Override
    public final void pause () {
    }
    
    // Escape or back returns to the menu.
    @Override
    public final boolean keyUp (int keycode) {
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            returnToMenu ();
        }
        
        // Returning true for every key marks all key-up events handled, so the multiplexer never
        // passes them on to the stage.
        return true;
    }
    
    @Override
    public final void resize (int width, int height) {
        
        // Layout uses only the fixed virtual size from Constants. The window's width and height
        // are ignored, and the StretchViewport scales the result.
        final int vWidth = (int)Constants.screenWidth;
        final int vHeight = (int)Constants.screenHeight;
        
        // The indices reset because the table is rebuilt at the origin. They are advanced again
        // below to follow currentLevelButton.
        this.rowIndex = 0;
        this.pageIndex = 0;
        
        // The camera and stage are created once, and later resizes only rebuild the actors.
        if (this.camera == null) {
            this.camera = new OrthographicCamera (vWidth, vHeight);
            this.camera.position.set (vWidth * 0.5f, vHeight * 0.5f, 0);
        }
        
        if (stage == null) {
            // The viewport matches one screen of the virtual width and height.
            stage = new Stage (new StretchViewport (vWidth, vHeight));
            stage.getViewport ().setCamera (camera);
        }
        
        // Removes every actor, so everything below is recreated on each resize.
        stage.clear ();
        levelTable.clear ();
        levelTable.setPosition (0, 0);
        
        // A local height for the dialog's buttons, separate from the tile height field set further
        // down.
        final float buttonHeight = vHeight * 0.2f;
        
        // The dialog holds a wrapping alert label, then a row with a dismiss button and a
        // premium-purchase button separated by an empty cell.
        lockedDialog.clear ();
        lockedDialog.setSize (vWidth * 0.9f, vHeight * 0.6f);
        lockedDialog.setModal (true);
        lockedDialog.setMovable (false);
        
        lockedDialog.row ();
        
        final Label alertLabel = new Label (TrappedPirateGame.localize ("ui.startgame.rank.lockedalert"), Assets.skin, labelStyleName);
        alertLabel.setAlignment (Align.center);
        alertLabel.setWidth (lockedDialog.getWidth () * 0.9f);
        alertLabel.setWrap (true);
        
        lockedDialog.add (alertLabel).expandX ().fillX ().padBottom (lockedDialog.getHeight () * 0.1f);
        
        lockedDialog.row ();
        
        final Table buttonTable = new Table ();
        
        final TextButton gotitButton = new TextButton (TrappedPirateGame.localize ("ui.got_it"), Assets.skin, labelStyleName);
        gotitButton.setHeight (buttonHeight);
        gotitButton.addCaptureListener (new DismissDialogListener (this));
        
        buttonTable.add (gotitButton).padRight (lockedDialog.getWidth () * 0.1f);
        
        buttonTable.add ();
        
        final TextButton unlockButton = new TextButton (TrappedPirateGame.localize ("ui.startgame.become.premium"), Assets.skin, labelStyleName);
        unlockButton.setHeight (buttonHeight);
        unlockButton.addCaptureListener (new PurchaseListener (this, game));
        
        buttonTable.add (unlockButton);
        
        lockedDialog.add (buttonTable);
        lockedDialog.setVisible (false);
        
        // One screen centred on the camera. While the camera stays at its starting centre, this
        // spans 0 to vWidth by 0 to vHeight.
        this.visibleArea.setSize (vWidth, vHeight);
        this.visibleArea.setCenter (camera.position.x, camera.position.y);
        
        backgroundImage = new Image (Assets.levelBg);
        backgroundImage.setSize (vWidth, vHeight);
        backgroundImage.setPosition (camera.position.x - backgroundImage.getWidth () * 0.5f, camera.position.y - backgroundImage.getHeight () * 0.5f);
        stage.addActor (backgroundImage);
        
        // These must be set before the tile loop. With virtual width W and height H, a tile is
        // 0.2W by 0.22H and the gaps are 0.03 of each side, so four tiles and three gaps span
        // 0.89W after the 0.05W margin.
        this.screenWidth = vWidth;
        this.screenHeight = vHeight;
        this.horizontalGap = screenWidth * 0.03f;
        this.verticalGap = screenHeight * 0.03f;
        this.buttonWidth = screenWidth * 0.2f;
        this.buttonHeight = screenHeight * 0.22f;
        this.marginLeft = screenWidth * 0.05f;
        this.topY = screenHeight * 0.5f;
        
        leftCellWidth = buttonWidth / 3;
        labelCellWidth = buttonWidth / 3;
        rightCellWidth = buttonWidth / 3;
        
        // A back button is created only in fullscreen.
        if (Gdx.app.getGraphics ().isFullscreen ()) {
            backButton = new TextButton (TrappedPirateGame.localize ("ui.menuscreen.back"), Assets.skin);
            backButton.addCaptureListener (new BackButtonListener (this));
            stage.addActor (backButton);
            backButton.setVisible (false);
        }
        
        // A capture listener on the stage sees flings before the actors under the pointer do, so
        // flings over tiles still scroll.
        stage.addCaptureListener (new LevelFlingListener (this, vWidth, vHeight));
        
        // create tables for each Page
        final int totalPages = 2;
        for (int pageIndex = 0; pageIndex < totalPages; pageIndex++) {
            if (pageIndex == 0) {
                windowTitle = TrappedPirateGame.localize ("ui.startgame.window.rookie");
            }
            else if (pageIndex == 1) {
                windowTitle = TrappedPirateGame.localize ("ui.startgame.window.warrior");
            }
            else if (pageIndex == 2) {
                windowTitle = TrappedPirateGame.localize ("ui.startgame.window.master");
            }
            else {
                windowTitle = "";
            }
            
            // Each page's title window is centred horizontally on its own page, one virtual width
            // apart. scaleMode 3 places it higher than the other modes do.
            final float windowWidth = screenWidth * 0.4f;
            final Window window = new Window ("", Assets.skin, "choose-level-title");
            window.align (Align.center);
            window.setWidth (windowWidth);
            window.setMovable (false);
            
            final Label label = new Label (windowTitle, Assets.skin, "choose-level-title-label");
            label.setAlignment (Align.center);
            label.setFillParent (true);
            window.addActor (label);
            
            if (TrappedPirateGame.scaleMode == 3) {
                window.setPosition (vWidth * 0.5f + pageIndex * vWidth, vHeight - window.getHeight () * 0.5f, Align.center);
            }
            else {
                window.setPosition (vWidth * 0.5f + pageIndex * vWidth, vHeight - window.getHeight () * 0.8f, Align.center);
            }
            
            levelTable.addActor (window);
            
            LevelButton levelButton = null;
            // Asks the save for levels 1 to 28 of world pageIndex + 1. A missing save entry or
            // board produces no tile, which leaves a gap in the grid.
            for (int row = 0; row < 28; row++) {
                BoardConfig board = null;
                
                final Board2 test = game.getLevelSave ().getLevel ((pageIndex + 1), (row + 1));
                if (test != null) { 
                    board = BoardFactory.getInstance ().createBoard (test.getWorld (), test.getLevel ());
                }
                if (board != null) {
                    // Tile style: a paused board gets gold, music track 105 gets red, and any
                    // other track gets green.
                    if (!board.paused) {
                        if (board.musicTrack == 103) {
                            levelButton = new LevelButton (this, test, board, (pageIndex + 1), (row + 1), "choose-level-green");
                        }
                        else if (board.musicTrack == 105) {
                             levelButton = new LevelButton (this, test, board, (pageIndex + 1), (row + 1), "choose-level-red");
                        }
                        else {
                            levelButton = new LevelButton (this, test, board, (pageIndex + 1), (row + 1), "choose-level-green");
                        }
                    }
                    else {
                         levelButton = new LevelButton (this, test, board, (pageIndex + 1), (row + 1), "choose-level-gold");
                    }
                }
                else {
                    levelButton = null;
                }
                
                if (levelButton != null) {
                    levelTable.addActor (levelButton);
                }
            }
            // Added after the background and back button, so the tiles draw over them, and before
            // the arrows, which draw on top.
            stage.addActor (levelTable);
        }
        
        // Each of the six arrows pulses forever, fading out and in over one second each. The side
        // arrows sit at mid-height, one image width from their edges. The pair rotated 90° sits on
        // the bottom edge under them, and the pair rotated -90° sits on the top edge.
        rightArrow = new Image (Assets.arrowFlipped);
        rightArrow.setPosition (vWidth - rightArrow.getWidth (), vHeight * 0.5f, Align.center);
        rightArrow.addAction (Actions.forever (Actions.sequence (Actions.fadeOut (1), Actions.fadeIn (1))));
        stage.addActor (rightArrow);
        
        leftArrow = new Image (Assets.arrow);
        leftArrow.setPosition (leftArrow.getWidth (), vHeight * 0.5f, Align.center);
        leftArrow.addAction (Actions.forever (Actions.sequence (Actions.fadeOut (1), Actions.fadeIn (1))));
        stage.addActor (leftArrow);
        
        bottomLeftArrow = new Image (Assets.arrow);
        bottomLeftArrow.setOrigin (bottomLeftArrow.getWidth () * 0.5f, bottomLeftArrow.getHeight () * 0.5f);
        bottomLeftArrow.rotateBy (90f);
        bottomLeftArrow.setPosition (leftArrow.getX (Align.center), bottomLeftArrow.getHeight () * 0.5f, Align.center);
        bottomLeftArrow.addAction (Actions.forever (Actions.sequence (Actions.fadeOut (1), Actions.fadeIn (1))));
        stage.addActor (bottomLeftArrow);
        
        bottomRightArrow = new Image (Assets.arrow);
        bottomRightArrow.setOrigin (bottomRightArrow.getWidth () * 0.5f, bottomRightArrow.getHeight () * 0.5f);
        bottomRightArrow.rotateBy (90f);
        bottomRightArrow.setPosition (rightArrow.getX (Align.center), bottomRightArrow.getHeight () * 0.5f, Align.center);
        bottomRightArrow.addAction (Actions.forever (Actions.sequence (Actions.fadeOut (1), Actions.fadeIn (1))));
        stage.addActor (bottomRightArrow);
        
        topLeftArrow = new Image (Assets.arrow);
        topLeftArrow.setOrigin (topLeftArrow.getWidth () * 0.5f, topLeftArrow.getHeight () * 0.5f);
        topLeftArrow.rotateBy (-90f);
        topLeftArrow.setPosition (leftArrow.getX (Align.center), vHeight - bottomLeftArrow.getHeight () * 0.5f, Align.center);
        topLeftArrow.addAction (Actions.forever (Actions.sequence (Actions.fadeOut (1), Actions.fadeIn (1))));
        stage.addActor (topLeftArrow);
        
        topRightArrow = new Image (Assets.arrow);
        topRightArrow.setOrigin (topRightArrow.getWidth () * 0.5f, topRightArrow.getHeight () * 0.5f);
        topRightArrow.rotateBy (-90f);
        topRightArrow.setPosition (rightArrow.getX (Align.center), vHeight - topRightArrow.getHeight () * 0.5f, Align.center);
        topRightArrow.addAction (Actions.forever (Actions.sequence (Actions.fadeOut (1), Actions.fadeIn (1))));
        stage.addActor (topRightArrow);
        
        // All arrows start hidden and are shown by setArrowsVisible(true) once the page and row
        // are known.
        setArrowsVisible (false);
        
        if (currentLevelButton != null) {
            currentLevelButton.setTransform (true);
            // setTransform lets the scale show on this group. The tile then grows by 0.1 and
            // shrinks back, one second each way.
            currentLevelButton.addAction (Actions.forever (Actions.sequence (Actions.scaleBy (0.1f, 0.1f, 1f, Interpolation.pow2In), Actions.scaleBy (-0.1f, -0.1f, 1f, Interpolation.pow2Out))));
            
            // Levels past 12 lie below the first screen. With the 0.25H step of tile height plus
            // gap, level 13 sits at y = 0.5H − 0.75H = −0.25H, so the table is raised one screen
            // height and rowIndex becomes 1.
            if (currentLevelButton.getRow () > 12) {
                rowIndex++;
                levelTable.setPosition (levelTable.getX (), levelTable.getY () + vHeight);                
            }
            
            // A tile past page 1 slides the table left by one screen width per extra page, while
            // pageIndex rises by one. With two pages, that gives pageIndex 1.
            if (currentLevelButton.getColumn () > 1) {
                pageIndex++;
                levelTable.setPosition (levelTable.getX () - ((currentLevelButton.getColumn () - 1) * vWidth), levelTable.getY ());
            }
            
            if (rowIndex == 0) {
                setBackButtonVisible (true);
            }
            else {
                setBackButtonVisible (false);
            }
        }
        else {
            setBackButtonVisible (true);
        }
        
        setArrowsVisible (true);
        // Fades the whole stage in from transparent over half a second.
        stage.addAction (Actions.sequence (Actions.alpha (0), Actions.fadeIn (0.5f)));
        
        Gdx.input.setInputProcessor (new InputMultiplexer (this, stage));
    }
    
    // Releases input handling.
    @Override
    public final void hide () {
        Gdx.input.setInputProcessor (null);
    }
    
    public final void returnToMenu () {
        // Plays the back sound at low volume and replaces this screen with a new menu screen at
        // the fallback scale.
        Assets.playSound (Assets.backButtonSound, 0.2f);
        game.setCurrentScreen (new MenuScreen (game, TrappedPirateGame.fallbackScale));
    }
    
    /**
     * Removing the dialog lets the next showDialog add it again, because that method adds only a
     * dialog with no parent.
     */
    public final void dismissDialog () {
        lockedDialog.setVisible (false);
        lockedDialog.remove ();
    }
}
