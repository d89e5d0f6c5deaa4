// Stand-in for RoomConfig of Google Play games services (real-time multiplayer): what a room is
// joined with. So far it carries the invitation to accept; the room itself is served in this process.
package com.google.android.gms.games.multiplayer.realtime;

public class RoomConfig {
	private final String invitationId;
	private final RoomUpdateListener roomUpdateListener;

	RoomConfig(Builder builder) {
		this.invitationId = builder.invitationId;
		this.roomUpdateListener = builder.roomUpdateListener;
	}

	public String getInvitationId() { return invitationId; }

	public static Builder builder(RoomUpdateListener listener) {
		Builder builder = new Builder();
		builder.roomUpdateListener = listener;
		return builder;
	}

	public RoomUpdateListener getRoomUpdateListener() { return roomUpdateListener; }

	public static class Builder {
		String invitationId;
		RoomUpdateListener roomUpdateListener;

		Builder() {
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
