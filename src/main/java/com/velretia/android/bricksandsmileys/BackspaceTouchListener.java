/*
 * Gives the game screen's backspace button a pressed look: dark green on touch down, plain green
 * again on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class BackspaceTouchListener implements View.OnTouchListener {
	final ActiviteJeu activity;
	BackspaceTouchListener(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	      if (event.getAction() == MotionEvent.ACTION_DOWN)
		            activity.boutonBackspace.setBackgroundColor(activity.getResources().getColor(R.color.vert_sombre));
		      if (event.getAction() == MotionEvent.ACTION_UP)
		            activity.boutonBackspace.setBackgroundColor(activity.getResources().getColor(R.color.vert));
		      // Returning false leaves the event unconsumed, so the button's click handling still
		      // runs.
		      return false;
	}
}
