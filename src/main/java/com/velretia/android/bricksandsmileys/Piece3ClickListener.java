/*
 * Handles a tap on the third coin pack: logs it, starts the activity's background sound and
 * vibration tasks, then launches purchase 3.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class Piece3ClickListener implements View.OnClickListener {
    /**
     * The coin screen activity that provides the tracker and the purchase flow.
     */
    final ActivitePieces activity;

    Piece3ClickListener(ActivitePieces activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Analytics
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Pièces", "Bouton", "Pièces 3", null).build());
        // Activation des sons et vibrations
        activity.startBackgroundTasks();
        // Lancement d'un achat
        activity.launchPurchase(3);
    }
}
