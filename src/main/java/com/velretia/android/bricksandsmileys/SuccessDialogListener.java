package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {
    final ActiviteJeu activity;

    SuccessDialogListener(ActiviteJeu activity) {
        this.activity = activity;
    }

    /**
     * Logs the click and clears the dialog state before the chronometre is started again.
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Réussite Débloquée", "Merci", null).build());
        activity.resetDialogState();
        activity.chronometre.start();
    }
}
