/*
 * Gives a view a press effect: its background turns dark green on touch down and back to green on
 * touch up, with both colours read through the owning fragment's resources.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class PressHighlightTouchListener implements View.OnTouchListener
{
    final PackThreeFragment fragment;

    private final View pressedView;

    PressHighlightTouchListener(PackThreeFragment fragment, View viewDown)
    {
        this.fragment = fragment;
        this.pressedView = viewDown;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Effet de bouton qui change de couleur quand on appuie dessus
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            this.pressedView.setBackgroundColor(this.fragment.getResources().getColor(R.color.vert_sombre));
        }

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            this.pressedView.setBackgroundColor(this.fragment.getResources().getColor(R.color.vert));

        }

        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the colour change.
        return false;
    }

}
