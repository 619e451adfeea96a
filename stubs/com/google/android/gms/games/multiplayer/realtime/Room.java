/*
 * Stand-in for Google Play Games: a real-time room and its participants.
 */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Room {

	final String id;
	final int variant;
	final String creator;
	/**
	 * Participants needed before the room reports connected; the Games API's Room exposes no such
	 * count.
	 */
	int expected;
	boolean autoMatch;
	final ArrayList<Participant> participants = new ArrayList<>();
	final Map<String, String> participantOfPlayer = new LinkedHashMap<>();
	final Map<String, RoomConfig> configs = new LinkedHashMap<>();

	Room(final String id, final int variant, final String creator) {
		this.id = id;
		this.variant = variant;
		this.creator = creator;
	}

	public String j_() {
		return id;
	}

	public ArrayList<String> j() {
		final ArrayList<String> ids = new ArrayList<>();
		for (final Participant participant : participants) {
			ids.add(participant.k());
		}
		return ids;
	}

	public ArrayList<Participant> k() {
		return new ArrayList<>(participants);
	}

	public int f() {
		return variant;
	}

	public String a_(final String playerId) {
		return participantOfPlayer.get(playerId);
	}

	public String b() {
		return creator;
	}
}
