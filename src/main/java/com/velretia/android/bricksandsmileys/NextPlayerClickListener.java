/*
 * Lets the active player in game mode 2 hand over to the next player. After the analytics event,
 * taps from anyone but the active player get message 6. In mode 2 the button's activated state
 * allows the skip: an activated button is greyed and deactivated, then skipToNextPlayer runs.
 * Otherwise message 9 is shown.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Code pour passer au prochain joueur en mode équipe
class NextPlayerClickListener implements View.OnClickListener {
	final ActiviteJeu activity;
	NextPlayerClickListener(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void onClick(View arg0) {
		activity.analyticsTracker.send(
			     MapBuilder.createEvent("Activité Jeu", "Bouton", "Joueur Suivant", null)
			        .build() // Construit un Map de paramètres que le Tracker pourra envoyer à Google Analytics.
			    );
		if (activity.gameMode == 2 && activity.positionOf(activity.localPlayer) != activity.activePlayer) {
			
			activity.showMessage(6, null, (byte)1, (byte)0);
		} else {
			// In any other game mode the tap does nothing beyond logging the event.
			if (activity.gameMode == 2) {
				activity.playClickFeedback();
				if (activity.nextPlayerButton.isActivated() == true) {
					activity.nextPlayerButton.setBackgroundColor(activity.getResources().getColor(R.color.grisclair));
					activity.nextPlayerButton.setActivated(false);
					activity.skipToNextPlayer();
				} else {
					activity.showMessage(9, null, (byte)1, (byte)0);
				}
			}
	     }
	}
}
