/*
 * Logs an "Override" button event in the shop, restarts the background tasks and buys item 2 with
 * coins.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiqueOverrideClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueOverrideClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Bouton", "Override", null).build());
        activiteBoutique.startBackgroundTasks();
        // Uses the same arguments that the purchase-finished listener replays when pendingPack is
        // 2.
        activiteBoutique.buyItemWithPieces(2, 6, 100);
    }

}
