/*
 * Handles a tap on the home screen's boosters button. It starts the feedback effects, logs a
 * "Boosters" button event under the "Activité Accueil" category, and then opens the shop.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class AccueilBoostersClickListener implements View.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilBoostersClickListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(View v) {
        activiteAccueil.startEffects();
        activiteAccueil.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Bouton", "Boosters", null).build());
        activiteAccueil.openShop();
    }

}
