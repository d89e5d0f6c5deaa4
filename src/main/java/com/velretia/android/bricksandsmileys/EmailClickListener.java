package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton E-mail du message d'avis de l'Onglet Accueil
class EmailClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;
    private final Dialog dialogue;

    EmailClickListener(ActiviteAccueil activiteAccueil, Dialog dg) {
        this.activite = activiteAccueil;
        this.dialogue = dg;
    }

    @Override
    public void onClick(View v) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Message Avis", "Email", null).build());
        // The dialog is closed before the counter is saved and before the e-mail prompt opens.
        this.activite.startEffects();
        // Fermer le dialog
        this.dialogue.cancel();
        // Le message pour proposer une note a été affiché
        if (this.activite.ratingShown) {
            // If the rating message was reached, the display count becomes -1; otherwise the counter returns
            // to 0. Both cases save under getNumber().
            this.activite.ratingPromptCount.setDisplayCount(-1);
            this.activite.database.updateMessage(this.activite.ratingPromptCount.getNumber(), this.activite.ratingPromptCount);
        } else {
            // Sinon, remettre le compteur à zéro
            this.activite.ratingPromptCount.setDisplayCount(0);
            this.activite.database.updateMessage(this.activite.ratingPromptCount.getNumber(), this.activite.ratingPromptCount);
        }
        // Lancer une invite pour envoyer un e-mail
        this.activite.sendFeedbackEmail();
    }
}
