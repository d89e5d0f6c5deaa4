package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class ContinueDialogListener implements DialogInterface.OnClickListener {
    final ActiviteJeu activity;
    private final int index;

    ContinueDialogListener(ActiviteJeu activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Partie Bloquée", "Continuer", null).build());
        activity.resetDialogState();
        // index comes from the constructor and goes to purchaseBooster with the fixed values 6 and
        // 100.
        activity.purchaseBooster(index, 6, 100);
    }
}
