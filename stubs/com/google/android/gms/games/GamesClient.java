// Stand-in for GamesClient of Google Play games services (2013 API), with its Builder.
// Nothing talks to Google: connect() always succeeds; the local player has a fixed id and name;
// submitted scores are kept in memory per leaderboard id (process-wide, the best one) and score
// loads return them; the achievements/leaderboards screens are plain Intents; invitations are a
// process-wide in-memory list (loadInvitations hands them out, declineRoomInvitation and
// joinRoom take them off). Callbacks are delivered synchronously.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamesClient implements GooglePlayServicesClient {
	public static final int STATUS_OK = 0;
	static final Player LOCAL_PLAYER = new Player("joueur_local", "Joueur");

	static final Map<String, Long> scores = new HashMap<>();
	static final List<Invitation> invitations = new ArrayList<>();
	static final List<OnInvitationReceivedListener> invitationListeners = new ArrayList<>();

	private final ConnectionCallbacks connectionCallbacks;
	private boolean connected = false;
	private OnInvitationReceivedListener invitationListener;

	GamesClient(ConnectionCallbacks connectionCallbacks) {
		this.connectionCallbacks = connectionCallbacks;
	}

	public static class Builder {
		private final ConnectionCallbacks connectionCallbacks;

		public Builder(Context context, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
			this.connectionCallbacks = connectedListener;
		}

		public GamesClient create() {
			return new GamesClient(connectionCallbacks);
		}
	}

	public void connect() {
		connected = true;
		if (connectionCallbacks != null) connectionCallbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
		synchronized (invitationListeners) {
			invitationListeners.remove(invitationListener);
		}
		invitationListener = null;
		if (connectionCallbacks != null) connectionCallbacks.onDisconnected();
	}

	public boolean isConnected() {
		return connected;
	}

	public String getCurrentPlayerId() {
		return LOCAL_PLAYER.getPlayerId();
	}

	/** Keeps the score when it beats the one already kept for this leaderboard. */
	public void submitScore(String leaderboardId, long score) {
		synchronized (scores) {
			Long best = scores.get(leaderboardId);
			if (best == null || score > best) scores.put(leaderboardId, score);
		}
	}

	/** Hands the listener the local player's kept score on this leaderboard (none if never submitted). */
	public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId, int span, int leaderboardCollection, int maxResults) {
		List<LeaderboardScore> found = new ArrayList<>();
		synchronized (scores) {
			Long best = scores.get(leaderboardId);
			if (best != null && maxResults > 0) found.add(new LeaderboardScore(LOCAL_PLAYER, best));
		}
		listener.onLeaderboardScoresLoaded(STATUS_OK, new LeaderboardBuffer(), new LeaderboardScoreBuffer(found));
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	/** Registered process-wide (invitationListeners) until disconnect(), to be told of new invitations. */
	public void registerInvitationListener(OnInvitationReceivedListener listener) {
		synchronized (invitationListeners) {
			invitationListeners.remove(invitationListener);
			invitationListeners.add(listener);
		}
		invitationListener = listener;
	}

	public void loadInvitations(OnInvitationsLoadedListener listener) {
		List<Invitation> pending;
		synchronized (invitations) {
			pending = new ArrayList<>(invitations);
		}
		listener.onInvitationsLoaded(STATUS_OK, new InvitationBuffer(pending));
	}

	public void declineRoomInvitation(String invitationId) {
		removeInvitation(invitationId);
	}

	/** Joins the room of the config; an invitation to accept is taken off the pending list. */
	public void joinRoom(RoomConfig config) {
		if (config.getInvitationId() != null) removeInvitation(config.getInvitationId());
	}

	private void removeInvitation(String invitationId) {
		synchronized (invitations) {
			for (Invitation i : new ArrayList<>(invitations)) {
				if (i.getInvitationId().equals(invitationId)) invitations.remove(i);
			}
		}
	}
}
