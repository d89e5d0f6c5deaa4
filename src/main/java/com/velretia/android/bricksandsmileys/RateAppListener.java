/*
 * Handles the Rate choice of the feedback message: logs it, closes the dialog, and stores in
 * message record 4 a display count of -1 or 0 depending on feedbackGiven. It then returns to the
 * home screen and opens the app's store page.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener {
    final ActiviteJeu activity;
    private final Dialog dialog;

    RateAppListener(ActiviteJeu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Avis", "Noter", null).build());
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
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The home screen is started before the store page, so the store page is launched last and
        // sits above it.
        activity.startActivity(intent);
        // Any failure to open the store page, such as no app handling market links, is ignored.
        // The home screen has already been started by then.
        try {
            Uri uri = Uri.parse("market://details?id=com.example.bricksandsmileys");
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goMarket);
        } catch (Exception ignored) {
        }
    }
}
