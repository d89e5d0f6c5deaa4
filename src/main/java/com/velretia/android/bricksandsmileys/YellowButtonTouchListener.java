/*
 * Shows boutonOverride in dark yellow while pressed and back in yellow on release, but only while
 * override is off, so the color of an active override is left alone. Returning false keeps normal
 * click handling.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;

class YellowButtonTouchListener implements View.OnTouchListener {
	final ActiviteJeu activity;
	YellowButtonTouchListener(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		  // Ne pas modifier la couleur si l'override est actif
	      if (activity.overrideActive == false) {
	    	  if (event.getAction() == MotionEvent.ACTION_DOWN)
	    		  activity.boutonOverride.setBackgroundColor(activity.getResources().getColor(R.color.jaune_sombre));
	    	  if (event.getAction() == MotionEvent.ACTION_UP)
	    		  activity.boutonOverride.setBackgroundColor(activity.getResources().getColor(R.color.jaune));
	      }
	      return false;
	}
}
