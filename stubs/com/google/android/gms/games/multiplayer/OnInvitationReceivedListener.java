// Stand-in for OnInvitationReceivedListener of Google Play games services: told when an invitation
// arrives in the stand-in GamesClient's in-memory list (removals are not reported).
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
	void onInvitationReceived(Invitation invitation);
	void onInvitationRemoved(String invitationId);
}
