package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.ViewFlipper;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton de réponse négative du message d'avis de l'Onglet Accueil
class AvisNegatifClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;
    private final ViewFlipper flipper;

    AvisNegatifClickListener(ActiviteAccueil activiteAccueil, ViewFlipper vf) {
        this.activite = activiteAccueil;
        this.flipper = vf;
    }

    @Override
    public void onClick(View v) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Message Avis", "R\u00e9ponse N\u00e9gative", null).build());
        // The click sound and vibration start after the analytics event here, unlike the Accueil buttons.
        this.activite.startEffects();
        // Passer au message précédent
        flipper.setOutAnimation(activite.getBaseContext(), R.anim.slide_out_right_message);
        flipper.setInAnimation(activite.getBaseContext(), R.anim.slide_in_left_message);
        // This is the mirror of the positive answer: the animations slide right and the flipper
        // goes back one view.
        flipper.showPrevious();
        // Marquer le fait que le message pour proposer une note ait été affiché
        this.activite.ratingShown = true;
    }
}
