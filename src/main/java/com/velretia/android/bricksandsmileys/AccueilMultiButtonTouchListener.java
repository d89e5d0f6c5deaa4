/*
 * Gives the home screen's three booster counters pressed feedback. While a finger is down, the
 * mix-up, override and backspace count texts and icons take the darker shade of their own color
 * (green, yellow, orange), and on release they go back to the normal shade. All six views are
 * recolored whichever view v was touched, so the listener can be set on any one of them and the
 * whole group reacts together.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class AccueilMultiButtonTouchListener implements View.OnTouchListener {

    final ActiviteAccueil activiteAccueil;

    AccueilMultiButtonTouchListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP change colors. Moves and all other actions leave the
        // current shade as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activiteAccueil.mixupCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.vert_sombre));
            activiteAccueil.mixupImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.vert_sombre));
            activiteAccueil.overrideCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.jaune_sombre));
            activiteAccueil.overrideImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.jaune_sombre));
            activiteAccueil.backspaceCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange_sombre));
            activiteAccueil.backspaceImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activiteAccueil.mixupCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.vert));
            activiteAccueil.mixupImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.vert));
            activiteAccueil.overrideCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.jaune));
            activiteAccueil.overrideImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.jaune));
            activiteAccueil.backspaceCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange));
            activiteAccueil.backspaceImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange));
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself
        // and its click listener can still fire.
        return false;
    }

}
