/*
 * Runs a game of sorting 36 bricks, six colours by six values, into six sets, with every slot, set
 * and wall counter written to the game database so a game can be resumed. A first tap selects a
 * misplaced brick and a second tap swaps it with an allowed partner; each swap rewrites both
 * slots, verifierMur recounts the wall, and verifierFin then chooses between wall finished, moves
 * used up and wall blocked. The Mix Up, Override and Backspace boosters bend these rules at one
 * unit each. In team and challenge modes a real-time room carries the wall ('M'), turn passing
 * ('T') and challenge counters ('C') as byte messages.
 */
package com.velretia.android.bricksandsmileys;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.vending.billing.IabHelper;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Écran de jeu : un mur de 6 ensembles de 6 briques à remettre en ordre, en solo (1), en équipe (2)
 * ou en défi (3). L'activité garde l'état de la partie et enchaîne les tâches, écouteurs et dialogues
 * du paquet.
 */
public class ActiviteJeu extends BaseGameActivity implements View.OnClickListener, RoomUpdateListener, RealTimeMessageReceivedListener {

	// ----------------------------------------------------------------------------------------
	// Constantes
	// ----------------------------------------------------------------------------------------

	// Clé publique de facturation : no key ships with this build
	private static final String billingKey = null;
	/**
	 * Request code of the coin purchase flow; the billing helper gets it back in onActivityResult.
	 */
	private static final int purchaseRequestCode = 10001;
	// Couleurs des briques 1 à 6
	private static final int[] couleurs = { R.color.rouge, R.color.orange, R.color.jaune, R.color.vert, R.color.bleu, R.color.violet };

	// ----------------------------------------------------------------------------------------
	// Mode et état de la partie
	// ----------------------------------------------------------------------------------------

	int gameMode = 1; // 1 = Solo, 2 = Equipe, 3 = Défi
	boolean reprise = false; // Partie reprise (extra "reprendrelapartie" = "1")
	boolean animating = false;
	boolean backspaceActive = false;
	boolean boardReady = false;
	boolean equipeEnCours = false;
	boolean feedbackGiven = false;
	boolean gameOver = false;
	/**
	 * Starts locked: bricks ignore taps until continuer runs once the wall is shown, and finishing
	 * or ending a wall locks them again.
	 */
	boolean interactionsLocked = true;
	boolean levelAlreadyLoaded = false;
	boolean mixUpActive = false;
	boolean nouveauRecord = false;
	boolean overrideActive = false;
	boolean paused = false;
	boolean pieceCountAnimating = false;
	boolean quitting = false;
	boolean sansDelai = false;
	boolean smileyCountAnimating = false;
	boolean surlignageDesactive = false;
	boolean tempsAffiche = false;
	boolean tempsDemarre = false;
	int gameInProgress = 0;
	String lastMoveCode = "0";
	byte pendingAction = 0; // 1 = Résultats du défi
	/**
	 * Set by the first tap of a move and cleared by the second tap, whatever that tap does.
	 */
	int premierePosition = 0; // Brique sélectionnée (numéro d'emplacement), 0 = aucune
	/**
	 * Worth 1000 points each in getScore; reinitialiser restores it from the wall level when a
	 * game is resumed.
	 */
	int smileysLiberes = 0; // Smileys libérés pendant cette partie

	// ----------------------------------------------------------------------------------------
	// Base de données et enregistrements
	// ----------------------------------------------------------------------------------------

	GameDatabase database;
	/**
	 * In-memory copy of the wall row: many methods change it and only updateWall writes it back,
	 * so it is read again with getWall after slots are rewritten wholesale.
	 */
	WallRecord game;
	MessageRecord messageDeblocage;
	TutorialRecord tutorialBooster;
	TutorialRecord tutorialBrick;
	TutorialRecord tutorialSmiley;

	// ----------------------------------------------------------------------------------------
	// Joueurs (modes équipe et défi)
	// ----------------------------------------------------------------------------------------

	Room salle; // Salle des modes équipe et défi, connue quand elle est pleine
	String localPlayer; // Identifiant du joueur local dans la salle
	String invitationId = null;
	int activePlayer = 1;
	int lastMovePosition1 = 0; // Première position du dernier coup, pour TurnEndRunnable
	int lastMovePosition2 = 0; // Seconde position du dernier coup, pour TurnEndRunnable
	/**
	 * Reset to zero by skipToNextPlayer.
	 */
	int turnCounter = 0;
	/**
	 * Panel places of players 1 to 3 used by afficherCompteur; player 4 always uses panel 4.
	 */
	int placeJoueur1 = 1;
	int placeJoueur2 = 2;
	int placeJoueur3 = 3;
	List<Participant> joueurs = new ArrayList<Participant>(); // Dans l'ordre de la salle : position 1 à 4
	/**
	 * Replaced by a zeroed array in resetGame at every round.
	 */
	int[] compteurs = new int[4]; // Murs réussis par joueur en défi, indexés par position - 1

	// ----------------------------------------------------------------------------------------
	// Boosters et achats
	// ----------------------------------------------------------------------------------------

	IabHelper billingHelper;
	IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryListener(this);
	IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeListener(this);
	/**
	 * Booster type kept when purchaseBooster finds too few coins, back to 0 after a successful
	 * purchase.
	 */
	int boosterToBuy = 0;

	// ----------------------------------------------------------------------------------------
	// Chargement, chronomètres et décompte
	// ----------------------------------------------------------------------------------------

	long dureeChargement;
	long lastPromptTime = 0;
	int objectifNiveau;
	int briquesRestantesNiveau;
	int etatNiveau;
	int decompteCoupsActif = 0; // 1 = décompte des coups actif (solo)
	/**
	 * Only decreases while decompteCoupsActif is 1; displayTime copies it into the wall so it is
	 * saved with it.
	 */
	int remainingMoves = 30; // Décompte : coups restants sur le mur
	int targetCell = 0;
	int[] couleursEnsembles = new int[6];

	// ----------------------------------------------------------------------------------------
	// Vues
	// ----------------------------------------------------------------------------------------

	View boutonPause;
	TextView boutonMixup;
	TextView boutonOverride;
	TextView boutonBackspace;
	View nextPlayerButton;
	Chronometer chronometre;
	TextView texteTemps;
	ImageView imageDecompte;
	TextView pieceCountView;
	TextView smileyCountView;
	TextView briquesView;
	TextView ensemblesView;
	LinearLayout vueEnsemble1, vueEnsemble2, vueEnsemble3, vueEnsemble4, vueEnsemble5, vueEnsemble6;
	ImageView vueSmiley;
	/**
	 * Sized 67 so that slot 66 is a valid index; only indexes e*10 + p with e and p from 1 to 6
	 * are filled, the rest stay null.
	 */
	TextView[] briques = new TextView[67]; // Indexées par numéro d'emplacement (11 à 66)

	// ----------------------------------------------------------------------------------------
	// Son, vibreur, services
	// ----------------------------------------------------------------------------------------

	Tracker analyticsTracker;
	SharedPreferences preferences;
	Vibrator vibrator;
	MediaPlayer clickSound;
	MediaPlayer longVibrationSound;
	MediaPlayer music;
	/**
	 * Created with the activity on the UI thread, so every posted task runs there; resetGame and
	 * onDestroy drop all its pending tasks at once.
	 */
	Handler handler = new Handler();
	/**
	 * Static, so the manager fetched by the latest onCreate is shared by every instance of the
	 * class.
	 */
	static NotificationManager notificationManager;
	InterstitialAd adManager;
	AdRequest adRequest = new AdRequest();

	// ----------------------------------------------------------------------------------------
	// Dialogues et tâches
	// ----------------------------------------------------------------------------------------

	GameOverDialog gameOverDialog;
	ChallengeOverDialog defiOverDialog;
	BlockedChallengeDialog blockedDefiDialog;
	/**
	 * These tasks are built once and posted again and again; removeCallbacksAndMessages in
	 * resetGame or onDestroy cancels any still waiting.
	 */
	Runnable gameOverRunnable = new ClassementSubmitter(this);
	/**
	 * Swapped for the continuation callback when a game is resumed, and set back to
	 * ActiviteJeuCallbackDemarrage by startSoloRound and startSoloTurn.
	 */
	Runnable levelReadyRunnable = new ActiviteJeuCallbackDemarrage(this);
	Runnable nextTurnRunnable = new NextTurnRunnable(this);
	Runnable tacheApresChargement = new DelaiAffichage(this);
	Runnable tacheNouveauNiveau = new DelaiAffichage(this);
	Runnable tacheDecompte = new VibrationSoundTask(this);
	Runnable tacheFinDefiDifferee = new GameDelayedActionRunnable(this);
	private Runnable gameTick = new GameTickRunnable(this);
	private Runnable feedbackTask = new FeedbackRunnable(this);

	// ----------------------------------------------------------------------------------------
	// Création de l'activité
	// ----------------------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		analyticsTracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		analyticsTracker.set("&cd", "Activité Jeu");
		analyticsTracker.send(MapBuilder.createAppView().build());

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activite_jeu);

		// Les extras sont des chaînes ; "invitationrecue" manque au retour des règles
		Bundle extras = getIntent().getExtras();
		// Every extra is read as a string: a missing "modedejeu" keeps solo mode, while a value
		// that is not a number makes parseInt throw.
		if (extras != null) {
			if (extras.getString("modedejeu") != null)
				gameMode = Integer.parseInt(extras.getString("modedejeu"));
			// Only the exact string "1" resumes the saved wall.
			reprise = "1".equals(extras.getString("reprendrelapartie"));
			if ("true".equals(extras.getString("invitationrecue")))
				getGamesClient().loadInvitations(new InvitationsLoadedListener(this));
		}

		// The database is opened before the wall and tutorial records are read; these copies are
		// kept for the whole activity.
		database = new GameDatabase(this);
		database.openDatabase();
		game = database.getWall();
		tutorialBrick = database.getTutorial(2);
		tutorialBooster = database.getTutorial(3);
		tutorialSmiley = database.getTutorial(4);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		clickSound = MediaPlayer.create(this, R.raw.bruitagebouton);
		longVibrationSound = MediaPlayer.create(this, R.raw.bruitagebouton);
		music = MediaPlayer.create(this, R.raw.bruitagebouton);
		adManager = new InterstitialAd(this, "ca-app-pub-XXXXXXXX");

		boutonPause = findViewById(R.id.jeu_pause);
		boutonMixup = (TextView) findViewById(R.id.jeu_mixup);
		boutonOverride = (TextView) findViewById(R.id.jeu_override);
		boutonBackspace = (TextView) findViewById(R.id.jeu_backspace);
		nextPlayerButton = findViewById(R.id.jeu_joueur_suivant);
		chronometre = (Chronometer) findViewById(R.id.jeu_chronometre);
		texteTemps = (TextView) findViewById(R.id.jeu_temps);
		imageDecompte = (ImageView) findViewById(R.id.jeu_decompte_image);
		pieceCountView = (TextView) findViewById(R.id.jeu_pieces_nb);
		smileyCountView = (TextView) findViewById(R.id.jeu_smileys_nb);
		briquesView = (TextView) findViewById(R.id.jeu_briques_nb);
		ensemblesView = (TextView) findViewById(R.id.jeu_ensembles_nb);
		vueEnsemble1 = (LinearLayout) findViewById(R.id.jeu_ensemble_1);
		vueEnsemble2 = (LinearLayout) findViewById(R.id.jeu_ensemble_2);
		vueEnsemble3 = (LinearLayout) findViewById(R.id.jeu_ensemble_3);
		vueEnsemble4 = (LinearLayout) findViewById(R.id.jeu_ensemble_4);
		vueEnsemble5 = (LinearLayout) findViewById(R.id.jeu_ensemble_5);
		vueEnsemble6 = (LinearLayout) findViewById(R.id.jeu_ensemble_6);
		vueSmiley = (ImageView) findViewById(R.id.jeu_smiley);

		// Les 6 briques de chaque ensemble, numérotées ensemble*10 + position
		LinearLayout[] ensembles = { vueEnsemble1, vueEnsemble2, vueEnsemble3, vueEnsemble4, vueEnsemble5, vueEnsemble6 };
		// Example: set 3, position 4 gives tag and index 34; width 0 with weight 1 shares each row
		// evenly among its six bricks.
		for (int e = 1; e <= 6; e++) {
			for (int p = 1; p <= 6; p++) {
				TextView brique = new TextView(this);
				brique.setTag(e * 10 + p);
				brique.setGravity(Gravity.CENTER);
				// All bricks share this activity as click listener; onClick tells them apart by
				// their Integer tag.
				brique.setOnClickListener(this);
				ensembles[e - 1].addView(brique, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
				briques[e * 10 + p] = brique;
			}
		}

		// The pause button is matched by identity in onClick, the rules and restart buttons by
		// their ids.
		boutonPause.setOnClickListener(this);
		boutonPause.setOnTouchListener(new MainButtonTouchListener(this));
		boutonMixup.setOnClickListener(new MixUpClickListener(this));
		boutonMixup.setOnTouchListener(new OrangeButtonTouchListener(this));
		boutonOverride.setOnClickListener(new OverrideClickListener(this));
		boutonOverride.setOnTouchListener(new YellowButtonTouchListener(this));
		boutonBackspace.setOnClickListener(new BackspaceClickListener(this));
		boutonBackspace.setOnTouchListener(new BackspaceTouchListener(this));
		nextPlayerButton.setOnClickListener(new NextPlayerClickListener(this));
		findViewById(R.id.jeu_pause_reprendre).setOnClickListener(new PauseResumeClickListener(this));
		findViewById(R.id.jeu_pause_regles).setOnClickListener(this);
		findViewById(R.id.jeu_pause_recommencer).setOnClickListener(this);

		// Billing setup runs asynchronously; until it ends, purchase requests still go through the
		// helper object created here.
		billingHelper = new IabHelper(this, billingKey);
		billingHelper.startSetup(new SetupListener(this));

		// Le mur est chargé (ou créé) puis révélé ; une partie reprise garde son mur
		if (reprise)
			levelReadyRunnable = new ActiviteJeuCallbackContinuation(this);
		// The coin counter animates the stored balance as soon as the screen opens.
		displayCoins(1);
		afficherBoosters();
		// Solo loads at once; for a resumed game the ready callback was already swapped above, so
		// the loading task posted by startGame finds the continuation. Team and challenge games
		// ask for automatch with 1 to 3 other players and no role mask, and start only in
		// onRoomConnected.
		if (gameMode == 1)
			startGame(gameMode);
		else if (invitationId == null)
			// Equipe ou défi : la manche commence quand la salle est pleine (onRoomConnected)
			getGamesClient().createRoom(createRoomConfig().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 3, 0)).build());
	}

	@Override
	public void onSignInSucceeded() {
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!quitting && !gameOver && !paused && boardReady) {
			// Only a running, unpaused game that is left without quitting is paused and given a
			// reminder; an alarm with an equal PendingIntent replaces the earlier one, so repeated
			// pauses keep a single reminder a day later.
			pause();
			// Partie en cours quittée : Notification la rappelle un jour plus tard
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, new Intent(this, Notification.class), 0));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted rather than run directly, so the view refresh happens after onResume returns.
		handler.post(new ViewUpdateRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Le résultat d'un achat est rendu au service de facturation
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The room is left first, while salle still identifies it.
		if (salle != null)
			getGamesClient().leaveRoom(this, salle.getRoomId());
		// Every pending task is dropped before the players and database go, so none runs against a
		// destroyed screen.
		handler.removeCallbacksAndMessages(null);
		if (billingHelper != null)
			billingHelper.dispose();
		billingHelper = null;
		music.release();
		if (clickSound != null)
			clickSound.release();
		if (longVibrationSound != null)
			longVibrationSound.release();
		if (database != null)
			database.close();
		super.onDestroy();
	}

	// ----------------------------------------------------------------------------------------
	// Touche retour : pause, puis retour à l'accueil depuis la pause
	// ----------------------------------------------------------------------------------------

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys return false, without calling super.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		playClickFeedback();
		// A first back press pauses a running game; another press from the pause panel, after the
		// game ends or before the board is ready leaves for the home screen.
		if (paused || gameOver || !boardReady)
			quitter();
		else
			pause();
		return true;
	}

	// Retour à l'accueil, la partie en cours reste enregistrée
	private void quitter() {
		// Set before leaving so onPause neither pauses the game nor sets the reminder alarm.
		quitting = true;
		Intent intent = new Intent(this, ActiviteAccueil.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	// ----------------------------------------------------------------------------------------
	// Clics : briques, pause, règles, nouvelle partie
	// ----------------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		// The pause button is matched by identity and the pause panel's buttons by id; any other
		// view with an Integer tag is a brick whose tag is its slot number.
		if (v == boutonPause) {
			analyticsTracker.send(MapBuilder.createEvent("Activité Jeu", "Bouton", "Menu Pause", null).build());
			playClickFeedback();
			pause();
		} else if (v.getId() == R.id.jeu_pause_regles) {
			playClickFeedback();
			// Les règles reviennent à la partie reprise (activite "1")
			quitting = true;
			// quitting is set first so onPause skips the pause and reminder while the rules screen
			// opens and this activity finishes.
			Intent i = new Intent(this, ActiviteRegles.class);
			i.putExtra("activite", "1");
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.jeu_pause_recommencer) {
			playClickFeedback();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.jeu_recommencer_titre);
			// The restart listener receives the current mode; the other button has no listener and
			// only dismisses.
			alertDialog.setPositiveButton(R.string.ok, new DialogRestartListener(this, gameMode));
			alertDialog.setNegativeButton(R.string.plus_tard, null);
			alertDialog.show();
		} else if (v.getTag() instanceof Integer)
			jouerBrique((Integer) v.getTag());
	}

	// Sélection d'une brique, puis coup avec la seconde
	private void jouerBrique(int position) {
		// Taps are dropped silently while locked, paused or over; in team mode only the player
		// whose room position equals activePlayer may move.
		if (interactionsLocked || paused || gameOver || (gameMode == 2 && positionOf(localPlayer) != activePlayer))
			return;
		SlotRecord emplacement = database.getSlot(position);
		if (premierePosition == 0) {
			// Une brique déjà correcte ne bouge plus
			if (emplacement.getCorrect() == 1)
				return;
			// The first tap only selects: a correct brick cannot be chosen, the chosen one goes
			// half transparent until the second tap.
			premierePosition = position;
			briques[position].setAlpha(0.5f);
			new Thread(null, new JeuVibrationSoundTask(this)).start();
		} else {
			// The selection is cleared before anything else, so a second tap on the same brick or
			// on a refused partner just deselects with a vibration. Example: taps on 23 then 23
			// give no move.
			int position1 = premierePosition;
			premierePosition = 0;
			briques[position1].setAlpha(1f);
			if (position1 != position && coupPermis(position1, position))
				jouerCoup(position1, position);
			else
				new Thread(null, new VibrationTask(this)).start();
		}
	}

	// Un coup échange deux briques mal placées de même couleur ou de même valeur (partenaires)
	boolean coupPermis(int position1, int position2) {
		SlotRecord emplacement = database.getSlot(position1);
		// A correct brick on either side refuses the move even while Override is armed.
		if (emplacement.getCorrect() == 1 || database.getSlot(position2).getCorrect() == 1)
			return false;
		if (overrideActive)
			return true;
		// Partners come from the database for the first slot's colour and value; column 1 of each
		// row is a slot number, and the move is allowed only when position2 is among them.
		Cursor partenaires = database.queryCompetingSlots(position1, emplacement.getColor(), emplacement.getValue());
		boolean permis = false;
		while (partenaires.moveToNext())
			if (partenaires.getInt(1) == position2)
				permis = true;
		partenaires.close();
		return permis;
	}

	void jouerCoup(int position1, int position2) {
		// Override spends one booster and is switched off before the swap, so exactly one move
		// escapes the partner rule.
		if (overrideActive) {
			// L'override consomme un booster pour un coup libre
			consommerBooster(2);
			toggleOverride(false, false);
		}
		echangerBriques(position1, position2);
		// The last move is kept in the wall, where Backspace finds it, and in the fields read by
		// TurnEndRunnable.
		game.setLastPosition1(position1);
		game.setLastPosition2(position2);
		lastMovePosition1 = position1;
		lastMovePosition2 = position2;
		// Runs after the positions are set, so verifierFin's updateWall saves them with the wall.
		decompter();
		// In team mode the Next Player button becomes active only after the player has moved.
		if (gameMode == 2) {
			// Après un coup, le joueur peut passer la main
			nextPlayerButton.setActivated(true);
			nextPlayerButton.setBackgroundColor(getResources().getColor(R.color.bleu));
			// Le coup qui termine le mur ne compte pas dans le tour du joueur suivant
			if (game.getRemainingBricks() > 0)
				handler.postDelayed(new TurnEndRunnable(this), 500);
		}
	}

	// Échange deux briques, revérifie emplacements, ensembles et compteurs, enregistre le mur
	void echangerBriques(int position1, int position2) {
		SlotRecord emplacement1 = database.getSlot(position1);
		SlotRecord emplacement2 = database.getSlot(position2);
		// The first slot's colour and value are read before placerBrique overwrites it; without
		// this order both slots would end up with the second brick.
		int couleur = emplacement1.getColor();
		int valeur = emplacement1.getValue();
		placerBrique(emplacement1, emplacement2.getColor(), emplacement2.getValue());
		placerBrique(emplacement2, couleur, valeur);
		// The wall is recounted before the refresh tasks are posted, so they show the new state;
		// swapping the same two slots again restores them, which Backspace relies on.
		verifierMur();
		handler.post(new BoardRefreshTask(this));
		handler.post(new ActualisationScore(this));
	}

	private void placerBrique(SlotRecord emplacement, int couleur, int valeur) {
		emplacement.setColor(couleur);
		emplacement.setValue(valeur);
		// A brick is correct when its colour equals the slot's set number and its value equals the
		// slot's expected value; e.g. colour 4 value 2 in a set 4 slot expecting 2 gets 1.
		emplacement.setCorrect(couleur == emplacement.getEnsemble() && valeur == emplacement.getCorrectValue() ? 1 : 0);
		// Written to the database at once, so later getSlot calls see the new brick.
		database.updateSlot(emplacement.getNumber(), emplacement);
	}

	// Recalcule les ensembles corrects et les compteurs du mur (cumulés sur la partie pour les validés)
	void verifierMur() {
		// Every set is recounted from the stored correct flags of its six slots, rather than only
		// the two slots just changed.
		int briquesCorrectes = 0;
		int ensemblesCorrects = 0;
		for (int e = 1; e <= 6; e++) {
			int n = 0;
			for (int p = 1; p <= 6; p++)
				n += database.getSlot(e * 10 + p).getCorrect();
			SetRecord ensemble = database.getEnsemble(e);
			// The sound plays only when a set has just become complete, since the set's stored
			// flag is read before it is updated.
			if (n == 6 && ensemble.getCorrect() == 0)
				new Thread(null, new SecondarySoundFeedbackRunnable(this)).start();
			ensemble.setCorrect(n == 6 ? 1 : 0);
			database.updateEnsemble(e, ensemble);
			briquesCorrectes += n;
			ensemblesCorrects += ensemble.getCorrect();
		}
		// 36 minus the stored remaining bricks is the correct count before this move; a higher
		// count now means the move placed at least one brick.
		if (briquesCorrectes > 36 - game.getRemainingBricks())
			new Thread(null, new PrimarySoundFeedbackRunnable(this)).start();
		// Valid counters grow only by the change, cumulated over the game. Example: 20 remaining
		// before (16 correct) and 19 correct now: validBricks gains 3, remaining becomes 17; a
		// lower count, e.g. after Backspace, takes points away.
		game.setValidBricks(game.getValidBricks() + briquesCorrectes - (36 - game.getRemainingBricks()));
		game.setValidSets(game.getValidSets() + ensemblesCorrects - (6 - game.getRemainingSets()));
		game.setRemainingBricks(36 - briquesCorrectes);
		game.setRemainingSets(6 - ensemblesCorrects);
		// Whole seconds since the chronometer base; 125400 ms gives 125.
		game.setDuration((int) ((SystemClock.elapsedRealtime() - chronometre.getBase()) / 1000));
		// The wall is saved before a team game sends it; only the player at position activePlayer
		// sends.
		database.updateWall(game);
		// En équipe, le mur du joueur actif est envoyé aux autres joueurs
		if (gameMode == 2 && positionOf(localPlayer) == activePlayer)
			envoyerMur();
	}

	// Après un coup : le décompte baisse (solo), puis mur terminé, décompte épuisé ou mur bloqué
	void decompter() {
		// Moves are counted only in solo countdown play; verifierFin runs in every mode.
		if (decompteCoupsActif == 1)
			remainingMoves--;
		verifierFin();
	}

	void verifierFin() {
		// displayTime copies the move count into the wall just before updateWall saves it.
		displayTime();
		database.updateWall(game);
		afficherCompteurs();
		// A finished wall is checked first, so a last move that completes the wall with 0 moves
		// left counts as a finished level, not a lost game.
		if (game.getRemainingBricks() == 0) {
			interactionsLocked = true;
			// Taps are locked before NiveauTermine is posted, so no move slips in before it runs.
			handler.post(new NiveauTermine(this));
		} else if (decompteCoupsActif == 1 && remainingMoves <= 0)
			finirPartie();
		else if (murBloque())
			afficherMurBloque();
	}

	// Bloqué quand aucune brique mal placée n'a de partenaire
	boolean murBloque() {
		// Rows of misplaced slots give slot number, colour and value in columns 1, 2 and 3. With
		// no misplaced slot the loop does not run and the wall counts as blocked, which is why
		// callers check for a finished wall first.
		Cursor mauvaises = database.queryIncorrectSlots();
		boolean bloque = true;
		// The scan stops at the first brick with a partner.
		while (bloque && mauvaises.moveToNext()) {
			Cursor partenaires = database.queryCompetingSlots(mauvaises.getInt(1), mauvaises.getInt(2), mauvaises.getInt(3));
			if (partenaires.getCount() > 0) {
				bloque = false;
			} else {
				// Each brick without a partner overwrites the noted brick, so a blocked wall keeps
				// the last one scanned.
				game.setLockedBrickColor(mauvaises.getInt(2));
				game.setLockedBrickValue(mauvaises.getInt(3));
			}
			partenaires.close();
		}
		mauvaises.close();
		// The blocked flag is saved in both outcomes, so a wall unblocked again is cleared.
		game.setBlocked(bloque ? 1 : 0);
		database.updateWall(game);
		return bloque;
	}

	void afficherMurBloque() {
		// The game is ended without locking taps or stopping the chronometer; Mix Up and an armed
		// Override on a blocked wall clear gameOver again.
		gameOver = true;
		tempsDemarre = false;
		new Thread(null, new LongVibrationSoundTask(this)).start();
		// Challenge mode uses its own dialog and skips the common one.
		if (gameMode == 3) {
			blockedDefiDialog = new BlockedChallengeDialog(this, this);
			blockedDefiDialog.show();
			return;
		}
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.jeu_partie_bloquee_titre);
		alertDialog.setMessage(R.string.jeu_partie_bloquee);
		// Not cancelable: the player must choose Quit or Continue.
		alertDialog.setCancelable(false);
		alertDialog.setNegativeButton(R.string.jeu_quitter, new QuitDialogListener(this));
		alertDialog.setPositiveButton(R.string.jeu_continuer, new ContinueDialogListener(this, 1));
		alertDialog.show();
	}

	void finirPartie() {
		// Taps are locked and the chronometer stopped before the game-over task is posted, so the
		// final duration no longer grows.
		gameOver = true;
		interactionsLocked = true;
		tempsDemarre = false;
		chronometre.stop();
		new Thread(null, new LongVibrationSoundTask(this)).start();
		handler.post(gameOverRunnable);
	}

	// ----------------------------------------------------------------------------------------
	// Pause et reprise
	// ----------------------------------------------------------------------------------------

	void pause() {
		// Le mur est enregistré avec le temps joué depuis le dernier coup
		database.updateWall(game);
		// This flag stops jouerBrique, updateCounter, Mix Up and Backspace until the game
		// restarts.
		paused = true;
		tempsDemarre = false;
		if (music.isPlaying())
			music.pause();
		chronometre.stop();
		// The boosters and the pause button are hidden while the pause panel shows; resetGame
		// makes them visible again.
		boutonMixup.setVisibility(View.INVISIBLE);
		boutonOverride.setVisibility(View.INVISIBLE);
		boutonBackspace.setVisibility(View.INVISIBLE);
		boutonPause.setVisibility(View.INVISIBLE);
		findViewById(R.id.jeu_pause_layout).setVisibility(View.VISIBLE);
	}

	// Le bouton pause revient
	void afficherBoutonPause() {
		boutonPause.setVisibility(View.VISIBLE);
	}

	// Reprise du jeu (après une pause ou une partie reprise)
	void continuer() {
		// Unlocks taps and marks the board ready, which onPause and onKeyDown test.
		interactionsLocked = false;
		boardReady = true;
		// The base is moved back by the saved duration so the time goes on where it stopped: 90 s
		// saved gives base = now - 90000 ms.
		chronometre.setBase(SystemClock.elapsedRealtime() - game.getDuration() * 1000L);
		chronometre.start();
		applyGameState((byte) 1, (byte) 1);
		// Removing the tick before posting it keeps a single once-a-second loop however often
		// continuer runs.
		handler.removeCallbacks(gameTick);
		handler.postDelayed(gameTick, 1000);
		music.start();
	}

	// Début du jeu sur un nouveau mur ; le didacticiel du mur la première fois
	void demarrer() {
		continuer();
		// Only in solo mode, and while the brick tutorial's display count is not negative; the
		// music is paused before the dialog opens.
		if (tutorialBrick.getDisplayCount() >= 0 && gameMode == 1) {
			if (music.isPlaying())
				music.pause();
			new WallTutorialDialog(this, this, R.style.DialogFullScreen).show();
		}
	}

	// Etat 1 : le jeu tourne (le décompte des coups est en marche en solo)
	void applyGameState(byte etat, byte joueur) {
		// The countdown flag is true only for state 1 while the move countdown is active.
		tempsDemarre = etat == 1 && decompteCoupsActif == 1;
	}

	// Fermeture d'un message : le jeu reprend
	void resetDialogState() {
		applyGameState((byte) 1, (byte) 1);
	}

	// ----------------------------------------------------------------------------------------
	// Nouvelle partie, niveau suivant
	// ----------------------------------------------------------------------------------------

	void resetGame() {
		// Every pending task is dropped, the once-a-second tick included; continuer posts it
		// again.
		handler.removeCallbacksAndMessages(null);
		// La pause est quittée : commandes de retour, panneau de pause caché
		paused = false;
		findViewById(R.id.jeu_pause_layout).setVisibility(View.INVISIBLE);
		boutonMixup.setVisibility(View.VISIBLE);
		boutonOverride.setVisibility(View.VISIBLE);
		boutonBackspace.setVisibility(View.VISIBLE);
		afficherBoutonPause();
		gameOver = false;
		interactionsLocked = true;
		tempsDemarre = false;
		sansDelai = false;
		smileysLiberes = 0;
		// Challenge counters start from zero each round.
		compteurs = new int[4];
		// Cleared so creerNiveau builds a new wall instead of keeping the saved one.
		reprise = false;
	}

	void startGame(int mode) {
		gameMode = mode;
		// Loading is posted, so it runs after the current callback returns.
		handler.post(new ChargementPartie(this));
	}

	void startSoloRound() {
		// A new round is started from a fresh wall, not continued.
		levelReadyRunnable = new ActiviteJeuCallbackDemarrage(this);
		resetGame();
		startGame(1);
	}

	void startMultiplayerRound() {
		// Nouvelle manche d'équipe après la fin de partie : un nouveau mur, envoyé à l'équipe
		if (gameMode == 2 && gameOver) {
			// This runs before resetGame clears gameOver, which is why the check comes first.
			creerNiveau(true, 1);
			// verifierMur inside creerNiveau only sends for the active player, so any other player
			// sends the new wall here.
			if (positionOf(localPlayer) != activePlayer)
				envoyerMur();
		}
		resetGame();
		startGame(gameMode);
	}

	void reinitialiser() {
		premierePosition = 0;
		mixUpActive = false;
		overrideActive = false;
		backspaceActive = false;
		// A resumed game recomputes the freed smileys as level - 1, never below 0: level 4 gives
		// 3.
		if (reprise)
			smileysLiberes = Math.max(0, database.getWall().getLevel() - 1);
	}

	// Nouveau mur : 36 briques (chaque couleur avec chaque valeur une fois) mélangées dans les 36 emplacements
	void creerNiveau(boolean nouvellePartie, int niveau) {
		// La partie reprise garde son mur ; les murs suivants sont créés
		if (reprise && nouvellePartie)
			return;
		// Codes colour*10 + value: 11 to 16, 21 to 26 and so on up to 66, each exactly once.
		List<Integer> tirage = new ArrayList<Integer>();
		for (int c = 1; c <= 6; c++)
			for (int v = 1; v <= 6; v++)
				tirage.add(c * 10 + v);
		Collections.shuffle(tirage);
		// Index i goes to slot (i/6 + 1)*10 + i%6 + 1: i = 0 gives 11, i = 7 gives 22, i = 35
		// gives 66; the code splits into colour (/10) and value (%10).
		for (int i = 0; i < 36; i++)
			placerBrique(database.getSlot((i / 6 + 1) * 10 + i % 6 + 1), tirage.get(i) / 10, tirage.get(i) % 10);
		// Read again after the slots were written, so the copy matches the database.
		game = database.getWall();
		// Only a new game resets number, duration, counters and mode; a next level keeps them and
		// changes the level.
		if (nouvellePartie) {
			game.setNumber(game.getNumber() + 1);
			game.setDuration(0);
			chronometre.setBase(SystemClock.elapsedRealtime());
			game.setValidSets(0);
			game.setValidBricks(0);
			game.setFinished(0);
			game.setMode(gameMode);
		}
		game.setLevel(niveau);
		game.setLockedBrickColor(0);
		game.setLockedBrickValue(0);
		game.setBlocked(0);
		game.setLastPosition1(0);
		game.setLastPosition2(0);
		game.setRemainingBricks(36);
		game.setRemainingSets(6);
		// Un smiley débloqué pas encore apparu sur un mur
		Cursor disponibles = database.queryAvailableSmileys();
		// A random position from 0 to count - 1; with no row moveToPosition(0) fails, and the wall
		// keeps its previous smiley number.
		if (disponibles.moveToPosition((int) (Math.random() * disponibles.getCount()))) {
			SmileyRecord smiley = database.getSmiley(disponibles.getInt(1));
			smiley.setAppearedOnWall(1);
			database.updateSmiley(smiley.getNumber(), smiley);
			game.setSmiley(smiley.getNumber());
		}
		disponibles.close();
		// verifierMur counts bricks that the shuffle placed correctly by chance as newly valid;
		// saving and restoring the counters keeps them from scoring.
		int validBricks = game.getValidBricks();
		int validSets = game.getValidSets();
		verifierMur();
		game.setValidBricks(validBricks);
		game.setValidSets(validSets);
		database.updateWall(game);
	}

	void chargerNiveau(int niveau) {
		// The wall is reloaded and the chronometer base set back by its saved duration.
		game = database.getWall();
		chronometre.setBase(SystemClock.elapsedRealtime() - game.getDuration() * 1000L);
	}

	// Les briques d'un ensemble sont visibles quand sa couleur (types) n'est pas nulle
	void placerBriques(int niveau, int[] types) {
		for (int e = 1; e <= 6; e++)
			for (int p = 1; p <= 6; p++)
				briques[e * 10 + p].setVisibility(types[e - 1] > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	void preparerGrille() {
		refreshBoard();
	}

	// La place de la brique notée au chargement (mur repris), sinon la première brique mal placée, 0 quand le mur est terminé
	int findTargetCell() {
		// The slot of the noted blocked brick, looked up by its colour and value.
		SlotRecord notee = database.getSlotByColorAndValue(game.getLockedBrickColor(), game.getLockedBrickValue());
		Cursor mauvaises = database.queryIncorrectSlots();
		int numero = mauvaises.moveToFirst() ? mauvaises.getInt(1) : 0;
		mauvaises.close();
		// The noted slot wins only while some brick is misplaced; with no misplaced brick the
		// result is 0, and with no noted slot it is the first misplaced one.
		return numero != 0 && notee != null ? notee.getNumber() : numero;
	}

	// Révélation du mur après le délai ; au premier mur de la manche, les panneaux des joueurs et, en défi, le compte à rebours
	void lancerApparition(int delai) {
		// preparerNiveauSuivant sets sansDelai, so the challenge countdown and the player panels
		// appear only for the first wall of a round.
		if (gameMode == 3 && !sansDelai)
			handler.post(new CountdownStarter(this));
		if (gameMode != 1 && !sansDelai)
			handler.post(new JoueursLayoutUpdater(this));
		// A negative delay counts as 0; buttons and level loading follow 300 ms after the
		// elements.
		handler.postDelayed(new ElementsApparition(this), Math.max(0, delai));
		handler.postDelayed(new BoutonsApparition(this), Math.max(0, delai) + 300);
		handler.postDelayed(new LevelLoader(this), Math.max(0, delai) + 300);
	}

	void afficherPartie(WallRecord partie) {
		// Looked up by name, e.g. smiley 12 gives "smiley_12"; 0 means no such drawable and the
		// image stays as it was.
		int image = getResources().getIdentifier("smiley_" + partie.getSmiley(), "drawable", getPackageName());
		if (image != 0)
			vueSmiley.setImageResource(image);
		refreshBoard();
		refreshView();
	}

	void terminerNiveau() {
		smileysLiberes++;
		// Compteur de smileys animé, comme celui des pièces
		BoosterRecord compteur = new BoosterRecord();
		compteur.setCount(smileysLiberes);
		Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.booster_chronometre_disparition);
		animation.setAnimationListener(new SmileyCountAnimationListener(this, compteur));
		smileyCountAnimating = true;
		smileyCountView.startAnimation(animation);
		displayCoins(1);
		new Thread(null, new GameSoundEffectRunnable(this)).start();
	}

	// Le mur sort (GameExitAnimationListener), puis le tour suivant crée le mur suivant
	void preparerNiveauSuivant() {
		animating = true;
		// sansDelai makes the next reveal skip the countdown and the player panels.
		sansDelai = true;
		Animation sortie = AnimationUtils.loadAnimation(getBaseContext(), R.anim.ensemble_disparition_mur);
		sortie.setAnimationListener(new GameExitAnimationListener(this));
		vueSmiley.startAnimation(sortie);
	}

	void startSoloTurn() {
		levelReadyRunnable = new ActiviteJeuCallbackDemarrage(this);
		handler.post(new NouveauNiveauThread(this));
	}

	void startTeamTurn() {
		startSoloTurn();
	}

	void startChallengeTurn() {
		startSoloTurn();
	}

	// Premier succès : la réussite débloquée (message 3) tant qu'elle n'a pas été vue
	void afficherDeblocage(int smiley) {
		messageDeblocage.setDisplayCount(-1);
		database.updateMessage(messageDeblocage.getNumber(), messageDeblocage);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.jeu_reussite_debloquee_titre);
		alertDialog.setMessage(R.string.jeu_reussite_debloquee);
		alertDialog.setPositiveButton(R.string.jeu_merci, new SuccessDialogListener(this));
		alertDialog.show();
		afficherPremiereReussite(smiley);
	}

	// Premier succès avec un nouveau smiley : le didacticiel du smiley la première fois
	void afficherPremiereReussite(int smiley) {
		// The smiley tutorial shows while its display count is not negative; otherwise play goes
		// straight on.
		if (tutorialSmiley.getDisplayCount() >= 0)
			new SmileyTutorialDialog(this, this, R.style.DialogFullScreen, smiley).show();
		else
			resumeAfterTutorial(smiley);
	}

	void resumeAfterTutorial(int smiley) {
		afficherReussite(smiley);
		preparerNiveauSuivant();
	}

	void afficherReussite(int smiley) {
		Toast.makeText(this, getString(R.string.jeu_smiley_libere, database.getSmiley(smiley).getPieceReward()), Toast.LENGTH_SHORT).show();
	}

	// ----------------------------------------------------------------------------------------
	// Fin de partie
	// ----------------------------------------------------------------------------------------

	void afficherFinPartie(boolean newRecord) {
		// The in-progress flag is cleared and saved before the dialog opens.
		game.setInProgress(0);
		database.updateWall(game);
		gameOverDialog = new GameOverDialog(this, this, newRecord);
		gameOverDialog.setOnCancelListener(new GameOverQuitListener(this));
		gameOverDialog.show();
	}

	// Résultats du défi, 5 s après sa fin
	void runPendingAction() {
		// Cleared first so the results dialog is built only once per pending action.
		pendingAction = 0;
		defiOverDialog = new ChallengeOverDialog(this, this, nouveauRecord);
		defiOverDialog.setOnCancelListener(new ChallengeOverQuitListener(this));
		defiOverDialog.show();
	}

	// Score = smileys x 1000 + ensembles x 100 + briques x 10 - durée x 2
	int getScore() {
		// Example: 2 smileys, 3 sets, 25 bricks, 120 s: 2000 + 300 + 250 - 240 = 2310; early in a
		// game the result can be negative.
		return smileysLiberes * 1000 + game.getValidSets() * 100 + game.getValidBricks() * 10 - game.getDuration() * 2;
	}

	// [0] = smileys libérés pendant la partie, [1] = pièces au total
	int[] getPieces() {
		return new int[] { smileysLiberes, database.getPiece(1).getCount() };
	}

	void rateApp() {
		// Reset each time the dialog opens.
		feedbackGiven = false;
		View vue = getLayoutInflater().inflate(R.layout.message_avis, (ViewGroup) findViewById(R.id.message_avis));
		Dialog dialog = new Dialog(this);
		dialog.setContentView(vue);
		dialog.setTitle(R.string.message_avis_titre);
		// Not cancelable, so it closes only through its buttons.
		dialog.setCancelable(false);
		ViewFlipper flipper = (ViewFlipper) vue.findViewById(R.id.message_avis_flipper);
		// The flipper starts on child 1.
		flipper.setDisplayedChild(1);
		vue.findViewById(R.id.message_avis_reponse_positive).setOnClickListener(new PositiveFeedbackListener(this, flipper));
		vue.findViewById(R.id.message_avis_reponse_negative).setOnClickListener(new NegativeFeedbackListener(this, flipper));
		vue.findViewById(R.id.message_avis_noter_jeu).setOnClickListener(new RateAppListener(this, dialog));
		vue.findViewById(R.id.message_avis_envoi_email).setOnClickListener(new EmailDialogListener(this, dialog));
		vue.findViewById(R.id.message_avis_navigation).setOnClickListener(new LaterDialogListener(this, dialog));
		dialog.show();
	}

	void openFeedbackEmail() {
		Intent email = new Intent(Intent.ACTION_SEND);
		// The "message/rfc822" type limits the chooser to apps that handle mail; the body carries
		// the device maker, model and Android release.
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.application_nom));
		email.putExtra(Intent.EXTRA_TEXT, Build.MANUFACTURER + " " + Build.MODEL + " - Android " + Build.VERSION.RELEASE);
		startActivity(Intent.createChooser(email, getString(R.string.application_nom)));
	}

	// ----------------------------------------------------------------------------------------
	// Affichage
	// ----------------------------------------------------------------------------------------

	void refreshBoard() {
		for (int e = 1; e <= 6; e++)
			refreshEnsemble(e);
	}

	private void refreshBrique(SlotRecord emplacement) {
		TextView brique = briques[emplacement.getNumber()];
		brique.setText(String.valueOf(emplacement.getValue()));
		// Colours 1 to 6 index the table from 0: colour 5 gives R.color.bleu.
		brique.setBackgroundColor(getResources().getColor(couleurs[emplacement.getColor() - 1]));
		// The activated state marks a correct brick.
		brique.setActivated(emplacement.getCorrect() == 1);
	}

	// Actualise les briques d'un ensemble
	void refreshEnsemble(int ensemble) {
		// Set numbers outside 1 to 6 are ignored.
		if (ensemble >= 1 && ensemble <= 6)
			for (int p = 1; p <= 6; p++)
				refreshBrique(database.getSlot(ensemble * 10 + p));
	}

	// Compteurs de la partie
	void refreshView() {
		afficherCompteurs();
		afficherBoosters();
		displayTime();
	}

	void afficherCompteurs() {
		briquesView.setText(String.valueOf(game.getValidBricks()));
		ensemblesView.setText(String.valueOf(game.getValidSets()));
		// Left alone while the smiley counter animates; its listener writes the value.
		if (!smileyCountAnimating)
			smileyCountView.setText(String.valueOf(smileysLiberes));
	}

	void afficherBoosters() {
		boutonMixup.setText(String.valueOf(getBoosterCount(1)));
		boutonOverride.setText(String.valueOf(getBoosterCount(2)));
		boutonBackspace.setText(String.valueOf(getBoosterCount(3)));
	}

	void afficherScore(int score) {
		setTitle(String.valueOf(score));
	}

	// Le décompte est gardé dans le mur
	void displayTime() {
		game.setCountdown(remainingMoves);
		texteTemps.setText(String.valueOf(remainingMoves));
	}

	// Compteur de pièces animé : la nouvelle valeur s'affiche à la fin de la première animation
	void displayCoins(int type) {
		// As in terminerNiveau, a BoosterRecord carries the balance to the animation listener.
		BoosterRecord compteur = new BoosterRecord();
		compteur.setCount(database.getPiece(type).getCount());
		Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.booster_chronometre_disparition);
		animation.setAnimationListener(new PieceCountAnimationListener(this, compteur));
		// The flag tells the rest of the activity that the coin counter is animating.
		pieceCountAnimating = true;
		pieceCountView.startAnimation(animation);
	}

	// Chaque seconde : la durée du chronomètre est gardée dans le mur et le score actualisé
	void updateCounter() {
		// Time and score move only while the game runs.
		if (!paused && !gameOver && boardReady) {
			game.setDuration((int) ((SystemClock.elapsedRealtime() - chronometre.getBase()) / 1000));
			handler.post(new ActualisationScore(this));
		}
		// Posted again on every call, even paused, so the loop goes on until handler callbacks are
		// removed.
		handler.postDelayed(gameTick, 1000);
	}

	// Messages 6 (pas ton tour), 7 (ton tour), 9 (joue d'abord), 10 (départ du défi)
	void showMessage(int numero, Object parametre, byte duree, byte increment) {
		// Any number other than 6, 7 or 9 shows text 10; duree 2 gives a long toast, any other
		// value a short one.
		int texte = numero == 6 ? R.string.message_jeu_6 : numero == 7 ? R.string.message_jeu_7 : numero == 9 ? R.string.message_jeu_9 : R.string.message_jeu_10;
		Toast.makeText(this, texte, duree == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	void showBillingError(String erreur) {
		Toast.makeText(this, erreur, Toast.LENGTH_LONG).show();
	}

	void playClickFeedback() {
		new Thread(null, feedbackTask).start();
	}

	// ----------------------------------------------------------------------------------------
	// Boosters : 1 = Mix Up, 2 = Override, 3 = Backspace
	// ----------------------------------------------------------------------------------------

	int getBoosterCount(int type) {
		return database.getBooster(type).getCount();
	}

	private void consommerBooster(int type) {
		// One unit is taken and saved, then the buttons show the new counts.
		BoosterRecord booster = database.getBooster(type);
		booster.setCount(booster.getCount() - 1);
		database.updateBooster(type, booster);
		afficherBoosters();
		(type == 1 ? boutonMixup : type == 2 ? boutonOverride : boutonBackspace).startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.booster_zoom));
		// Le didacticiel des boosters la première fois
		if (tutorialBooster.getDisplayCount() >= 0) {
			// The music is paused before the booster tutorial opens.
			if (music.isPlaying())
				music.pause();
			new BoosterTutorialDialog(this, this, R.style.DialogFullScreen).show();
		}
	}

	// Mix Up : les briques mal placées sont mélangées
	void toggleMixUp(boolean actif) {
		// Nothing happens when called with false, while locked or while paused.
		if (!actif || interactionsLocked || paused)
			return;
		// Only misplaced slots take part: their positions keep their order while their codes are
		// shuffled among them, so correct bricks never move.
		List<Integer> positions = new ArrayList<Integer>();
		List<Integer> tirage = new ArrayList<Integer>();
		Cursor mauvaises = database.queryIncorrectSlots();
		while (mauvaises.moveToNext()) {
			positions.add(mauvaises.getInt(1));
			// Colour and value (columns 2 and 3) are packed as colour*10 + value, as in
			// creerNiveau.
			tirage.add(mauvaises.getInt(2) * 10 + mauvaises.getInt(3));
		}
		mauvaises.close();
		Collections.shuffle(tirage);
		for (int i = 0; i < positions.size(); i++)
			placerBrique(database.getSlot(positions.get(i)), tirage.get(i) / 10, tirage.get(i) % 10);
		// The booster is spent after the shuffle, and the wall recounted after that.
		consommerBooster(1);
		verifierMur();
		// The shuffle may unblock the wall, so gameOver and the blocked flag are cleared before
		// verifierFin checks again.
		gameOver = false;
		game.setBlocked(0);
		handler.post(new BoardRefreshTask(this));
		verifierFin();
	}

	// Override : le prochain coup est libre de la règle des partenaires
	void toggleOverride(boolean actif, boolean coupJoue) {
		overrideActive = actif;
		// The darker yellow shows the Override armed for the next move.
		boutonOverride.setBackgroundColor(getResources().getColor(actif ? R.color.jaune_sombre : R.color.jaune));
		// Arming Override on a blocked wall lifts game over so a move can still be played.
		if (actif && gameOver && game.isBlocked() == 1)
			gameOver = false;
	}

	// Backspace : le dernier coup est annulé
	void toggleBackspace(boolean actif) {
		// Nothing is undone without a stored last move, while locked or while paused.
		if (!actif || game.getLastPosition1() == 0 || interactionsLocked || paused)
			return;
		// Swapping the same two slots again restores them, and verifierMur recounts the wall.
		echangerBriques(game.getLastPosition1(), game.getLastPosition2());
		// Cleared so one move can be undone only once.
		game.setLastPosition1(0);
		game.setLastPosition2(0);
		database.updateWall(game);
		consommerBooster(3);
	}

	void offerBoosterPurchase(int type) {
		// State 0 stops the countdown flag while the offer is open.
		applyGameState((byte) 0, (byte) 0);
		if (music.isPlaying())
			music.pause();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.jeu_achat_booster_titre);
		alertDialog.setMessage(R.string.jeu_achat_booster);
		alertDialog.setPositiveButton(R.string.pieces_acheter, new BoosterPurchaseListener(this, type));
		alertDialog.setNegativeButton(R.string.jeu_jouer, new BoosterPlayListener(this));
		alertDialog.setOnCancelListener(new BoosterCancelListener(this));
		alertDialog.show();
	}

	// Achat de boosters avec des pièces ; sans assez de pièces, l'achat de pièces est proposé
	boolean purchaseBooster(int type, int quantite, int prix) {
		PieceRecord pieces = database.getPiece(1);
		// Too few coins: the booster type is kept for after coins are bought and false is returned
		// with nothing debited.
		if (pieces.getCount() < prix) {
			boosterToBuy = type;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.message_pas_assez_de_pieces_titre);
			alertDialog.setMessage(R.string.message_pas_assez_de_pieces);
			alertDialog.setPositiveButton(R.string.pieces_acheter, new NotEnoughPiecesPositiveListener(this));
			alertDialog.setNegativeButton(R.string.plus_tard, new NotEnoughPiecesNegativeListener(this));
			alertDialog.setOnCancelListener(new NotEnoughPiecesCancelListener(this));
			alertDialog.show();
			return false;
		}
		// Example: 150 coins, price 100: 50 stay and the booster count grows by quantite.
		pieces.setCount(pieces.getCount() - prix);
		database.updatePiece(1, pieces);
		BoosterRecord booster = database.getBooster(type);
		booster.setCount(booster.getCount() + quantite);
		database.updateBooster(type, booster);
		boosterToBuy = 0;
		// The coin counter and booster buttons show the new counts.
		displayCoins(1);
		afficherBoosters();
		Toast.makeText(this, R.string.boutique_boosters_achetes, Toast.LENGTH_SHORT).show();
		return true;
	}

	void addCoins(int type, int nombre) {
		PieceRecord pieces = database.getPiece(type);
		pieces.setCount(pieces.getCount() + nombre);
		database.updatePiece(type, pieces);
	}

	// Achat in-app de 100 pièces (le service de facturation répond)
	void acheterPieces() {
		// Always the "pieces_1" product; PurchaseListener handles the result, and nothing happens
		// without a helper.
		if (billingHelper != null)
			billingHelper.launchPurchaseFlow(this, "pieces_1", purchaseRequestCode, new PurchaseListener(this), "");
	}

	// ----------------------------------------------------------------------------------------
	// Joueurs et tours (modes équipe et défi)
	// ----------------------------------------------------------------------------------------

	int getPlayerCount() {
		return joueurs.size();
	}

	Participant getPlayer(byte position) {
		// Positions start at 1, so position 1 is list index 0.
		return joueurs.get(position - 1);
	}

	// Position (1 à 4) d'un joueur d'après son identifiant dans la salle ; le joueur local sans salle est le 1
	int positionOf(String joueur) {
		// A linear search by participant id; an unknown id, a null id or an empty list gives
		// position 1.
		for (int i = 0; i < joueurs.size(); i++)
			if (joueurs.get(i).getParticipantId().equals(joueur))
				return i + 1;
		return 1;
	}

	int nextPlayerOf(int joueur) {
		// Wraps around: with 3 players, 3 goes to 1 and 1 goes to 2.
		return joueur % getPlayerCount() + 1;
	}

	void switchToPlayer(int joueur) {
		// In team mode, when the local player takes over a finished wall, that player prepares the
		// next wall.
		activePlayer = joueur;
		// Le mur terminé passe au joueur suivant, qui prépare le mur suivant
		if (gameMode == 2 && positionOf(localPlayer) == joueur && game.getRemainingBricks() == 0)
			preparerNiveauSuivant();
	}

	// Fin du tour : le bouton Joueur Suivant se grise, les autres joueurs passent aussi au suivant
	void finishTurn(int joueur) {
		nextPlayerButton.setActivated(false);
		nextPlayerButton.setBackgroundColor(getResources().getColor(R.color.grisclair));
		// The one-byte 'T' message makes each other player post nextTurnRunnable.
		envoyer(new byte[] { 'T' });
	}

	void skipToNextPlayer() {
		// The turn counter restarts before the turn is handed on.
		turnCounter = 0;
		finishTurn(activePlayer);
		handler.post(nextTurnRunnable);
	}

	void moveBehindNextPlayer() {
	}

	// Ensemble d'une position de brique
	int ensembleOf(int position) {
		// Example: slot 34 is in set 3.
		return position / 10;
	}

	// Un mur réussi en défi : le compteur du joueur local augmente ; [0] = ce compteur
	int[] incrementerCompteur() {
		// The counter grows before it is read, so a first wall gives 1.
		return new int[] { ++compteurs[positionOf(localPlayer) - 1] };
	}

	// Le compteur du joueur local est affiché dans son panneau et envoyé aux autres joueurs
	void envoyerCompteur(byte compteur) {
		afficherCompteur(positionOf(localPlayer));
		// Two bytes, 'C' then the count; a count of 3 or more also marks the results as pending.
		envoyer(new byte[] { 'C', compteur });
		// Le dernier compteur envoyé annonce la fin du défi
		if (compteur >= 3)
			pendingAction = 1;
	}

	// Murs réussis d'un joueur dans son panneau : le joueur n est à la place placeJoueurN, le 4 à la 4
	void afficherCompteur(int position) {
		int[] vues = { R.id.jeu_multijoueur_joueur_1_nb_smileys, R.id.jeu_multijoueur_joueur_2_nb_smileys, R.id.jeu_multijoueur_joueur_3_nb_smileys, R.id.jeu_multijoueur_joueur_4_nb_smileys };
		// Example: position 2 with placeJoueur2 = 2 writes into the second panel.
		int place = position == 1 ? placeJoueur1 : position == 2 ? placeJoueur2 : position == 3 ? placeJoueur3 : 4;
		((TextView) findViewById(vues[place - 1])).setText(String.valueOf(compteurs[position - 1]));
	}

	// Un autre joueur a réussi son troisième mur : le défi se termine ici aussi, les résultats 5 s plus tard
	void finirDefi() {
		gameOver = true;
		interactionsLocked = true;
		chronometre.stop();
		pendingAction = 1;
		handler.post(gameOverRunnable);
		// The game-over task runs at once and the results dialog 5000 ms later through
		// tacheFinDefiDifferee.
		handler.postDelayed(tacheFinDefiDifferee, 5000L);
	}

	// Classement du défi : [rang][0] = score, [rang][1] = position du joueur
	int[][] getDefiScores() {
		int[][] scores = new int[getPlayerCount()][2];
		for (int i = 0; i < scores.length; i++) {
			// Counter index i belongs to position i + 1.
			scores[i][0] = compteurs[i];
			scores[i][1] = i + 1;
		}
		// Descending by count; Arrays.sort on objects is stable, so ties keep position order.
		// Example: counts 1, 3, 0 give [3,2], [1,1], [0,3].
		Arrays.sort(scores, (a, b) -> b[0] - a[0]);
		return scores;
	}

	// Le vainqueur du défi gagne 100 pièces
	void rewardWinner() {
		addCoins(1, 100);
		displayCoins(1);
	}

	RoomConfig.Builder createRoomConfig() {
		// Every room gets this activity as message listener; callers add the automatch criteria.
		return RoomConfig.builder(this).setMessageReceivedListener(this);
	}

	// Message aux autres joueurs de la salle
	void envoyer(byte[] message) {
		// Nothing is sent before the room is known; each other participant gets a reliable message
		// with no completion callback.
		if (salle != null)
			for (Participant joueur : joueurs)
				if (!joueur.getParticipantId().equals(localPlayer))
					getGamesClient().sendReliableRealTimeMessage(null, message, salle.getRoomId(), joueur.getParticipantId());
	}

	// Le mur de l'équipe : 'M' puis les 36 briques (couleur * 10 + valeur) des emplacements 11 à 66
	void envoyerMur() {
		// 37 bytes: the 'M' header and one code per slot, which fits in a byte since the largest
		// is 66.
		byte[] mur = new byte[37];
		mur[0] = 'M';
		for (int i = 0; i < 36; i++) {
			SlotRecord emplacement = database.getSlot((i / 6 + 1) * 10 + i % 6 + 1);
			mur[i + 1] = (byte) (emplacement.getColor() * 10 + emplacement.getValue());
		}
		envoyer(mur);
	}

	// Messages des autres joueurs : 'M' le mur de l'équipe, 'T' le tour passe, 'C' le compteur d'un joueur en défi
	@Override
	public void onRealTimeMessageReceived(RealTimeMessage message) {
		byte[] donnees = message.getMessageData();
		// The first byte tells the message type.
		if (donnees[0] == 'M') {
			// Noted before the wall is replaced, to tell a finished wall from a new one.
			boolean murTermine = game.getRemainingBricks() == 0;
			// The inverse of envoyerMur: byte 45 becomes colour 4 value 5 in the slot with the
			// same index.
			for (int i = 0; i < 36; i++)
				placerBrique(database.getSlot((i / 6 + 1) * 10 + i % 6 + 1), donnees[i + 1] / 10, donnees[i + 1] % 10);
			// Read again so counters start from the stored wall before verifierMur recounts it.
			game = database.getWall();
			verifierMur();
			refreshBoard();
			afficherCompteurs();
			// Ici aussi : le mur terminé compte, le mur suivant fait reprendre le jeu, le mur bloqué le finit
			if (game.getRemainingBricks() == 0) {
				// A wall already finished here is not counted again; a new wall arriving after a
				// finish restarts play through continuer.
				if (!murTermine)
					terminerNiveau();
			} else if (murTermine)
				continuer();
			else if (murBloque())
				afficherMurBloque();
		} else if (donnees[0] == 'T')
			handler.post(nextTurnRunnable);
		else if (donnees[0] == 'C') {
			// The sender's room position picks the counter to overwrite.
			int position = positionOf(message.getSenderParticipantId());
			compteurs[position - 1] = donnees[1];
			afficherCompteur(position);
			// A count of 3 or more from another player ends the challenge here too.
			if (donnees[1] >= 3)
				finirDefi();
		}
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
	}

	// Salle pleine : les joueurs sont connus, dans l'ordre de la salle ; en équipe le joueur 1 crée le mur, puis la manche commence
	@Override
	public void onRoomConnected(int statusCode, Room room) {
		salle = room;
		// The room's participant order fixes every player's position from 1 up.
		joueurs = room.getParticipants();
		localPlayer = room.getParticipantId(getGamesClient().getCurrentPlayerId());
		// Player 1 always moves first.
		activePlayer = 1;
		// In team mode player 1 builds the first wall; startMultiplayerRound rebuilds it only when
		// gameOver is set.
		if (gameMode == 2 && positionOf(localPlayer) == 1)
			creerNiveau(true, 1);
		startMultiplayerRound();
	}
}
