package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class AccueilInvitationDialogListener implements DialogInterface.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilInvitationDialogListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activiteAccueil.analyticsTracker.a(com.google.a.a.a.ap.a("Activité Accueil", "Message Invitation", "Accepter", null).a());
        activiteAccueil.launchSyncTasks();
        activiteAccueil.startTeamGame();
    }

}
