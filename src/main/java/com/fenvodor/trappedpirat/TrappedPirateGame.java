/*
 * Holds the screens and shared services of the game: the platform callbacks and bridge passed to
 * the constructor, the LevelSaveStore and SettingsStore created on demand, and the current
 * GameNetwork, which setNetwork replaces and resetScreen restores to the one passed in. When the
 * libGDX app starts, create silences logging, sets a desktop cursor, picks scaleMode and the
 * logical screen size from the window height, and initializes Assets. It then loads localization,
 * registers the tween accessors and shows IntroScreen. The static localize helpers read the bundle
 * and the Localization set in create, so before create runs they return empty strings or the key
 * unchanged.
 */
package com.fenvodor.trappedpirat;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.I18NBundle;
import com.esotericsoftware.minlog.Log;
import com.fenvodor.trappedpirat.menu.IntroScreen;
import com.fenvodor.trappedpirat.menu.LoadingScreen;
import com.fenvodor.trappedpirat.multi.GameNetwork;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.ChasingEnemy;
import com.fenvodor.trappedpirat.objects.actors.GhostAttacker;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.support.BoundsFont;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.Localization;
import com.fenvodor.trappedpirat.tween.ActorAccessor;
import com.fenvodor.trappedpirat.tween.BoundsAccessor;
import com.fenvodor.trappedpirat.tween.CameraAccessor;
import com.fenvodor.trappedpirat.tween.ColorAccessor;
import com.fenvodor.trappedpirat.tween.EventAccessor;
import com.fenvodor.trappedpirat.tween.FloatAccessor;
import com.fenvodor.trappedpirat.tween.PointAccessor;

import java.util.Locale;

/**
 * Main entry point for the game. Extends a {@link Game} so that we can easily
 * switch between screens.
 *
 */
public final class TrappedPirateGame extends Game {

	// debug
	private static boolean DEBUG = false;
	// screen setup, -1 until chosen from the screen height
	public static int scaleMode = -1;
	public static int defaultScale = 0;
	public static int fallbackScale = 0;

	/**
	 * Set only on Desktop and Android; on other platforms localizeOrKeep returns keys unchanged.
	 */
	private static Localization localization;

	// helper class for level loading
	private LevelSaveStore levelSave = null;
	// helper class for storing/loading settings
	private SettingsStore settings = null;
	/**
	 * Only stored here: setInputEnabled writes it and isInputEnabled reads it.
	 */
	private boolean enableInputWhenNetworkOff = true;

	private static I18NBundle bundle;
	public final PlatformCallbacks platform;
	public final PlatformBridge platformBridge;
	/**
	 * The GameNetwork passed in, kept so that resetScreen can restore it after setNetwork has
	 * replaced currentScreen.
	 */
	private final GameNetwork defaultScreen;
	private GameNetwork currentScreen;

	public TrappedPirateGame(
			final PlatformCallbacks platformcallbacks,
			final PlatformBridge platformBridge,
			final GameNetwork gameNetwork) {
		super();
		this.platform = platformcallbacks;
		this.platformBridge = platformBridge;
		this.defaultScreen = gameNetwork;
		currentScreen = gameNetwork;
	}

	public static String localizeOrKeep(final String messageKey) {
		if (localization != null) {
			return localization.get(messageKey);
		}
		else {
			return messageKey;
		}
	}

	/**
	 * Fills placeholder {0} of the bundle message; returns "" until create has loaded the bundle.
	 */
	public static String localizeWithArg(final String messageKey,
			final String arg1) {
		if (bundle != null) {
			return bundle.format(messageKey, arg1);
		}
		return "";
	}

	public static String localizeWithArgs(final String messageKey,
			final String arg1, final String arg2) {
		if (bundle != null) {
			return bundle.format(messageKey, arg1, arg2);
		}
		return "";
	}

	public static String localize(String messageKey) {
		if (bundle != null) {
			return bundle.get(messageKey);
		}
		return "";
	}

	@Override
	public final void create() {

		// Setup logging
		Gdx.app.setLogLevel(Application.LOG_NONE);
		Log.set(Log.LEVEL_NONE);
		// enable to trap back key presses and such
		Gdx.input.setCatchBackKey(true);
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			FileHandle cursorImage = Gdx.files
					.internal("custom_pointer/mycursor.png");
			if (cursorImage != null) {
				// Custom pointer overriding default implementation requires
				// pixmap
				Pixmap pm = new Pixmap(cursorImage);
				// The hotspot is at (1,1) of the image, and the pixmap is released once the cursor
				// is made.
				Gdx.graphics.setCursor(Gdx.graphics.newCursor(pm, 1, 1));
				pm.dispose();
			}
		}

		Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		// Runs only while scaleMode is still -1, so only the first create initializes the assets.
		if (scaleMode == -1) {
			// For example, a window 600 pixels high gives mode 3 and an 800x480 logical size,
			// while one 1080 pixels high gives mode 5 and 1280x768.
			if (height <= 624) {
				scaleMode = 3;
				Constants.screenWidth = 800f;
				Constants.screenHeight = 480f;
			}
			else {
				if (height < 924) {

				}
				else if (height == 924) {

				}
				else {

				}

				// default
				scaleMode = 5;
				Constants.screenWidth = 1280f;
				Constants.screenHeight = 768f;
			}
			// Assets are initialized only after scaleMode and the Constants dimensions have been
			// set.
			Assets.initWithSize(scaleMode);
		}

		if (Gdx.app.getType() == ApplicationType.Desktop || Gdx.app.getType() == ApplicationType.Android) {
			localization = Localization.getInstance();
		}
		// Loads data/i18n/NinjaSmash for the default locale in UTF-8; from here on, localize,
		// localizeWithArg and localizeWithArgs use it.
		bundle = I18NBundle.createBundle(Gdx.files
				.internal("data/i18n/" + "NinjaSmash"),
				Locale.getDefault(), "UTF-8");

		// Enable Tween engine for game object interpolation/animations
		Tween.registerAccessor(NinjaPiece.class, new ActorAccessor());
		Tween.registerAccessor(BoundsFont.class, new ColorAccessor());
		Tween.registerAccessor(Event.class, new EventAccessor());
		Tween.registerAccessor(Tile.class, new BoundsAccessor());
		Tween.registerAccessor(OrthographicCamera.class, new CameraAccessor());
		Tween.registerAccessor(ChasingEnemy.class, new PointAccessor());
		Tween.registerAccessor(GhostAttacker.class, new FloatAccessor());
		// first screen
		setScreen(new IntroScreen(this));

	}

	public final void showNetworkDialog(final int which, final LocalNetwork.BoardInfos infos) {
		if (which == 0) {
			// A which of 0 opens LoadingScreen with 3 and a which of 1 opens it with 4; other
			// values do nothing.
			setScreen(new LoadingScreen(this, 3, infos));
		}
		else if (which == 1) {
			setScreen(new LoadingScreen(this, 4, infos));
		}
	}

	public final void setNetwork(final GameNetwork screen) {
		currentScreen = screen;
	}

	public final void setCurrentScreen(final Screen screen) {
		setScreen(screen);
	}

	public final void setInputEnabled(boolean flag) {
		enableInputWhenNetworkOff = flag;
	}

	/**
	 * Builds the level store once. getLevelSave also builds it on demand, so calling this only
	 * moves the Preferences read and any reset or migration earlier.
	 */
	public final void initLevelSave() {
		if (levelSave == null) {
			levelSave = new LevelSaveStore(this);
		}
	}

	public final LevelSaveStore getLevelSave() {
		if (levelSave == null) {
			levelSave = new LevelSaveStore(this);
		}
		return levelSave;
	}

	/**
	 * Same pattern as initLevelSave, for the settings store, whose constructor may wipe an
	 * outdated settings file.
	 */
	public final void initSettings() {
		if (settings == null) {
			settings = new SettingsStore();
		}
	}

	public final SettingsStore getSettings() {
		if (settings == null) {
			settings = new SettingsStore();
		}
		return settings;
	}

	/**
	 * Returns whatever setNetwork last set, or the constructor's network after resetScreen.
	 */
	public final GameNetwork getNetwork() {
		return currentScreen;
	}

	public final void resetScreen() {
		currentScreen = defaultScreen;
	}

	public final boolean isInputEnabled() {
		return enableInputWhenNetworkOff;
	}
}
