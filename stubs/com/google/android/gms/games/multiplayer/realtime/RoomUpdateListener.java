/*
 * Stand-in for Google Play Games: the room's own steps, each with a status code (0 is success):
 * a() created, b() joined, c() connected (everyone is in).
 */
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
	void a(int code, Room room);

	void b(int code, Room room);

	void c(int code, Room room);
}
