/*
 * Stand-in for Google Play Games: changes in a room's participants. a() this client lost the
 * room, a(Room) someone joined, b(Room) someone left, c(Room) someone is connecting.
 */
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomStatusUpdateListener {
	void a();

	void a(Room room);

	void b(Room room);

	void c(Room room);
}
