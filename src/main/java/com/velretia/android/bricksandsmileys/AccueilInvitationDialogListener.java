/*
 * Runs when a button of the invitation dialog is pressed. The which argument is ignored, so any
 * dialog button given this listener logs the "Accepter" event, starts the effects and then starts
 * a team game.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class AccueilInvitationDialogListener implements DialogInterface.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilInvitationDialogListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activiteAccueil.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Message Invitation", "Accepter", null).build());
        activiteAccueil.startEffects();
        activiteAccueil.startTeamGame();
    }

}
