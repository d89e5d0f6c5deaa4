package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class QuitDialogListener implements DialogInterface.OnClickListener {
    final ActiviteJeu activity;

    QuitDialogListener(ActiviteJeu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Partie Bloquée", "Quitter", null).build());
        activity.resetDialogState();
        // gameOverRunnable is posted rather than run inline, so it runs on a later pass of the
        // handler's loop, after this click returns.
        activity.handler.post(activity.gameOverRunnable);
    }
}
