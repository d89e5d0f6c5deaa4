// Stand-in for Leaderboard of Google Play games services: the leaderboard a score load was made for.
package com.google.android.gms.games.leaderboard;

public class Leaderboard {
	private final String leaderboardId;

	public Leaderboard(String leaderboardId) {
		this.leaderboardId = leaderboardId;
	}

	public String getLeaderboardId() { return leaderboardId; }
}
