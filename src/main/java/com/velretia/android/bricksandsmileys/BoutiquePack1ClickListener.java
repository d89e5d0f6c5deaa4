/*
 * Handles a tap on pack 1 in the shop. It logs the event and restarts the background tasks, then
 * either buys the pack or reports it as already owned.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiquePack1ClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack1ClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Bouton", "Pack 1", null).build());
        activiteBoutique.startBackgroundTasks();
        // Smiley 19's unlocked flag decides the outcome. A value of 0 calls unlockWithPieces(1,
        // 400); any other value shows the already-unlocked toast.
        if (activiteBoutique.database.getSmiley(19).getUnlocked() == 0) {
            activiteBoutique.unlockWithPieces(1, 400);
        } else {
            activiteBoutique.showAlreadyUnlockedToast();
        }
    }

}
