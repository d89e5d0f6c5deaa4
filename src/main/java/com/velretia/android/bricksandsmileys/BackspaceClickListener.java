/*
 * Handles a tap on the Backspace button. It logs an analytics event, then refuses the action when
 * it is not the local player's turn in game mode 2. Otherwise it plays click feedback and toggles
 * backspace mode while a type 3 booster remains, or offers to buy more.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class BackspaceClickListener implements View.OnClickListener {
	final ActiviteJeu activity;
	BackspaceClickListener(ActiviteJeu act) {
		this.activity = act;
	}
		@Override
		public void onClick(View arg0) {
			activity.analyticsTracker.send(
				     MapBuilder.createEvent("Activité Jeu", "Bouton", "Backspace", null)
				        .build() // Construit un Map de paramètres que le Tracker pourra envoyer à Google Analytics.
				    );
			// In mode 2 only the player whose position equals activePlayer may act. Anyone else
			// gets message 6, with no click feedback.
			if (activity.gameMode == 2 && activity.positionOf(activity.localPlayer) != activity.activePlayer) {
    			activity.showMessage(6, null, (byte)1, (byte)0);
    		} else {
    			activity.playClickFeedback();
	            if (activity.getBoosterCount(3) > 0) {
	            	if (activity.backspaceActive == false) activity.toggleBackspace(true);
	            	else activity.toggleBackspace(false);
	            } else {
	            	// On propose d'en acheter sur le Store
	            	activity.offerBoosterPurchase(3);
	         	}
		    }
		}
	}
