// Stand-in for Player of Google Play games services: a player's id and display name.
// The only player the stand-in knows is the local one (GamesClient.LOCAL_PLAYER).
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
