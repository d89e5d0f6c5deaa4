package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Boîte de dialogue de connexion au service Google Plus (clic sur "Plus tard").
 */

class GooglePlusLaterListener implements DialogInterface.OnClickListener {

	final ActiviteAccueil homeActivity;

	GooglePlusLaterListener(ActiviteAccueil homeActivity) {

		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The label Plus Tard distinguishes this choice from Connexion, which is logged under the
		// same category and action.
		homeActivity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Message Connexion Google Plus", "Plus Tard", null).build());

		homeActivity.startEffects();
	}
}
