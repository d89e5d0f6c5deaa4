// Stand-in for Room of Google Play games services (real-time multiplayer): a room served in this
// process by the stand-in GamesClient, with its id, its auto-match criteria and its participants in
// the order they entered (the creator first). Unlike the library, getParticipants() is the live list
// that the stand-in GamesClient adds to and takes from.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public class Room {
	private final String roomId;
	private final Bundle autoMatchCriteria;
	private final ArrayList<Participant> participants = new ArrayList<>();

	public Room(String roomId, Bundle autoMatchCriteria) {
		this.roomId = roomId;
		this.autoMatchCriteria = autoMatchCriteria;
	}

	public String getRoomId() { return roomId; }
	public Bundle getAutoMatchCriteria() { return autoMatchCriteria; }
	public ArrayList<Participant> getParticipants() { return participants; }

	/** The participant id of a player in this room, null when the player is not in it. */
	public String getParticipantId(String playerId) {
		for (Participant p : participants)
			if (p.getPlayer().getPlayerId().equals(playerId)) return p.getParticipantId();
		return null;
	}
}
