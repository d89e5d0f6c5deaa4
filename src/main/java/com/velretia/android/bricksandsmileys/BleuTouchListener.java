/*
 * Darkens the Classements button while pressed and restores its blue on release, as touch
 * feedback.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

// Méthodes qui gèrent les interactions avec le bouton Classements de l'Accueil
class BleuTouchListener implements View.OnTouchListener {
    final ActiviteAccueil activite;

    BleuTouchListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Durant le clic
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activite.classementsButton.setBackgroundColor(this.activite.getResources().getColor(R.color.bleu_sombre));
        }
        // Au relâchement
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP restores the colour; moves and other actions leave the current shade
            // in place.
            this.activite.classementsButton.setBackgroundColor(this.activite.getResources().getColor(R.color.bleu));
        }
        // Returning false leaves the event unconsumed, so the view still processes the touch and
        // its click listener still fires.
        return false;
    }
}
