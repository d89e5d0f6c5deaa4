package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton Classements de l'Accueil
class ClassementsClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;

    ClassementsClickListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public void onClick(View v) {
        // The click sound and vibration start before anything else, as on every Accueil button.
        this.activite.startEffects();
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Bouton", "Classements", null).build());

        // Onglet Classements
        if (this.activite.isSignedIn()) {
            // The busy flag stops repeated taps from loading the leaderboards twice; it is set
            // before the call, and the last leaderboard callback clears it.
            if (!this.activite.leaderboardBusy) {
                this.activite.leaderboardBusy = true;
                this.activite.loadLeaderboards();
            }
        } else {
            // Without that condition, the connect dialog is shown instead of the leaderboards.
            this.activite.showConnectDialog(4, true);
        }
    }
}
