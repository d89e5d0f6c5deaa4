package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class PiecesColorTouchListener implements View.OnTouchListener {
    final ActivitePieces activity;

    PiecesColorTouchListener(ActivitePieces pieces) {
        this.activity = pieces;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Darkens the buy button while pressed and restores green on release; returning false lets
        // the click listener still fire.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            activity.pieces2BuyButton.setBackgroundColor(activity.getResources().getColor(R.color.vert_sombre));
        if(event.getAction() == MotionEvent.ACTION_UP)
            activity.pieces2BuyButton.setBackgroundColor(activity.getResources().getColor(R.color.vert));
        return false;
    }
}
