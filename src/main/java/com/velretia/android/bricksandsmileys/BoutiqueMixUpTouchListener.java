/*
 * Darkens the shop's mix-up button to dark violet while pressed and restores violet on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class BoutiqueMixUpTouchListener implements View.OnTouchListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueMixUpTouchListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activiteBoutique.mixupButton.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.violet_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activiteBoutique.mixupButton.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.violet));
        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }

}
