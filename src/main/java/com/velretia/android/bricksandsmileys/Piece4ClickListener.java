/*
 * Handles a tap on the fourth coin pack: logs it, starts the activity's background sound and
 * vibration tasks, then launches purchase 4.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class Piece4ClickListener implements View.OnClickListener {
    /**
     * The coin screen activity that provides the tracker and the purchase flow.
     */
    final ActivitePieces activity;

    Piece4ClickListener(ActivitePieces activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Analytics
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Pièces", "Bouton", "Pièces 4", null).build());
        // Activation des sons et vibrations
        activity.startBackgroundTasks();
        // Lancement d'un achat
        activity.launchPurchase(4);
    }
}
