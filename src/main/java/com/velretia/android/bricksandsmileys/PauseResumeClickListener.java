/*
 * Leaves the pause menu. After the tracking event and click feedback, it resumes play, restarts
 * the music, and brings back the three booster buttons and the pause button. It then hides the
 * pause layout and clears paused last.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class PauseResumeClickListener implements View.OnClickListener {
	final ActiviteJeu activity;
	PauseResumeClickListener(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void onClick(View arg0) {
		activity.analyticsTracker.send(
			     MapBuilder.createEvent("Activité Jeu", "Bouton", "Pause", null)
			        .build() // Construit un Map de paramètres que le Tracker pourra envoyer à Google Analytics.
			    );
		activity.playClickFeedback(); // Pour vibreur et son (léger clic)
		activity.continuer();
		// Disparition du menu de pause
		View layoutPause = activity.findViewById(R.id.jeu_pause_layout);
		activity.music.start(); // Démarrage de la musique
		// Retour aux commandes initiales
		activity.boutonMixup.setVisibility(View.VISIBLE);
		activity.boutonOverride.setVisibility(View.VISIBLE);
		activity.boutonBackspace.setVisibility(View.VISIBLE);
		// Le bouton pause revient
		activity.afficherBoutonPause();
		layoutPause.setVisibility(View.INVISIBLE);
		// Cleared only after the views are restored, so anything reading paused sees false once
		// the screen is back.
		activity.paused = false;
		}
}
