/*
 * Handles the Refuse button of an invitation dialog: it logs an analytics event, plays the click
 * effects, then has the home activity decline the invitation.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Boîte de dialogue d'invitation (clic sur "Refuser").
 */

class InvitationRefuseListener implements DialogInterface.OnClickListener {

	/**
	 * The home activity supplies the tracker, effects and decline call.
	 */
	final ActiviteAccueil homeActivity;

	InvitationRefuseListener(ActiviteAccueil homeActivity) {

		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		homeActivity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Message Invitation", "Refuser", null).build());
		homeActivity.startEffects();

		homeActivity.declineInvitation();
	}
}
