// Stand-in for Invitation of Google Play games services: an invitation to a multiplayer room, with
// its id and creation time. Kept in the stand-in GamesClient's in-memory list.
package com.google.android.gms.games.multiplayer;

public class Invitation {
	private final String invitationId;
	private final long creationTimestamp;

	public Invitation(String invitationId, long creationTimestamp) {
		this.invitationId = invitationId;
		this.creationTimestamp = creationTimestamp;
	}

	public String getInvitationId() { return invitationId; }
	public long getCreationTimestamp() { return creationTimestamp; }
}
