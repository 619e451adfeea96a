/*
 * Stand-in for Google Play Games real-time multiplayer, kept in memory in this process. A room
 * made with invitees sends each an invitation and connects once they have all joined. A player who
 * asks for auto-match joins an open auto-match room of the same variant made by another player of
 * this process, or makes one; it connects once the criteria's minimum of other players is in. A
 * message sent to a participant reaches that participant's listener.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RealTimeMultiplayer {

	public interface ReliableMessageSentCallback {
	}

	private final Invitations invitations;
	private final Map<String, Room> rooms = new HashMap<>();
	private final Map<String, Room> invited = new HashMap<>();
	private int counter;

	public RealTimeMultiplayer(final Invitations invitations) {
		this.invitations = invitations;
	}

	/** Creates a room, or with auto-match criteria joins an open one of the same variant. */
	public void a(final GoogleApiClient client, final RoomConfig config) {
		Room room = null;
		final List<String> invitees;
		synchronized (this) {
			if (config.autoMatch != null) {
				for (final Room open : rooms.values()) {
					if (open.autoMatch && open.variant == config.variant && open.participants.size() < open.expected) {
						room = open;
					}
				}
			}
			if (room == null) {
				room = new Room("room" + (++counter), config.variant, participantId(client));
				rooms.put(room.id, room);
				room.autoMatch = config.autoMatch != null;
				room.expected = 1 + config.invitees.size() + (room.autoMatch ? config.autoMatch.getInt("min") : 0);
			}
			add(room, client, config);
			invitees = new ArrayList<>(config.invitees);
		}
		config.roomListener.a(0, room);
		for (final RoomConfig other : room.configs.values()) {
			if (other != config && other.statusListener != null) {
				other.statusListener.a(room);
			}
		}
		for (final String playerId : invitees) {
			final String invitationId = "invitation" + (++counter);
			synchronized (this) {
				invited.put(invitationId, room);
			}
			invitations.send(playerId, new Invitation(invitationId, client.getPlayerName()));
		}
		connectIfFull(room);
	}

	/** Joins the room of an invitation. */
	public void b(final GoogleApiClient client, final RoomConfig config) {
		final Room room;
		synchronized (this) {
			room = invited.remove(config.invitationId);
			if (room != null) {
				add(room, client, config);
			}
		}
		if (room == null) {
			config.roomListener.b(6000, null);
			return;
		}
		config.roomListener.b(0, room);
		for (final RoomConfig other : room.configs.values()) {
			if (other != config && other.statusListener != null) {
				other.statusListener.a(room);
			}
		}
		connectIfFull(room);
	}

	/** Leaves a room; the others lose it when too few are left. */
	public void a(final GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
		final Room room;
		synchronized (this) {
			room = rooms.get(roomId);
			if (room == null) {
				return;
			}
			final String participant = room.participantOfPlayer.remove(client.getPlayerId());
			room.configs.remove(participant);
			room.participants.removeIf(p -> p.k().equals(participant));
		}
		for (final RoomConfig other : new ArrayList<>(room.configs.values())) {
			if (other.statusListener != null) {
				other.statusListener.b(room);
				if (room.participants.size() < 2) {
					other.statusListener.a();
				}
			}
		}
	}

	/** The screen where the player picks opponents to invite. */
	public Intent a(final GoogleApiClient client, final int minPlayers, final int maxPlayers) {
		return new Intent("com.google.android.gms.games.SELECT_OPPONENTS").putExtra("min", minPlayers).putExtra("max", maxPlayers);
	}

	/** The screen that waits until the room is full. */
	public Intent a(final GoogleApiClient client, final Room room, final int minParticipants) {
		return new Intent("com.google.android.gms.games.SHOW_WAITING_ROOM").putExtra("room", room.id);
	}

	/** Sends reliably; returns a token, or -1 when the room or the participant is unknown. */
	public int a(final GoogleApiClient client, final ReliableMessageSentCallback callback, final byte[] data, final String roomId, final String recipient) {
		return a(client, data, roomId, recipient);
	}

	public int a(final GoogleApiClient client, final byte[] data, final String roomId, final String recipient) {
		final RoomConfig config;
		final String sender;
		synchronized (this) {
			final Room room = rooms.get(roomId);
			if (room == null || room.a_(client.getPlayerId()) == null) {
				return -1;
			}
			boolean known = false;
			for (final Participant participant : room.participants) {
				known |= participant.k().equals(recipient);
			}
			if (!known) {
				return -1;
			}
			config = room.configs.get(recipient);
			sender = room.a_(client.getPlayerId());
		}
		if (config != null && config.messageListener != null) {
			config.messageListener.onRealTimeMessageReceived(new RealTimeMessage(sender, data.clone()));
		}
		return ++counter;
	}

	private static String participantId(final GoogleApiClient client) {
		return "participant-" + client.getPlayerId();
	}

	private static void add(final Room room, final GoogleApiClient client, final RoomConfig config) {
		final String id = participantId(client);
		room.participants.add(new Participant(id, client.getPlayerName()));
		room.participantOfPlayer.put(client.getPlayerId(), id);
		room.configs.put(id, config);
	}

	private void connectIfFull(final Room room) {
		if (room.participants.size() < room.expected) {
			return;
		}
		for (final RoomConfig config : new ArrayList<>(room.configs.values())) {
			config.roomListener.c(0, room);
		}
	}
}
