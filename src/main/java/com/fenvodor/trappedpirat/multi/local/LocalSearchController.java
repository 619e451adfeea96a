package com.fenvodor.trappedpirat.multi.local;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.MenuScreen;

import java.io.IOException;
import java.util.Random;

/**
 * Drives LAN discovery. It alternates between looking for a host (DISCOVER) and, after a failed
 * look, running the game manager search for retryDelay seconds (NO_PLAYER_FOUND).
 */
public class LocalSearchController {

	// Possible values for state var
	static final int NO_PLAYER_FOUND 	= 1;
	static final int DISCOVER 			= 2;

	// Class values

	int state 						= DISCOVER; 	// Available values : “DISCOVER”, “NO_PLAYER_FOUND”
	boolean active 					= false; 		// Bolean “Discovery is in progress”
	boolean discovering 			= false; 		// Internal boolean to prevent recall of discovery
	private boolean timing 			= false; 		// Internal boolean to prevent recall of timer
	int baseDelaySeconds 			= 2; 			// Timer de base (sera additionné d'une composant aléatoire de variance)
	private float retryDelay 		= 3.0f; 		// Delay in sec before resuming discovery if no player found
	private TrappedPirateGame game	= null;
	ClientConnection client 		= null;
	Random random 					= null; 		// To provide randomness
	private float elapsed 			= 0.0f; 		// elapsed time between retry
	private LocalGameManager screen;

	public LocalSearchController (TrappedPirateGame game, MenuScreen menuScreen) {
		this.game	= game;
		// ClientConnection starts its Kryonet client at once, so the client thread runs from
		// construction.
		this.client = new ClientConnection (game, this);
		this.client.setScreen(menuScreen);
		
		// We can unify the two case in that way, either we already initialized the gamescreen or not
		if (screen == null) 	this.screen		= new LocalGameManager(this, menuScreen);
		else					this.screen		= menuScreen.networkManager;
		
		this.random	= new Random();
	}
	
	// Starts the search on the game manager side, cancels it if that fails
	private void startScreen () {
		try {
			screen.startServer();
		} catch (IOException e) {
			cancelScreen();
		}
	}
	
	// Cancels the game manager search and goes back to discovery
	private void cancelScreen () {
		screen.stopServer();
		
		timing 		= false;				//Reset the timing boolean to false
		state 		= DISCOVER;				// Reset state to DISCOVER
	}
	
	/**
	 * Does not touch the network. It only arms update(), which launches discovery on its next
	 * call.
	 */
	public final void start () {
		discovering = false;												// Reset the discovering to false to allow new discovery
		timing 		= false;
		state 		= DISCOVER;

		active		= true;
	}
	
	// Called each frame with the elapsed time: runs discovery, or waits retryDelay before going back to it
	public final void update(float delta) {
		if (!active) 		return;
		if (state == DISCOVER) {
			// discovering stays true until DiscoverTask fails, so only one search thread runs at a
			// time.
			if (!discovering) {
				discovering = true; 	// We set this boolean to make sure we don't invoke several time discover
				(new Thread(new DiscoverTask(this))).start();		// pass the context of LocalController
			}
		} else if (state == NO_PLAYER_FOUND) {
			if (!timing) {
				elapsed = 0f;
				startScreen();
				timing = true; // We set this boolean to make sure we don't invoke several time discover
			} else {
				elapsed += delta;
				// After retryDelay seconds the game manager search is cancelled and state goes
				// back to DISCOVER, so the next frame starts a new discovery thread.
				if (elapsed >= retryDelay) {
					cancelScreen();
					elapsed -= retryDelay;
				}
			}
		}

	}
	
	/**
	 * Stops the update loop in every case. 1 shows the game manager screen and 2 the client
	 * screen. -1 and any other value change nothing else.
	 */
	public final void handleChoice (int globalOption) {
		
		active			= false;
		
		if 			(globalOption == -1)			return;
		else if 	(globalOption == 1) {			game.setNetwork (screen);
			// This game hosts: the search dialog gives way to the host's settings window.
			final MenuScreen menu = (MenuScreen) screen.screen;
			Gdx.app.postRunnable(() -> menu.hintPanel.hide());
		}
		else if 	(globalOption == 2)				game.setNetwork (client);
		
	}

	/**
	 * Cancels both sides and resets the flags so a later start() begins a fresh discovery.
	 */
	public final void stop () {

		active 		= false;
		screen.stopServer();

		(client	).closeClient();
		
		discovering = false; 				// This is to prevent other search to already ben launched by update method
		timing 		= false;
		state 		= DISCOVER;
	}

	public final boolean isActive () {
		return active;
	}
}
