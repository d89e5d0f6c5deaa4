// Stand-in for LeaderboardScoreBuffer of Google Play games services: the scores a load returns,
// iterable; close() releases nothing (the list is plain memory).
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeaderboardScoreBuffer implements Iterable<LeaderboardScore> {
	private final List<LeaderboardScore> scores;

	public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
		this.scores = new ArrayList<>(scores);
	}

	public Iterator<LeaderboardScore> iterator() { return scores.iterator(); }
	public void close() { }
}
