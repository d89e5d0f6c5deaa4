/*
 * Accepts the newest pending game invitation. It collects each invitation's creation time, sorts
 * the times, finds the invitation whose time equals the largest, then joins its room and keeps the
 * screen on.
 */
package com.velretia.android.bricksandsmileys;

import com.google.android.gms.games.multiplayer.Invitation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Écouteur d'invitations.
 */
class InvitationsLoadedListener implements com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener {
    final ActiviteJeu activity;

    InvitationsLoadedListener(ActiviteJeu activity) {
        this.activity = activity;
    }

    @Override
    public void onInvitationsLoaded(int statusCode, com.google.android.gms.games.multiplayer.InvitationBuffer invitations) {
        ArrayList<Long> invitationTimes = new ArrayList<Long>();
        // Remplissage de la liste du timestamp des invitations
        for (Iterator iterator = invitations.iterator(); iterator.hasNext();) {
            Invitation i = (Invitation) iterator.next();
            invitationTimes.add(i.getCreationTimestamp());
        }
        // An ascending sort puts the newest time last. For times 30, 10 and 20 the list becomes
        // 10, 20, 30, and 30 is picked.
        Collections.sort(invitationTimes);
        // Récupération de l'invitation la plus récente
        if (!invitationTimes.isEmpty()) {
            for (Iterator iterator = invitations.iterator(); iterator.hasNext();) {
                Invitation i = (Invitation) iterator.next();
                // The invitation's long is compared with the unboxed Long, so the values match
                // numerically. If several invitations share the newest time, the last one iterated
                // wins.
                if (i.getCreationTimestamp() == invitationTimes.get(invitationTimes.size() - 1)) {
                    activity.invitationId = i.getInvitationId();
                }
            }
        }
        // Connexion à l'invitation
        if (activity.invitationId != null) {
            // invitationId is not reset in this method, so with an empty buffer any earlier value
            // still leads to a join.
            com.google.android.gms.games.multiplayer.realtime.RoomConfig.Builder roomConfigBuilder = activity.createRoomConfig();
            roomConfigBuilder.setInvitationIdToAccept(activity.invitationId);
            activity.getGamesClient().joinRoom(roomConfigBuilder.build());
            activity.getWindow().addFlags(
                    android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The buffer is closed only after both passes over it are done.
        invitations.close();
    }
}
