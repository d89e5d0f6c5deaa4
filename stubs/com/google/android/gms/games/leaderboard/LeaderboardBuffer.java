// Stand-in for LeaderboardBuffer of Google Play games services: the leaderboard data handed to
// OnLeaderboardScoresLoadedListener next to the scores (a score load names the one it was made for).
package com.google.android.gms.games.leaderboard;

public class LeaderboardBuffer {
	private final Leaderboard[] leaderboards;

	public LeaderboardBuffer(Leaderboard... leaderboards) {
		this.leaderboards = leaderboards;
	}

	public int getCount() { return leaderboards.length; }
	public Leaderboard get(int position) { return leaderboards[position]; }
}
