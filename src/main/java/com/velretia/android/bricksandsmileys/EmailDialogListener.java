/*
 * Handles the Email choice of the feedback message: logs it, closes the dialog, stores in message
 * record 4 a display count of -1 when feedback was given or 0 otherwise, returns to the home
 * screen and opens a feedback email.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class EmailDialogListener implements View.OnClickListener {
    final ActiviteJeu activity;
    private final Dialog dialog;

    EmailDialogListener(ActiviteJeu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Avis", "Email", null).build());
        activity.resetDialogState();
        dialog.cancel();
        // MAJ du compteur d'affichage du message d'avis
        if (activity.feedbackGiven) {
            MessageRecord record = activity.database.getMessage(4);
            record.setDisplayCount(-1);
            activity.database.updateMessage(record.getNumber(), record);
        } else {
            MessageRecord record = activity.database.getMessage(4);
            record.setDisplayCount(0);
            activity.database.updateMessage(record.getNumber(), record);
        }
        Intent intent = new Intent(activity, ActiviteAccueil.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity in the task back to the top and
        // closes the activities above it, this game screen included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.openFeedbackEmail();
    }
}
