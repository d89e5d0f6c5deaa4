package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.ViewFlipper;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton de réponse positive du message d'avis de l'Onglet Accueil
class AvisPositifClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;
    private final ViewFlipper flipper;

    AvisPositifClickListener(ActiviteAccueil activiteAccueil, ViewFlipper vf) {
        this.activite = activiteAccueil;
        this.flipper = vf;
    }

    @Override
    public void onClick(View v) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Message Avis", "R\u00e9ponse Positive", null).build());
        // The click sound and vibration start after the analytics event here, unlike the Accueil buttons.
        this.activite.startEffects();
        // Passer au message suivant
        flipper.setOutAnimation(activite.getBaseContext(), R.anim.slide_out_left_message);
        flipper.setInAnimation(activite.getBaseContext(), R.anim.slide_in_right_message);
        // Animations must be set before showNext to apply to this flip. Noter, Email and Plus Tard
        // later read ratingShown.
        flipper.showNext();
        // Marquer le fait que le message pour proposer une note ait été affiché
        this.activite.ratingShown = true;
    }
}
