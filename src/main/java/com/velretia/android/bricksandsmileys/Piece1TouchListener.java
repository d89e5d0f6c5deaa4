/*
 * Darkens the first coin pack's buy button while it is pressed and restores its green on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class Piece1TouchListener implements View.OnTouchListener {
    final ActivitePieces activity;

    Piece1TouchListener(ActivitePieces activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as a move, leave the colour as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.pieces1BuyButton.setBackgroundColor(activity.getResources().getColor(R.color.vert_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.pieces1BuyButton.setBackgroundColor(activity.getResources().getColor(R.color.vert));
        }
        // Returning false leaves the event unconsumed, so the button's click listener still runs.
        return false;
    }
}
