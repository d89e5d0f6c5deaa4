/*
 * Logs a "Backspace" button event in the shop, starts the background tasks, then buys item 3 with
 * coins.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiqueBackspaceClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueBackspaceClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Bouton", "Backspace", null).build());
        activiteBoutique.startBackgroundTasks();
        // Item 3 with arguments 6 and 100 is the same call that the purchase-finished listener
        // replays when pendingPack is 3.
        activiteBoutique.buyItemWithPieces(3, 6, 100);
    }

}
