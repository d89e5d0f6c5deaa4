// Stand-in for Room of Google Play games services (real-time multiplayer): a room and its id.
// Minimal for now; rooms are served in this process.
package com.google.android.gms.games.multiplayer.realtime;

public class Room {
	private final String roomId;

	public Room(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomId() { return roomId; }
}
