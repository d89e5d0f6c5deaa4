package com.velretia.android.bricksandsmileys;

import android.view.View;

/**
 * The listener keeps the home activity it was created with, and uses it for the click sound and
 * vibration, tracking and launching screens.
 */
class AchievementsClickListener implements View.OnClickListener
{

	final ActiviteAccueil activity;
	
	AchievementsClickListener(ActiviteAccueil activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The click sound and vibration start on every click, before either branch is taken.
		activity.startEffects();
		
		// Envoie l'événement du bouton au suivi d'audience.
		activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil",
			"Bouton",
			"Réussites",
			null).build());

		if (activity.isSignedIn())
		{
			// The result comes back to the activity's onActivityResult with achievementsRequestCode.
			activity.startActivityForResult(activity.getGamesClient().getAchievementsIntent(), activity.achievementsRequestCode);
		}
		else
		{
			activity.showConnectDialog(3, true);
		}
	}
}
