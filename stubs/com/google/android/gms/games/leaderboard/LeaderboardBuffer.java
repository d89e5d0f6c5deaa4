// Stand-in for LeaderboardBuffer of Google Play games services (the leaderboard's own data, handed
// to OnLeaderboardScoresLoadedListener next to the scores). The app never reads it: it holds nothing.
package com.google.android.gms.games.leaderboard;

public class LeaderboardBuffer {
}
