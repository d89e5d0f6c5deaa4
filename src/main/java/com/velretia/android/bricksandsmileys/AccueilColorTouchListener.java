/*
 * Darkens the home screen's smiley count text background while a finger is down and restores the
 * normal yellow on release. It returns false, so the view's own click handling still runs after
 * the colour change.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class AccueilColorTouchListener implements View.OnTouchListener {
    final ActiviteAccueil activity;

    AccueilColorTouchListener(ActiviteAccueil accueil) {
        this.activity = accueil;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            activity.smileysCountText.setBackgroundColor(activity.getResources().getColor(R.color.jaune_sombre));
        if(event.getAction() == MotionEvent.ACTION_UP)
            activity.smileysCountText.setBackgroundColor(activity.getResources().getColor(R.color.jaune));
        return false;
    }
}
