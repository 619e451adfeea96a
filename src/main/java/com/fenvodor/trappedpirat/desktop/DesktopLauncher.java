package com.fenvodor.trappedpirat.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fenvodor.trappedpirat.TrappedPirateGame;

/**
 * The desktop start: an 800x480 window with the game. There is no online network on a desktop,
 * so the game starts with none; the LAN search sets one when a match is made.
 */
public final class DesktopLauncher {

	private DesktopLauncher() {
	}

	public static void main(final String[] args) {
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Trapped Pirate");
		config.setWindowedMode(800, 480);
		final DesktopPlatform platform = new DesktopPlatform();
		new Lwjgl3Application(new TrappedPirateGame(platform, platform, null), config);
	}
}
