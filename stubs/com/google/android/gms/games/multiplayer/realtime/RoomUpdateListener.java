// Stand-in for RoomUpdateListener of Google Play games services (real-time multiplayer): told when
// a room is created, joined, left or connected. Minimal for now; rooms are served in this process.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
	void onRoomCreated(int statusCode, Room room);
	void onJoinedRoom(int statusCode, Room room);
	void onLeftRoom(int statusCode, String roomId);
	void onRoomConnected(int statusCode, Room room);
}
