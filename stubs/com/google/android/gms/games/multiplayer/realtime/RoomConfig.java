// Stand-in for RoomConfig of Google Play games services (real-time multiplayer): what a room is
// created or joined with (the invitation to accept, the auto-match criteria, the listeners told of
// the room and of its messages); the stand-in GamesClient serves the room in this process.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public class RoomConfig {
	private final String invitationId;
	private final RoomUpdateListener roomUpdateListener;
	private final RealTimeMessageReceivedListener messageReceivedListener;
	private final Bundle autoMatchCriteria;

	RoomConfig(Builder builder) {
		this.invitationId = builder.invitationId;
		this.roomUpdateListener = builder.roomUpdateListener;
		this.messageReceivedListener = builder.messageReceivedListener;
		this.autoMatchCriteria = builder.autoMatchCriteria;
	}

	public String getInvitationId() { return invitationId; }
	public RealTimeMessageReceivedListener getMessageReceivedListener() { return messageReceivedListener; }
	public Bundle getAutoMatchCriteria() { return autoMatchCriteria; }

	/** Auto-match for min to max other players; the stand-in's room fills at 1 + min participants. */
	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public static Builder builder(RoomUpdateListener listener) {
		Builder builder = new Builder();
		builder.roomUpdateListener = listener;
		return builder;
	}

	public RoomUpdateListener getRoomUpdateListener() { return roomUpdateListener; }

	public static class Builder {
		String invitationId;
		RoomUpdateListener roomUpdateListener;
		RealTimeMessageReceivedListener messageReceivedListener;
		Bundle autoMatchCriteria;

		Builder() {
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			this.messageReceivedListener = listener;
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
			this.autoMatchCriteria = autoMatchCriteria;
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			this.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}
}
