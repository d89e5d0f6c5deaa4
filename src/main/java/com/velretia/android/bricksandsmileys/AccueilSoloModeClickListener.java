/*
 * Starts solo play from the home screen. It starts the effects and logs a "Mode Solo" button event
 * before starting the game.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class AccueilSoloModeClickListener implements View.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilSoloModeClickListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(View v) {
        activiteAccueil.startEffects();
        activiteAccueil.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Bouton", "Mode Solo", null).build());
        // Passes 1 as the mode; the team-mode listener passes 2 in the same place. Both pass false
        // as the second argument.
        activiteAccueil.startGameMode(1, false);
    }

}
