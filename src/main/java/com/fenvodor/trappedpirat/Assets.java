/*
 * Holds the game's texture regions, Spine skeleton data, sounds and music as public static fields,
 * filled per screen and released again. initWithSize must run first: it creates the shared
 * AssetManager and picks the resolution sub-folder used in every atlas path, and size 7 also moves
 * most packs under a ../hd_assets prefix. Menu and play assets are queued by a load method and
 * then collected by a finish method that is polled until the manager's update reports the queue
 * drained, while the skin, loading and cutscene packs block on finishLoading. Each unload method
 * releases manager entries and nulls the matching fields, and the logo and splash atlases are
 * owned and disposed outside the manager. The playback helpers gate audio on audioEnabled and
 * track a single current music track.
 */
package com.fenvodor.trappedpirat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader.SkinParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * All members are static, so the state lives on the class itself and is shared by every caller.
 * Regions and skeletons are only valid between the load and unload calls of the pack they come
 * from.
 */
public final class Assets {

    /**
     * The play regions from here down to powerIcon7Mini are filled by finishPlayAssets and nulled
     * by unloadPlayAssets. Each one points into playAtlas, so none may be drawn once the play pack
     * is unloaded.
     */
    public static TextureRegion bandeVague;
    public static TextureRegion hudFooter;
    public static TextureRegion hudHeader;
    public static TextureRegion hudSide;
    /**
     * hudPanel is taken from the "left" water region and hudSide from the "right" one, which is
     * the reverse of the declaration order here.
     */
    public static TextureRegion hudPanel;
    public static TextureRegion dalleBoisA;
    public static TextureRegion dalleBoisB;
    public static TextureRegion dalleBoisC;
    public static TextureRegion dalleBoisD;
    public static TextureRegion dalleIndestructible;
    public static TextureRegion pauseButton;
    public static TextureRegion jauge;
    public static TextureRegion jaugeFrenzy;
    /**
     * The four star indicators come from four separate atlas regions, one per star count in the
     * region name.
     */
    public static TextureRegion ninjaStarIndicator;
    public static TextureRegion ninja2StarIndicator;
    public static TextureRegion ninja3StarIndicator;
    public static TextureRegion ninja4StarIndicator;
    public static TextureRegion etoileEndW;
    public static TextureRegion loseWPuits;
    public static TextureRegion diamGold;
    public static TextureRegion diamRouge;
    public static TextureRegion diamVert;
    public static TextureRegion stWinA;
    public static TextureRegion stWinB;
    public static TextureRegion stWinC;
    public static TextureRegion stWinD;
    public static TextureRegion gift;
    public static TextureRegion rosaceBouton;
    public static TextureRegion symbolChevalBig;
    public static TextureRegion cadre;
    /**
     * All seven full-size power icons are stored, but only the mini versions for 1, 6 and 7 are
     * kept in fields. finishPlayAssets looks up the other minis without storing them.
     */
    public static TextureRegion powerIcon1;
    public static TextureRegion powerIcon2;
    public static TextureRegion powerIcon3;
    public static TextureRegion powerIcon4;
    public static TextureRegion powerIcon5;
    public static TextureRegion powerIcon6;
    public static TextureRegion powerIcon7;
    public static TextureRegion powerIcon1Mini;
    public static TextureRegion powerIcon6Mini;
    public static TextureRegion powerIcon7Mini;

    // loader des os des icones
    public static SkeletonData iconsSkeleton;
    // loader des os du ninja attention l'os du ninjaSkeleton doit etre adapte en fonction du pack hi res / lo res
    public static SkeletonData ninjaSkeleton;
    /**
     * Skeleton data fields with no comment of their own are read in finishPlayAssets against
     * playAtlas, using the shared scale chosen from TrappedPirateGame.scaleMode.
     */
    public static SkeletonData bonusSkeleton;

    public static SkeletonData bombSkeleton;
    public static SkeletonData bucheSkeleton;
    public static SkeletonData tazNinjaSkeleton;
    /**
     * explosionSkeleton gets its own scale for each scaleMode rather than the shared one, as do
     * bandeVagueSkeleton, headSkeleton and uiDummySkeleton.
     */
    public static SkeletonData explosionSkeleton;
    // Generateur d'os (skeleton) pour les vagues
    public static SkeletonData bandeVagueSkeleton;
    // Générateur d'os pour l'intro
    public static SkeletonData cutSceneStory1Skeleton;
    /**
     * The six cut-scene skeletons are filled only by loadCutsceneIntro and cleared by
     * unloadCutsceneIntro. They reference regions of introCutsceneAtlas.
     */
    public static SkeletonData cutSceneStory2aSkeleton;
    public static SkeletonData cutSceneStory2bSkeleton;
    public static SkeletonData cutSceneStory3Skeleton;
    public static SkeletonData cutSceneStory4aSkeleton;
    public static SkeletonData cutSceneStory4bSkeleton;
    /**
     * outroSkeleton is filled by loadCutsceneOutro from the same cut-scene pack path as the intro.
     */
    public static SkeletonData outroSkeleton;
    // Générateur d'os pour les indicateurs
    public static SkeletonData indicatorSkeleton;
    public static SkeletonData indicatorFouSkeleton;
    public static SkeletonData indicatorTourSkeleton;
    // Générateur de squelette pour le headpirate
    public static SkeletonData headSkeleton;
    // Générateur de squelette pour le Dales
    public static SkeletonData dalesFxSkeleton;
    // Générateur de squelette pour le dummy
    public static SkeletonData dummySkeleton;
    // Générateur de squelette pour le UIdummy
    public static SkeletonData uiDummySkeleton;
    // Générateur de squelette pour la satue
    public static SkeletonData satueSkeleton;
    // Générateur de squelette pour la statue zef
    public static SkeletonData zefSkeleton;
    // Générateur de squelette pour l'ecume
    public static SkeletonData ecumeSkeleton;
    // Générateur de squelette pour le bomberman
    public static SkeletonData bombermanSkeleton;
    // Générateur de squelette pour lance Flamme
    public static SkeletonData lanceFlammeSkeleton;
    // Générateur de squelette pour le pouf anim
    public static SkeletonData poufSkeleton;
    public static Skeleton skeleton1;
    public static Skeleton skeleton2;
    public static Skeleton skeleton3;

    public static Animation animation1;
    public static Animation animation2;

    // sub-folder of the packs for the current resolution
    private static String sizeFolder = null;
    /**
     * screenSize holds 3, 5 or 7 once initWithSize succeeds, and 0 before that. Comparisons
     * against 7 select the ../hd_assets path prefix throughout.
     */
    private static int screenSize;
    /**
     * currentMusic is the single track playMusic manages, and the only one setMusicVolume acts on.
     * It stays null until the first successful playMusic call.
     */
    private static Music currentMusic;

    /**
     * assetManager is created by initWithSize. Every load, finish and unload method except those
     * for the logo and splash dereferences it, so none of them can run before initWithSize.
     */
    public static AssetManager assetManager;

    // skin et menu
    public static Skin skin = null;
    public static BitmapFont robotoFont = null;
    public static BitmapFont mediumFont = null;
    /**
     * menuBgAtlas is the manager-owned atlas that mainMenuBg and levelBg point into. It is set by
     * finishMenuAssets.
     */
    private static TextureAtlas menuBgAtlas;
    public static TextureRegion mainMenuBg = null;
    public static TextureRegion levelBg = null;
    /**
     * menuAtlas is the manager-owned atlas holding every menu region declared below, up to
     * arrowFlipped.
     */
    private static TextureAtlas menuAtlas;
    public static TextureRegion logoM = null;
    public static TextureRegion iconTwitter = null;
    public static TextureRegion iconFacebook = null;
    public static TextureRegion iconSettings = null;
    public static TextureRegion iconSoundOn = null;
    public static TextureRegion iconSoundOff = null;
    public static TextureRegion iconHeart = null;
    public static TextureRegion iconShare = null;
    public static TextureRegion iconInternet = null;
    public static TextureRegion iconSettingsPressed = null;
    public static TextureRegion iconSoundOnPressed = null;
    public static TextureRegion iconSoundOffPressed = null;
    public static TextureRegion iconHeartPressed = null;
    public static TextureRegion iconSharePressed = null;
    public static TextureRegion iconInternetPressed = null;
    public static TextureRegion gamesAchievements = null;
    public static TextureRegion gamesController = null;
    public static TextureRegion gamesLeaderboards = null;
    public static TextureRegion closeButton = null;
    public static TextureRegion plan1 = null;
    public static TextureRegion cloudRight = null;
    public static TextureRegion cloudLeft = null;
    public static TextureRegion cloudTopRight = null;
    public static TextureRegion cloudTopLeft = null;
    public static TextureRegion lvlA = null;
    public static TextureRegion lvlB = null;
    public static TextureRegion lvlC = null;
    public static TextureRegion lvlD = null;
    public static TextureRegion lvlLock = null;
    public static TextureRegion lvlGift = null;
    public static TextureRegion menuBattle = null;
    public static TextureRegion menuSmash = null;
    public static TextureRegion arrow = null;
    /**
     * arrowFlipped is a separate TextureRegion copied from the "arrow" region and flipped on X.
     * Flipping the copy leaves arrow itself unmirrored, while both still share one texture.
     */
    public static TextureRegion arrowFlipped = null;
    /**
     * The two loading atlases are filled and emptied together by loadLoadingAssets and
     * unloadLoadingAssets.
     */
    private static TextureAtlas loadingBgAtlas;
    private static TextureAtlas loadingAtlas;
    public static TextureRegion loadingBg = null;
    public static TextureRegion loadingBox = null;
    public static TextureRegion loadingNuageDr = null;
    public static TextureRegion loadingNuageGa = null;
    /**
     * logoAtlas is constructed directly rather than through assetManager. Only disposeLogo frees
     * its textures.
     */
    private static TextureAtlas logoAtlas;
    public static TextureRegion logo = null;
    /**
     * splashAtlas follows the same direct-ownership rule as logoAtlas and is freed by
     * disposeSplash.
     */
    private static TextureAtlas splashAtlas;
    public static TextureRegion splash = null;
    /**
     * playAtlas is public, so code outside this class can look up further play regions while the
     * play pack is loaded.
     */
    public static TextureAtlas playAtlas;
    /**
     * Both cut-scene atlas fields are taken from the same pack path. The manager counts one
     * reference for each load of that path.
     */
    private static TextureAtlas introCutsceneAtlas;
    private static TextureAtlas outroCutsceneAtlas;

    //music
    public static boolean audioEnabled = true;
    /**
     * Neither musicEnabled nor hapticsEnabled is consulted by the methods here. playMusic checks
     * only audioEnabled.
     */
    public static boolean musicEnabled = true;
    public static boolean hapticsEnabled = true;

    //Play assets
    public static Sound clickButtonSound = null;
    public static Sound backButtonSound = null;
    public static Sound swipeSound = null;
    public static Sound points250Sound = null;
    public static Sound points500Sound = null;
    public static Sound points1000Sound = null;
    public static Sound bombermanArriveSound = null;
    public static Sound launchFlamShootSound = null;
    public static Sound dasherIdleSound = null;
    public static Sound dasherMovingSound = null;
    public static Sound dasherSlashSound = null;
    public static Sound bushRustlingSound = null;
    public static Sound catchChakraBoostSound = null;
    public static Sound goodStaleTouchedSound = null;
    public static Sound landOnSound = null;
    public static Sound newHighscoreSound = null;
    public static Sound powerUnlockedSound = null;
    public static Sound takeOffSound = null;
    public static Sound parcheminOpeningSound = null;
    public static Sound poufSound = null;
    public static Sound gameplayClickButtonSound = null;
    public static Sound levelUpSound = null;
    public static Sound slashDummySound = null;
    public static Sound explosionSound = null;
    public static Sound lostSound = null;
    public static Sound instantOptionSound = null;
    public static Sound playStaleBreaking1Sound = null;
    public static Sound playStaleBreaking2Sound = null;
    public static Sound uiSlideInSound = null;
    public static Sound uiSlideOutSound = null;

    //Cutscene Intro Assets
    public static Music cutsceneIntroMusic = null;

    // Audio assets
    public static Music mainMenuMusic = null;
    /**
     * gameTrack2Music and challengeCompletedMusic are filled by finishPlayAssets and nulled by
     * unloadPlayAssets.
     */
    public static Music gameTrack2Music = null;
    public static Music challengeCompletedMusic = null;

    /**
     * Maps 5 to "/1280x768/", 7 to "/1920x1080/" and 3 to "/800x480/", and any other value throws.
     * The manager is created before the size check, so a failing call still replaces assetManager
     * while sizeFolder keeps its earlier value. Each call installs a fresh AssetManager in place
     * of any earlier one.
     */
    public static void initWithSize(int size) {
        assetManager = new AssetManager();

        screenSize = size;
        // For example, initWithSize(5) leaves sizeFolder as "/1280x768/". The skin atlas path then
        // becomes "textures/skinpack/1280x768/pack.atlas".
        if (screenSize == 5) {
            sizeFolder = "/1280x768/";
        } else if (screenSize == 7) {
            sizeFolder = "/1920x1080/";
        } else if (screenSize == 3) {
            sizeFolder = "/800x480/";
        } else {
            throw new IllegalStateException("Unknown size used to init the assets!");
        }
    }

    /**
     * Blocks until the skin and its atlas are loaded, then exposes skin and its two fonts. It
     * throws when initWithSize has not set sizeFolder.
     */
    public static void loadSkin() {
        if (sizeFolder == null) {
            throw new IllegalStateException("Assets must be inited with size!!");
        }

        assetManager.load("textures/skinpack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        String skinPath;
        // The skin JSON follows TrappedPirateGame.scaleMode, not screenSize: 3 selects small, 5
        // medium, 7 large, and any other value falls back to medium. The atlas still follows
        // sizeFolder, so the two choices come from separate settings.
        if (TrappedPirateGame.scaleMode == 3)
            skinPath = "data/skin/uiskin_small.json";
        else if (TrappedPirateGame.scaleMode == 5)
            skinPath = "data/skin/uiskin_medium.json";
        else if (TrappedPirateGame.scaleMode == 7)
            skinPath = "data/skin/uiskin_large.json";
        else
            skinPath = "data/skin/uiskin_medium.json";

        // SkinParameter names the atlas queued above, so the manager resolves the skin's drawables
        // and fonts against that pack.
        assetManager.load(skinPath, Skin.class, new SkinParameter("textures/skinpack" + sizeFolder + "pack.atlas"));
        // finishLoading blocks until the whole queue is loaded, including anything other load
        // methods queued earlier and not yet finished.
        assetManager.finishLoading();

    	/* Create the Skin using the Texture Atlas */
        skin = assetManager.get(skinPath, Skin.class);
        // The fonts are the skin's own instances, so setting their colour here also changes the
        // colour seen by every other user of those fonts through the skin.
        robotoFont = skin.getFont("roboto");
        robotoFont.setColor(Color.WHITE);
        mediumFont = skin.getFont("default-font-medium");
        mediumFont.setColor(Color.ORANGE);
    }

    /**
     * Rebuilds the skin path with the same rule as loadSkin. TrappedPirateGame.scaleMode must
     * therefore be unchanged since loadSkin, or a different path is checked and the loaded skin
     * stays registered.
     */
    public static void unloadSkin() {
        String skinPath;
        if (TrappedPirateGame.scaleMode == 3)
            skinPath = "data/skin/uiskin_small.json";
        else if (TrappedPirateGame.scaleMode == 5)
            skinPath = "data/skin/uiskin_medium.json";
        else if (TrappedPirateGame.scaleMode == 7)
            skinPath = "data/skin/uiskin_large.json";
        else
            skinPath = "data/skin/uiskin_medium.json";
        // The fields are cleared only when the skin was loaded, so a call without a prior loadSkin
        // leaves them as they are.
        if (assetManager.isLoaded(skinPath)) {
            assetManager.unload(skinPath);
            skin = null;
            robotoFont = null;
            mediumFont = null;
        }

        // The atlas is unloaded after the skin, guarded by isLoaded so a missing atlas is skipped.
        if (assetManager.isLoaded("textures/skinpack" + sizeFolder + "pack.atlas"))
            assetManager.unload("textures/skinpack" + sizeFolder + "pack.atlas");
    }

    /**
     * Only queues the menu packs, sounds and music, without waiting for them. Nothing is usable
     * until finishMenuAssets returns true.
     */
    public static void loadMenuAssets() {
        // With screenSize 7 both menu packs come from the ../hd_assets tree. Other sizes use the
        // textures folder under the resolution sub-folder.
        if (screenSize != 7) {
            assetManager.load("textures/menu_bg_pack" + sizeFolder + "pack.atlas", TextureAtlas.class);
            assetManager.load("textures/menupack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        } else {
            assetManager.load("../hd_assets/textures/menu_bg_pack" + sizeFolder + "pack.atlas", TextureAtlas.class);
            assetManager.load("../hd_assets/textures/menupack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        }
        // The click sound path is also queued by loadPlayAssets, and each load of an already known
        // path adds a reference in the manager.
        assetManager.load("sfx/ui/ui_click_button.mp3", Sound.class);
        assetManager.load("sfx/ui/ui_backbutton.mp3", Sound.class);
        assetManager.load("sfx/ui/ui_swipe.mp3", Sound.class);
        assetManager.load("musics/main_menu.mp3", Music.class);
    }

    /**
     * Each unload is guarded by isLoaded, so calling this without the menu loaded, or twice, skips
     * those paths. The click sound loses only one reference, so it stays loaded while the play
     * assets still hold theirs.
     */
    public static void unloadMenuAssets() {
        if (screenSize != 7) {
            if (assetManager.isLoaded("textures/menu_bg_pack" + sizeFolder + "pack.atlas"))
                assetManager.unload("textures/menu_bg_pack" + sizeFolder + "pack.atlas");

            if (assetManager.isLoaded("textures/menupack" + sizeFolder + "pack.atlas"))
                assetManager.unload("textures/menupack" + sizeFolder + "pack.atlas");
        } else {
            if (assetManager.isLoaded("../hd_assets/textures/menu_bg_pack" + sizeFolder + "pack.atlas"))
                assetManager.unload("../hd_assets/textures/menu_bg_pack" + sizeFolder + "pack.atlas");

            if (assetManager.isLoaded("../hd_assets/textures/menupack" + sizeFolder + "pack.atlas"))
                assetManager.unload("../hd_assets/textures/menupack" + sizeFolder + "pack.atlas");
        }

        if (assetManager.isLoaded("sfx/ui/ui_click_button.mp3"))
            assetManager.unload("sfx/ui/ui_click_button.mp3");
        if (assetManager.isLoaded("sfx/ui/ui_backbutton.mp3"))
            assetManager.unload("sfx/ui/ui_backbutton.mp3");
        if (assetManager.isLoaded("sfx/ui/ui_swipe.mp3"))
            assetManager.unload("sfx/ui/ui_swipe.mp3");
        if (assetManager.isLoaded("musics/main_menu.mp3"))
            assetManager.unload("musics/main_menu.mp3");

        // The fields are nulled after the unloads so that no region keeps pointing into a released
        // atlas texture.
        menuBgAtlas = null;
        mainMenuBg = null;
        levelBg = null;

        menuAtlas = null;
        logoM = null;
        iconTwitter = null;
        iconFacebook = null;
        iconSettings = null;
        iconSoundOn = null;
        iconSoundOff = null;
        iconHeart = null;
        iconShare = null;
        iconInternet = null;
        iconSettingsPressed = null;
        iconSoundOnPressed = null;
        iconSoundOffPressed = null;
        iconHeartPressed = null;
        iconSharePressed = null;
        iconInternetPressed = null;
        closeButton = null;
        gamesAchievements = null;
        gamesController = null;
        gamesLeaderboards = null;
        plan1 = null;
        cloudRight = null;
        cloudLeft = null;
        cloudTopRight = null;
        cloudTopLeft = null;
        lvlA = null;
        lvlB = null;
        lvlC = null;
        lvlD = null;
        lvlLock = null;
        lvlGift = null;
        menuBattle = null;
        menuSmash = null;
        arrow = null;
        arrowFlipped = null;

        mainMenuMusic = null;

        clickButtonSound = null;
        backButtonSound = null;
        swipeSound = null;
    }

    /**
     * Unlike the menu and play packs, the loading packs block on finishLoading. The loading
     * regions are ready as soon as this returns.
     */
    public static void loadLoadingAssets() {
        if (screenSize != 7)
            assetManager.load("textures/loading_bg_pack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        else
            assetManager.load("../hd_assets/textures/loading_bg_pack" + sizeFolder + "pack.atlas", TextureAtlas.class);

        if (screenSize != 7)
            assetManager.load("textures/loadingpack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        else
            assetManager.load("../hd_assets/textures/loadingpack" + sizeFolder + "pack.atlas", TextureAtlas.class);

        // This drains the whole manager queue, so any menu or play assets queued before this call
        // are finished here too.
        assetManager.finishLoading();

        if (screenSize != 7)
            loadingBgAtlas = assetManager.get("textures/loading_bg_pack" + sizeFolder + "pack.atlas");
        else
            loadingBgAtlas = assetManager.get("../hd_assets/textures/loading_bg_pack" + sizeFolder + "pack.atlas");

        if (screenSize != 7)
            loadingAtlas = assetManager.get("textures/loadingpack" + sizeFolder + "pack.atlas");
        else
            loadingAtlas = assetManager.get("../hd_assets/textures/loadingpack" + sizeFolder + "pack.atlas");

        loadingBg = loadingBgAtlas.findRegion("loadingBg");
        loadingBox = loadingAtlas.findRegion("loadingBox");
        loadingNuageDr = loadingAtlas.findRegion("loadingNuageDr");
        loadingNuageGa = loadingAtlas.findRegion("loadingNuageGa");
    }

    /**
     * This has no isLoaded guards, unlike the other unload methods, so loadLoadingAssets must have
     * run first for the same screenSize.
     */
    public static void unloadLoadingAssets() {
        if (screenSize != 7) {
            assetManager.unload("textures/loading_bg_pack" + sizeFolder + "pack.atlas");
            assetManager.unload("textures/loadingpack" + sizeFolder + "pack.atlas");
        } else {
            assetManager.unload("../hd_assets/textures/loading_bg_pack" + sizeFolder + "pack.atlas");
            assetManager.unload("../hd_assets/textures/loadingpack" + sizeFolder + "pack.atlas");
        }
        loadingBgAtlas = null;
        loadingAtlas = null;
        loadingBg = null;
        loadingBox = null;
        loadingNuageDr = null;
        loadingNuageGa = null;
    }

    /**
     * Blocks until everything queued is loaded, for example to force a menu or play pack to finish
     * without polling.
     */
    public static void finishLoading() {
        assetManager.finishLoading();
    }

    /**
     * When assetManager.update() is false this returns false and assigns nothing. The menu fields are
     * filled only on a true return.
     */
    public static boolean finishMenuAssets() {
        // update() loads part of the queue and returns true only once the whole queue is loaded,
        // including assets queued by other methods. The caller polls this each frame until it
        // returns true.
        if (assetManager.update()) {
            if (screenSize != 7)
                menuBgAtlas = assetManager.get("textures/menu_bg_pack" + sizeFolder + "pack.atlas", TextureAtlas.class);
            else
                menuBgAtlas = assetManager.get("../hd_assets/textures/menu_bg_pack" + sizeFolder + "pack.atlas", TextureAtlas.class);

            if (screenSize != 7)
                menuAtlas = assetManager.get("textures/menupack" + sizeFolder + "pack.atlas", TextureAtlas.class);
            else
                menuAtlas = assetManager.get("../hd_assets/textures/menupack" + sizeFolder + "pack.atlas", TextureAtlas.class);

            // Region names are atlas keys and must match the pack exactly. A missing name gives
            // null rather than an error.
            mainMenuBg = menuBgAtlas.findRegion("mainmenu-bg");
            levelBg = menuBgAtlas.findRegion("level_bg");

            logoM = menuAtlas.findRegion("logo_m");
            iconTwitter = menuAtlas.findRegion("icon_twitter");
            iconFacebook = menuAtlas.findRegion("icon_facebook");
            iconSettings = menuAtlas.findRegion("icon_settings");
            iconSoundOn = menuAtlas.findRegion("icon_sound_on");
            iconSoundOff = menuAtlas.findRegion("icon_sound_off");
            iconHeart = menuAtlas.findRegion("icon_heart");
            iconShare = menuAtlas.findRegion("icon_share");
            iconInternet = menuAtlas.findRegion("icon_internet");
            iconSettingsPressed = menuAtlas.findRegion("icon_settings_pr");
            iconSoundOnPressed = menuAtlas.findRegion("icon_sound_on_pr");
            iconSoundOffPressed = menuAtlas.findRegion("icon_sound_off_pr");
            iconHeartPressed = menuAtlas.findRegion("icon_heart_pr");
            iconSharePressed = menuAtlas.findRegion("icon_share_pr");
            iconInternetPressed = menuAtlas.findRegion("icon_internet_pr");
            closeButton = menuAtlas.findRegion("close");
            gamesAchievements = menuAtlas.findRegion("games_achievements");
            gamesController = menuAtlas.findRegion("games_controller");
            gamesLeaderboards = menuAtlas.findRegion("games_leaderboards");
            plan1 = menuAtlas.findRegion("1erplan");
            cloudRight = menuAtlas.findRegion("nuage_droite");
            cloudLeft = menuAtlas.findRegion("nuage_gauche");
            cloudTopRight = menuAtlas.findRegion("nuage_haut_drt");
            cloudTopLeft = menuAtlas.findRegion("nuage_haut_gch");
            lvlA = menuAtlas.findRegion("lvl-A");
            lvlB = menuAtlas.findRegion("lvl-B");
            lvlC = menuAtlas.findRegion("lvl-C");
            lvlD = menuAtlas.findRegion("lvl-D");
            lvlLock = menuAtlas.findRegion("lvl-cadenas");
            lvlGift = menuAtlas.findRegion("lvl-gift");
            menuBattle = menuAtlas.findRegion("menu_battle");
            menuSmash = menuAtlas.findRegion("menu_smash");
            arrow = menuAtlas.findRegion("arrow");
            // The region is copied before flip(true, false), so arrow keeps its original
            // orientation.
            arrowFlipped = new TextureRegion(menuAtlas.findRegion("arrow"));
            arrowFlipped.flip(true, false);

            clickButtonSound = assetManager.get("sfx/ui/ui_click_button.mp3", Sound.class);
            backButtonSound = assetManager.get("sfx/ui/ui_backbutton.mp3", Sound.class);
            swipeSound = assetManager.get("sfx/ui/ui_swipe.mp3", Sound.class);

            // Music is taken here but not started; playMusic controls playback.
            mainMenuMusic = assetManager.get("musics/main_menu.mp3", Music.class);
            return true;
        }

        return false;
    }

    /**
     * Loads the cut-scene pack and intro music synchronously, then builds the six intro skeletons
     * at a scale chosen from screenSize.
     */
    public static void loadCutsceneIntro() {
        assetManager.load("musics/cutscene_intro.mp3", Music.class);
        if (screenSize != 7)
            assetManager.load("textures/cutscenepack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        else
            assetManager.load("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas", TextureAtlas.class);

        assetManager.finishLoading();
        if (screenSize != 7)
            introCutsceneAtlas = assetManager.get("textures/cutscenepack" + sizeFolder + "pack.atlas");
        else
            introCutsceneAtlas = assetManager.get("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas");


        // When the field is still null, the music is taken from the manager and the same path is
        // queued and finished once more. The manager then holds two references to it, which is why
        // unloadCutsceneIntro unloads that path twice.
        if (cutsceneIntroMusic == null) {
            cutsceneIntroMusic = assetManager.get("musics/cutscene_intro.mp3");
            assetManager.load("musics/cutscene_intro.mp3", Music.class);
            assetManager.finishLoading();
        }
        if (introCutsceneAtlas != null) {
            SkeletonJson json = new SkeletonJson(introCutsceneAtlas);

            // The scale is 1 for size 7, 0.66 for 5 and 0.42 for 3. For example, a bone 100 units
            // long in the JSON becomes 66 units on size 5, matching the smaller atlas pack.
            if (screenSize == 7)
                json.setScale(1f);
            else if (screenSize == 5)
                json.setScale(0.66f);
            else if (screenSize == 3)
                json.setScale(0.42f);

            // All six skeletons share one SkeletonJson, so they use the same atlas and the scale
            // set just above.
            cutSceneStory1Skeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_cut_scene_story_1.json"));
            cutSceneStory2aSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_cut_scene_story_2a.json"));
            cutSceneStory2bSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_cut_scene_story_2b.json"));
            cutSceneStory3Skeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_cut_scene_story_3.json"));
            cutSceneStory4aSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_cut_scene_story_4a.json"));
            cutSceneStory4bSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_cut_scene_story_4b.json"));
        }
    }

    /**
     * The first unload is unconditional, so loadCutsceneIntro must have run. The second unload,
     * inside the null check, drops the extra music reference taken at load time.
     */
    public static void unloadCutsceneIntro() {
        assetManager.unload("musics/cutscene_intro.mp3");
        if (screenSize != 7)
            assetManager.unload("textures/cutscenepack" + sizeFolder + "pack.atlas");
        else
            assetManager.unload("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas");
        introCutsceneAtlas = null;
        cutSceneStory1Skeleton = null;
        cutSceneStory2aSkeleton = null;
        cutSceneStory2bSkeleton = null;
        cutSceneStory3Skeleton = null;
        cutSceneStory4aSkeleton = null;
        cutSceneStory4bSkeleton = null;
        if (cutsceneIntroMusic != null) {
            assetManager.unload("musics/cutscene_intro.mp3");
            cutsceneIntroMusic = null;
        }
    }

    /**
     * Uses the same cut-scene pack path as the intro, so loading both at once gives the atlas two
     * references, one for each unload.
     */
    public static void loadCutsceneOutro() {
        if (screenSize != 7)
            assetManager.load("textures/cutscenepack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        else
            assetManager.load("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas", TextureAtlas.class);

        assetManager.finishLoading();
        if (screenSize != 7)
            outroCutsceneAtlas = assetManager.get("textures/cutscenepack" + sizeFolder + "pack.atlas");
        else
            outroCutsceneAtlas = assetManager.get("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas");

        // The scale rule matches loadCutsceneIntro: 1, 0.66 or 0.42 for sizes 7, 5 and 3.
        SkeletonJson json = new SkeletonJson(outroCutsceneAtlas);

        if (screenSize == 7)
            json.setScale(1f);
        else if (screenSize == 5)
            json.setScale(0.66f);
        else if (screenSize == 3)
            json.setScale(0.42f);

        outroSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_outro.json"));
    }

    /**
     * The isLoaded guard skips the unload when the pack is not registered. The outro atlas and
     * skeleton fields are always nulled.
     */
    public static void unloadCutsceneOutro() {
        if (screenSize != 7) {
            if (assetManager.isLoaded("textures/cutscenepack" + sizeFolder + "pack.atlas"))
                assetManager.unload("textures/cutscenepack" + sizeFolder + "pack.atlas");
        } else {
            if (assetManager.isLoaded("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas"))
                assetManager.unload("../hd_assets/textures/cutscenepack" + sizeFolder + "pack.atlas");
        }

        outroCutsceneAtlas = null;
        outroSkeleton = null;
    }

    /**
     * Builds the logo atlas directly rather than through the manager, so it is available at once.
     * It throws when the size has not been set.
     */
    public static void loadLogo() {
        if (sizeFolder == null) {
            throw new IllegalStateException("Asset must be inited with size!!");
        }

        // The atlas is built only while logoAtlas is null, so repeated calls reuse it until
        // disposeLogo clears it. The String constructor reads an internal file, and the HD branch
        // passes an internal handle for the ../hd_assets path.
        if (logoAtlas == null) {
            if (screenSize != 7)
                logoAtlas = new TextureAtlas("textures/logopack" + sizeFolder + "pack.atlas");
            else
                logoAtlas = new TextureAtlas(Gdx.files.internal("../hd_assets/textures/logopack" + sizeFolder + "pack.atlas"));

            logo = logoAtlas.findRegion("logo");
        }
    }

    /**
     * dispose frees the atlas textures, which makes logo invalid, so both fields are nulled. A
     * second call does nothing.
     */
    public static void disposeLogo() {
        if (logoAtlas != null) {
            logoAtlas.dispose();
            logoAtlas = null;
            logo = null;
        }
    }

    /**
     * Works like loadLogo: the splash atlas is owned directly, built once and kept until
     * disposeSplash.
     */
    public static void loadSplash() {
        if (sizeFolder == null) {
            throw new IllegalStateException("Asset must be inited with size!!");
        }

        if (splashAtlas == null) {
            if (screenSize != 7)
                splashAtlas = new TextureAtlas("textures/splashscreenpack" + sizeFolder + "pack.atlas");
            else
                splashAtlas = new TextureAtlas(Gdx.files.internal("../hd_assets/textures/splashscreenpack" + sizeFolder + "pack.atlas"));

            splash = splashAtlas.findRegion("splash");
            // The "splash_titre" region is looked up, but the result is not stored in any field.
            splashAtlas.findRegion("splash_titre");
        }
    }

    /**
     * Frees the splash textures and clears both fields. It does nothing when the splash is not
     * loaded.
     */
    public static void disposeSplash() {
        if (splashAtlas != null) {
            splashAtlas.dispose();
            splashAtlas = null;
            splash = null;
        }
    }

    /**
     * Only queues the play pack, gameplay sounds and three music tracks, without waiting.
     * finishPlayAssets collects them once the queue has drained.
     */
    public static void loadPlayAssets() {
        if (screenSize != 7)
            assetManager.load("textures/playpack" + sizeFolder + "pack.atlas", TextureAtlas.class);
        else
            assetManager.load("../hd_assets/textures/playpack" + sizeFolder + "pack.atlas", TextureAtlas.class);

        assetManager.load("sfx/gameplay/gp_levelup.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_slash_dummy.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_explosion.mp3", Sound.class);
        assetManager.load("sfx/lost.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_250_points.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_500_points.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_1000_points.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_bomberman_arrive.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_launch_flam_shoot.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_dasher_idle.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_dasher_moving.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_dasher_slash.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_bush_rustling.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_catch_chakra_boost.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_good_stale_touched.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_land_on.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_new_highscore.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_power_unlocked.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_take_off.mp3", Sound.class);
        assetManager.load("sfx/instant_option.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_play_stale_breaking1.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_play_stale_breaking2.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_parchemin_opening.mp3", Sound.class);
        assetManager.load("sfx/gameplay/gp_pouf.mp3", Sound.class);
        assetManager.load("sfx/gameplay/ui_slide_in.mp3", Sound.class);
        assetManager.load("sfx/gameplay/ui_slide_out.mp3", Sound.class);

        // The click sound path is shared with loadMenuAssets. Queuing it here adds a reference, so
        // unloading the menu does not release it for gameplay.
        assetManager.load("sfx/ui/ui_click_button.mp3", Sound.class);

        assetManager.load("musics/game_track2.mp3", Music.class);
        assetManager.load("musics/bonus_time.mp3", Music.class);
        assetManager.load("musics/challenge_completed.mp3", Music.class);
    }

    /**
     * Every unload is guarded by isLoaded, so this may run without a prior loadPlayAssets. All
     * play fields are nulled afterwards, whatever was loaded.
     */
    public static void unloadPlayAssets() {
        if (screenSize != 7) {
            if (assetManager.isLoaded("textures/playpack" + sizeFolder + "pack.atlas"))
                assetManager.unload("textures/playpack" + sizeFolder + "pack.atlas");
        } else {
            if (assetManager.isLoaded("../hd_assets/textures/playpack" + sizeFolder + "pack.atlas"))
                assetManager.unload("../hd_assets/textures/playpack" + sizeFolder + "pack.atlas");
        }

        if (assetManager.isLoaded("sfx/gameplay/gp_levelup.mp3"))
            assetManager.unload("sfx/gameplay/gp_levelup.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_slash_dummy.mp3"))
            assetManager.unload("sfx/gameplay/gp_slash_dummy.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_explosion.mp3"))
            assetManager.unload("sfx/gameplay/gp_explosion.mp3");
        if (assetManager.isLoaded("sfx/lost.mp3"))
            assetManager.unload("sfx/lost.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_250_points.mp3"))
            assetManager.unload("sfx/gameplay/gp_250_points.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_500_points.mp3"))
            assetManager.unload("sfx/gameplay/gp_500_points.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_1000_points.mp3"))
            assetManager.unload("sfx/gameplay/gp_1000_points.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_bomberman_arrive.mp3"))
            assetManager.unload("sfx/gameplay/gp_bomberman_arrive.mp3");

        if (assetManager.isLoaded("sfx/gameplay/gp_launch_flam_shoot.mp3"))
            assetManager.unload("sfx/gameplay/gp_launch_flam_shoot.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_dasher_idle.mp3"))
            assetManager.unload("sfx/gameplay/gp_dasher_idle.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_dasher_moving.mp3"))
            assetManager.unload("sfx/gameplay/gp_dasher_moving.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_dasher_slash.mp3"))
            assetManager.unload("sfx/gameplay/gp_dasher_slash.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_bush_rustling.mp3"))
            assetManager.unload("sfx/gameplay/gp_bush_rustling.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_catch_chakra_boost.mp3"))
            assetManager.unload("sfx/gameplay/gp_catch_chakra_boost.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_good_stale_touched.mp3"))
            assetManager.unload("sfx/gameplay/gp_good_stale_touched.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_land_on.mp3"))
            assetManager.unload("sfx/gameplay/gp_land_on.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_new_highscore.mp3"))
            assetManager.unload("sfx/gameplay/gp_new_highscore.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_power_unlocked.mp3"))
            assetManager.unload("sfx/gameplay/gp_power_unlocked.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_take_off.mp3"))
            assetManager.unload("sfx/gameplay/gp_take_off.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_parchemin_opening.mp3"))
            assetManager.unload("sfx/gameplay/gp_parchemin_opening.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_pouf.mp3"))
            assetManager.unload("sfx/gameplay/gp_pouf.mp3");

        // This drops one reference to the shared click sound. The menu's reference, if still held,
        // keeps the sound loaded.
        if (assetManager.isLoaded("sfx/ui/ui_click_button.mp3"))
            assetManager.unload("sfx/ui/ui_click_button.mp3");
        if (assetManager.isLoaded("sfx/instant_option.mp3"))
            assetManager.unload("sfx/instant_option.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_play_stale_breaking1.mp3"))
            assetManager.unload("sfx/gameplay/gp_play_stale_breaking1.mp3");
        if (assetManager.isLoaded("sfx/gameplay/gp_play_stale_breaking2.mp3"))
            assetManager.unload("sfx/gameplay/gp_play_stale_breaking2.mp3");
        if (assetManager.isLoaded("sfx/gameplay/ui_slide_in.mp3"))
            assetManager.unload("sfx/gameplay/ui_slide_in.mp3");
        if (assetManager.isLoaded("sfx/gameplay/ui_slide_out.mp3"))
            assetManager.unload("sfx/gameplay/ui_slide_out.mp3");

        if (assetManager.isLoaded("musics/game_track2.mp3"))
            assetManager.unload("musics/game_track2.mp3");
        if (assetManager.isLoaded("musics/bonus_time.mp3"))
            assetManager.unload("musics/bonus_time.mp3");
        if (assetManager.isLoaded("musics/challenge_completed.mp3"))
            assetManager.unload("musics/challenge_completed.mp3");

        playAtlas = null;

        // The regions are nulled because they point into the playpack textures released above.
        bandeVague = null;
        hudFooter = null;
        hudHeader = null;
        hudSide = null;
        hudPanel = null;
        dalleBoisA = null;
        dalleBoisB = null;
        dalleBoisC = null;
        dalleBoisD = null;
        dalleIndestructible = null;
        powerIcon1 = null;
        rosaceBouton = null;
        symbolChevalBig = null;
        cadre = null;
        powerIcon1 = null;
        powerIcon3 = null;
        powerIcon2 = null;
        powerIcon7 = null;
        powerIcon4 = null;
        powerIcon5 = null;
        powerIcon6 = null;
        powerIcon1Mini = null;
        powerIcon7Mini = null;
        powerIcon6Mini = null;
        pauseButton = null;
        jauge = null;
        jaugeFrenzy = null;
        ninjaStarIndicator = null;
        ninja2StarIndicator = null;
        ninja3StarIndicator = null;
        ninja4StarIndicator = null;
        etoileEndW = null;
        loseWPuits = null;
        diamGold = null;
        diamRouge = null;
        diamVert = null;
        stWinA = null;
        stWinB = null;
        stWinC = null;
        stWinD = null;
        gift = null;
        playAtlas = null;

        levelUpSound = null;
        slashDummySound = null;
        explosionSound = null;
        lostSound = null;
        points250Sound = null;
        points500Sound = null;
        points1000Sound = null;
        bombermanArriveSound = null;
        launchFlamShootSound = null;
        dasherIdleSound = null;
        dasherMovingSound = null;
        dasherSlashSound = null;
        bushRustlingSound = null;
        catchChakraBoostSound = null;
        goodStaleTouchedSound = null;
        landOnSound = null;
        newHighscoreSound = null;
        powerUnlockedSound = null;
        takeOffSound = null;
        gameplayClickButtonSound = null;
        instantOptionSound = null;
        playStaleBreaking1Sound = null;
        playStaleBreaking2Sound = null;

        parcheminOpeningSound = null;
        poufSound = null;
        uiSlideInSound = null;
        uiSlideOutSound = null;

        gameTrack2Music = null;
        challengeCompletedMusic = null;
    }

    /**
     * When assetManager.update() is false this returns false and assigns nothing. The play regions,
     * skeletons and sounds are filled only on a true return.
     */
    public static boolean finishPlayAssets() {
        // Polled like finishMenuAssets. Once the whole queue is loaded it takes the play atlas,
        // regions, skeletons, sounds and music, and returns true.
        if (assetManager.update()) {
            if (screenSize != 7)
                playAtlas = assetManager.get("textures/playpack" + sizeFolder + "pack.atlas", TextureAtlas.class);
            else
                playAtlas = assetManager.get("../hd_assets/textures/playpack" + sizeFolder + "pack.atlas", TextureAtlas.class);

            // Region names containing a slash are atlas entries stored under sub-folders of the
            // play pack.
            bandeVague = playAtlas.findRegion("backgrounds/bande_vague");
            hudFooter = playAtlas.findRegion("backgrounds/level_water_up_bottom");
            hudHeader = playAtlas.findRegion("backgrounds/level_water_up_top");
            hudPanel = playAtlas.findRegion("backgrounds/level_water_up_left");
            hudSide = playAtlas.findRegion("backgrounds/level_water_up_right");
            dalleBoisA = playAtlas.findRegion("dalles/dalle_bois_a");
            dalleBoisB = playAtlas.findRegion("dalles/dalle_bois_b");
            dalleBoisC = playAtlas.findRegion("dalles/dalle_bois_c");
            dalleBoisD = playAtlas.findRegion("dalles/dalle_bois_d");
            dalleIndestructible = playAtlas.findRegion("dalles/dalle_indestructible");
            rosaceBouton = playAtlas.findRegion("rosace_bouton");
            symbolChevalBig = playAtlas.findRegion("symbol_cheval_big");
            playAtlas.findRegion("base_in");
            cadre = playAtlas.findRegion("cadre");

            powerIcon1 = playAtlas.findRegion("icones_power_all/P1");
            powerIcon3 = playAtlas.findRegion("icones_power_all/P3");
            powerIcon2 = playAtlas.findRegion("icones_power_all/P2");
            powerIcon4 = playAtlas.findRegion("icones_power_all/P4");
            powerIcon7 = playAtlas.findRegion("icones_power_all/P7");
            powerIcon5 = playAtlas.findRegion("icones_power_all/P5");
            powerIcon6 = playAtlas.findRegion("icones_power_all/P6");

            powerIcon1Mini = playAtlas.findRegion("icones_power_all/P1_mini");
            playAtlas.findRegion("icones_power_all/P3_mini");
            playAtlas.findRegion("icones_power_all/P2_mini");
            playAtlas.findRegion("icones_power_all/P4_mini");
            powerIcon7Mini = playAtlas.findRegion("icones_power_all/P7_mini");
            playAtlas.findRegion("icones_power_all/P5_mini");
            powerIcon6Mini = playAtlas.findRegion("icones_power_all/P6_mini");

            pauseButton = playAtlas.findRegion("pause_button");
            jauge = playAtlas.findRegion("jauge");
            jaugeFrenzy = playAtlas.findRegion("jauge_frenzy");
            playAtlas.findRegion("small_hearth");

            ninjaStarIndicator = playAtlas.findRegion("ninja_star_indicator");
            ninja2StarIndicator = playAtlas.findRegion("ninja_2_star_indicator");
            ninja3StarIndicator = playAtlas.findRegion("ninja_3_star_indicator");
            ninja4StarIndicator = playAtlas.findRegion("ninja_4_star_indicator");

            playAtlas.findRegion("games_controller_white");
            playAtlas.findRegion("lightning");
            playAtlas.findRegion("shield");
            playAtlas.findRegion("hammer");
            etoileEndW = playAtlas.findRegion("etoile_end_w");
            playAtlas.findRegion("flamelauncher");
            loseWPuits = playAtlas.findRegion("lose_w_puits");
            playAtlas.findRegion("symbol_cheval");
            playAtlas.findRegion("symbol_fou");
            playAtlas.findRegion("symbol_tour");
            diamGold = playAtlas.findRegion("diam_gold");
            diamRouge = playAtlas.findRegion("diam_rouge");
            diamVert = playAtlas.findRegion("diam_vert");
            playAtlas.findRegion("diam_no");
            stWinA = playAtlas.findRegion("st_win_a");
            stWinB = playAtlas.findRegion("st_win_b");
            stWinC = playAtlas.findRegion("st_win_c");
            stWinD = playAtlas.findRegion("st_win_d");
            gift = playAtlas.findRegion("gift");

            // Skeleton HD - No Scaling
            SkeletonJson json = new SkeletonJson(playAtlas);
            iconsSkeleton = json.readSkeletonData(Gdx.files.internal("animations/icons_skeleton.json"));

            // This shared scale is 0.42 for scaleMode 3, 0.66 for 5 and 1.0 otherwise. It applies
            // to every skeleton read until the next setScale call.
            json.setScale(TrappedPirateGame.scaleMode == 3 ? 0.42f : TrappedPirateGame.scaleMode == 5 ? 0.66f : 1.0f);
            bonusSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_bonus.json"));
            bombSkeleton = json.readSkeletonData(Gdx.files.internal("animations/bomb.json"));
            ninjaSkeleton = json.readSkeletonData(Gdx.files.internal("animations/ninja_skeleton.json"));
            bucheSkeleton = json.readSkeletonData(Gdx.files.internal("animations/buche.json"));
            tazNinjaSkeleton = json.readSkeletonData(Gdx.files.internal("animations/taz_ninja.json"));
            dummySkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_dummy.json"));
            satueSkeleton = json.readSkeletonData(Gdx.files.internal("animations/satue_skeleton.json"));
            bombermanSkeleton = json.readSkeletonData(Gdx.files.internal("animations/bomberman_skeleton.json"));
            lanceFlammeSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_lance_flamme.json"));
            poufSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_pouf.json"));

            dalesFxSkeleton = json.readSkeletonData(Gdx.files.internal("animations/dales_fx.json"));
            zefSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_zef.json"));
            // skeleton_vague.json is parsed, but the resulting data is not kept in any field.
            json.readSkeletonData(Gdx.files.internal("animations/skeleton_vague.json"));
            ecumeSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_ecume.json"));
            indicatorSkeleton = json.readSkeletonData(Gdx.files.internal("animations/indicateur_skeleton.json"));
            indicatorFouSkeleton = json.readSkeletonData(Gdx.files.internal("animations/indicateur_fou_skeleton.json"));
            indicatorTourSkeleton = json.readSkeletonData(Gdx.files.internal("animations/indicateur_tour_skeleton.json"));

            // Scales
            if (TrappedPirateGame.scaleMode == 3) {
                json.setScale(0.6f);
                bandeVagueSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_bande_vague.json"));
                json.setScale(0.35f);
                headSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_head.json"));
                json.setScale(0.2227f);
                uiDummySkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_UI_dummy.json"));
                json.setScale(0.6f);
                explosionSkeleton = json.readSkeletonData(Gdx.files.internal("animations/explosion.json"));
            } else if (TrappedPirateGame.scaleMode == 5) {
                json.setScale(1.0f);
                bandeVagueSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_bande_vague.json"));
                json.setScale(0.55f);
                headSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_head.json"));
                json.setScale(0.35f);
                uiDummySkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_UI_dummy.json"));
                json.setScale(0.8f);
                explosionSkeleton = json.readSkeletonData(Gdx.files.internal("animations/explosion.json"));
            } else {
                json.setScale(1.5f);
                bandeVagueSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_bande_vague.json"));
                json.setScale(0.8333333f);
                headSkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_head.json"));
                json.setScale(0.5303f);
                uiDummySkeleton = json.readSkeletonData(Gdx.files.internal("animations/skeleton_UI_dummy.json"));
                json.setScale(1.2f);
                explosionSkeleton = json.readSkeletonData(Gdx.files.internal("animations/explosion.json"));
            }

            json.setScale(1f);

            // Each get returns the instance the manager loaded for that path. It fails if the path
            // was not queued by loadPlayAssets.
            levelUpSound = assetManager.get("sfx/gameplay/gp_levelup.mp3", Sound.class);
            slashDummySound = assetManager.get("sfx/gameplay/gp_slash_dummy.mp3", Sound.class);
            explosionSound = assetManager.get("sfx/gameplay/gp_explosion.mp3", Sound.class);
            lostSound = assetManager.get("sfx/lost.mp3", Sound.class);
            points250Sound = assetManager.get("sfx/gameplay/gp_250_points.mp3", Sound.class);
            points500Sound = assetManager.get("sfx/gameplay/gp_500_points.mp3", Sound.class);
            points1000Sound = assetManager.get("sfx/gameplay/gp_1000_points.mp3", Sound.class);
            bombermanArriveSound = assetManager.get("sfx/gameplay/gp_bomberman_arrive.mp3", Sound.class);
            launchFlamShootSound = assetManager.get("sfx/gameplay/gp_launch_flam_shoot.mp3", Sound.class);
            dasherIdleSound = assetManager.get("sfx/gameplay/gp_dasher_idle.mp3", Sound.class);
            dasherMovingSound = assetManager.get("sfx/gameplay/gp_dasher_moving.mp3", Sound.class);
            dasherSlashSound = assetManager.get("sfx/gameplay/gp_dasher_slash.mp3", Sound.class);
            bushRustlingSound = assetManager.get("sfx/gameplay/gp_bush_rustling.mp3", Sound.class);
            catchChakraBoostSound = assetManager.get("sfx/gameplay/gp_catch_chakra_boost.mp3", Sound.class);
            goodStaleTouchedSound = assetManager.get("sfx/gameplay/gp_good_stale_touched.mp3", Sound.class);
            landOnSound = assetManager.get("sfx/gameplay/gp_land_on.mp3", Sound.class);
            newHighscoreSound = assetManager.get("sfx/gameplay/gp_new_highscore.mp3", Sound.class);
            powerUnlockedSound = assetManager.get("sfx/gameplay/gp_power_unlocked.mp3", Sound.class);
            takeOffSound = assetManager.get("sfx/gameplay/gp_take_off.mp3", Sound.class);
            poufSound = assetManager.get("sfx/gameplay/gp_pouf.mp3", Sound.class);

            // This is the same file as the menu click sound, so it resolves to the same Sound
            // while both packs hold it.
            gameplayClickButtonSound = assetManager.get("sfx/ui/ui_click_button.mp3", Sound.class);
            instantOptionSound = assetManager.get("sfx/instant_option.mp3", Sound.class);
            playStaleBreaking1Sound = assetManager.get("sfx/gameplay/gp_play_stale_breaking1.mp3", Sound.class);
            playStaleBreaking2Sound = assetManager.get("sfx/gameplay/gp_play_stale_breaking2.mp3", Sound.class);

            parcheminOpeningSound = assetManager.get("sfx/gameplay/gp_parchemin_opening.mp3", Sound.class);
            uiSlideInSound = assetManager.get("sfx/gameplay/ui_slide_in.mp3", Sound.class);
            uiSlideOutSound = assetManager.get("sfx/gameplay/ui_slide_out.mp3", Sound.class);

            gameTrack2Music = assetManager.get("musics/game_track2.mp3");
            assetManager.get("musics/bonus_time.mp3");
            challengeCompletedMusic = assetManager.get("musics/challenge_completed.mp3");

            return true;
        }
        return false;
    }

    /**
     * Does nothing when audio is off or the sound is null. stop() halts every playing instance of
     * this Sound first, so rapid repeats restart it instead of stacking copies; volume is in the 0
     * to 1 range.
     */
    public static void playSound(Sound sound, float volume) {
        if (audioEnabled && sound != null) {
            sound.stop(); // Stop sound before replay.
            sound.play(volume);
        }
    }

    /**
     * Plays at a fixed volume of 0.25 with the given pitch and a pan of 0, which is centred.
     * Nothing is stopped first, so overlapping calls layer instances.
     */
    public static void playSoundPan(Sound sound, float volume, float pitch) {
        if (audioEnabled && sound != null) {
            sound.play(0.25f, pitch, 0.0f);
        }
    }

    /**
     * Applies only to the track last started through playMusic. It does nothing when audio is off
     * or no track has been started yet.
     */
    public static void setMusicVolume(float volume) {
        if (audioEnabled && currentMusic != null) {
            currentMusic.setVolume(volume);
        }
    }

    /**
     * This ignores audioEnabled and leaves currentMusic unchanged. A later playMusic with the same
     * track therefore takes the resume branch.
     */
    public static void stopMusic(Music music) {
        if (music != null && music.isPlaying()) {
            music.stop();
        }
    }

    /**
     * Has three cases: no current track starts the given one, the same track resumes it if
     * stopped, and a different track stops the old one and starts the new one. For example,
     * playMusic(A, true) then playMusic(B, false) stops A and plays B once.
     */
    public static void playMusic(Music music, boolean isLooping) {
        if (audioEnabled && music != null) {
            if (currentMusic == null) {
                currentMusic = music;
                currentMusic.setLooping(isLooping);
                currentMusic.setVolume(1f);
                currentMusic.play();
            } else if (currentMusic == music) {
                // Resuming keeps the looping flag set when this track first became current, so
                // isLooping is not reapplied here. The volume is reset to 1 before playing.
                if (!currentMusic.isPlaying()) {
                    currentMusic.setVolume(1f);
                    currentMusic.play();
                }
            } else {
                // The previous track is stopped before being replaced, so at most one managed
                // track plays at a time.
                currentMusic.stop();
                currentMusic = music;
                currentMusic.setLooping(isLooping);
                currentMusic.setVolume(1f);
                currentMusic.play();
            }
        }
    }
}
