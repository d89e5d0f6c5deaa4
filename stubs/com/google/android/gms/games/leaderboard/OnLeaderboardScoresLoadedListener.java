// Stand-in for OnLeaderboardScoresLoadedListener of Google Play games services: told the scores
// that a GamesClient load returns (the stand-in answers at once, from memory).
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardScoresLoadedListener {
	void onLeaderboardScoresLoaded(int statusCode, LeaderboardBuffer leaderboard, LeaderboardScoreBuffer scores);
}
