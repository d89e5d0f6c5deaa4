/*
 * Drives ActiviteAccueil under Robolectric the way a player would and checks the results against
 * the real game database through GameDatabase. A test first writes the rows it needs with sql and
 * usually calls tutorielFait, so the tutorial dialog stays away. It then starts a fresh screen
 * with demarrer and clicks views, menu items or dialog buttons. Finally it reads back started
 * intents, dialogs, notifications and database values. preparer forces the time zone to UTC, and
 * retablir restores it and signs out every screen started, so no connection carries over to the
 * next test.
 */
package com.velretia.android.bricksandsmileys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Les travaux de l'écran d'accueil, essayés comme un nouveau joueur le fait : chaque test démarre ActiviteAccueil
 * (déconnecté des services de jeux), touche ses vues, ses menus et ses dialogues.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiviteAccueilTest {

	/**
	 * One day in milliseconds, 24 × 60 × 60 × 1000 = 86 400 000. It is long so that jours * JOUR
	 * is computed in long arithmetic.
	 */
	private static final long JOUR = 24L * 60 * 60 * 1000;
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Captured when the test instance is built, before preparer changes the zone, so retablir can
	 * put the machine's zone back.
	 */
	private final TimeZone fuseau = TimeZone.getDefault();
	/**
	 * Every screen started by demarrer, kept so retablir can sign each one out.
	 */
	private final List<ActiviteAccueil> ouverts = new ArrayList<>();

	/**
	 * The media provider answers for every data source, so the click sound the screen creates can
	 * be prepared; sonEtVibration relies on this when it expects PREPARED.
	 */
	@Before
	public void preparer() {
		// Heure locale = UTC, sauf où un test choisit son fuseau.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// Le son du clic se prépare comme sur un appareil (un média de 100 ms).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * Every started screen is signed out, not only the last, because one test may call demarrer
	 * several times.
	 */
	@After
	public void retablir() {
		TimeZone.setDefault(fuseau);
		// Les services de jeux gardent leur état dans le processus : chaque accueil se déconnecte.
		for (ActiviteAccueil accueil : ouverts) accueil.signOut();
	}

	// ------------------------------------------------------------------------------------
	// Compteurs et bouton Reprendre
	// ------------------------------------------------------------------------------------

	@Test
	public void compteursEtBoutonReprendreLusDansLaBase() {
		// Written before demarrer so the first start already reads them. Coins are set to 250 and
		// boosters of types 1, 2 and 3 to 7, 0 and 4, checked below against the pieces, mixup,
		// override and backspace counters.
		sql("UPDATE piece SET piece_nombre = ? WHERE piece_type = ?", 250, 1);
		sql("UPDATE booster SET booster_nombre = ? WHERE booster_type = ?", 7, 1);
		sql("UPDATE booster SET booster_nombre = ? WHERE booster_type = ?", 0, 2);
		sql("UPDATE booster SET booster_nombre = ? WHERE booster_type = ?", 4, 3);
		// Smiley 1 (1 smiley) libéré en solo, smiley 9 (2 smileys) libéré trois fois en équipe : 3 smileys.
		sql("UPDATE smiley SET smiley_nb_liberations_solo = ? WHERE smiley_numero = ?", 1, 1);
		sql("UPDATE smiley SET smiley_nb_liberations_equipe = ? WHERE smiley_numero = ?", 3, 9);
		// A wall in progress and not finished is what brings the Reprendre button, but only once
		// the tutorial is done, as the first check shows.
		sql("UPDATE mur SET mur_en_cours = ?, mur_termine = ?", 1, 0);
		ActiviteAccueil accueil = demarrer();
		// Partie en cours mais didacticiel pas encore fait : pas de bouton Reprendre.
		assertEquals(View.GONE, accueil.findViewById(R.id.accueil_reprendre_image).getVisibility());

		// Written after the first start, so the second demarrer sees the tutorial flag together
		// with all the earlier rows.
		tutorielFait();
		accueil = demarrer();
		assertEquals("250", texte(accueil, R.id.accueil_pieces_nb));
		assertEquals("7", texte(accueil, R.id.accueil_mixup_nb));
		assertEquals("0", texte(accueil, R.id.accueil_override_nb));
		assertEquals("4", texte(accueil, R.id.accueil_backspace_nb));
		// 3 = 1 + 2: each smiley with any liberation counts its smiley number once. If every
		// liberation counted, smiley 9's three team liberations would give 1 + 3 × 2 = 7.
		assertEquals("3", texte(accueil, R.id.accueil_smileys));
		View reprendre = accueil.findViewById(R.id.accueil_reprendre_image);
		assertEquals(View.VISIBLE, reprendre.getVisibility());
		reprendre.performClick();
		assertJeu(suivante(accueil), "1", "1", "false");
	}

	@Test
	public void soloLanceUnePartieOuProposeDeReprendre() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		accueil.findViewById(R.id.accueil_solo).performClick();
		assertJeu(suivante(accueil), "1", "0", "false");

		// With a wall in progress, the solo button asks first. Positive resumes with reprendre 1,
		// and negative starts over with 0; the dialog comes back on every click.
		sql("UPDATE mur SET mur_en_cours = ?, mur_termine = ?", 1, 0);
		accueil = demarrer();
		accueil.findViewById(R.id.accueil_solo).performClick();
		AlertDialog dialogue = dernierAlert(R.string.message_reprendre_la_partie_titre);
		clic(dialogue, AlertDialog.BUTTON_POSITIVE);
		assertJeu(suivante(accueil), "1", "1", "false");
		accueil.findViewById(R.id.accueil_solo).performClick();
		clic(dernierAlert(R.string.message_reprendre_la_partie_titre), AlertDialog.BUTTON_NEGATIVE);
		assertJeu(suivante(accueil), "1", "0", "false");
	}

	// ------------------------------------------------------------------------------------
	// Vérifications à chaque accès
	// ------------------------------------------------------------------------------------

	@Test
	public void premierLancementOffreLeDidacticielEtMemoriseLaVersion() {
		// tutorielFait is not called here, so the tutorial row keeps its initial count and the
		// tutorial dialog opens on this start.
		ActiviteAccueil accueil = demarrer();
		Dialog didacticiel = ShadowDialog.getLatestDialog();
		assertTrue(didacticiel instanceof DidacticielDialog && didacticiel.isShowing());
		// Row 2 of divers already holds 1 while the tutorial is still showing, so it is written
		// during start-up, not on leaving the tutorial.
		assertEquals(1L, valeur("SELECT divers_valeur FROM divers WHERE divers_numero = ?", "2"));

		didacticiel.findViewById(R.id.didacticiel_billy_cest_parti).performClick();
		assertJeu(suivante(accueil), "1", "0", "false");
		assertFalse(didacticiel.isShowing());
		// -1 is the same value tutorielFait writes, which is how the other tests skip the
		// tutorial.
		assertEquals(-1L, valeur("SELECT didacticiel_nb_affichage FROM didacticiel WHERE didacticiel_numero = ?", "1"));
		demarrer();
		// Still one shown dialog in total: the second start shows none, since the tutorial count
		// is now -1.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void demandeDeNotationAuQuatriemeAcces() {
		tutorielFait();
		// Message 4 counts accesses toward the rating request. Starting from 2, the first start
		// makes 3 with no dialog, and the second makes 4 and opens the rating dialog.
		sql("UPDATE message SET message_nb_affichage = ? WHERE message_numero = ?", 2, 4);
		demarrer();
		assertEquals(3L, valeur("SELECT message_nb_affichage FROM message WHERE message_numero = ?", "4"));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		demarrer();
		assertEquals(4L, valeur("SELECT message_nb_affichage FROM message WHERE message_numero = ?", "4"));
		ViewFlipper pages = ShadowDialog.getLatestDialog().findViewById(R.id.message_avis_flipper);
		// The dialog opens on flipper child 1; in dialogueDeNotation the negative and positive
		// replies move it to children 0 and 2.
		assertEquals(1, pages.getDisplayedChild());
	}

	@Test
	public void cadeauDePiecesUneFoisUnNouveauJour() {
		// Fuseau loin d'UTC : l'heure mémorisée et l'heure comparée doivent être la même heure locale.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
		tutorielFait();
		// The last access is stored exactly one day before local now, computed with heureLocale so
		// it is in the same local time as the value checked below.
		sql("UPDATE divers SET divers_valeur = ? WHERE divers_numero = ?", heureLocale() - JOUR, 1);
		ActiviteAccueil accueil = demarrer();
		clic(dernierAlert(R.string.message_pieces_offertes_titre), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(3L, valeur("SELECT piece_nombre FROM piece WHERE piece_type = ?", "1"));
		assertEquals("3", texte(accueil, R.id.accueil_pieces_nb));
		// The new stored time must lie within 60 000 ms of local now. Under GMT+14:00 a UTC value
		// would be 14 hours off and fail.
		assertEquals(heureLocale(), valeur("SELECT divers_valeur FROM divers WHERE divers_numero = ?", "1"), 60000);

		// Le même jour, pas de nouveau cadeau.
		demarrer();
		// Still one shown dialog, the gift from the first start, so a second start on the same day
		// offers nothing.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(3L, valeur("SELECT piece_nombre FROM piece WHERE piece_type = ?", "1"));
	}

	@Test
	public void plusAucunBoosterProposeLaConnexionUneFois() {
		tutorielFait();
		// There is no WHERE clause, so every booster type drops to 0, which is what brings the
		// sign-in offer at start-up.
		sql("UPDATE booster SET booster_nombre = ?", 0);
		ActiviteAccueil accueil = demarrer();
		clic(dernierAlert(R.string.message_connexion_google_plus_reussites_titre), AlertDialog.BUTTON_NEGATIVE);
		// Declining writes -1 to message 6, and the next start shows no dialog, so the offer is
		// made only once.
		assertEquals(-1L, valeur("SELECT message_nb_affichage FROM message WHERE message_numero = ?", "6"));
		assertFalse(accueil.isSignedIn());
		assertNull(suivante(accueil));
		demarrer();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	// ------------------------------------------------------------------------------------
	// Menu et dialogue de notation
	// ------------------------------------------------------------------------------------

	@Test
	public void optionsDuMenu() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		// Reads the intent set on the share action's chooser model. The subject must be the game's
		// name and the text must start with the application_partager string followed by a space
		// and a web address.
		Intent partage = ActivityChooserModel.get(accueil, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		assertEquals(Intent.ACTION_SEND, partage.getAction());
		assertEquals("Briques et Smileys", partage.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(partage.getStringExtra(Intent.EXTRA_TEXT).startsWith(accueil.getString(R.string.application_partager) + " http"));

		// suivante removes each started intent as it reads it, so every menu click is matched with
		// exactly the activity it started.
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_regles);
		Intent regles = suivante(accueil);
		assertEquals(ActiviteRegles.class.getName(), regles.getComponent().getClassName());
		assertEquals("0", regles.getStringExtra("activite"));
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_preferences);
		assertEquals(ActivitePreferences.class.getName(), suivante(accueil).getComponent().getClassName());
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_pieces);
		assertEquals(ActivitePieces.class.getName(), suivante(accueil).getComponent().getClassName());
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_facebook);
		assertEquals("http://www.facebook.com/ExampleStudio", suivante(accueil).getDataString());
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_jeux);
		assertEquals("market://search?q=pub:Example-Studio", suivante(accueil).getDataString());
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_noter);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.message_avis_flipper));
	}

	@Test
	public void dialogueDeNotationPlusTardEmailEtNoter() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		// Plus tard sans répondre : le compteur repart de zéro, rien n'est ouvert.
		Dialog avis = notation(accueil);
		avis.findViewById(R.id.message_avis_navigation).performClick();
		assertFalse(avis.isShowing());
		// Plus tard sets message 4 back to 0, so the count toward the automatic request starts
		// over.
		assertEquals(0L, valeur("SELECT message_nb_affichage FROM message WHERE message_numero = ?", "4"));
		assertNull(suivante(accueil));

		// Non, puis e-mail avec les caractéristiques de l'appareil : la demande ne reviendra plus.
		avis = notation(accueil);
		avis.findViewById(R.id.message_avis_reponse_negative).performClick();
		assertEquals(0, ((ViewFlipper) avis.findViewById(R.id.message_avis_flipper)).getDisplayedChild());
		avis.findViewById(R.id.message_avis_envoi_email).performClick();
		Intent email = suivante(accueil);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:contact@studio.example", email.getDataString());
		// The mail text must carry the app version, here 1.0, and the running Android release.
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Version de l'application : 1.0"));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Version d'android : " + android.os.Build.VERSION.RELEASE));
		assertEquals(-1L, valeur("SELECT message_nb_affichage FROM message WHERE message_numero = ?", "4"));

		// Oui, puis noter : la fiche du jeu dans le store.
		sql("UPDATE message SET message_nb_affichage = ? WHERE message_numero = ?", 2, 4);
		avis = notation(accueil);
		avis.findViewById(R.id.message_avis_reponse_positive).performClick();
		assertEquals(2, ((ViewFlipper) avis.findViewById(R.id.message_avis_flipper)).getDisplayedChild());
		avis.findViewById(R.id.message_avis_noter_jeu).performClick();
		assertEquals("market://details?id=com.velretia.android.bricksandsmileys", suivante(accueil).getDataString());
		assertEquals(-1L, valeur("SELECT message_nb_affichage FROM message WHERE message_numero = ?", "4"));
	}

	// ------------------------------------------------------------------------------------
	// Équipe, défi, réussites, classements : connexion d'abord
	// ------------------------------------------------------------------------------------

	@Test
	public void equipeDefiReussitesDemandentLaConnexionPuisAgissent() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		accueil.findViewById(R.id.accueil_equipe).performClick();
		clic(dernierAlert(R.string.message_connexion_google_plus_equipe_titre), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(accueil.isSignedIn());
		assertNull(suivante(accueil));

		accueil.findViewById(R.id.accueil_defi).performClick();
		// Accepting signs in and then carries out the action that asked for it, here the challenge
		// in mode 3.
		clic(dernierAlert(R.string.message_connexion_google_plus_defi_titre), AlertDialog.BUTTON_POSITIVE);
		assertTrue(accueil.isSignedIn());
		assertJeu(suivante(accueil), "3", "0", "false");
		// Déjà connecté : l'équipe part sans dialogue.
		accueil.findViewById(R.id.accueil_equipe).performClick();
		assertJeu(suivante(accueil), "2", "0", "false");

		// signOut between steps makes the sign-in dialog appear again, so the achievements and
		// team paths are each checked after a positive answer.
		accueil.signOut();
		accueil.findViewById(R.id.accueil_reussites).performClick();
		clic(dernierAlert(R.string.message_connexion_google_plus_reussites_titre), AlertDialog.BUTTON_POSITIVE);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", suivante(accueil).getAction());
		accueil.signOut();
		accueil.findViewById(R.id.accueil_equipe).performClick();
		clic(dernierAlert(R.string.message_connexion_google_plus_equipe_titre), AlertDialog.BUTTON_POSITIVE);
		assertJeu(suivante(accueil), "2", "0", "false");
	}

	@Test
	public void classementsGardentLeScoreLePlusHautDansLesDeuxSens() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		GamesClient services = accueil.getGamesClient();
		String solo = accueil.getString(R.string.google_play_classement_solo_id);
		String equipe = accueil.getString(R.string.google_play_classement_equipe_id);
		// Solo : le record local dépasse le score en ligne ; équipe : le score en ligne dépasse le record local.
		long soloLocal = distant(services, solo) + 1000;
		long equipeEnLigne = distant(services, equipe) + 500;
		sql("UPDATE record SET record_score = ? WHERE record_type = ?", soloLocal, 1);
		services.submitScore(equipe, equipeEnLigne);

		accueil.findViewById(R.id.accueil_classements).performClick();
		clic(dernierAlert(R.string.message_connexion_google_plus_classements_titre), AlertDialog.BUTTON_POSITIVE);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", suivante(accueil).getAction());
		assertNull(suivante(accueil));
		// After sign-in the higher value wins on each side. The local solo record is submitted
		// online, and the higher online team score is copied into record type 2.
		assertEquals(soloLocal, distant(services, solo));
		assertEquals(equipeEnLigne, valeur("SELECT record_score FROM record WHERE record_type = ?", "2"));
		// Une fois connecté, le bouton rouvre les classements à chaque fois.
		for (int fois = 0; fois < 2; fois++) {
			accueil.findViewById(R.id.accueil_classements).performClick();
			assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", suivante(accueil).getAction());
		}
		// Un résultat arrivé hors de l'ordre des demandes va au classement qu'il nomme.
		sql("UPDATE record SET record_score = ? WHERE record_type = ?", equipeEnLigne + 1, 2);
		// The buffers name only the team board and hold no scores. The home screen must still
		// route the result by that name and submit the raised local record, equipeEnLigne + 1.
		accueil.onLeaderboardScoresLoaded(0, new LeaderboardBuffer(new Leaderboard(equipe)), new LeaderboardScoreBuffer(new ArrayList<>()));
		assertEquals(equipeEnLigne + 1, distant(services, equipe));
	}

	@Test
	public void invitationRecueAccepteeOuRefusee() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		// While signed out, an invitation still shows the dialog, and accepting starts team mode
		// with invitationrecue set to true.
		accueil.onInvitationReceived(new Invitation("invitation-1", System.currentTimeMillis()));
		clic(dernierAlert(R.string.message_invitation_titre), AlertDialog.BUTTON_POSITIVE);
		assertJeu(suivante(accueil), "2", "0", "true");

		// Connecté, l'accueil reçoit l'invitation d'un autre joueur qui ouvre une salle, et la refuse.
		accueil.beginUserInitiatedSignIn();
		GamesClient autreJoueur = new GamesClient.Builder(app, null, null).create();
		String[] salle = new String[1];
		RoomUpdateListener ecouteur = new RoomUpdateListener() {
			public void onRoomCreated(int statut, Room room) { salle[0] = room.getRoomId(); }
			public void onJoinedRoom(int statut, Room room) { }
			public void onLeftRoom(int statut, String id) { }
			public void onRoomConnected(int statut, Room room) { }
		};
		autreJoueur.createRoom(RoomConfig.builder(ecouteur).build());
		// Runs the queued main-looper work, which delivers the room id and the invitation before
		// the checks.
		idle();
		assertTrue(invitationEnAttente(autreJoueur, salle[0]));
		clic(dernierAlert(R.string.message_invitation_titre), AlertDialog.BUTTON_NEGATIVE);
		assertNull(suivante(accueil));
		// Declining removes the pending invitation on the other side as well, and starts no
		// activity.
		assertFalse(invitationEnAttente(autreJoueur, salle[0]));
		autreJoueur.leaveRoom(ecouteur, salle[0]);
		idle();
	}

	// ------------------------------------------------------------------------------------
	// Rappels
	// ------------------------------------------------------------------------------------

	@Test
	public void rappelSelonIntervalleEtPreference() {
		tutorielFait();
		ActiviteAccueil accueil = demarrer();
		ShadowAlarmManager alarmes = shadowOf((AlarmManager) accueil.getSystemService(Context.ALARM_SERVICE));
		// Starting the home screen schedules a repeating alarm with a one-day interval.
		assertEquals(AlarmManager.INTERVAL_DAY, alarmes.peekNextScheduledAlarm().getIntervalMs());
		NotificationManager notifications = (NotificationManager) accueil.getSystemService(Context.NOTIFICATION_SERVICE);

		// Premier rappel (réglage 1, quatre jours) : cinq jours sans jouer.
		declencher(alarmes, 5);
		assertEquals(1, shadowOf(notifications).size());
		android.app.Notification rappel = shadowOf(notifications).getNotification(1);
		assertEquals(accueil.getString(R.string.rappel), shadowOf(rappel).getContentText().toString());
		// Besides one notification with id 1, the firing moves divers row 5 from step 1 to 2,
		// which raises the next threshold.
		assertEquals(2L, valeur("SELECT divers_valeur FROM divers WHERE divers_numero = ?", "5"));

		// Réglage 2 : huit jours ; cinq ne suffisent plus, neuf oui.
		notifications.cancelAll();
		declencher(alarmes, 5);
		assertEquals(0, shadowOf(notifications).size());
		declencher(alarmes, 9);
		assertEquals(1, shadowOf(notifications).size());

		// Notifications désactivées dans les préférences : rien.
		notifications.cancelAll();
		// commit writes the preference before returning, so the very next firing already sees
		// notifications off.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications", false).commit();
		declencher(alarmes, 9);
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void partieQuitteeRappeleeParNotification() throws Exception {
		tutorielFait();
		Intent solo = new Intent(app, ActiviteJeu.class).putExtra("modedejeu", "1").putExtra("reprendrelapartie", "0");
		// Starts a new solo game directly, without the home screen, then lets the main looper run
		// ten seconds of scheduled work until the board is ready.
		ActivityController<ActiviteJeu> jeu = Robolectric.buildActivity(ActiviteJeu.class, solo).setup();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		assertTrue(jeu.get().boardReady);
		jeu.pause();
		ShadowAlarmManager alarmes = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarme = alarmes.peekNextScheduledAlarm();
		// Pausing the game schedules this alarm. Its intent targets this package's Notification
		// class, which is why the framework type is written in full as android.app.Notification
		// elsewhere in this file.
		assertEquals(Notification.class.getName(), shadowOf(alarme.operation).getSavedIntent().getComponent().getClassName());
		// Notifications désactivées dans les préférences : rien ; activées : le rappel
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications", false).commit();
		// The same alarm fires twice, first with notifications off and then on, so the preference
		// is read when the alarm goes off, not when it was set.
		alarmes.fireAlarm(alarme);
		idle();
		assertEquals(0, shadowOf(notifications).size());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications", true).commit();
		alarme.operation.send();
		idle();
		assertEquals(app.getString(R.string.rappel), shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString());
	}

	/** Dernier accès il y a tant de jours, puis l'alarme programmée sonne. */
	private void declencher(ShadowAlarmManager alarmes, int jours) {
		// Because JOUR is long, the product is long: 9 days gives 777 600 000 ms.
		sql("UPDATE divers SET divers_valeur = ? WHERE divers_numero = ?", heureLocale() - jours * JOUR, 1);
		alarmes.fireAlarm(alarmes.peekNextScheduledAlarm());
		idle();
	}

	// ------------------------------------------------------------------------------------
	// Retour tactile : couleurs, son et vibration
	// ------------------------------------------------------------------------------------

	@Test
	public void couleursAuToucherDeChaqueTuile() {
		tutorielFait();
		// A wall in progress makes the Reprendre tile visible, so its row in the table can be
		// touched.
		sql("UPDATE mur SET mur_en_cours = ?, mur_termine = ?", 1, 0);
		ActiviteAccueil accueil = demarrer();
		// Une tuile par écouteur ; deux pour l'équipe et le défi, qui assombrissent leur image dès 15 boosters (dernière colonne).
		int[][] tuiles = {
				{ R.id.accueil_pieces, R.id.accueil_pieces_nb, R.color.violet_sombre, R.color.violet, 5 },
				{ R.id.accueil_boosters, R.id.accueil_mixup_nb, R.color.vert_sombre, R.color.vert, 5 },
				{ R.id.accueil_solo, R.id.accueil_solo, R.color.vert_sombre, R.color.vert, 5 },
				{ R.id.accueil_equipe, R.id.accueil_equipe_nb, R.color.orange_sombre, R.color.orange, 14 },
				{ R.id.accueil_equipe, R.id.accueil_equipe_image, R.color.orange_sombre, R.color.orange, 15 },
				{ R.id.accueil_defi, R.id.accueil_defi_nb, R.color.rouge_sombre, R.color.rouge, 14 },
				{ R.id.accueil_defi, R.id.accueil_defi_image, R.color.rouge_sombre, R.color.rouge, 15 },
				{ R.id.accueil_smileys, R.id.accueil_smileys, R.color.jaune_sombre, R.color.jaune, 5 },
				{ R.id.accueil_reussites, R.id.accueil_reussites, R.color.violet_sombre, R.color.violet, 5 },
				{ R.id.accueil_classements, R.id.accueil_classements, R.color.bleu_sombre, R.color.bleu, 5 },
				{ R.id.accueil_boutique, R.id.accueil_boutique, R.color.vert_sombre, R.color.vert, 5 },
				{ R.id.accueil_reprendre_image, R.id.accueil_reprendre_image, R.color.vert_sombre, R.color.vert, 5 } };
		// Columns per row: touched view, view whose background is read, colour while down, colour
		// after up, and booster count written first. The two equipe rows differ only in count, 14
		// and 15.
		for (int[] tuile : tuiles) {
			// Counts are written after the screen started, so the listener has to read them at
			// touch time for the 14 and 15 rows to differ.
			sql("UPDATE booster SET booster_nombre = ?", tuile[4]);
			toucher(accueil.findViewById(tuile[0]), MotionEvent.ACTION_DOWN);
			// couleur casts the background to ColorDrawable, so each checked view must carry a
			// plain colour background.
			assertEquals(accueil.getResources().getColor(tuile[2]), couleur(accueil.findViewById(tuile[1])));
			toucher(accueil.findViewById(tuile[0]), MotionEvent.ACTION_UP);
			assertEquals(accueil.getResources().getColor(tuile[3]), couleur(accueil.findViewById(tuile[1])));
		}
	}

	@Test
	public void sonEtVibrationSuiventLesPreferences() throws InterruptedException {
		tutorielFait();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("vibrations", false).putBoolean("effetssonores", false).commit();
		ActiviteAccueil accueil = demarrer();
		// Le vibreur de Robolectric est partagé : un fil de retour tactile d'un test précédent a pu l'écrire.
		Thread.sleep(300);
		org.robolectric.shadows.ShadowVibrator.reset();
		accueil.findViewById(R.id.accueil_boutique).performClick();
		// Feedback runs on another thread, so the test waits before asserting that nothing
		// happened.
		Thread.sleep(300);
		assertEquals(0L, shadowOf(accueil.vibrator).getMilliseconds());
		// PREPARED means the sound was loaded at start, helped by the media info set in preparer,
		// but never started.
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(accueil.clickSound).getState());

		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("vibrations", true).putBoolean("effetssonores", true).commit();
		accueil.findViewById(R.id.accueil_boutique).performClick();
		// The vibrator must report 8 ms. attendre polls the other thread's result for up to 100 ×
		// 20 ms = 2 s.
		attendre(() -> shadowOf(accueil.vibrator).getMilliseconds() == 8L);
		attendre(() -> shadowOf(accueil.clickSound).getState() == ShadowMediaPlayer.State.STARTED);
	}

	// ------------------------------------------------------------------------------------
	// Outils
	// ------------------------------------------------------------------------------------

	/** Démarre l'accueil comme Android (create, start, resume, visible), joueur déconnecté des services de jeux. */
	private ActiviteAccueil demarrer() {
		// signOut sits between create and start, so the player is already signed out when the
		// later lifecycle steps run.
		ActivityController<ActiviteAccueil> controleur = Robolectric.buildActivity(ActiviteAccueil.class).create();
		controleur.get().signOut();
		controleur.start().postCreate(null).resume().visible();
		// Lets posted start-up work, such as the dialogs shown on access, finish before the test
		// looks.
		idle();
		ouverts.add(controleur.get());
		return controleur.get();
	}

	private Dialog notation(ActiviteAccueil accueil) {
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_noter);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Opens a new GameDatabase for each statement and closes it, so each write is finished before
	 * the screen or a later query reads the file.
	 */
	private void sql(String requete, Object... valeurs) {
		GameDatabase base = new GameDatabase(app);
		base.openDatabase().execSQL(requete, valeurs);
		base.close();
	}

	/**
	 * longForQuery returns the first column of the first row. The selection arguments are strings,
	 * so numbers are passed as text, for example "4".
	 */
	private long valeur(String requete, String... valeurs) {
		GameDatabase base = new GameDatabase(app);
		SQLiteDatabase bdd = base.openDatabase();
		long v = DatabaseUtils.longForQuery(bdd, requete, valeurs);
		base.close();
		return v;
	}

	/**
	 * Called before demarrer in nearly every test, so the tutorial dialog never becomes the latest
	 * dialog a test looks for.
	 */
	private void tutorielFait() {
		sql("UPDATE didacticiel SET didacticiel_nb_affichage = ? WHERE didacticiel_numero = ?", -1, 1);
	}

	/**
	 * Now plus the zone offset at now. Under GMT+14:00 that is 14 × 3 600 000 = 50 400 000 ms
	 * ahead of UTC; under the UTC set by preparer it equals UTC.
	 */
	private static long heureLocale() {
		long maintenant = System.currentTimeMillis();
		return maintenant + TimeZone.getDefault().getOffset(maintenant);
	}

	/**
	 * The flag is read right after loadInvitations returns, so the listener must have run by then
	 * for trouvee to be set.
	 */
	private static boolean invitationEnAttente(GamesClient services, String id) {
		boolean[] trouvee = { false };
		services.loadInvitations((statut, invitations) -> {
			for (Invitation i : invitations) trouvee[0] |= i.getInvitationId().equals(id);
		});
		return trouvee[0];
	}

	/**
	 * When several scores arrive the last one read wins, and when none arrive the result stays 0.
	 */
	private static long distant(GamesClient services, String classement) {
		long[] score = { 0 };
		services.loadPlayerCenteredScores((statut, tableau, scores) -> {
			for (LeaderboardScore s : scores) score[0] = s.getRawScore();
		}, classement, 2, 0, 1);
		return score[0];
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call gives the next one and
	 * null once none are left.
	 */
	private static Intent suivante(ActiviteAccueil accueil) {
		return shadowOf(accueil).getNextStartedActivity();
	}

	private static String texte(ActiviteAccueil accueil, int id) {
		return ((TextView) accueil.findViewById(id)).getText().toString();
	}

	/**
	 * Fails unless the newest alert is showing and carries the given title, so a wrong or missing
	 * dialog is caught before a button is pressed.
	 */
	private static AlertDialog dernierAlert(int titre) {
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogue.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(titre), shadowOf(dialogue).getTitle().toString());
		return dialogue;
	}

	/**
	 * Idling after the click lets the button's work, such as starting an activity, finish before
	 * the checks.
	 */
	private static void clic(AlertDialog dialogue, int bouton) {
		dialogue.getButton(bouton).performClick();
		idle();
	}

	/**
	 * All three extras are compared as strings. In these tests the mode is 1 for solo, 2 for team
	 * and 3 for the challenge; reprendre is 0 or 1, and invitation is true or false.
	 */
	private static void assertJeu(Intent jeu, String mode, String reprendre, String invitation) {
		assertEquals(ActiviteJeu.class.getName(), jeu.getComponent().getClassName());
		assertEquals(mode, jeu.getStringExtra("modedejeu"));
		assertEquals(reprendre, jeu.getStringExtra("reprendrelapartie"));
		assertEquals(invitation, jeu.getStringExtra("invitationrecue"));
	}

	/**
	 * A single event at (1, 1) with the given action. Down and up are sent separately, so the
	 * pressed colour can be read between them.
	 */
	private static void toucher(View vue, int action) {
		vue.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	private static int couleur(View vue) {
		return ((ColorDrawable) vue.getBackground()).getColor();
	}

	/**
	 * Polls up to 100 times with 20 ms sleeps, about 2 s, then asserts once more, so a result that
	 * arrives late still passes.
	 */
	private static void attendre(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(20);
		assertTrue(condition.getAsBoolean());
	}
}
