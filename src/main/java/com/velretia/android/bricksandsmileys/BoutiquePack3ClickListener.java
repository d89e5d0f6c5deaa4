/*
 * Handles a tap on pack 3 in the shop. It logs the event and restarts the background tasks, then
 * either buys the pack or reports it as already owned.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiquePack3ClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack3ClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Bouton", "Pack 3", null).build());
        activiteBoutique.startBackgroundTasks();
        // Smiley 39's unlocked flag decides the outcome. A value of 0 calls unlockWithPieces(3,
        // 400); any other value shows the already-unlocked toast.
        if (activiteBoutique.database.getSmiley(39).getUnlocked() == 0) {
            activiteBoutique.unlockWithPieces(3, 400);
        } else {
            activiteBoutique.showAlreadyUnlockedToast();
        }
    }

}
