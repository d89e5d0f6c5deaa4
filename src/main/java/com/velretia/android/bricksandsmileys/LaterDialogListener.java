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

    /**
     * Postpones the review message. lastPromptTime returns to 0 and a new round starts in the
     * current mode.
     */
    public void onClick(View view) {
        activity.tracker.a(com.google.a.a.a.ap.a(
                "Activité Jeu", "Message Avis", "Plus Tard", null).a());
        activity.resetDialogState();
        dialog.cancel();
        // Réinitialisation du compteur
        activity.lastPromptTime = 0;
        // Jeu solo : affichage si prêt
        if (activity.gameMode == 1 && activity.playCounter.b() > 2 && activity.reviewReminder.a()) {
            // Only in mode 1, with playCounter.b() above 2 and reviewReminder.a() true.
            activity.reviewReminder.b();
        }
        if (activity.gameMode == 1) {
            activity.startSoloRound();
        } else {
            activity.startMultiplayerRound();
        }
        // MAJ du MessageRecord de l'avis
        if (activity.feedbackGiven) {
            // Record 4 is saved only after the round has been started: -1 after feedback, 0
            // otherwise.
            MessageRecord record = activity.gameStore.getRecord(4);
            record.setDisplayCount(-1);
            activity.gameStore.saveRecord(record.getNumber(), record);
        } else {
            MessageRecord record = activity.gameStore.getRecord(4);
            record.setDisplayCount(0);
            activity.gameStore.saveRecord(record.getNumber(), record);
        }
    }
}
