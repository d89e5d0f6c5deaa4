/*
 * Handles the negative button of the not-enough-coins dialog. It logs "Réponse Négative" and
 * restarts the background tasks, the same steps the cancel listener takes.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class BoutiqueInsufficientNegativeListener implements DialogInterface.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueInsufficientNegativeListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Message Pas Assez De Pièces", "Réponse Négative", null).build());
        activiteBoutique.startBackgroundTasks();
    }

}
