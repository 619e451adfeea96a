/*
 * Stand-in for Google Play Games: how to create or join a room, and who hears from it.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class RoomConfig {

	final RoomUpdateListener roomListener;
	RealTimeMessageReceivedListener messageListener;
	RoomStatusUpdateListener statusListener;
	final ArrayList<String> invitees = new ArrayList<>();
	String invitationId;
	int variant;
	Bundle autoMatch;

	private RoomConfig(final RoomUpdateListener roomListener) {
		this.roomListener = roomListener;
	}

	public static Builder a(final RoomUpdateListener listener) {
		return new Builder(new RoomConfig(listener));
	}

	/** Auto-match criteria: how many other players are wanted. */
	public static Bundle a(final int minPlayers, final int maxPlayers, final long exclusiveBits) {
		// exclusiveBits is dropped, while the Games API's criteria carry that mask; max is stored,
		// but the in-memory matching reads only min.
		final Bundle bundle = new Bundle();
		bundle.putInt("min", minPlayers);
		bundle.putInt("max", maxPlayers);
		return bundle;
	}

	public static final class Builder {

		private final RoomConfig config;

		private Builder(final RoomConfig config) {
			this.config = config;
		}

		public Builder a(final RealTimeMessageReceivedListener listener) {
			config.messageListener = listener;
			return this;
		}

		public Builder a(final RoomStatusUpdateListener listener) {
			config.statusListener = listener;
			return this;
		}

		public Builder a(final String invitationId) {
			config.invitationId = invitationId;
			return this;
		}

		public Builder a(final ArrayList<String> playerIds) {
			config.invitees.addAll(playerIds);
			return this;
		}

		public Builder a(final int variant) {
			config.variant = variant;
			return this;
		}

		public Builder a(final Bundle autoMatch) {
			config.autoMatch = autoMatch;
			return this;
		}

		public RoomConfig a() {
			return config;
		}
	}
}
