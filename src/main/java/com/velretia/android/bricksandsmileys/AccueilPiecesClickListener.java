/*
 * Handles the home screen's Pièces button: a click plays the home activity's button effects, sends
 * a "Pièces" button event to its analytics tracker, then opens ActivitePieces with the home
 * activity as the launching context.
 */
package com.velretia.android.bricksandsmileys;

import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton Pièces de l'Accueil
class AccueilPiecesClickListener implements View.OnClickListener {
    /**
     * The home activity supplies the effects, the tracker and the Context of the intent; onClick
     * uses it with no null check, so it must be set at construction.
     */
    final ActiviteAccueil activite;

    AccueilPiecesClickListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public void onClick(View v) {
        this.activite.startEffects();
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Bouton", "Pi\u00e8ces", null).build());
        Intent in = new Intent(this.activite, ActivitePieces.class);
        // If ActivitePieces is already in the task, the activities above it are finished rather
        // than a new copy being stacked.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activite.startActivity(in);

    }
}
