/*
 * Handles the Later choice of the feedback message: logs it, closes the dialog, resets
 * lastPromptTime, may show an ad in solo play, starts the next round for the mode, then stores the
 * feedback state in message record 4.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.view.View;

class LaterDialogListener implements View.OnClickListener {
    final ActiviteJeu activity;
    private final Dialog dialog;

    LaterDialogListener(ActiviteJeu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Avis", "Plus Tard", null).build());
        activity.resetDialogState();
        dialog.cancel();
        // Réinitialisation du compteur
        activity.lastPromptTime = 0;
        // Jeu solo : affichage si prêt
        if (activity.gameMode == 1 && activity.game.getNumber() > 2 && activity.adManager.isReady()) {
            // Only in mode 1, with game.getNumber() above 2 and adManager.isReady() true.
            activity.adManager.show();
        }
        // Mode 1 is solo. Every other mode takes the multiplayer round start.
        if (activity.gameMode == 1) {
            activity.startSoloRound();
        } else {
            activity.startMultiplayerRound();
        }
        // MAJ du MessageRecord de l'avis
        if (activity.feedbackGiven) {
            // The display count becomes -1 when feedbackGiven is set, as the positive and negative
            // listeners do, and 0 otherwise. The round has already started before this write.
            MessageRecord record = activity.database.getMessage(4);
            record.setDisplayCount(-1);
            activity.database.updateMessage(record.getNumber(), record);
        } else {
            MessageRecord record = activity.database.getMessage(4);
            record.setDisplayCount(0);
            activity.database.updateMessage(record.getNumber(), record);
        }
    }
}
