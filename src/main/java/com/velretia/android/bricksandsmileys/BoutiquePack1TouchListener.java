/*
 * Gives pack 1's view pressed feedback colored by smiley 19's unlocked flag. A flag of 1 uses
 * green shades and any other value uses violet; the dark shade shows on press and the normal one
 * on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class BoutiquePack1TouchListener implements View.OnTouchListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack1TouchListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The database is read on every DOWN and UP, so the color always follows the flag's
            // current value. An unlock that happens between press and release changes the release
            // color.
            if (activiteBoutique.database.getSmiley(19).getUnlocked() == 1) {
                activiteBoutique.pack1View.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.vert_sombre));
            } else {
                activiteBoutique.pack1View.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.violet_sombre));
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activiteBoutique.database.getSmiley(19).getUnlocked() == 1) {
                activiteBoutique.pack1View.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.vert));
            } else {
                activiteBoutique.pack1View.setBackgroundColor(activiteBoutique.getResources().getColor(R.color.violet));
            }
        }
        // Returning false leaves the event unconsumed, so the pack's click listener still runs.
        return false;
    }

}
