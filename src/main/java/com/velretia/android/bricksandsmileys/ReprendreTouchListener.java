/*
 * Gives press feedback on the Reprendre image: dark green while a finger is down, normal green on
 * release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class ReprendreTouchListener implements View.OnTouchListener {
    final ActiviteAccueil activite;

    ReprendreTouchListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Durant le clic
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activite.resumeImage.setBackgroundColor(this.activite.getResources().getColor(R.color.vert_sombre));
        }
        // Au relâchement
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activite.resumeImage.setBackgroundColor(this.activite.getResources().getColor(R.color.vert));
        }
        // Returning false lets the view go on handling the touch, so its click listener still
        // receives the tap.
        return false;
    }
}
