/*
 * Darkens the Réussites button to dark violet while pressed and restores violet on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

// Méthodes qui gèrent les interactions avec le bouton Réussites de l'Accueil
class VioletTouchListener implements View.OnTouchListener {
    final ActiviteAccueil activite;

    VioletTouchListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and up are checked separately, so each event sets at most one of the two shades.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activite.reussitesButton.setBackgroundColor(this.activite.getResources().getColor(R.color.violet_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activite.reussitesButton.setBackgroundColor(this.activite.getResources().getColor(R.color.violet));
        }
        // Returning false keeps the event unconsumed, letting the click listener still run.
        return false;
    }
}
