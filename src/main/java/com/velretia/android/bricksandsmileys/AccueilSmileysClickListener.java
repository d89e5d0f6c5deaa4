package com.velretia.android.bricksandsmileys;

import android.view.View;

/**
 * Clic sur smileys.
 */
class AccueilSmileysClickListener implements View.OnClickListener {
    final ActiviteAccueil activity;

    AccueilSmileysClickListener(ActiviteAccueil activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.launchSyncTasks();
        // Analytics
        activity.analyticsTracker.a(com.google.a.a.a.ap.a(
                "Activité Accueil", "Bouton", "Smileys", null).a());
        // Lancement de smileys
        activity.openSmileys();
    }
}
