// Stand-in for OnInvitationReceivedListener of Google Play games services: told when an invitation
// arrives in, or is removed from, the stand-in GamesClient's in-memory list.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
	void onInvitationReceived(Invitation invitation);
	void onInvitationRemoved(String invitationId);
}
