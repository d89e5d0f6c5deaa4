package com.velretia.android.bricksandsmileys;

import android.view.View;

class AccueilTeamModeClickListener implements View.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilTeamModeClickListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(View v) {
        activiteAccueil.launchSyncTasks();
        activiteAccueil.analyticsTracker.a(com.google.a.a.a.ap.a("Activité Accueil", "Bouton", "Mode Equipe", null).a());
        if (activiteAccueil.hasPendingGift()) {
            activiteAccueil.startGameMode(2, false);
        } else {
            activiteAccueil.showConnectDialog(1, true);
        }
    }

}
