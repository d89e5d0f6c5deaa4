/*
 * Handles a tap on pack 2 in the shop. It logs the event and restarts the background tasks, then
 * either buys the pack or reports it as already owned.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiquePack2ClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack2ClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Bouton", "Pack 2", null).build());
        activiteBoutique.startBackgroundTasks();
        // Smiley 29's unlocked flag decides the outcome. A value of 0 calls unlockWithPieces(2,
        // 400); any other value shows the already-unlocked toast.
        if (activiteBoutique.database.getSmiley(29).getUnlocked() == 0) {
            activiteBoutique.unlockWithPieces(2, 400);
        } else {
            activiteBoutique.showAlreadyUnlockedToast();
        }
    }

}
