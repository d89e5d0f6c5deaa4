// Stand-in for Participant of Google Play games services: a player in a room, under the participant
// id the room gives it. Made by the stand-in GamesClient when a client enters a room.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

public class Participant {
	private final String participantId;
	private final Player player;

	public Participant(String participantId, Player player) {
		this.participantId = participantId;
		this.player = player;
	}

	public String getParticipantId() { return participantId; }
	/**
	 * Throws on a null player in this stub; library participants without a known player still have
	 * names.
	 */
	public String getDisplayName() { return player.getDisplayName(); }
	public Player getPlayer() { return player; }
}
