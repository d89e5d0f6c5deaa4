/*
 * Shows boutonMixup in dark orange while pressed and back in orange on release. Returning false
 * leaves normal click handling in place.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class OrangeButtonTouchListener implements View.OnTouchListener {
	final ActiviteJeu activity;
	OrangeButtonTouchListener(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	      if (event.getAction() == MotionEvent.ACTION_DOWN)
		            activity.boutonMixup.setBackgroundColor(activity.getResources().getColor(R.color.orange_sombre));
		      if (event.getAction() == MotionEvent.ACTION_UP)
		            activity.boutonMixup.setBackgroundColor(activity.getResources().getColor(R.color.orange));
		      return false;
	}
}
