// Stand-in for OnInvitationsLoadedListener of Google Play games services: handed the pending
// invitations by GamesClient.loadInvitations (the stand-in answers at once, from memory).
package com.google.android.gms.games.multiplayer;

public interface OnInvitationsLoadedListener {
	void onInvitationsLoaded(int statusCode, InvitationBuffer buffer);
}
