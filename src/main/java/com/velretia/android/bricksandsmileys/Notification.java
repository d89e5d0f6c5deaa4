package com.velretia.android.bricksandsmileys;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

/**
 * Récepteur affichant la notification de rappel.
 */

public class Notification extends BroadcastReceiver {

	/**
	 * Unlike BRRappel, this receiver does not check the interval; like it, it posts only while the
	 * notifications preference is on.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// On ne notifie que si l'utilisateur veut des notifications (préférences du jeu).

		if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notifications", true)) return;

		// On crée l'alerte: icônes (petite et grande), heure, titre et texte.

		android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.notification_petit)
		.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.notification_grand))
		.setWhen(System.currentTimeMillis())
		.setContentTitle(context.getString(R.string.application_nom))
		.setContentText(context.getString(R.string.rappel));

		// On ajoute l'action déclenchée par le clic et la fermeture automatique.

		mBuilder.setContentIntent(createPendingIntent(context));
		mBuilder.setDefaults(android.app.Notification.DEFAULT_ALL);
		mBuilder.setAutoCancel(true);

		// Nothing is shown when ActiviteJeu.notificationManager is null, even though the
		// notification has been built.
		mBuilder.getNotification();

		// On affiche la notification (identifiant 1) si le gestionnaire de notifications du jeu existe.

		if (ActiviteJeu.notificationManager != null) ActiviteJeu.notificationManager.notify(1, mBuilder.getNotification());
	}

	/**
	 * Création de l'intent lancé au clic sur la notification.
	 */

	private PendingIntent createPendingIntent(Context context) {

		Intent notificationIntent = new Intent(context, ActiviteAccueil.class);

		// On indique à l'activité d'accueil qu'elle est lancée depuis une notification.

		notificationIntent.putExtra("notification", true);

		// SINGLE_TOP with CLEAR_TOP hands the intent to an existing home screen through
		// onNewIntent instead of recreating it.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Request code 0 with flags 0 reuses a matching existing PendingIntent, and its extras are
		// not replaced.
		return PendingIntent.getActivity(context, 0, notificationIntent, 0);
	}
}
