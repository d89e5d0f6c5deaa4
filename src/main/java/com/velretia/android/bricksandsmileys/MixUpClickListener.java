/*
 * Handles a tap on the Mix Up button. It logs an analytics event, then blocks the action with
 * message 6 in game mode 2 when the local player is not the active one. Otherwise it plays click
 * feedback and toggles mix-up while a type 1 booster remains, or offers to buy that booster.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class MixUpClickListener implements View.OnClickListener {
    final ActiviteJeu activity;
	MixUpClickListener(ActiviteJeu act) {
		this.activity = act;
	}
		@Override
		public void onClick(View arg0) {
			 activity.analyticsTracker.send(
				     MapBuilder.createEvent("Activité Jeu", "Bouton", "Mix Up", null)
				        .build() // Construit un Map de paramètres que le Tracker pourra envoyer à Google Analytics.
				    );
			if (activity.gameMode == 2 && activity.positionOf(activity.localPlayer) != activity.activePlayer) {
    			activity.showMessage(6, null, (byte)1, (byte)0);
    		} else {
    			activity.playClickFeedback();
	            if (activity.getBoosterCount(1) > 0) {
	            	if (activity.mixUpActive == false) activity.toggleMixUp(true);
	            	else activity.toggleMixUp(false);
		        } else {
		        	// On propose d'en acheter sur le Store
		        	activity.offerBoosterPurchase(1);
		     	}
		    }
		}
	}
