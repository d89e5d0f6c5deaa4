package com.velretia.android.bricksandsmileys;

import android.view.View;

class AccueilBoostersClickListener implements View.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilBoostersClickListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(View v) {
        activiteAccueil.launchSyncTasks();
        activiteAccueil.analyticsTracker.a(com.google.a.a.a.ap.a("Activité Accueil", "Bouton", "Boosters", null).a());
        activiteAccueil.openShop();
    }

}
