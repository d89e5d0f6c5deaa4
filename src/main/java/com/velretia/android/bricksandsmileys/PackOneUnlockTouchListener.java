/*
 * Gives the pack 1 unlock button pressed feedback: dark green on finger down and normal green on
 * release. The colour is painted on the view passed to the constructor, not the one in the event,
 * and returning false lets the click listener still fire.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class PackOneUnlockTouchListener implements View.OnTouchListener {
	final PackOneFragment fragment;
    private final View view;

    PackOneUnlockTouchListener(PackOneFragment packOneFragment, View debloquer) {
        this.fragment = packOneFragment;
        view = debloquer;
    }

    @Override
    public boolean onTouch(View view1, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(fragment.getResources().getColor(R.color.vert_sombre));
        if(event.getAction() == MotionEvent.ACTION_UP)
            view.setBackgroundColor(fragment.getResources().getColor(R.color.vert));
        return false;
    }
}
