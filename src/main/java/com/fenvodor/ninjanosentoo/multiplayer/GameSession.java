/*
 * Binds the online network adapter, a board listener and the shared name and ready maps into the
 * common message handler, and adds no behaviour of its own.
 */
package com.fenvodor.ninjanosentoo.multiplayer;

import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.multi.GameNetwork;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;

import java.util.HashMap;

public final class GameSession extends NetworkMessageHandler {

	public GameSession(GameNetwork networkAdapter, BoardListener board, HashMap names, HashMap ready) {
		super(networkAdapter, board, names, ready);
	}

}
