// Stand-in for Player of Google Play games services: a player's id and display name.
// Each stand-in GamesClient of the process is its own player; the first one is GamesClient.LOCAL_PLAYER.
package com.google.android.gms.games;

public class Player {
	private final String playerId;
	private final String displayName;

	public Player(String playerId, String displayName) {
		this.playerId = playerId;
		this.displayName = displayName;
	}

	public String getPlayerId() { return playerId; }
	public String getDisplayName() { return displayName; }
}
