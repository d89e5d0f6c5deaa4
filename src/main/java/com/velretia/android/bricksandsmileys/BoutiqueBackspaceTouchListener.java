/*
 * Darkens the shop's backspace button to dark violet while pressed and restores violet on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class BoutiqueBackspaceTouchListener implements View.OnTouchListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueBackspaceTouchListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activiteBoutique.backspaceButton.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.violet_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activiteBoutique.backspaceButton.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.violet));
        }
        // Returning false lets the button still process the touch, so the click listener above can
        // fire.
        return false;
    }

}
