package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton Plus Tard du message d'avis de l'Onglet Accueil
class PlusTardClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;
    private final Dialog dialogue;

    PlusTardClickListener(ActiviteAccueil activiteAccueil, Dialog dg) {
        this.activite = activiteAccueil;
        this.dialogue = dg;
    }

    @Override
    public void onClick(View v) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Message Avis", "Plus Tard", null).build());
        // Closing here only saves the counter and opens nothing else.
        this.activite.startEffects();
        // Fermer le dialog
        this.dialogue.cancel();
        // Le message pour proposer une note a été affiché
        if (this.activite.ratingShown) {
            // If the rating message was reached, the display count becomes -1; otherwise the counter returns
            // to 0, saved under getNumber().
            this.activite.ratingPromptCount.setDisplayCount(-1);
            this.activite.database.updateMessage(this.activite.ratingPromptCount.getNumber(), this.activite.ratingPromptCount);
        } else {
            // Sinon, remettre le compteur à zéro
            this.activite.ratingPromptCount.setDisplayCount(0);
            this.activite.database.updateMessage(this.activite.ratingPromptCount.getNumber(), this.activite.ratingPromptCount);
        }
    }
}
