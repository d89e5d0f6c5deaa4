package com.velretia.android.bricksandsmileys;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Gestionnaire de rappel.
 */

public class BRRappel extends BroadcastReceiver {

	// Calendrier servant à récupérer les décalages horaires actuels.

	Calendar calendrier = new GregorianCalendar();

	// Objets permettant d'accéder aux préférences du jeu / utilisateur de l'appareil.

	private SharedPreferences preferences;
	/**
	 * Builds the same file name that PreferenceManager.getDefaultSharedPreferences uses, so this
	 * receiver reads the settings written through the default preferences.
	 */
	private static String getPreferencesName(Context context){return context.getPackageName()+"_preferences";}

	// Variables d'instances globales servant aux différentes composantes.

	private MiscRecord lastAccess;			// DMH du dernier accès au jeu ou du dernier rappel.
	private MiscRecord intervalRecord;		// Réglage de l'intervalle entre deux notifications.
	/**
	 * Only settings 1 and 2 assign it. For any other value it keeps its previous value, 0 on a
	 * fresh receiver, and the check below then passes on any positive elapsed time.
	 */
	private long interval;					// Délai minimal (en millisecondes) entre deux notifications.
	private GameDatabase database;			// Base de données du jeu contenant entre autres la dernière notification déclenchée.

	@Override
	public void onReceive(Context context, Intent alarmIntent) {

		// On ouvre la base de données.

		database = new GameDatabase(context);
		database.openDatabase();


		// Base de données: date-heure du dernier accès au jeu ou du dernier rappel.

		lastAccess = database.getMisc(1);

		// Base de données: réglage de l'intervalle de notifications.

		intervalRecord = database.getMisc(5);

		// Préférences de l'utilisateur

		preferences = context.getSharedPreferences(getPreferencesName(context), Context.MODE_PRIVATE);

		// Réglage 1: rappel après quatre jours.

		if (intervalRecord.getValue() == 1) interval = 1000 * 60 * 60 * 24 * 4;

		// Réglage 2: rappel après huit jours.

		if (intervalRecord.getValue() == 2) interval = 1000 * 60 * 60 * 24 * 8;


		// On regarde s'il est temps de notifier.

		this.calendrier.setTime(new Date());

		// Zone and DST offsets are added to now, as to every stored time (local time). Four days is
		// 345,600,000 ms; eight days is 691,200,000.
		if (System.currentTimeMillis() + this.calendrier.get(Calendar.ZONE_OFFSET) + this.calendrier.get(Calendar.DST_OFFSET) - lastAccess.getValue() > interval){

			// Si c'est le cas, on vérifie que l'utilisateur veut des notifications (préférences du jeu).

			if (preferences.getBoolean("notifications",true)){

				// On réinitialise la date/l'heure de la dernière notification.

				lastAccess.setValue(System.currentTimeMillis() + this.calendrier.get(Calendar.ZONE_OFFSET) + this.calendrier.get(Calendar.DST_OFFSET));
				// The time is saved before showing, so a failure in showNotification still delays
				// the next attempt by a full interval.
				database.updateMisc(lastAccess.getNumber(),lastAccess);

				// On notifie.

				showNotification(context);

				// On mémorise de nouveau la date/l'heure de notification et on passe l'intervalle au réglage 2.

				MiscRecord record;

				// Record 1 is saved again after display and setting 5 moves to 2, so every
				// reminder after the first waits eight days.
				record = database.getMisc(1);
				record.setValue(System.currentTimeMillis() + this.calendrier.get(Calendar.ZONE_OFFSET) + this.calendrier.get(Calendar.DST_OFFSET));
				database.updateMisc(record.getNumber(),record);

				record = database.getMisc(5);

				record.setValue(2);

				database.updateMisc(record.getNumber(),record);
			}
		}

		// On ferme la base de données.

		database.close();
	}

	/**
	 * Affiche la notification de rappel.
	 *
	 * @param context contexte de l'application
	 */

	private void showNotification(Context context) {

		// On définit ce qu'il va se produire si l'utilisateur clique sur la notification.

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, ActiviteAccueil.class), 0);

		// On crée l'alerte: icônes (petite et grande), titre et texte.

		android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.notification_petit)
		.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.notification_grand))
		.setContentTitle(context.getString(R.string.application_nom))
		.setContentText(context.getString(R.string.rappel));

		// On ajoute l'action déclenchée par le clic et la fermeture automatique.

		mBuilder.setContentIntent(contentIntent);
		mBuilder.setDefaults(android.app.Notification.DEFAULT_ALL);
		mBuilder.setAutoCancel(true);

		mBuilder.getNotification();

		// On affiche la notification (identifiant 1).

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1 replaces any reminder still shown, including one posted by Notification with the
		// same id.
		notificationManager.notify(1,mBuilder.getNotification());
	}
}
