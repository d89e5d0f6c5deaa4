/*
 * Logs a "Mix Up" button event in the shop, restarts the background tasks and buys item 1 with
 * coins.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiqueMixUpClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueMixUpClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Bouton", "Mix Up", null).build());
        activiteBoutique.startBackgroundTasks();
        // Uses the same arguments that the purchase-finished listener replays when pendingPack is
        // 1.
        activiteBoutique.buyItemWithPieces(1, 6, 100);
    }

}
