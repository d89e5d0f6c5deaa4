// Stand-in for GamesClient of Google Play games services (2013 API), with its Builder.
// Nothing talks to Google: connect() always succeeds; each client of the process is its own player
// (the first one created is LOCAL_PLAYER, with a fixed id and name, the n-th is "Joueur n");
// submitted scores are kept in memory per leaderboard id (process-wide, the best one) and score
// loads return them; the achievements/leaderboards screens are plain Intents; invitations are a
// process-wide in-memory list (loadInvitations hands them out, declineRoomInvitation and
// joinRoom take them off). Callbacks are delivered synchronously, except the room and message ones.
// Real-time rooms are served in this process: createRoom with auto-match criteria enters the first
// room still waiting for players (or a new one, offered to the other clients as an invitation whose
// id is the room id); joinRoom enters the room of the invitation; a room is connected once
// 1 + min auto-match players have entered. Room callbacks and messages (to the recipient's
// RealTimeMessageReceivedListener) are posted on the main looper, in order.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeReliableMessageSentListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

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
	static final List<Room> rooms = new ArrayList<>();
	static final Map<String, RoomConfig> roomConfigs = new HashMap<>(); // participant id -> its config
	static int clientCount = 0;

	private final Player player;
	private final ConnectionCallbacks connectionCallbacks;
	private boolean connected = false;
	private OnInvitationReceivedListener invitationListener;

	GamesClient(ConnectionCallbacks connectionCallbacks) {
		this.connectionCallbacks = connectionCallbacks;
		clientCount++;
		this.player = clientCount == 1 ? LOCAL_PLAYER : new Player("joueur_local_" + clientCount, "Joueur " + clientCount);
	}

	public static class Builder {
		private final ConnectionCallbacks connectionCallbacks;

		public Builder(Context context, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
			// connectionFailedListener is ignored, unlike the real builder, which keeps it to
			// report failures.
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

	/**
	 * Answers whether or not connect() has run; the real client throws IllegalStateException when
	 * it is not connected.
	 */
	public String getCurrentPlayerId() {
		return player.getPlayerId();
	}

	/** Keeps the score when it beats the one already kept for this leaderboard. */
	public void submitScore(String leaderboardId, long score) {
		synchronized (scores) {
			Long best = scores.get(leaderboardId);
			// Always keeps the higher score; a real leaderboard may be ordered so that a lower
			// score is the better one.
			if (best == null || score > best) scores.put(leaderboardId, score);
		}
	}

	/** Hands the listener the local player's kept score on this leaderboard (none if never submitted). */
	public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId, int span, int leaderboardCollection, int maxResults) {
		List<LeaderboardScore> found = new ArrayList<>();
		synchronized (scores) {
			Long best = scores.get(leaderboardId);
			// span and leaderboardCollection are ignored, so the one kept score comes back for
			// every time span and collection, unlike the real service, which ranks by them.
			if (best != null && maxResults > 0) found.add(new LeaderboardScore(player, best));
		}
		listener.onLeaderboardScoresLoaded(STATUS_OK, new LeaderboardBuffer(new Leaderboard(leaderboardId)), new LeaderboardScoreBuffer(found));
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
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

	/** Joins the room of the config's invitation (the invitation id is the room id); the invitation is taken off the pending list. */
	public void joinRoom(RoomConfig config) {
		if (config.getInvitationId() != null) removeInvitation(config.getInvitationId());
		for (Room room : new ArrayList<>(rooms))
			if (room.getRoomId().equals(config.getInvitationId())) enterRoom(room, config, false);
	}

	public void createRoom(RoomConfig config) {
		Room room = null;
		for (Room r : rooms)
			if (room == null && config.getAutoMatchCriteria() != null && r.getAutoMatchCriteria() != null && !isFull(r)) room = r;
		if (room == null) {
			room = new Room("salle_" + System.nanoTime(), config.getAutoMatchCriteria());
			rooms.add(room);
			final Invitation invitation = new Invitation(room.getRoomId(), System.currentTimeMillis());
			synchronized (invitations) {
				invitations.add(invitation);
			}
			synchronized (invitationListeners) {
				for (final OnInvitationReceivedListener listener : invitationListeners)
					if (listener != invitationListener) post(() -> listener.onInvitationReceived(invitation));
			}
		}
		enterRoom(room, config, true);
	}

	public void leaveRoom(final RoomUpdateListener listener, final String roomId) {
		for (Room room : new ArrayList<>(rooms)) {
			if (!room.getRoomId().equals(roomId)) continue;
			room.getParticipants().removeIf(p -> p.getPlayer() == player);
			roomConfigs.remove(participantId());
			if (room.getParticipants().isEmpty()) {
				rooms.remove(room);
				removeInvitation(roomId);
			}
		}
		post(() -> listener.onLeftRoom(STATUS_OK, roomId));
	}

	/** Hands a copy of the data to the recipient's message listener (posted); the callback is not called. */
	public int sendReliableRealTimeMessage(RealTimeReliableMessageSentListener callback, byte[] messageData, String roomId, String recipientParticipantId) {
		final RoomConfig recipient = roomConfigs.get(recipientParticipantId);
		final RealTimeMessage message = new RealTimeMessage(participantId(), messageData.clone());
		if (recipient != null && recipient.getMessageReceivedListener() != null)
			post(() -> recipient.getMessageReceivedListener().onRealTimeMessageReceived(message));
		// Always returns 0; the real client returns a token for each sent message, and -1 when
		// sending fails.
		return 0;
	}

	private void enterRoom(final Room room, RoomConfig config, boolean created) {
		room.getParticipants().add(new Participant(participantId(), player));
		roomConfigs.put(participantId(), config);
		final RoomUpdateListener listener = config.getRoomUpdateListener();
		post(() -> {
			if (created) listener.onRoomCreated(STATUS_OK, room);
			else listener.onJoinedRoom(STATUS_OK, room);
		});
		if (!isFull(room)) return;
		removeInvitation(room.getRoomId());
		for (Participant p : room.getParticipants()) {
			final RoomUpdateListener participantListener = roomConfigs.get(p.getParticipantId()).getRoomUpdateListener();
			post(() -> participantListener.onRoomConnected(STATUS_OK, room));
		}
	}

	private static boolean isFull(Room room) {
		Bundle criteria = room.getAutoMatchCriteria();
		return room.getParticipants().size() >= 1 + (criteria == null ? 1 : criteria.getInt("min_automatch_players"));
	}

	private String participantId() {
		return "p_" + player.getPlayerId();
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	private void removeInvitation(String invitationId) {
		synchronized (invitations) {
			for (Invitation i : new ArrayList<>(invitations)) {
				if (i.getInvitationId().equals(invitationId)) invitations.remove(i);
			}
		}
	}
}
