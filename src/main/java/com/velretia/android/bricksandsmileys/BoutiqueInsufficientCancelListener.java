/*
 * Runs when the not-enough-coins dialog is cancelled without pressing a button. It logs the same
 * "Réponse Négative" event as the negative button and restarts the background tasks.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class BoutiqueInsufficientCancelListener implements DialogInterface.OnCancelListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueInsufficientCancelListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Message Pas Assez De Pièces", "Réponse Négative", null).build());
        activiteBoutique.startBackgroundTasks();
    }

}
