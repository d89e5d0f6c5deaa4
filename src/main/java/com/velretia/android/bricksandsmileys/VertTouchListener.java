/*
 * Darkens the Boutique button to dark green while pressed and restores green on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

// Méthodes qui gèrent les interactions avec le bouton Boutique de l'Accueil
class VertTouchListener implements View.OnTouchListener {
    final ActiviteAccueil activite;

    VertTouchListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    /**
     * Only ACTION_DOWN and ACTION_UP change the colour; moves and other actions leave the current
     * shade.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Durant le clic
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activite.boutiqueButton.setBackgroundColor(this.activite.getResources().getColor(R.color.vert_sombre));
        }
        // Au relâchement
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activite.boutiqueButton.setBackgroundColor(this.activite.getResources().getColor(R.color.vert));
        }
        // False leaves the touch unconsumed, so the Boutique click listener still runs.
        return false;
    }
}
