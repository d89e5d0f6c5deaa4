// Stand-in for InvitationBuffer of Google Play games services: the invitations a load returns,
// iterable; close() releases nothing (the list is plain memory).
package com.google.android.gms.games.multiplayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InvitationBuffer implements Iterable<Invitation> {
	private final List<Invitation> invitations;

	public InvitationBuffer(List<Invitation> invitations) {
		this.invitations = new ArrayList<>(invitations);
	}

	public Iterator<Invitation> iterator() { return invitations.iterator(); }
	public void close() { }
}
