/*
 * Shows the solo button in dark green while a finger is down and back in green on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class AccueilSingleButtonTouchListener implements View.OnTouchListener {

    final ActiviteAccueil activiteAccueil;

    AccueilSingleButtonTouchListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activiteAccueil.soloButton.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.vert_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activiteAccueil.soloButton.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.vert));
        }
        // Returning false lets the button still receive the touch, so its click listener fires
        // after this visual feedback.
        return false;
    }

}
