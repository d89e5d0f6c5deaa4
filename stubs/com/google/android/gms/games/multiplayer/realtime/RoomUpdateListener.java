// Stand-in for RoomUpdateListener of Google Play games services (real-time multiplayer): told (on the
// main looper) when the stand-in GamesClient has created, joined or left a room for it, and when the
// room is full and connected.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
	void onRoomCreated(int statusCode, Room room);
	void onJoinedRoom(int statusCode, Room room);
	void onLeftRoom(int statusCode, String roomId);
	void onRoomConnected(int statusCode, Room room);
}
