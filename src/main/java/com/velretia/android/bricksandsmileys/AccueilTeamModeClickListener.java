/*
 * Handles the home screen's team-mode button. It starts the effects and logs a "Mode Equipe"
 * event, then checks sign-in.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class AccueilTeamModeClickListener implements View.OnClickListener {

    final ActiviteAccueil activiteAccueil;

    AccueilTeamModeClickListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public void onClick(View v) {
        activiteAccueil.startEffects();
        activiteAccueil.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Bouton", "Mode Equipe", null).build());
        // Team mode requires a signed-in player. If signed in, it starts mode 2; otherwise it
        // shows the connect dialog with arguments 1 and true, and no game starts.
        if (activiteAccueil.isSignedIn()) {
            activiteAccueil.startGameMode(2, false);
        } else {
            activiteAccueil.showConnectDialog(1, true);
        }
    }

}
