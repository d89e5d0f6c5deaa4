package com.velretia.android.bricksandsmileys;

import android.view.View;

class AccueilSoloModeClickListener implements View.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilSoloModeClickListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(View v) {
        activiteAccueil.launchSyncTasks();
        activiteAccueil.analyticsTracker.a(com.google.a.a.a.ap.a("Activité Accueil", "Bouton", "Mode Solo", null).a());
        activiteAccueil.startGameMode(1, false);
    }

}
