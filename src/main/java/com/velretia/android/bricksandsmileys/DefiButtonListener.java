/*
 * Starts challenge mode from the home screen. It plays the start effects and logs an analytics
 * event, then launches game mode 3 if the user is signed in, or shows the connection dialog
 * otherwise.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class DefiButtonListener implements View.OnClickListener {
final ActiviteAccueil activity;
DefiButtonListener(ActiviteAccueil act) {
	this.activity = act;
}
@Override
public void onClick(View v) {
	activity.startEffects();
	activity.analyticsTracker.send(
		     MapBuilder.createEvent("Activité Accueil", "Bouton", "Mode Défi", null)
		        .build() // Construit un Map de paramètres que le Tracker pourra envoyer à Google Analytics.
		    );
	if (activity.isSignedIn()) activity.startGameMode(3, false);
	else activity.showConnectDialog(2, true);
}
}
