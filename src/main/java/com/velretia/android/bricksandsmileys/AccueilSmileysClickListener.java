/*
 * Handles a tap on the home screen's smileys button: starts the activity's effects, sends an
 * analytics event, then opens the smileys screen through that same activity.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

/**
 * Clic sur smileys.
 */
class AccueilSmileysClickListener implements View.OnClickListener {
    /**
     * The home activity whose effects, tracker and smileys screen this listener drives.
     */
    final ActiviteAccueil activity;

    AccueilSmileysClickListener(ActiviteAccueil activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startEffects();
        // Analytics
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Accueil", "Bouton", "Smileys", null).build());
        // Lancement de smileys
        activity.openSmileys();
    }
}
