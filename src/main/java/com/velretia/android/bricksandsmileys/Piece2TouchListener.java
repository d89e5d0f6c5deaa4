/*
 * Gives the second coin pack's buy button its pressed colour. It reaches pieces2BuyButton through
 * the owning ActivitePieces rather than using the touched view.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class Piece2TouchListener implements View.OnTouchListener {
    final ActivitePieces activity;

    Piece2TouchListener(ActivitePieces activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Darkens the buy button while pressed and restores green on release; returning false lets
        // the click listener still fire.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            activity.pieces2BuyButton.setBackgroundColor(activity.getResources().getColor(R.color.vert_sombre));
        // Any other action, such as a move, leaves the current colour as it is.
        if(event.getAction() == MotionEvent.ACTION_UP)
            activity.pieces2BuyButton.setBackgroundColor(activity.getResources().getColor(R.color.vert));
        return false;
    }
}
