/*
 * Builds the game's menu screen as a single libGDX Stage and moves the player between its menu
 * windows. resize lays out every actor: the backdrop, the animated frame and corner images, the
 * logo, the icon row, the sign-in controls and the main, solo, arena, online and join windows. It
 * then opens the menu chosen by the mode given to the constructor. The show* methods change which
 * window is visible, mostly by sliding the current one out through transition, and each records
 * its menu in TrappedPirateGame.fallbackScale. Keys reach keyUp before the stage, and the back key
 * goes up one level through handleBack, while showInvitation, onLayout and onClose share the
 * invitationShowing flag that stops resize from rebuilding during an open invitation.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.GL20;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.ConfirmDialog;
import com.fenvodor.trappedpirat.dialogs.LayoutCallback;
import com.fenvodor.trappedpirat.dialogs.LicenceWindow;
import com.fenvodor.trappedpirat.dialogs.MultiplayerSettingsWindow;
import com.fenvodor.trappedpirat.multi.local.LocalGameManager;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.multi.GameNetwork;
import com.fenvodor.trappedpirat.multi.local.LocalSearchController;
import com.fenvodor.trappedpirat.multi.local.NetworkType;
import com.fenvodor.trappedpirat.objects.AnimatedImage;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.support.Constants;

/*
 This is the menu/home screen of the application
 It provides ways to navigate the application
 It also provides the ability to connect to Google Games™ Services
*/
public final class MenuScreen extends InputAdapter implements Screen, LayoutCallback {
   /**
    * Created once, in the first resize, and then kept. It sits at (screenWidth, screenHeight), the
    * middle of the doubled stage world, so screen-sized content placed around that point fills the
    * view.
    */
   private OrthographicCamera camera;

   public TrappedPirateGame game;

   /**
    * Stays null until the first resize, so methods that can run earlier, such as leaveMenu, check
    * it first; later resizes clear and refill it instead of replacing it.
    */
   Stage stage;

   /**
    * Shown by showSoloMenu and holds the challenge, classic and training buttons; the same object
    * is reused across resizes but cleared and refilled each time.
    */
   private Window soloWindow;

   /**
    * Network choice window: a local button always, plus an online button only on Android; reused
    * across resizes like soloWindow.
    */
   private Window arenaWindow;

   /**
    * Holds the quick game, invite and invitations buttons plus the named rank label, and
    * showRankMenu slides it in; unlike the main, solo and arena windows it is replaced by a new
    * Window on every resize.
    */
   private Window onlineWindow;

   /**
    * Holds the Wi-Fi/Bluetooth choice, the host and join buttons and the advanced mode box;
    * showOnlineMenu slides it in, and it is replaced by a new Window on every resize.
    */
   private Window joinWindow;

   /**
    * Its base position, recorded in resize, is where startWobble snaps it back before starting the
    * bobbing loop.
    */
   private AnimatedImage logo;

   /**
    * Created only when null, so later resizes reuse the same image; it is re-added to the cleared
    * stage hidden and revealed by showButtons.
    */
   private Image facebookIcon;

   private Image twitterIcon;

   /**
    * Visible only while Assets.audioEnabled is true. It shares its position with soundOffButton so
    * updateSoundIcon swaps one for the other in place, and it is built once so its capture
    * listener is attached once.
    */
   private ImageButton soundOnButton;

   private ImageButton soundOffButton;

   private ImageButton settingsButton;

   private ImageButton loveButton;

   private ImageButton shareButton;

   private ImageButton internetButton;

   /**
    * Created only when the app runs fullscreen, so it can be null; every method that touches it
    * checks first. It is hidden on the main menu and shown in every sub menu.
    */
   private TextButton backButton;

   /**
    * Built only when the game has a platformBridge; updateSignInState shows it while the player is
    * signed out.
    */
   Window signInWindow;

   /**
    * Top-level window with the play and quit buttons; while it is visible, the back key leaves the
    * menu screen through leaveMenu.
    */
   public Window mainWindow;

   /**
    * Created on each resize with this screen passed in as its LayoutCallback.
    */
   public MultiplayerSettingsWindow overlay;

   /**
    * Modal window centred on the stage, reused and refilled on each resize; handleBack hides it
    * and also removes it from the stage.
    */
   public Window settingsWindow;

   /**
    * Laid out and centred in resize but not added to the stage there; handleBack hides and removes
    * it when it is visible.
    */
   public LicenceWindow popup;

   /**
    * Recreated on every full resize and refilled by each showInvitation call.
    */
   public Dialog invitationDialog;

   /**
    * onClose stops its server only when this field is non-null.
    */
   public LocalGameManager networkManager;

   public ConfirmDialog hintPanel;

   /**
    * Groups the Wi-Fi and Bluetooth boxes of joinWindow with at most one checked; getMode reads
    * the text of the checked box.
    */
   ButtonGroup arenaModeGroup;

   /**
    * Picks the opening menu in resize. 0 plays the intro animation, while 1, 2, 3 and 4 open the
    * solo, arena, online and join windows. 5 opens the main menu with settings shown, and any
    * other value leaves every menu window hidden.
    */
   private int mode = 0;

   /**
    * Copied from Constants.screenWidth in resize, not from the size libGDX passes in; the stage
    * world is twice this wide.
    */
   int screenWidth = 0;

   int screenHeight = 0;

   private Label signInLabel = null;

   private ImageTextButton signInButton = null;

   ImageButton googlePlusLogoutButton = null;

   ImageButton googlePlusSignedInButton = null;

   ImageButton googlePlusExtraButton = null;

   ImageButton googlePlusShareButton = null;

   String skinName = null;

   /**
    * True from showInvitation until onLayout or onClose. While it is true, resize only refreshes
    * screenWidth and screenHeight, so stage.clear() cannot wipe the open dialog.
    */
   boolean invitationShowing = false;

   private Image backdrop = null;

   private Image frame = null;

   private AnimatedImage bottomLeftCorner = null;

   private AnimatedImage bottomRightCorner = null;

   private AnimatedImage topLeftCorner = null;

   private AnimatedImage topRightCorner = null;

   /**
    * Half the screen wide and the screen height divided by 1.1 tall; for an 800 by 480 screen that
    * is 400 by about 436.
    */
   private float windowWidth = 0.0F;

   private float windowHeight = 0.0F;

   /**
    * Left edge used for every menu window. It equals screenWidth, the horizontal middle of the
    * stage world, so on an 800-wide screen a 400-wide window spans x 800 to 1200, the right half
    * of the backdrop.
    */
   private float hiddenX = 0.0F;

   /**
    * Bottom edge of the menu windows: half the screen height, which is also the backdrop's bottom
    * edge.
    */
   private float windowY = 0.0F;

   /**
    * Buttons are half a window wide and 13% of its height, spacing is 5% of its height, and labels
    * are 80% of its width.
    */
   private float buttonWidth = 0.0F;

   private float buttonHeight = 0.0F;

   private float buttonSpacing = 0.0F;

   private float labelWidth = 0.0F;

   /**
    * When set, it is updated after each draw in render.
    */
   LocalSearchController effects = null;

   /**
    * Only stores the game and the mode; nothing is built until the first resize, which reads the
    * screen size from Constants.
    */
   public MenuScreen(TrappedPirateGame games, int modes) {
      this.game = games;
      this.mode = modes;
   }

   /**
    * Returns to the main menu. A null argument places mainWindow directly and hides every other
    * menu window; otherwise the given window slides out and the main window follows via
    * transition. The icon row and sign-in state are refreshed, the back button is hidden, and
    * fallbackScale becomes 0.
    */
   void showMenu(Window menuWindow) {
      if(menuWindow == null) {
         // Nothing needs to slide out, so the main window is put at the shared window position and
         // shown at once.
         this.mainWindow.setPosition(this.hiddenX, this.windowY);
         this.mainWindow.setVisible(true);
         this.arenaWindow.setVisible(false);
         this.soloWindow.setVisible(false);
         this.onlineWindow.setVisible(false);
         this.joinWindow.setVisible(false);
      } else {
         this.onlineWindow.setVisible(false);
         this.joinWindow.setVisible(false);
         // When leaving solo or arena, the other window of that pair is hidden now, while the
         // argument stays visible until its slide-out ends.
         if(menuWindow == this.soloWindow) {
            this.arenaWindow.setVisible(false);
         }

         if(menuWindow == this.arenaWindow) {
            this.soloWindow.setVisible(false);
         }

         this.transition(menuWindow, this.mainWindow);
      }

      this.showButtons();
      // Re-checked on every menu change so the sign-in window or the signed-in buttons match the
      // current sign-in state.
      this.updateSignInState();
      if(this.backButton != null) {
         this.backButton.setVisible(false);
      }

      // 0 marks the main menu. showSoloMenu, showSubWindow, showRankMenu and showOnlineMenu set 1,
      // 2, 3 and 4, matching the menu each of those mode values opens in resize.
      TrappedPirateGame.fallbackScale = 0;
   }

   /**
    * Slides currentMenu right by half the screen width in 0.15 s, hides it, and only then runs
    * SlideInWindowTask with nextMenu; on an 800-wide screen the window moves from x 800 to 1200.
    * currentMenu must be non-null because the action is added to it directly.
    */
   private void transition(Window currentMenu, Window nextMenu) {
      currentMenu.addAction(Actions.sequence(Actions.moveBy((float)this.screenWidth / 2.0F, 0.0F, 0.15F, Interpolation.fade), Actions.visible(false), Actions.run(new SlideInWindowTask(this, nextMenu))));
   }

   /**
    * Snaps the logo and the four corner images back to their base positions, then starts endless
    * back-and-forth loops. The logo sinks by 5% of duration over 1.5 s and rises again. Each
    * corner drifts outward, away from the centre, by 2.5% of the screen width sideways and 2.5% of
    * duration vertically over 3 s, then returns. Callers pass the screen height, so on 800 by 480
    * the logo moves 24 units and each corner moves 20 across and 12 up or down.
    */
   void startWobble(float duration) {
      // The snap-back keeps each loop centred on its base position, because moveBy is relative to
      // wherever the actor currently stands.
      this.logo.setPosition(this.logo.getBaseX(), this.logo.getBaseY(), Align.center);
      this.bottomLeftCorner.setPosition(this.bottomLeftCorner.getBaseX(), this.bottomLeftCorner.getBaseY());
      this.bottomRightCorner.setPosition(this.bottomRightCorner.getBaseX(), this.bottomRightCorner.getBaseY());
      this.topRightCorner.setPosition(this.topRightCorner.getBaseX(), this.topRightCorner.getBaseY());
      this.topLeftCorner.setPosition(this.topLeftCorner.getBaseX(), this.topLeftCorner.getBaseY());
      this.logo.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0.0F, -(duration * 0.05F), 1.5F, Interpolation.fade), Actions.moveBy(0.0F, duration * 0.05F, 1.5F, Interpolation.fade))));
      this.bottomLeftCorner.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-((float)this.screenWidth) * 0.025F, -(duration * 0.025F), 3.0F, Interpolation.fade), Actions.moveBy(((float)this.screenWidth) * 0.025F, duration * 0.025F, 3.0F, Interpolation.fade))));
      this.bottomRightCorner.addAction(Actions.forever(Actions.sequence(Actions.moveBy(((float)this.screenWidth) * 0.025F, -(duration * 0.025F), 3.0F, Interpolation.fade), Actions.moveBy(-((float)this.screenWidth) * 0.025F, duration * 0.025F, 3.0F, Interpolation.fade))));
      this.topRightCorner.addAction(Actions.forever(Actions.sequence(Actions.moveBy(((float)this.screenWidth) * 0.025F, duration * 0.025F, 3.0F, Interpolation.fade), Actions.moveBy(-((float)this.screenWidth) * 0.025F, -(duration * 0.025F), 3.0F, Interpolation.fade))));
      this.topLeftCorner.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-((float)this.screenWidth) * 0.025F, duration * 0.025F, 3.0F, Interpolation.fade), Actions.moveBy(((float)this.screenWidth) * 0.025F, -(duration * 0.025F), 3.0F, Interpolation.fade))));
   }

   /**
    * A null argument shows the arena window in place of the main window. Otherwise the join or
    * online window hands off to the arena window. soloWindow is always hidden.
    */
   void showSubWindow(Window subWindow) {
      this.soloWindow.setVisible(false);
      if(subWindow == null) {
         this.onlineWindow.setVisible(false);
         this.joinWindow.setVisible(false);
         this.mainWindow.setVisible(false);
      }

      if(subWindow == this.joinWindow) {
         this.onlineWindow.setVisible(false);
      }

      if(subWindow == this.onlineWindow) {
         this.joinWindow.setVisible(false);
      }

      this.showButtons();
      this.updateSignInState();
      // Sub menus show the back button; only showMenu hides it again.
      if(this.backButton != null) {
         this.backButton.setVisible(true);
      }

      if(subWindow == null) {
         // nothing to slide out: show the arena menu directly
         this.arenaWindow.setPosition(this.hiddenX, this.windowY);
         this.arenaWindow.setVisible(true);
      } else {
         // The join or online window slides out first, and arenaWindow comes in once
         // SlideInWindowTask runs.
         this.transition(subWindow, this.arenaWindow);
      }
      // 2 records the arena menu, the same value resize treats as mode 2.
      TrappedPirateGame.fallbackScale = 2;
   }

   /**
    * Reached from handleBack when the main menu is showing. It tells the platform first, then
    * fades the whole stage out over 0.5 s, hides it and runs ExitRunnable; with no stage yet, only
    * the platform is told.
    */
   final void leaveMenu() {
      if(this.game.platform != null) {
         this.game.platform.onExit();
      }

      if(this.stage != null) {
         this.stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.visible(false), Actions.run(new ExitRunnable(this))));
      }

   }

   /**
    * Needs a completed resize, since the icons are null before it. The sound buttons are left to
    * updateSoundIcon because only one of the pair may be visible.
    */
   private void showButtons() {
      this.facebookIcon.setVisible(true);
      this.twitterIcon.setVisible(true);
      this.settingsButton.setVisible(true);
      this.loveButton.setVisible(true);
      this.shareButton.setVisible(true);
      this.internetButton.setVisible(true);
      this.updateSoundIcon();
   }

   /** The game type a match starts with until the match settings change it. */
   int getDefaultScale() {
      return 113;
   }

   /** Returns the local network type of the checked mode box; Wi-Fi unless Bluetooth is checked. */
   int getMode() {
      CheckBox checked = (CheckBox) this.arenaModeGroup.getChecked();
      return checked != null && !TrappedPirateGame.localize("ui.menuscreen.arena.wifi").equalsIgnoreCase(checked.getText().toString())
            && TrappedPirateGame.localize("ui.menuscreen.arena.bluetooth").equalsIgnoreCase(checked.getText().toString())
            ? NetworkType.BLUETOOTH : NetworkType.WIFI;
   }

   /**
    * Slides the main window out and the solo window in. It hides the arena, online and join
    * windows at once, shows the back button and records 1 in fallbackScale.
    */
   final void showSoloMenu() {
      this.arenaWindow.setVisible(false);
      this.onlineWindow.setVisible(false);
      this.joinWindow.setVisible(false);
      this.showButtons();
      this.updateSignInState();
      if(this.backButton != null) {
         this.backButton.setVisible(true);
      }

      this.transition(this.mainWindow, this.soloWindow);
      TrappedPirateGame.fallbackScale = 1;
   }

   /**
    * Brings in joinWindow, the local Wi-Fi or Bluetooth host and join screen, after arenaWindow
    * slides out, and records 4, the value resize treats as mode 4.
    */
   final void showOnlineMenu() {
      this.soloWindow.setVisible(false);
      this.onlineWindow.setVisible(false);
      this.mainWindow.setVisible(false);
      this.showButtons();
      this.updateSignInState();
      if(this.backButton != null) {
         this.backButton.setVisible(true);
      }

      this.transition(this.arenaWindow, this.joinWindow);
      TrappedPirateGame.fallbackScale = 4;
   }

   /**
    * Writes the player's rank into the named label of onlineWindow, then slides arenaWindow out
    * and onlineWindow in and records 3. platformBridge is dereferenced without a null check, and
    * each branch asks it for the rank again.
    */
   final void showRankMenu() {
      // Kept when the rank matches none of the five flags below.
      String newRank = TrappedPirateGame.localize("ui.menuscreen.arena.none");
      if(this.game.platformBridge.getRank() == Flags.ROOKIE) {
         newRank = TrappedPirateGame.localize("ui.menuscreen.arena.rookie");
      } else if(this.game.platformBridge.getRank() == Flags.CHAMPION) {
         newRank = TrappedPirateGame.localize("ui.menuscreen.arena.champion");
      } else if(this.game.platformBridge.getRank() == Flags.MASTER) {
         newRank = TrappedPirateGame.localize("ui.menuscreen.arena.master");
      } else if(this.game.platformBridge.getRank() == Flags.LORD) {
         newRank = TrappedPirateGame.localize("ui.menuscreen.arena.lord");
      } else if(this.game.platformBridge.getRank() == Flags.KING) {
         newRank = TrappedPirateGame.localize("ui.menuscreen.arena.king");
      }

      // Found by the name given to it in resize; the null check covers a window without that
      // label.
      Label rankText = (Label) this.onlineWindow.findActor("multiplayer-rank-label");
      if(rankText != null) {
         // The label reads the localized rank caption, a space, then the localized rank word.
         rankText.setText(TrappedPirateGame.localize("ui.menuscreen.arena.rank.label") + " " + newRank);
      }

      this.mainWindow.setVisible(false);
      this.joinWindow.setVisible(false);
      this.soloWindow.setVisible(false);
      this.showButtons();
      this.updateSignInState();
      if(this.backButton != null) {
         this.backButton.setVisible(true);
      }

      this.transition(this.arenaWindow, this.onlineWindow);
      TrappedPirateGame.fallbackScale = 3;
   }

   /**
    * Reports the screen to the platform when one exists, starts the menu music looping, and routes
    * input to this screen ahead of the stage.
    */
   @Override
   public final void show() {
      if(this.game != null && this.game.platform != null) {
         this.game.platform.trackScreen("menu_screen");
      }

      Assets.playMusic(Assets.mainMenuMusic, true);
      // This screen comes first in the multiplexer, so keyUp sees every key before the stage does.
      InputMultiplexer tempInput = new InputMultiplexer(this, this.stage);
      Gdx.input.setInputProcessor(tempInput);
   }

   /**
    * Clears to transparent black, advances every stage action (slides, wobbles, fades) by delta,
    * then draws.
    */
   @Override
   public final void render(float delta) {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.stage.act(delta);
      this.stage.draw();
      if(this.effects != null) {
         this.effects.update(delta);
      }

   }

   /**
    * Fills the shared dialog with the host's invitation and the decline and accept buttons, then
    * shows it modally. The flag is set first so resize skips its rebuild, which would otherwise
    * clear the stage and replace the dialog while it is open.
    */
   public final void showInvitation(String hostName) {
      this.invitationShowing = true;
      // Clearing first stops a second invitation from stacking its rows under the first.
      this.invitationDialog.clear();
      this.invitationDialog.align(Align.center);
      this.invitationDialog.setModal(true);
      this.invitationDialog.setMovable(false);
      Label messageLabel = new Label(TrappedPirateGame.localizeWithArg("ui.menuscreen.arena.player.sent.invitation", hostName), Assets.skin, this.skinName);
      messageLabel.setWrap(true);
      messageLabel.setAlignment(Align.center);
      this.invitationDialog.add(messageLabel).expandX().fillX();
      this.invitationDialog.row();
      Table tableButton = new Table();
      TextButton cancelButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.decline"), Assets.skin, this.skinName);
      cancelButton.addListener(new HideWindowListener(this));
      TextButton acceptButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.accept"), Assets.skin, this.skinName);
      acceptButton.addListener(new StartHostListener(this));
      tableButton.add(cancelButton);
      // An empty cell separates decline from accept.
      tableButton.add();
      tableButton.add(acceptButton);
      this.invitationDialog.add(tableButton).expandX().fillX();
      this.invitationDialog.row();
      // pack sizes the dialog to its rows before show places it on the stage.
      this.invitationDialog.pack();
      this.invitationDialog.show(this.stage);
   }

   /**
    * Applies one visibility to the four signed-in buttons; each may be null because resize builds
    * them only when platformBridge exists.
    */
   public final void setButtonsVisible(boolean visible) {
      if(this.googlePlusLogoutButton != null) {
         this.googlePlusLogoutButton.setVisible(visible);
      }

      if(this.googlePlusSignedInButton != null) {
         this.googlePlusSignedInButton.setVisible(visible);
      }

      if(this.googlePlusExtraButton != null) {
         this.googlePlusExtraButton.setVisible(visible);
      }

      if(this.googlePlusShareButton != null) {
         this.googlePlusShareButton.setVisible(visible);
      }

   }

   @Override public final void resume() {}
   @Override public final void dispose() {}

   @Override
   public final void pause() {
   }

   /**
    * Escape and the Android back key both go through handleBack. Returning true for every key
    * marks each key-up as handled, so the stage behind this screen in the multiplexer never
    * receives one.
    */
   @Override
   public final boolean keyUp(int keycode) {
      if(keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
         this.handleBack();
      }

      return true;
   }

   /**
    * Rebuilds the whole screen for the size held in Constants and ignores width and height. Camera
    * and stage are made once; each later call clears the stage and re-adds every actor, reusing
    * the icon buttons and some windows and creating the rest afresh. After layout it opens the
    * menu picked by mode and installs the input multiplexer. The rebuild is skipped while an
    * invitation is showing.
    */
   @Override
   public final void resize(int width, int height) {
      // Taken from Constants on every call, even when the rebuild below is skipped.
      this.screenWidth = (int)Constants.screenWidth;
      this.screenHeight = (int)Constants.screenHeight;
      if(!this.invitationShowing) {
         this.skinName = "default";
         int screenWidthTmp = this.screenWidth;
         int screenHeightTmp = this.screenHeight;
         // For an 800 by 480 screen, windows are 400 wide and about 436 tall at x 800, y 240.
         // Buttons are 200 by about 57, spacing is about 22 and labels are 320 wide.
         this.windowWidth = (float) screenWidthTmp / 2.0F;
         this.windowHeight = (float) screenHeightTmp / 1.1F;
         this.hiddenX = (float) screenWidthTmp;
         // The integer division happens before the cast, so an odd height loses half a unit.
         this.windowY = (float) (screenHeightTmp / 2);
         this.buttonWidth = this.windowWidth * 0.5F;
         this.buttonHeight = this.windowHeight * 0.13F;
         this.buttonSpacing = this.windowHeight * 0.05F;
         this.labelWidth = this.windowWidth * 0.8F;
         if(this.camera == null) {
            // The camera starts at the middle of the doubled world that the stage viewport below
            // uses.
            this.camera = new OrthographicCamera((float)this.screenWidth, (float)this.screenHeight);
            this.camera.position.set((float)this.screenWidth, (float)this.screenHeight, 0.0F);
         }

         if(this.stage == null) {
            // The shift doubles each side, for example 1600 by 960 for an 800 by 480 screen, which
            // leaves room around the backdrop where the intro and slide animations start and end.
            this.stage = new Stage(new StretchViewport((float)(this.screenWidth << 1), (float)(this.screenHeight << 1)));
            this.stage.getViewport().setCamera(this.camera);
         }

         // Removes every actor from earlier calls; everything is added back below in drawing
         // order, with later actors over earlier ones.
         this.stage.clear();
         this.invitationDialog = new Dialog(TrappedPirateGame.localize("ui.menuscreen.invitationreceived"), Assets.skin, "default-window-mini");
         this.backdrop = new Image(Assets.mainMenuBg);
         this.backdrop.setSize((float)this.screenWidth, (float)this.screenHeight);
         // Centres the backdrop on the camera, so its lower-left corner is (W/2, H/2). On 800 by
         // 480 that is (400, 240), and the backdrop spans to (1200, 720).
         this.backdrop.setPosition(this.camera.position.x - this.backdrop.getWidth() / 2.0F, this.camera.position.y - this.backdrop.getHeight() / 2.0F);
         this.stage.addActor(this.backdrop);
         this.frame = new Image(Assets.plan1);
         // The frame shares the backdrop's lower-left corner.
         this.frame.setPosition(this.backdrop.getX(), this.backdrop.getY());
         this.stage.addActor(this.frame);
         this.bottomLeftCorner = new AnimatedImage(Assets.cloudLeft);
         this.bottomLeftCorner.setPosition(this.backdrop.getX(), this.backdrop.getY());
         // Each corner image is aligned with its own corner of the backdrop, and these base
         // positions are where startWobble snaps it back.
         this.bottomLeftCorner.setBaseX(this.bottomLeftCorner.getX());
         this.bottomLeftCorner.setBaseY(this.bottomLeftCorner.getY());
         this.stage.addActor(this.bottomLeftCorner);
         this.bottomRightCorner = new AnimatedImage(Assets.cloudRight);
         this.bottomRightCorner.setPosition(this.backdrop.getX() + this.backdrop.getWidth() - this.bottomRightCorner.getWidth(), this.backdrop.getY());
         this.bottomRightCorner.setBaseX(this.bottomRightCorner.getX());
         this.bottomRightCorner.setBaseY(this.bottomRightCorner.getY());
         this.stage.addActor(this.bottomRightCorner);
         this.topRightCorner = new AnimatedImage(Assets.cloudTopRight);
         this.topRightCorner.setPosition(this.backdrop.getX() + this.backdrop.getWidth() - this.topRightCorner.getWidth(), this.backdrop.getY() + this.backdrop.getHeight() - this.topRightCorner.getHeight());
         this.topRightCorner.setBaseX(this.topRightCorner.getX());
         this.topRightCorner.setBaseY(this.topRightCorner.getY());
         this.stage.addActor(this.topRightCorner);
         this.topLeftCorner = new AnimatedImage(Assets.cloudTopLeft);
         this.topLeftCorner.setPosition(this.backdrop.getX(), this.backdrop.getY() + this.backdrop.getHeight() - this.topLeftCorner.getHeight());
         this.topLeftCorner.setBaseX(this.topLeftCorner.getX());
         this.topLeftCorner.setBaseY(this.topLeftCorner.getY());
         this.stage.addActor(this.topLeftCorner);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         this.logo = new AnimatedImage(Assets.logoM);
         // Centred at 76% across and 115% up the screen size, for example (608, 552) on 800 by
         // 480, which is in the left half of the backdrop while the menu windows fill the right
         // half.
         this.logo.setPosition((float) screenWidthTmp * 0.76F, (float) screenHeightTmp * 1.15F, Align.center);
         this.logo.setBaseX((float) screenWidthTmp * 0.76F);
         this.logo.setBaseY((float) screenHeightTmp * 1.15F);
         this.stage.addActor(this.logo);
         // Icons and icon buttons are created only once, so their capture listeners are attached
         // once however many resizes follow; the code below only re-adds and repositions them.
         if(this.facebookIcon == null) {
            this.facebookIcon = new Image(Assets.iconFacebook);
         }

         if(this.twitterIcon == null) {
            this.twitterIcon = new Image(Assets.iconTwitter);
         }

         if(this.soundOnButton == null) {
            this.soundOnButton = new ImageButton(new TextureRegionDrawable(Assets.iconSoundOn), new TextureRegionDrawable(Assets.iconSoundOnPressed));
            this.soundOnButton.addCaptureListener(new DisableHostingListener(this));
         }

         if(this.soundOffButton == null) {
            this.soundOffButton = new ImageButton(new TextureRegionDrawable(Assets.iconSoundOff), new TextureRegionDrawable(Assets.iconSoundOffPressed));
            this.soundOffButton.addCaptureListener(new EnableHostingListener(this));
         }

         if(this.settingsButton == null) {
            this.settingsButton = new ImageButton(new TextureRegionDrawable(Assets.iconSettings), new TextureRegionDrawable(Assets.iconSettingsPressed));
            this.settingsButton.addCaptureListener(new OpenSettingsListener(this));
         }

         if(this.loveButton == null) {
            this.loveButton = new ImageButton(new TextureRegionDrawable(Assets.iconHeart), new TextureRegionDrawable(Assets.iconHeartPressed));
            this.loveButton.addCaptureListener(new RateUsTapListener(this));
         }

         if(this.shareButton == null) {
            this.shareButton = new ImageButton(new TextureRegionDrawable(Assets.iconShare), new TextureRegionDrawable(Assets.iconSharePressed));
            this.shareButton.addCaptureListener(new ShareListener(this));
         }

         if(this.internetButton == null) {
            this.internetButton = new ImageButton(new TextureRegionDrawable(Assets.iconInternet), new TextureRegionDrawable(Assets.iconInternetPressed));
            this.internetButton.addCaptureListener(new WebsiteListener(this));
         }

         this.facebookIcon.setName("icon_facebook");
         this.stage.addActor(this.facebookIcon);
         this.twitterIcon.setName("icon_twitter");
         this.stage.addActor(this.twitterIcon);
         this.soundOnButton.setName("icon_sound_on");
         // Centred half a screen right of and above the stage middle, pulled in by 0.7 of its
         // width and 0.6 of its height, which puts it near the backdrop's top-right corner.
         this.soundOnButton.setPosition(Constants.screenWidth + Constants.screenWidth * 0.5F - this.soundOnButton.getWidth() * 0.7F, Constants.screenHeight + Constants.screenHeight * 0.5F - this.soundOnButton.getHeight() * 0.6F, Align.center);
         this.soundOnButton.setVisible(false);
         this.stage.addActor(this.soundOnButton);
         this.soundOffButton.setName("icon_sound_off");
         // Same spot as soundOnButton; only one of the pair is visible at a time.
         this.soundOffButton.setPosition(Constants.screenWidth + Constants.screenWidth * 0.5F - this.soundOffButton.getWidth() * 0.7F, Constants.screenHeight + Constants.screenHeight * 0.5F - this.soundOffButton.getHeight() * 0.6F, Align.center);
         this.soundOffButton.setVisible(false);
         this.stage.addActor(this.soundOffButton);
         this.updateSoundIcon();
         this.settingsButton.setName("icon_settings");
         // The rest of the row runs leftward at the same height, each icon centred 1.4 of its
         // right neighbour's width to the left of that neighbour's centre.
         this.settingsButton.setPosition(this.soundOnButton.getX(Align.center) - this.soundOnButton.getWidth() * 1.4F, this.soundOnButton.getY(Align.center), Align.center);
         this.stage.addActor(this.settingsButton);
         this.loveButton.setName("icon_love");
         this.loveButton.setPosition(this.settingsButton.getX(Align.center) - this.settingsButton.getWidth() * 1.4F, this.settingsButton.getY(Align.center), Align.center);
         this.stage.addActor(this.loveButton);
         this.shareButton.setName("icon_share");
         this.shareButton.setPosition(this.loveButton.getX(Align.center) - this.loveButton.getWidth() * 1.4F, this.loveButton.getY(Align.center), Align.center);
         this.stage.addActor(this.shareButton);
         this.internetButton.setName("internet");
         this.internetButton.setPosition(this.shareButton.getX(Align.center) - this.shareButton.getWidth() * 1.4F, this.shareButton.getY(Align.center), Align.center);
         this.stage.addActor(this.internetButton);
         // The whole row starts hidden; showButtons reveals it when a menu window is shown.
         this.facebookIcon.setVisible(false);
         this.twitterIcon.setVisible(false);
         this.settingsButton.setVisible(false);
         this.loveButton.setVisible(false);
         this.soundOnButton.setVisible(false);
         this.soundOffButton.setVisible(false);
         this.shareButton.setVisible(false);
         this.internetButton.setVisible(false);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         // Built anew on each resize, but only in fullscreen.
         if(Gdx.app.getGraphics().isFullscreen()) {
            this.backButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.back"), Assets.skin);
            this.backButton.addCaptureListener(new RunScreenActionListener(this));
            // Placed at the backdrop's top-left corner with a 1% margin: x is W/2 + 0.01W and the
            // top edge is 1.5H - 0.01H, so x 408 and top 715.2 on 800 by 480.
            this.backButton.setPosition((float) (screenWidthTmp / 2) + (float) screenWidthTmp * 0.01F, (float) (screenHeightTmp / 2 + screenHeightTmp) - ((float) screenHeightTmp * 0.01F + this.backButton.getHeight()));
            this.stage.addActor(this.backButton);
            this.backButton.setVisible(false);
         }

         // All sign-in controls depend on platformBridge; without it they stay null, and
         // updateSignInState and setButtonsVisible skip them.
         if(this.game.platformBridge != null) {
            // The sign-in window is 35% by 40% of the screen, 280 by 192 on 800 by 480, with its
            // lower-left corner on the backdrop's lower-left corner.
            float windowWidthTmp = (float) this.screenWidth * 0.35F;
            float windowHeightTmp = (float) this.screenHeight * 0.4F;
            this.signInWindow = new Window("", Assets.skin, "default-window-mini");
            this.signInWindow.align(Align.center);
            this.signInWindow.setSize(windowWidthTmp, windowHeightTmp);
            this.signInWindow.setPosition((float) this.screenWidth / 2.0F, (float) (this.screenHeight / 2));
            this.signInWindow.setMovable(false);
            this.signInLabel = new Label(TrappedPirateGame.localize("ui.signin.googleplus"), Assets.skin, "default-small");
            this.signInLabel.setColor(Color.WHITE);
            this.signInLabel.setAlignment(Align.center);
            this.signInButton = new ImageTextButton(TrappedPirateGame.localize("ui.connexion"), Assets.skin, "googleplusbutton");
            this.signInButton.setPosition(5.0F, 5.0F);
            this.signInButton.setWidth(this.signInWindow.getWidth());
            this.signInButton.addCaptureListener(new SignInListener(this));
            this.signInLabel.setWidth(this.signInWindow.getWidth());
            this.signInLabel.setWrap(true);
            this.signInLabel.setPosition(this.signInButton.getX(), this.signInButton.getY() + this.signInButton.getHeight() + 50.0F);
            this.signInWindow.add(this.signInLabel).expandX().fillX();
            this.signInWindow.row();
            this.signInWindow.add(this.signInButton).expandX();
            this.stage.addActor(this.signInWindow);
            this.signInWindow.setVisible(false);
            this.googlePlusLogoutButton = new ImageButton(Assets.skin, "googlepluslogoutbutton");
            // The four signed-in buttons form a row from the backdrop's lower-left corner, each
            // starting 1.4 of its left neighbour's width after that neighbour's left edge.
            this.googlePlusLogoutButton.setPosition((float) this.screenWidth * 0.5F, (float) this.screenHeight * 0.5F);
            this.googlePlusLogoutButton.addCaptureListener(new SignOutListener(this));
            this.stage.addActor(this.googlePlusLogoutButton);
            this.googlePlusLogoutButton.setVisible(false);
            this.googlePlusSignedInButton = new ImageButton(new TextureRegionDrawable(Assets.gamesAchievements), new TextureRegionDrawable(Assets.gamesAchievements));
            this.googlePlusSignedInButton.setPosition(this.googlePlusLogoutButton.getX() + this.googlePlusLogoutButton.getWidth() + this.googlePlusLogoutButton.getWidth() * 0.4F, this.googlePlusLogoutButton.getY());
            this.googlePlusSignedInButton.addCaptureListener(new AchievementsListener(this));
            this.stage.addActor(this.googlePlusSignedInButton);
            this.googlePlusSignedInButton.setVisible(false);
            this.googlePlusExtraButton = new ImageButton(new TextureRegionDrawable(Assets.gamesLeaderboards), new TextureRegionDrawable(Assets.gamesLeaderboards));
            this.googlePlusExtraButton.setPosition(this.googlePlusSignedInButton.getX() + this.googlePlusSignedInButton.getWidth() + this.googlePlusSignedInButton.getWidth() * 0.4F, this.googlePlusSignedInButton.getY());
            this.googlePlusExtraButton.addCaptureListener(new LeaderboardsListener(this));
            this.stage.addActor(this.googlePlusExtraButton);
            this.googlePlusExtraButton.setVisible(false);
            this.googlePlusShareButton = new ImageButton(new TextureRegionDrawable(Assets.gamesController));
            this.googlePlusShareButton.setPosition(this.googlePlusExtraButton.getX() + this.googlePlusExtraButton.getWidth() + this.googlePlusExtraButton.getWidth() * 0.4F, this.googlePlusExtraButton.getY());
            this.googlePlusShareButton.addCaptureListener(new ArenaListener(this));
            this.stage.addActor(this.googlePlusShareButton);
            this.googlePlusShareButton.setVisible(false);
         }

         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         // mainWindow, soloWindow and arenaWindow are created once and cleared here, so the same
         // objects survive resizes; onlineWindow and joinWindow below are replaced each time.
         if(this.mainWindow == null) {
            this.mainWindow = new Window("", Assets.skin, this.skinName);
         }

         this.mainWindow.clear();
         this.mainWindow.setSize(this.windowWidth, this.windowHeight);
         this.mainWindow.setPosition(this.hiddenX, this.windowY);
         // setFillParent sizes the table to the window, so its rows centre inside it.
         Table menuTable = new Table();
         menuTable.setColor(Color.BLACK);
         menuTable.setFillParent(true);
         Label buttonLabelSolo = new Label(" ", Assets.skin, "default-small");
         buttonLabelSolo.setWrap(true);
         buttonLabelSolo.setWidth(this.labelWidth);
         buttonLabelSolo.setAlignment(Align.center);
         menuTable.add(buttonLabelSolo).width(this.buttonWidth);
         menuTable.row();
         TextButton playButton = new TextButton(TrappedPirateGame.localize("ui.play"), Assets.skin, "menubutton");
         playButton.setSize(this.buttonWidth, this.buttonHeight);
         playButton.setX(((float)screenWidthTmp - playButton.getWidth()) / 2.0F);
         playButton.setY(((float)screenWidthTmp - playButton.getHeight()) / 2.0F);
         playButton.addListener(new PlayListener(this));
         menuTable.add(playButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable.row();
         // Gap of 2.5% of the screen height between the two button groups, 12 units at height 480.
         menuTable.add().height((float) screenHeightTmp * 0.025F);
         menuTable.row();
         Label buttonLabelCloud = new Label(" ", Assets.skin, "default-small");
         buttonLabelCloud.setWrap(true);
         buttonLabelCloud.setWidth(this.labelWidth);
         buttonLabelCloud.setAlignment(Align.center);
         menuTable.add(buttonLabelCloud).width(this.buttonWidth);
         menuTable.row();
         TextButton quitButton = new TextButton(TrappedPirateGame.localize("ui.quit"), Assets.skin, "menubutton");
         quitButton.setSize(this.buttonWidth, this.buttonHeight);
         quitButton.setX(((float)screenWidthTmp - quitButton.getWidth()) / 2.0F);
         quitButton.setY(((float)screenWidthTmp - quitButton.getHeight()) / 2.0F);
         quitButton.addListener(new ReturnListener(this));
         menuTable.add(quitButton).width(this.buttonWidth).height(this.buttonHeight);
         this.mainWindow.addActor(menuTable);
         this.stage.addActor(this.mainWindow);
         // Every menu window starts hidden; the mode switch below decides which one appears.
         this.mainWindow.setVisible(false);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         if(this.soloWindow == null) {
            this.soloWindow = new Window("", Assets.skin, this.skinName);
         }

         this.soloWindow.clear();
         this.soloWindow.setSize(this.windowWidth, this.windowHeight);
         this.soloWindow.setPosition(this.hiddenX, this.windowY);
         Label buttonLabel = new Label(TrappedPirateGame.localize("ui.menuscreen.solo.challenges.hint"), Assets.skin, "default-small");
         buttonLabel.setWrap(true);
         buttonLabel.setWidth(this.labelWidth);
         buttonLabel.setAlignment(Align.center);
         TextButton storyButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.solo.challenges"), Assets.skin, "menubutton");
         storyButton.setSize(this.buttonWidth, this.buttonHeight);
         storyButton.addListener(new StoryListener(this));
         Label lastLevelReached = new Label(TrappedPirateGame.localize("ui.menuscreen.solo.classic.hint"), Assets.skin, "default-small");
         lastLevelReached.setWrap(true);
         lastLevelReached.setWidth(this.labelWidth);
         lastLevelReached.setAlignment(Align.center);
         TextButton challengeButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.solo.classic"), Assets.skin, "menubutton");
         challengeButton.addListener(new ArcadeListener(this));
         TextButton trainingButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.solo.training"), Assets.skin, "menubutton");
         trainingButton.addListener(new TrainingListener(this));
         Table menuTable2 = new Table();
         menuTable2.setColor(Color.BLACK);
         menuTable2.setFillParent(true);
         menuTable2.add(buttonLabel).width(this.labelWidth);
         menuTable2.row();
         menuTable2.add(storyButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable2.row();
         menuTable2.add().height((float) screenHeightTmp * 0.025F);
         menuTable2.row();
         menuTable2.add(lastLevelReached).width(this.labelWidth);
         menuTable2.row();
         menuTable2.add(challengeButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable2.row();
         menuTable2.add().height((float) screenHeightTmp * 0.025F);
         menuTable2.row();
         menuTable2.add(trainingButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable2.row();
         this.soloWindow.addActor(menuTable2);
         this.stage.addActor(this.soloWindow);
         this.soloWindow.setVisible(false);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         if(this.arenaWindow == null) {
            this.arenaWindow = new Window("", Assets.skin, this.skinName);
         }

         this.arenaWindow.clear();
         this.arenaWindow.setSize(this.windowWidth, this.windowHeight);
         this.arenaWindow.setPosition(this.hiddenX, this.windowY);
         Table menuTable3 = new Table();
         menuTable3.setColor(Color.BLACK);
         menuTable3.setFillParent(true);
         // The online choice is only offered on Android; elsewhere the arena window holds the
         // local choice alone.
         if(Gdx.app.getType() == ApplicationType.Android) {
            Label networkDescriptionLabelOnline = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.online.hint"), Assets.skin, "default-small");
            networkDescriptionLabelOnline.setWrap(true);
            networkDescriptionLabelOnline.setWidth(this.labelWidth);
            networkDescriptionLabelOnline.setAlignment(Align.center);
            TextButton arenaOnlineButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.online"), Assets.skin, "menubutton");
            arenaOnlineButton.addListener(new OnlineNetworkListener(this));
            menuTable3.add(networkDescriptionLabelOnline).width(this.labelWidth);
            menuTable3.row();
            menuTable3.add(arenaOnlineButton).width(this.buttonWidth).height(this.buttonHeight);
            menuTable3.row();
         }

         Label networkDescriptionLabelLocal = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.local.hint"), Assets.skin, "default-small");
         networkDescriptionLabelLocal.setWrap(true);
         networkDescriptionLabelLocal.setWidth(this.labelWidth);
         networkDescriptionLabelLocal.setAlignment(Align.center);
         TextButton arenaLocalButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.local"), Assets.skin, "menubutton");
         arenaLocalButton.addListener(new LocalNetworkListener(this));
         menuTable3.add(networkDescriptionLabelLocal).width(this.labelWidth);
         menuTable3.row();
         menuTable3.add(arenaLocalButton).width(this.buttonWidth).height(this.buttonHeight);
         this.arenaWindow.addActor(menuTable3);
         this.stage.addActor(this.arenaWindow);
         this.arenaWindow.setVisible(false);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         this.onlineWindow = new Window("", Assets.skin, this.skinName);
         this.onlineWindow.clear();
         this.onlineWindow.setSize(this.windowWidth, this.windowHeight);
         this.onlineWindow.setPosition(this.hiddenX, this.windowY);
         Table menuTable4 = new Table();
         menuTable4.setColor(Color.BLACK);
         menuTable4.setFillParent(true);
         TextButton playNowButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.online.quickgame"), Assets.skin, "menubutton");
         playNowButton.addListener(new QuickGameListener(this));
         Label inviteLabel = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.online.quickgame.hint"), Assets.skin, "default-small");
         inviteLabel.setWrap(true);
         inviteLabel.setAlignment(Align.center);
         TextButton invitePlayersButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.online.invit"), Assets.skin, "menubutton");
         invitePlayersButton.addListener(new InvitePlayersListener(this));
         Label showInvitationLabel = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.online.invit.hint"), Assets.skin, "default-small");
         showInvitationLabel.setWrap(true);
         showInvitationLabel.setAlignment(Align.center);
         TextButton showInvitationButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.online.showinvit"), Assets.skin, "menubutton");
         showInvitationButton.addListener(new ShowInvitationsListener(this));
         Label rankLabel = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.online.showinvit.hint"), Assets.skin, "default-small");
         rankLabel.setWrap(true);
         rankLabel.setAlignment(Align.center);
         Table rankTable = new Table();
         // showRankMenu finds this label by name and writes the player's rank into it.
         Label rankText = new Label("", Assets.skin, "default-small");
         rankText.setName("multiplayer-rank-label");
         rankTable.add(rankText);
         // Each hint label sits in the row above the button it belongs with, and the rank label
         // comes last.
         menuTable4.add(inviteLabel).width(this.buttonWidth);
         menuTable4.row();
         menuTable4.add(playNowButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable4.row();
         menuTable4.add(showInvitationLabel).width(this.buttonWidth);
         menuTable4.row();
         menuTable4.add(invitePlayersButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable4.row();
         menuTable4.add(rankLabel).width(this.buttonWidth);
         menuTable4.row();
         menuTable4.add(showInvitationButton).width(this.buttonWidth).height(this.buttonHeight);
         menuTable4.row();
         menuTable4.add(rankTable);
         this.onlineWindow.addActor(menuTable4);
         this.stage.addActor(this.onlineWindow);
         this.onlineWindow.setVisible(false);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         this.joinWindow = new Window("", Assets.skin, this.skinName);
         this.joinWindow.clear();
         this.joinWindow.setSize(this.windowWidth, this.windowHeight);
         this.joinWindow.setPosition(this.hiddenX, this.windowY);
         // At most one box can be checked, and Wi-Fi starts checked. getMode()
         // identifies the choice by these localized labels, so the two keys must localize to
         // different text.
         this.arenaModeGroup = new ButtonGroup();
         CheckBox wifiMode = new CheckBox(TrappedPirateGame.localize("ui.menuscreen.arena.wifi"), Assets.skin, "default");
         CheckBox bluetoothMode = new CheckBox(TrappedPirateGame.localize("ui.menuscreen.arena.bluetooth"), Assets.skin, "default");
         wifiMode.setChecked(true);
         bluetoothMode.setChecked(false);
         this.arenaModeGroup.add(wifiMode);
         this.arenaModeGroup.add(bluetoothMode);
         // With a maximum of one, checking one box in the group unchecks the other.
         this.arenaModeGroup.setMaxCheckCount(1);
         Table networkButtonTable = new Table();
         networkButtonTable.setWidth(this.buttonWidth);
         networkButtonTable.add(wifiMode).spaceRight(20.0F);
         networkButtonTable.add(bluetoothMode);
         Table menuTable5 = new Table();
         menuTable5.setColor(Color.BLACK);
         menuTable5.setFillParent(true);
         CheckBox advancedModeCheckBox = new CheckBox(TrappedPirateGame.localize("ui.menuscreen.arena.advanced"), Assets.skin, "default");
         advancedModeCheckBox.setName("advanced_mode");
         // The host button, the join button and the three toggle listeners below are all handed
         // the same advancedModeCheckBox, and the toggles also receive both buttons.
         TextButton hostButton = new TextButton(TrappedPirateGame.localize("ui.play"), Assets.skin, "menubutton");
         hostButton.addListener(new LocalHostCheckListener(this, advancedModeCheckBox));
         TextButton joinButton = new TextButton(TrappedPirateGame.localize("ui.menuscreen.arena.join"), Assets.skin, "menubutton");
         joinButton.setName("joinButton");
         // This listener is given the screen size captured here, so it keeps the size from the
         // resize that built it.
         joinButton.addListener(new LocalGameDialogListener(this, screenWidthTmp, screenHeightTmp, advancedModeCheckBox));
         // Join starts hidden; the toggle listeners below receive it along with hostButton.
         joinButton.setVisible(false);
         wifiMode.addListener(new ResetHostOptionListener(this, advancedModeCheckBox, hostButton, joinButton));
         bluetoothMode.addListener(new BluetoothToggleListener(this, wifiMode, advancedModeCheckBox, hostButton, joinButton));
         advancedModeCheckBox.addListener(new HostToggleListener(this, advancedModeCheckBox, hostButton, joinButton));
         Table searchButtonTable = new Table();
         searchButtonTable.setWidth(this.buttonWidth);
         searchButtonTable.add(advancedModeCheckBox);
         menuTable5.add(networkButtonTable);
         menuTable5.row();
         menuTable5.add(hostButton).width(this.buttonWidth).height(this.buttonHeight).spaceTop(this.buttonSpacing);
         menuTable5.row();
         menuTable5.add(joinButton).width(this.buttonWidth).height(this.buttonHeight).spaceTop(this.buttonSpacing);
         menuTable5.row();
         menuTable5.add(searchButtonTable);
         this.joinWindow.addActor(menuTable5);
         this.stage.addActor(this.joinWindow);
         this.joinWindow.setVisible(false);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         if(this.settingsWindow == null) {
            this.settingsWindow = new Window("", Assets.skin, "default-window-mini");
         }

         // With scaleMode 3 the title row gets no bottom padding; otherwise the padding is 5% of
         // the screen height, 24 at height 480.
         float settingsPad = TrappedPirateGame.scaleMode == 3 ? 0.0F : (float) screenHeightTmp * 0.05F;
         this.settingsWindow.clear();
         this.settingsWindow.align(Align.top);
         // 0.6 of the screen wide and a full screen high, centred on the stage middle (W, H), so
         // it covers the backdrop's full height.
         this.settingsWindow.setSize((float) screenWidthTmp * 0.6F, (float) screenHeightTmp);
         this.settingsWindow.setPosition((float)screenWidthTmp, (float)screenHeightTmp, Align.center);
         this.settingsWindow.setVisible(false);
         this.settingsWindow.setModal(true);
         this.settingsWindow.setMovable(false);
         Label settingsLabel = new Label(TrappedPirateGame.localize("ui.settings"), Assets.skin);
         this.settingsWindow.add(settingsLabel).top().padBottom(settingsPad);
         this.settingsWindow.row();
         TextButton restoreButton = new TextButton(TrappedPirateGame.localize("ui.restore.purchase"), Assets.skin);
         restoreButton.addCaptureListener(new RestorePurchaseListener(this));
         this.settingsWindow.add(restoreButton);
         this.settingsWindow.row();
         TextButton supportButton = new TextButton(TrappedPirateGame.localize("ui.support"), Assets.skin);
         supportButton.addCaptureListener(new SupportListener(this));
         this.settingsWindow.add(supportButton);
         this.settingsWindow.row();
         TextButton licencesButton = new TextButton(TrappedPirateGame.localize("ui.licences"), Assets.skin);
         licencesButton.addCaptureListener(new LicencesListener(this));
         this.settingsWindow.add(licencesButton);
         this.settingsWindow.row();
         TextButton creditsButton = new TextButton(TrappedPirateGame.localize("ui.credits"), Assets.skin);
         creditsButton.addCaptureListener(new CreditsListener(this));
         this.settingsWindow.add(creditsButton);
         this.settingsWindow.row();
         TextButton closeButton = new TextButton(TrappedPirateGame.localize("ui.close"), Assets.skin);
         closeButton.addCaptureListener(new HideDialogListener(this));
         this.settingsWindow.add(closeButton);
         // Added hidden on every resize; handleBack hides it and removes it from the stage.
         this.stage.addActor(this.settingsWindow);
         screenWidthTmp = this.screenWidth;
         screenHeightTmp = this.screenHeight;
         // A new licence popup on each resize, centred like the settings window but not put on the
         // stage here.
         this.popup = new LicenceWindow();
         this.popup.layout(screenWidthTmp, screenHeightTmp);
         this.popup.setPosition((float)screenWidthTmp, (float)screenHeightTmp, Align.center);
         this.popup.setVisible(false);
         this.overlay = new MultiplayerSettingsWindow(this.stage, this);
         // Mode 0 plays the intro. The logo drops in from far above over 2.5 s, and the frame
         // rises from just below the backdrop over 2 s and then runs SlideTransitionTask. Each
         // corner image slides in from outside the backdrop to its own corner.
         if(this.mode == 0) {
            float positionY = this.logo.getY();
            // On height 480 the logo starts 840 units above its resting y.
            this.logo.setY(this.logo.getY() + (float) this.screenHeight * 1.75F);
            this.logo.addAction(Actions.moveTo(this.logo.getX(), positionY, 2.5F, Interpolation.linear));
            this.frame.setY(this.backdrop.getY() - this.frame.getHeight());
            this.frame.addAction(Actions.sequence(Actions.moveTo(this.backdrop.getX(), this.backdrop.getY(), 2.0F), Actions.run(new SlideTransitionTask(this))));
            // x 0 is the stage's left edge, half a screen left of the backdrop; the right and top
            // corners start just past the backdrop's right or top edge.
            this.bottomLeftCorner.setX(0.0F);
            this.bottomLeftCorner.addAction(Actions.moveTo(this.backdrop.getX(), this.backdrop.getY(), 2.0F));
            this.bottomRightCorner.setX(this.backdrop.getX() + this.backdrop.getWidth());
            this.bottomRightCorner.addAction(Actions.moveTo(this.backdrop.getX() + this.backdrop.getWidth() - this.bottomRightCorner.getWidth(), this.backdrop.getY(), 2.0F));
            this.topLeftCorner.setX(0.0F);
            this.topLeftCorner.setY(this.backdrop.getY() + this.backdrop.getHeight());
            this.topLeftCorner.addAction(Actions.moveTo(this.backdrop.getX(), this.backdrop.getY() + this.backdrop.getHeight() - this.topLeftCorner.getHeight(), 2.0F));
            this.topRightCorner.setX(this.backdrop.getX() + this.backdrop.getWidth());
            this.topRightCorner.setY(this.backdrop.getY() + this.backdrop.getHeight());
            this.topRightCorner.addAction(Actions.moveTo(this.backdrop.getX() + this.backdrop.getWidth() - this.topRightCorner.getWidth(), this.backdrop.getY() + this.backdrop.getHeight() - this.topRightCorner.getHeight(), 2.0F));
         } else if(this.mode == 1) {
            // Modes 1 to 5 open a menu straight away and start the wobble loops immediately,
            // without the intro.
            this.showSoloMenu();
            this.startWobble((float)this.screenHeight);
         } else if(this.mode == 2) {
            this.showSubWindow((Window)null);
            this.startWobble((float)this.screenHeight);
         } else if(this.mode == 4) {
            this.showOnlineMenu();
            this.startWobble((float)this.screenHeight);
         } else if(this.mode == 3) {
            this.showRankMenu();
            this.startWobble((float)this.screenHeight);
         } else if(this.mode == 5) {
            // Mode 5 shows the main menu and opens the settings window over it.
            this.showMenu((Window)null);
            this.startWobble((float)this.screenHeight);
            if(!this.settingsWindow.hasParent()) {
               this.stage.addActor(this.settingsWindow);
            }

            this.settingsWindow.setVisible(true);
         }
      }

      // Installed here as well as in show, so the multiplexer holds the stage this method built.
      InputMultiplexer tempInput = new InputMultiplexer(this, this.stage);
      Gdx.input.setInputProcessor(tempInput);
   }

   /**
    * Drops input routing, so neither this screen nor its stage receives events once another screen
    * is active.
    */
   @Override
   public final void hide() {
      Gdx.input.setInputProcessor(null);
   }

   /**
    * Ends the invitation state so the next resize rebuilds again, packs the four sizes into a
    * BoardInfos and hands it to the game's current network. It then opens the game's network
    * dialog with 0 and the same BoardInfos. The constructor takes the values interleaved as
    * screenWidth, width, screenHeight, height, which differs from this method's parameter order.
    */
   @Override
   public final void onLayout(int screenWidth, int screenHeight, int width, int height) {
      this.invitationShowing = false;
      LocalNetwork.BoardInfos layoutOptions = new LocalNetwork.BoardInfos(screenWidth, width, screenHeight, height);
      GameNetwork screen = this.game.getNetwork();
      screen.applyBoardInfos(layoutOptions);
      this.game.showNetworkDialog(0, layoutOptions);
   }

   /**
    * Keeps exactly one of the two sound buttons visible to match Assets.audioEnabled; both must
    * already exist, so it can only run after resize has created them.
    */
   public final void updateSoundIcon() {
      if(Assets.audioEnabled) {
         this.soundOnButton.setVisible(true);
         this.soundOffButton.setVisible(false);
      } else {
         this.soundOffButton.setVisible(true);
         this.soundOnButton.setVisible(false);
      }

   }

   /**
    * When platformBridge and the sign-in controls exist, shows the sign-in window while signed out
    * and the four signed-in buttons while signed in, never both. Without a bridge, or before
    * resize has built the controls, it does nothing.
    */
   public final void updateSignInState() {
      if(this.game.platformBridge != null) {
         if(this.signInWindow != null && this.googlePlusLogoutButton != null) {
            if(!this.game.platformBridge.isSignedIn()) {
               this.setButtonsVisible(false);
               this.signInWindow.setVisible(true);
            } else {
               this.signInWindow.setVisible(false);
               this.setButtonsVisible(true);
            }

         }
      }
   }

   /**
    * Goes back one level, checking from the topmost layer down: licence popup, settings window,
    * then the menu windows. The main menu leaves the screen, solo and arena return to the main
    * menu, and join and online return to the arena menu. The back sound plays on every call, even
    * when none of these windows is visible.
    */
   public final void handleBack() {
      Assets.playSound(Assets.backButtonSound, 0.2F);
      // Overlays are checked first, so the back key closes them before touching the window
      // beneath.
      if(this.popup.isVisible()) {
         this.popup.setVisible(false);
         this.popup.remove();
      } else if(this.settingsWindow.isVisible()) {
         this.settingsWindow.setVisible(false);
         this.settingsWindow.remove();
      } else if(this.mainWindow.isVisible()) {
         this.leaveMenu();
      } else if(this.soloWindow.isVisible()) {
         this.showMenu(this.soloWindow);
      } else if(this.arenaWindow.isVisible()) {
         this.showMenu(this.arenaWindow);
      } else if(this.joinWindow != null && this.joinWindow.isVisible()) {
         this.showSubWindow(this.joinWindow);
      } else if(this.onlineWindow != null && this.onlineWindow.isVisible()) {
         this.showSubWindow(this.onlineWindow);
      }

   }

   /**
    * Ends the invitation state and, when networkManager is set, stops its server.
    */
   @Override
   public final void onClose() {
      this.invitationShowing = false;
      if(this.networkManager != null) {
         this.networkManager.stopServer();
      }

   }
}
