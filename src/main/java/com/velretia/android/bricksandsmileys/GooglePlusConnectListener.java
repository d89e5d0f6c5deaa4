package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Boîte de dialogue de connexion au service Google Plus (clic sur "Connexion").
 */

class GooglePlusConnectListener implements DialogInterface.OnClickListener {

	final ActiviteAccueil homeActivity;
	private final boolean saveChoice;
	/**
	 * Kept as an int but narrowed to a byte when stored; it must fit in -128 to 127, so 300 would
	 * become 44.
	 */
	private final int choice;

	GooglePlusConnectListener(ActiviteAccueil homeActivity, boolean saveChoice, int choice) {

		this.homeActivity = homeActivity;

		this.saveChoice = saveChoice;
		this.choice = choice;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		homeActivity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Message Connexion Google Plus", "Connexion", null).build());
		homeActivity.startEffects();

		// On mémorise si besoin l'action à effectuer une fois connecté.

		if (saveChoice) homeActivity.pendingAction = (byte) choice;

		// On lance la connexion.

		homeActivity.beginUserInitiatedSignIn();
	}
}
