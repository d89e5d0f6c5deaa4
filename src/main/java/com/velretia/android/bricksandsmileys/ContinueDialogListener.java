/*
 * Handles the Continue button of the blocked-game dialog: logs an analytics event, clears the
 * dialog state, then asks the game activity to buy the booster chosen when the listener was built.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class ContinueDialogListener implements DialogInterface.OnClickListener {
    final ActiviteJeu activity;
    private final int boosterType;

    ContinueDialogListener(ActiviteJeu activity, int boosterType) {
        this.activity = activity;
        this.boosterType = boosterType;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Partie Bloquée", "Continuer", null).build());
        // The dialog state is cleared before the purchase call.
        activity.resetDialogState();
        // boosterType comes from the constructor and goes to purchaseBooster with the fixed values 6
        // and 100.
        activity.purchaseBooster(boosterType, 6, 100);
    }
}
