package com.velretia.android.bricksandsmileys;

import android.app.ActionBar;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.games.multiplayer.Invitation;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

public class ActiviteAccueil extends com.google.example.games.basegameutils.BaseGameActivity implements com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks, com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener, com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener, com.google.android.gms.games.multiplayer.OnInvitationReceivedListener {
	
	// ----------------------------------------------------------------------------------------
	// Déclarations
	// ----------------------------------------------------------------------------------------
	
	private MessageRecord connectPromptMessage;
	
	private View piecesButton;
	TextView piecesCountText;
	private View boostersButton;
	TextView mixupCountText;
	TextView overrideCountText;
	TextView backspaceCountText;
	ImageView resumeImage;
	private TextView resumeText;
	ImageView soloButton;
	private View teamButton;
	private View defiButton;
	TextView smileysCountText;
	ImageView reussitesButton;
	ImageView classementsButton;
	ImageView boutiqueButton;
	ImageView mixupImage;
	ImageView overrideImage;
	ImageView backspaceImage;

	private com.google.android.gms.games.GamesClient gamesClient;

	com.google.analytics.tracking.android.Tracker analyticsTracker;
	
	ActionBar actionBar;
	
	GameDatabase database;
	
	private MiscRecord timeRecord;
	
	private ShareActionProvider shareProvider;
	
	SharedPreferences preferences;
	Vibrator vibrator;
	MediaPlayer clickSound;
	
	TutorialRecord tutorialRecord;
	
	MessageRecord ratingPromptCount;

	// ----------------------------------------------------------------------------------------
	// Constantes
	// ----------------------------------------------------------------------------------------
	
	final int achievementsRequestCode = 5000;
	private final int leaderboardRequestCode = 5001;
	/**
	 * This ranges from 1 to 3 while leaderboard results come in; it is 0 before the first load.
	 */
	private int leaderboardIndex = 0;
	
	// ----------------------------------------------------------------------------------------
	// Variables
	// ----------------------------------------------------------------------------------------
	
	private Calendar calendar = new GregorianCalendar();
	/**
	 * This is set when an invitation arrives and read by declineInvitation.
	 */
	private String invitationId = null;
	private PackageInfo packageInfo = null;
	
	byte pendingAction = 0; // 1 = Mode Equipe, 2 = Mode Defi, 3 = Achievements, 4 = Classements
	/**
	 * This is cleared after the third leaderboard callback.
	 */
	boolean leaderboardBusy = false;
	boolean ratingShown = false;
	
	// ----------------------------------------------------------------------------------------
	// Tâches du son et de la vibration
	// ----------------------------------------------------------------------------------------

	private Runnable soundTask = new PlaySoundRunnable(this);
	private Runnable vibrationTask = new VibrationRunnable(this);

	// ----------------------------------------------------------------------------------------
	// Création de l'activité
	// ----------------------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		analyticsTracker = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		analyticsTracker.set("&cd", "Activité Accueil");
		analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
		
		// Establish full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activite_accueil);
		
		actionBar = getActionBar();
		// The mask limits the change to the custom-view flag; other display options keep their
		// values.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
		ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.bleu));
		actionBar.setBackgroundDrawable(colorDrawable);
		
		// The client is built once here, and onStart and onStop drive it afterwards.
		gamesClient = new com.google.android.gms.games.GamesClient.Builder(getBaseContext(),this, this).create();

		calendar.setTime(new Date());
		
		// The database is opened before any update* call below reads from it.
		database = new GameDatabase(this);
		database.openDatabase();
		
		piecesButton = findViewById(R.id.accueil_pieces);
		piecesCountText = (TextView)findViewById(R.id.accueil_pieces_nb);
		boostersButton = findViewById(R.id.accueil_boosters);
		mixupCountText = (TextView)findViewById(R.id.accueil_mixup_nb);
		overrideCountText = (TextView)findViewById(R.id.accueil_override_nb);
		backspaceCountText = (TextView)findViewById(R.id.accueil_backspace_nb);
		resumeImage = (ImageView)findViewById(R.id.accueil_reprendre_image);
		resumeText = (TextView)findViewById(R.id.accueil_reprendre_texte);
		soloButton = (ImageView)findViewById(R.id.accueil_solo);
		teamButton = findViewById(R.id.accueil_equipe);
		defiButton = findViewById(R.id.accueil_defi);
		smileysCountText = (TextView)findViewById(R.id.accueil_smileys);
		reussitesButton = (ImageView)findViewById(R.id.accueil_reussites);
		classementsButton = (ImageView)findViewById(R.id.accueil_classements);
		boutiqueButton = (ImageView)findViewById(R.id.accueil_boutique);
		mixupImage = (ImageView)findViewById(R.id.accueil_mixup_image);
		overrideImage = (ImageView)findViewById(R.id.accueil_override_image);
		backspaceImage = (ImageView)findViewById(R.id.accueil_backspace_image);	
		
		// These calls need the views found above and the database opened before them.
		// updateResumeButton also sets tutorialRecord, which runDailyChecks reads in onStart.
		updatePiecesCount();
		updateCountTexts();
		updateResumeButton();
		updateSmileysCount();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(ActiviteAccueil.this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		clickSound= MediaPlayer.create(this,R.raw.bruitagebouton);
		
		piecesButton.setOnClickListener(new AccueilPiecesClickListener(this));
		piecesButton.setOnTouchListener(new AccueilPiecesTouchListener(this));
		boostersButton.setOnClickListener(new AccueilBoostersClickListener(this));
		boostersButton.setOnTouchListener(new AccueilMultiButtonTouchListener(this));
		soloButton.setOnClickListener(new AccueilSoloModeClickListener(this));
		soloButton.setOnTouchListener(new AccueilSingleButtonTouchListener(this));
		teamButton.setOnClickListener(new AccueilTeamModeClickListener(this));
		teamButton.setOnTouchListener(new AccueilTeamCountTouchListener(this));
		defiButton.setOnClickListener(new DefiButtonListener(this));
		defiButton.setOnTouchListener(new HighlightTouchListener(this));
		smileysCountText.setOnClickListener(new AccueilSmileysClickListener(this));
		smileysCountText.setOnTouchListener(new AccueilColorTouchListener(this));
		reussitesButton.setOnClickListener(new AchievementsClickListener(this));
		reussitesButton.setOnTouchListener(new VioletTouchListener(this));
		classementsButton.setOnClickListener(new ClassementsClickListener(this));
		classementsButton.setOnTouchListener(new BleuTouchListener(this));
		boutiqueButton.setOnClickListener(new BoutiqueClickListener(this));
		boutiqueButton.setOnTouchListener(new VertTouchListener(this));
		
		// Programme le rappel : chaque jour, BRRappel vérifie s'il est temps de notifier
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, new Intent(this, BRRappel.class), 0));
	}

	// ----------------------------------------------------------------------------------------
	// Restaure les données de l'activité lorsque l'activité est créée partiellement
	// ----------------------------------------------------------------------------------------

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    }
    
	// ----------------------------------------------------------------------------------------
	// Recrée l'activité après qu'elle ait été complètement stoppée
	// ----------------------------------------------------------------------------------------

    @Override
    public void onRestart() {
    	super.onRestart();
    }
    
	// ----------------------------------------------------------------------------------------
	// L'activité sera bientôt visible
	// ----------------------------------------------------------------------------------------
    
    @Override
    public void onStart() {
    	super.onStart();
    	// Called only when isConnected() is false, so a repeated onStart does not call connect() again. This is
    	// paired with disconnect() in onStop.
    	if (!gamesClient.isConnected())
    		gamesClient.connect();
    	runDailyChecks();
    }
    
	// ----------------------------------------------------------------------------------------
	// L'activité va être rendue visible et interactive
	// ----------------------------------------------------------------------------------------
    
	@Override
	public void onResume() {
		super.onResume();
		// onStart runs before onResume, so this overwrites the value that updateTimeRecord just
		// wrote, in the same local time (zone and DST offsets added) that runDailyChecks compares.
		MiscRecord timeRecord = database.getMisc(1);
		timeRecord.setValue(System.currentTimeMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
		database.updateMisc(timeRecord.getNumber(), timeRecord);
		MiscRecord intervalRecord = database.getMisc(5);
		intervalRecord.setValue(1L);
		database.updateMisc(intervalRecord.getNumber(), intervalRecord);
	}
	
	// ----------------------------------------------------------------------------------------
	// Demande de sauvegarde des données de l'activité
	// ----------------------------------------------------------------------------------------

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    	super.onSaveInstanceState(savedInstanceState);
    }
    
	// ----------------------------------------------------------------------------------------
	// Retour d'une activité appelée
	// ----------------------------------------------------------------------------------------

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	// ----------------------------------------------------------------------------------------
	// L'activité passe en arrière plan, est cachée
	// ----------------------------------------------------------------------------------------

	@Override
	protected void onPause() {
		super.onPause();
	}
    
	// ----------------------------------------------------------------------------------------
	// L'activité n'est plus affichée
	// ----------------------------------------------------------------------------------------
    
	@Override
    protected void onStop() {
		// disconnect() runs only when isConnected() is true, and before super.onStop.
		if (gamesClient.isConnected())
			gamesClient.disconnect();
    	super.onStop();
    }
    
	// ----------------------------------------------------------------------------------------
	// L'activité va être détruite
	// ----------------------------------------------------------------------------------------

    @Override
	protected void onDestroy() {
    	// The database is closed before super.onDestroy. The null check covers a destroy that
    	// happens before onCreate opened it.
    	if (database != null)
			database.close();
		if (clickSound != null)
			clickSound.release();
		super.onDestroy();
	}
	
	// ----------------------------------------------------------------------------------------
	// Création du menu
	// ----------------------------------------------------------------------------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activite_accueil, menu);
		shareProvider = (ShareActionProvider)menu.findItem(R.id.action_accueil_partager).getActionProvider();
		// The share intent is set once, when the menu is created.
		shareProvider.setShareIntent(buildShareIntent());
		return super.onCreateOptionsMenu(menu);
	}
	
	// ----------------------------------------------------------------------------------------
	// Construction du texte à partager
	// ----------------------------------------------------------------------------------------
	
	private Intent buildShareIntent() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String shareTitle = getString(R.string.application_nom);
		String downloadUrl = "http://play.google.com/store/apps/details?id=com.example.bricksandsmileys";
		String shareBody = getString(R.string.application_partager) + " " + downloadUrl;
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		return shareIntent;
	}

	// ----------------------------------------------------------------------------------------
	// L'utilisateur a sélectionné une des options du menu
	// ----------------------------------------------------------------------------------------

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		
        // The sound and vibration fire for every menu item, including those passed on to super.
        startEffects();
        
		int itemID = item.getItemId();
		if (itemID == R.id.action_accueil_regles) {
			analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil","Menu", "Règles", null).build());
			Intent i = new Intent(ActiviteAccueil.this, ActiviteRegles.class);
			// The extra is the string "0", not an int.
			i.putExtra("activite", "0");
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
        } else if (itemID == R.id.action_accueil_preferences) {
			analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil","Menu", "Préférences", null).build());
			Intent i = new Intent(ActiviteAccueil.this, ActivitePreferences.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(i);
        } else if (itemID == R.id.action_accueil_noter) {
			analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil","Menu", "Noter", null).build());
			showRatingDialog();
        } else if (itemID == R.id.action_accueil_pieces) {
			analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil","Menu", "Pièces", null).build());
			Intent i = new Intent(ActiviteAccueil.this, ActivitePieces.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(i);
        } else if (itemID == R.id.action_accueil_facebook) {
			analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil","Menu", "Facebook", null).build());
        	Uri uri = Uri.parse("http://www.facebook.com/ExampleStudio"); 
			Intent i = new Intent(Intent.ACTION_VIEW, uri); 
			startActivity(i);
        } else if (itemID == R.id.action_accueil_jeux) {
			analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil","Menu", "Plus De Jeux", null).build());
        	Uri uri = Uri.parse("market://search?q=pub:Example-Studio");
        	Intent i = new Intent(Intent.ACTION_VIEW, uri); 
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
        } else
			returnValue = super.onOptionsItemSelected(item);
        return returnValue;
	}

	// ----------------------------------------------------------------------------------------
	// Une touche de l'appareil a été pressée
	// ----------------------------------------------------------------------------------------

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
	        // Back plays the feedback, then finishes the activity and consumes the key. Other keys
	        // return false without calling super.onKeyDown.
	        startEffects();
    		finish();
			returnValue = true;
			break;
		default:
			returnValue = false;
		}
		return returnValue;
	}
	
	// ----------------------------------------------------------------------------------------
	// Gère les bruitages et les vibrations
	// ----------------------------------------------------------------------------------------

	final void startEffects() {
		// Each call starts two new threads, one for the sound runnable and one for the vibration
		// runnable. Both run apart from the UI thread and from each other.
		new Thread(null, soundTask).start();
		new Thread(null, vibrationTask).start();
	}
	
	// ----------------------------------------------------------------------------------------
	// Prompte l'option du didacticiel plein écran
	// ----------------------------------------------------------------------------------------

	private void showFullScreenPrompt() {
		DidacticielDialog dialog = new DidacticielDialog(this, this, R.style.DialogFullScreen);
		// The prompt cannot be dismissed with back; one of its options must be chosen.
		dialog.setCancelable(false);
		dialog.show();
	}
	
	// ----------------------------------------------------------------------------------------
	// Demande avis Google Play
	// ----------------------------------------------------------------------------------------

	private void showRatingDialog() {
		// This is reset each time the dialog is built.
		ratingShown = false;
		
		// Construit le dialogue
		LayoutInflater factory = getLayoutInflater();
		final View textEntryView = factory.inflate(R.layout.message_avis, (ViewGroup) findViewById(R.id.message_avis));
		Dialog alertDialog = new Dialog(this);
		alertDialog.setContentView(textEntryView);
		alertDialog.setTitle(R.string.message_avis_titre);
		alertDialog.setCancelable(false);
		ViewFlipper flipper = (ViewFlipper)textEntryView.findViewById(R.id.message_avis_flipper);
		// The flipper opens on its second child, index 1.
		flipper.setDisplayedChild(1);
		View navigationButtons = textEntryView.findViewById(R.id.message_avis_navigation);
		TextView reponsePositive = (TextView)textEntryView.findViewById(R.id.message_avis_reponse_positive);
		TextView reponseNegative = (TextView)textEntryView.findViewById(R.id.message_avis_reponse_negative);
		TextView envoiEmail = (TextView)textEntryView.findViewById(R.id.message_avis_envoi_email);
		TextView notationJeu = (TextView)textEntryView.findViewById(R.id.message_avis_noter_jeu);
		
		// Définit le listener de la réponse positive
		reponsePositive.setOnClickListener(new AvisPositifClickListener(this, flipper));
		
		// Définit le listener de la réponse négative
		reponseNegative.setOnClickListener(new AvisNegatifClickListener(this, flipper));
		
		// Définit le listener de l'option de notation du jeu
		notationJeu.setOnClickListener(new NoterClickListener(this, alertDialog));
		
		// Définit le listener de l'option d'envoi d'un email
		envoiEmail.setOnClickListener(new EmailClickListener(this, alertDialog));
		
		// Définit le listener de l'option de plus tard
		navigationButtons.setOnClickListener(new PlusTardClickListener(this, alertDialog));
		
		// Redimensionne la fenêtre
		final float scale = getDensityScale(this);
		// At a scale of 3.0, 312 by 288 dp becomes 936 by 864 pixels. The casts truncate any
		// fraction.
		alertDialog.getWindow().setLayout((int)(312 * scale),(int)(288 * scale));

		// Prompte le message
		alertDialog.show();
	}
	
	public float getDensityScale(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// 160 dpi is the baseline, so 480 dpi gives a scale of 3.0.
		return metrics.densityDpi / 160f;
	}
	
	// ----------------------------------------------------------------------------------------
	// Envoi un email de retour avec les caractéristiques de l'appareil
	// ----------------------------------------------------------------------------------------

	final void sendFeedbackEmail() {
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		String app = getString(R.string.application_nom);
		String version = packageInfo.versionName;
		String realDensity = "";
		Configuration config = getBaseContext().getResources().getConfiguration();
		int availableHeight = config.screenHeightDp;
		int availableWidth = config.screenWidthDp;
		DisplayMetrics metrics = getBaseContext().getResources().getDisplayMetrics();
		int realHeight = metrics.heightPixels;
		int realWidth = metrics.widthPixels;
		int densityDpi = metrics.densityDpi;
		String realSize = "";
		// Only the four standard size buckets are named; any other bucket leaves the label empty.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		    realSize = "XLARGE";
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
		    realSize = "LARGE";
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
		    realSize = "NORMAL";
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
		    realSize = "SMALL";
		// Unlisted densities leave the label empty.
		if (densityDpi == DisplayMetrics.DENSITY_XXXHIGH)
			realDensity = "XXXHDPI";
		else if (densityDpi == DisplayMetrics.DENSITY_XXHIGH)
			realDensity = "XXHDPI";
		else if (densityDpi == DisplayMetrics.DENSITY_XHIGH)
			realDensity = "XHDPI";
		else if (densityDpi == DisplayMetrics.DENSITY_HIGH)
			realDensity = "HDPI";
		else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM)
			realDensity = "MDPI";
		else if (densityDpi == DisplayMetrics.DENSITY_LOW)
			realDensity = "LDPI";
		else if (densityDpi == DisplayMetrics.DENSITY_400)
			realDensity = "400DPI";
		else if (densityDpi == DisplayMetrics.DENSITY_TV)
			realDensity = "TVDPI";
		String brand = Build.BRAND;
		String model = Build.MODEL;
		int sdkVersionNumber = Build.VERSION.SDK_INT;
		String sdkVersionName = Build.VERSION.RELEASE;
		String locale = Locale.getDefault().toString();
		String newLine = System.getProperty("line.separator");
		String separator = "--------------------------------------------------";
		// The leading blank lines leave room above the device details for the user's message.
		String emailBody = newLine + newLine + newLine + newLine;
		emailBody += separator + newLine;
		emailBody += "Nom de l'application : " + app + newLine;
		emailBody += "Version de l'application : " + version + newLine;
		emailBody += "Modèle de l'appareil : " + brand + " - " + model + newLine;
		emailBody += "Version d'android : " + sdkVersionName + " - " + sdkVersionNumber + newLine;
		emailBody += "Ecran : " + densityDpi + "dpi - " + realSize + " - " + realDensity + " - " + realWidth + "px x " + realHeight + "px - " + availableWidth + "dp x " + availableHeight + "dp" + newLine;
		emailBody += "Langue : " + locale;
		Intent feedback = new Intent(Intent.ACTION_SENDTO);
		feedback.setType("text/plain");
		String subject = getString(R.string.application_nom);
		feedback.putExtra(Intent.EXTRA_SUBJECT, subject);
		feedback.putExtra(Intent.EXTRA_TEXT, emailBody);
		feedback.setData(Uri.parse("mailto:contact@studio.example"));
		startActivity(feedback);
	}
	
	// ----------------------------------------------------------------------------------------
	// Prompte l'option de reprendre la partie en cours ou d'en commencer une nouvelle
	// ----------------------------------------------------------------------------------------

	private void showResumeDialog(int modeJeu) {
		// Construit le dialogue
		LayoutInflater factory = getLayoutInflater();
		final View textEntryView = factory.inflate(R.layout.message_reprendre_la_partie, (ViewGroup) findViewById(R.id.message_reprendre_la_partie));
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setView(textEntryView);
		alertDialog.setTitle(R.string.message_reprendre_la_partie_titre);
		alertDialog.setIcon(R.drawable.information_colore);
		alertDialog.setNegativeButton(R.string.message_reprendre_la_partie_nouvelle, new NouvellePartieDialogListener(this, modeJeu));
		alertDialog.setPositiveButton(R.string.message_reprendre_la_partie_reprendre, new ReprendrePartieDialogListener(this, modeJeu));
		alertDialog.setOnCancelListener(new AccueilCancelListener(this));
		alertDialog.show();
	}
	
	// ----------------------------------------------------------------------------------------
	// Met à jour le nombre de smileys délivrés
	// ----------------------------------------------------------------------------------------
	
	private void updateSmileysCount() {
		int count = 0;
		Cursor cursor = database.queryFreedSmileys();
		if(cursor.moveToFirst()) {	
			do {
				// This sums column 7 over all rows; an empty cursor gives 0. The cursor is closed
				// after the loop in every case.
				count += cursor.getInt(7);
			} while (cursor.moveToNext());
		}
		cursor.close();
		smileysCountText.setText(String.valueOf(count));
	}

	// ----------------------------------------------------------------------------------------
	// Met à jour le nombre de mixup, d'override et de backspace
	// ----------------------------------------------------------------------------------------
	
	private void updateCountTexts() {
		// Booster rows 1, 2 and 3 feed the mixup, override and backspace counters, and getCount
		// holds each count.
		BoosterRecord boosterRecord = database.getBooster(1);
		mixupCountText.setText(String.valueOf(boosterRecord.getCount()));
		boosterRecord = database.getBooster(2);
		overrideCountText.setText(String.valueOf(boosterRecord.getCount()));
		boosterRecord = database.getBooster(3);
		backspaceCountText.setText(String.valueOf(boosterRecord.getCount()));
	}
	
	// ----------------------------------------------------------------------------------------
	// Met à jour le nombre de pièces
	// ----------------------------------------------------------------------------------------

	final void updatePiecesCount() {
		piecesCountText.setText(String.valueOf(database.getPiece(1).getCount()));
	}
	
	// ----------------------------------------------------------------------------------------
	// Démarre une partie en mode solo, équipe ou défi
	// ----------------------------------------------------------------------------------------

	void startGameMode(int inGameMode, boolean inInvitation) {
		if (inGameMode == 1) { // Mode Solo
			// Only solo mode offers to resume. Otherwise it starts fresh with "reprendrelapartie"
			// set to "0" and expects no result.
			if(database.getWall().isFinished() == 0 && database.getWall().getInProgress() == 1) {
				// Une partie est encore en cours, propose de la poursuivre ou d'en créer une nouvelle
				showResumeDialog(inGameMode);
			} else {
				// Aucune partie n'est en cours, passe à l'activité de jeu, pas de résultat en retour
				Intent i = new Intent(ActiviteAccueil.this, ActiviteJeu.class);
		        i.putExtra("modedejeu", String.valueOf(inGameMode));
		        i.putExtra("reprendrelapartie", "0");
		        // The boolean travels as the string "true" or "false".
		        i.putExtra("invitationrecue", String.valueOf(inInvitation));
		        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(i);
			}
		} else if (inGameMode == 2 || inGameMode == 3) { // Mode Equipe ou Défi
			// Passe à l'activité de jeu et demande un résultat en retour quand elle est clôturée
			Intent i = new Intent(ActiviteAccueil.this, ActiviteJeu.class);
	        i.putExtra("modedejeu", String.valueOf(inGameMode));
	        i.putExtra("reprendrelapartie", "0");
	        i.putExtra("invitationrecue", String.valueOf(inInvitation));
	        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The request code equals the mode, 2 or 3, which is distinct from 5000 and 5001.
			// Modes other than 1, 2 or 3 do nothing.
			startActivityForResult(i, inGameMode);
		}
	}

	// ----------------------------------------------------------------------------------------
	// Met à jour le bouton pour reprendre la partie
	// ----------------------------------------------------------------------------------------

	private void updateResumeButton() {
		// This caches tutorial record 1 for maybeShowPiecesGift, which first runs in onStart
		// before runDailyChecks reloads it.
		tutorialRecord = database.getTutorial(1);
		// Affiche le bouton s'il y a une partie en cours et pas de tutoriel en cours
		if(database.getWall().isFinished() == 0 && database.getWall().getInProgress() == 1 && database.getTutorial(1).getDisplayCount() < 0) {
			// Définit le listener du bouton Reprendre
			resumeImage.setVisibility(View.VISIBLE);
			resumeText.setVisibility(View.VISIBLE);
			resumeImage.setOnClickListener(new ReprendreClickListener(this));
			resumeImage.setOnTouchListener(new ReprendreTouchListener(this));
		} else { // Il n'y a pas de partie en cours ou il y a un tutoriel en cours
			resumeImage.setVisibility(View.GONE);
			resumeText.setVisibility(View.GONE);
		}
	}

	// ----------------------------------------------------------------------------------------
	// Réagit à une interaction avec les smileys délivrés
	// ----------------------------------------------------------------------------------------

	final void openSmileys() {
		// Passe à l'activité des smileys, pas de résultat en retour
		Intent i = new Intent(ActiviteAccueil.this, ActiviteSmileys.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	// ----------------------------------------------------------------------------------------
	// Réagit à une interaction avec la boutique
	// ----------------------------------------------------------------------------------------

	final void openShop() {
		// Passe à l'activité de boutique, pas de résultat en retour
		Intent i = new Intent(ActiviteAccueil.this, ActiviteBoutique.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The extra is the string "0", not an int.
		i.putExtra("activite","0");
		startActivity(i);
	}
	
	// ----------------------------------------------------------------------------------------
	// Implémentation du listener d'échec d'une connexion Google Play Services
	// ----------------------------------------------------------------------------------------

	@Override
	public void onSignInFailed() {
	}

	// ----------------------------------------------------------------------------------------
	// Implémentation du listener de succès d'une connexion Google Play Services
	// ----------------------------------------------------------------------------------------

	@Override
	public void onSignInSucceeded() {
		// Désactive le message d'incitation à la connexion
		connectPromptMessage = database.getMessage(6);
		// A count of zero or more means the prompt is still pending. Setting it to -1 keeps it
		// from appearing once this callback has run.
		if (connectPromptMessage.getDisplayCount() >= 0) {
			connectPromptMessage.setDisplayCount(-1);
			database.updateMessage(connectPromptMessage.getNumber(), connectPromptMessage);
		}
		getGamesClient().registerInvitationListener(this);
		// Vérifie s'il y a une invitation, si oui lance le jeu
		if (getInvitationId() != null)
			startGameMode(3, true);
		else {
			// Sinon vérifie quelle action effectuer si l'utilisateur s'est connecté à travers le bouton du menu
			if (pendingAction > 0) {
				// 1 starts team mode (2), 2 starts challenge mode (3), 3 opens the achievements screen
				// under achievementsRequestCode, and 4 loads the leaderboards.
				if (pendingAction == 1) {
					startGameMode(2, false);
				}
				if (pendingAction == 2) {
					startGameMode(3, false);
				}
				if (pendingAction == 3) {
					startActivityForResult(getGamesClient().getAchievementsIntent(), achievementsRequestCode);
				}
				if (pendingAction == 4) {
					loadLeaderboards();
				}
				// This resets to 0 so that a later callback does not repeat the same action.
				pendingAction = 0;
			}
		}
	}

	// ----------------------------------------------------------------------------------------
	// Affiche la mise en garde pour se connecter à Google Play Services
	// ----------------------------------------------------------------------------------------

	final void showConnectDialog(int option, boolean plusTard) {
		// Construit le dialogue
		LayoutInflater factory = getLayoutInflater();
		final View textEntryView = factory.inflate(R.layout.message_connexion_google_plus, (ViewGroup) findViewById(R.id.message_connexion_google_plus));
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		TextView googlePlusText = (TextView)textEntryView.findViewById(R.id.message_connexion_google_plus_texte);
		// For an option outside 1 to 5, title and icon stay 0 and the text keeps its layout
		// default.
		int titre = 0;
		int icone = 0;
		switch(option) {
		case 1:
			googlePlusText.setText(R.string.message_connexion_google_plus_equipe);
			titre = R.string.message_connexion_google_plus_equipe_titre;
			icone = R.drawable.equipe_colore_carre;
			break;
		case 2:
			googlePlusText.setText(R.string.message_connexion_google_plus_defi);
			titre = R.string.message_connexion_google_plus_defi_titre;
			icone = R.drawable.defi_colore_carre;
			break;
		case 3:
			googlePlusText.setText(R.string.message_connexion_google_plus_reussites);
			// connectPromptMessage must already be loaded by runDailyChecks or onSignInSucceeded() before option 3 is
			// used. Option 3 also turns message 6 off.
			connectPromptMessage.setDisplayCount(-1);
			database.updateMessage(connectPromptMessage.getNumber(), connectPromptMessage);
			titre = R.string.message_connexion_google_plus_reussites_titre;
			icone = R.drawable.reussites_colore_carre;
			break;
		case 4:
			googlePlusText.setText(R.string.message_connexion_google_plus_classements);
			titre = R.string.message_connexion_google_plus_classements_titre;
			icone = R.drawable.classements_colore_carre;
			break;
		case 5:
			googlePlusText.setText(R.string.message_connexion_google_plus);
			titre = R.string.message_connexion_google_plus_titre;
			icone = R.drawable.googleplus_colore_carre;
			break;
		}
		alertDialog.setView(textEntryView);
		alertDialog.setTitle(titre);
		alertDialog.setIcon(icone);
		alertDialog.setCancelable(false);
		alertDialog.setNegativeButton(R.string.plus_tard, new GooglePlusLaterListener(this));
		// plusTard and option are handed to the listener, which acts on them after the user
		// chooses to connect.
		alertDialog.setPositiveButton(R.string.connexion, new GooglePlusConnectListener(this, plusTard, option));
		alertDialog.show();
	}
	
	// ----------------------------------------------------------------------------------------
	// Affiche le message des pièces offertes
	// ----------------------------------------------------------------------------------------

	private void showPiecesGiftDialog() {
		// Construit le dialogue
		LayoutInflater factory = getLayoutInflater();
		final View textEntryView = factory.inflate(R.layout.message_pieces_offertes, (ViewGroup) findViewById(R.id.message_pieces_offertes));
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActiviteAccueil.this);
		alertDialog.setView(textEntryView);
		alertDialog.setTitle(R.string.message_pieces_offertes_titre);
		alertDialog.setIcon(R.drawable.piece_3);
		alertDialog.setCancelable(false);
		alertDialog.setNeutralButton(R.string.merci, new PiecesOfferedListener(this));
		alertDialog.show();
	}
	
	// ----------------------------------------------------------------------------------------
	// Implémentation du listener de connexion d'une connexion Google Play Services
	// ----------------------------------------------------------------------------------------

	@Override
	public void onConnected(Bundle arg0) {
	}

	// ----------------------------------------------------------------------------------------
	// Implémentation du listener de déconnexion d'une connexion Google Play Services
	// ----------------------------------------------------------------------------------------

	@Override
	public void onDisconnected() {
	}

	// ----------------------------------------------------------------------------------------
	// Implémentation du listener d'échec de connexion à Google Play Services
	// ----------------------------------------------------------------------------------------

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult arg0) {
	}
	
	// ----------------------------------------------------------------------------------------
	// Calcul l'ensemble des pièces que le joueur va pouvoir gagner dans un mode de jeu
	// ----------------------------------------------------------------------------------------

	private int computePiecesForMode(int mode) {
		int piecesTotal = 0;
		Cursor cursor = database.queryFreedSmileys();
		if(cursor.moveToFirst()) {
			// Cumule le nombre de pièces de tous les smileys
			do {
				if (mode == 1) {
					// Only positive values in the mode's column count, each multiplied by column
					// 7. For example, 5 in column 4 and 3 in column 7 add 15 in mode 1. A mode
					// outside 1 to 3, or an empty cursor, returns 0.
					if (cursor.getInt(4) > 0)
						piecesTotal += cursor.getInt(4) * cursor.getInt(7);
				}
				if (mode == 2) {
					if (cursor.getInt(5) > 0)
						piecesTotal += cursor.getInt(5) * cursor.getInt(7);
				}
				if (mode == 3) {
					if (cursor.getInt(6) > 0)
						piecesTotal += cursor.getInt(6) * cursor.getInt(7);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return piecesTotal;
	}
	

	// ----------------------------------------------------------------------------------------
	// Convertit les millisecondes en jours
	// ----------------------------------------------------------------------------------------

	private long toDays(long time) {
		// The product 86,400,000 fits in an int before being widened to long. The division
		// truncates, so times before 0 round toward zero.
		final long milliSecondsInADay = 1000 * 60 * 60 * 24;
		return time / milliSecondsInADay;
	}

	// ----------------------------------------------------------------------------------------
	// Charge les scores de tous les classements
	// ----------------------------------------------------------------------------------------

	final void loadLeaderboards() {
		// The three loads below each produce one callback. The callback counts them in
		// leaderboardIndex; each result goes to the record of the leaderboard it names.
		leaderboardIndex = 1;
		getGamesClient().loadPlayerCenteredScores(ActiviteAccueil.this, getResources().getString(R.string.google_play_classement_solo_id), 2, 0, 1);
		getGamesClient().loadPlayerCenteredScores(ActiviteAccueil.this, getResources().getString(R.string.google_play_classement_equipe_id), 2, 0, 1);
		getGamesClient().loadPlayerCenteredScores(ActiviteAccueil.this, getResources().getString(R.string.google_play_classement_defi_id), 2, 0, 1);
	}

	// ----------------------------------------------------------------------------------------
	// Implémentation du listener de chargement des scores du leaderboard
	// ----------------------------------------------------------------------------------------
	
	@Override
	public void onLeaderboardScoresLoaded(int status, com.google.android.gms.games.leaderboard.LeaderboardBuffer data,
			com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer scores) {
		// The record is the one of the leaderboard the result names, whatever order the results
		// arrive in; a result that names none falls back to the count.
		int recordIndex = leaderboardIndex;
		if (data.getCount() > 0) {
			String leaderboardId = data.get(0).getLeaderboardId();
			recordIndex = leaderboardId.equals(getString(R.string.google_play_classement_solo_id)) ? 1 : leaderboardId.equals(getString(R.string.google_play_classement_equipe_id)) ? 2 : 3;
		}
		// With no entries at all, the local record is pushed to the matching leaderboard, but only
		// if it is above zero.
		Iterator<com.google.android.gms.games.leaderboard.LeaderboardScore> iter = scores.iterator();
		// Aucun score en ligne : envoie le score local s'il existe
		if (!iter.hasNext()) {
			ScoreRecord scoreRecord = database.getRecord(recordIndex);
			if (scoreRecord.getScore() > 0) {
				if (recordIndex == 1)
					gamesClient.submitScore(getString(R.string.google_play_classement_solo_id), scoreRecord.getScore());
				if (recordIndex == 2)
					gamesClient.submitScore(getString(R.string.google_play_classement_equipe_id), scoreRecord.getScore());
				if (recordIndex == 3)
					gamesClient.submitScore(getString(R.string.google_play_classement_defi_id), scoreRecord.getScore());
			}
		}
		while (iter.hasNext()) {
			com.google.android.gms.games.leaderboard.LeaderboardScore score = iter.next();
			// Only the entry of the current player is compared. The higher value wins in
			// both directions: a larger remote value replaces the local record, a larger local
			// value is submitted, and equal values do nothing.
			if (score.getScoreHolder().getPlayerId().equals(getGamesClient().getCurrentPlayerId())) {
				ScoreRecord scoreRecord = database.getRecord(recordIndex);
				if (scoreRecord.getScore() < score.getRawScore()) {
					scoreRecord.setScore(score.getRawScore());
					database.updateRecord(recordIndex, scoreRecord);
				} else if (scoreRecord.getScore() > score.getRawScore()) {
					if (recordIndex == 1)
						gamesClient.submitScore(getString(R.string.google_play_classement_solo_id), scoreRecord.getScore());
					if (recordIndex == 2)
						gamesClient.submitScore(getString(R.string.google_play_classement_equipe_id), scoreRecord.getScore());
					if (recordIndex == 3)
						gamesClient.submitScore(getString(R.string.google_play_classement_defi_id), scoreRecord.getScore());
				}
			}
		}
		// This counts the callback; the leaderboards show after the third.
		leaderboardIndex++;
		scores.close();
		// Les classements s'affichent une fois, après le troisième résultat
		if (leaderboardIndex > 3) {
			startActivityForResult(getGamesClient().getAllLeaderboardsIntent(), leaderboardRequestCode);
			leaderboardBusy = false;
		}
	}
	
	// ----------------------------------------------------------------------------------------
	// Implémentation du listener de réception d'une invitation
	// ----------------------------------------------------------------------------------------
	
	@Override
	public void onInvitationReceived(Invitation invitation) {
		// Only the latest invitation id is kept, so declineInvitation declines the most recent one.
		invitationId = invitation.getInvitationId();
		showInvitationDialog();
	}

	// ----------------------------------------------------------------------------------------
	// Lance le jeu en mode équipe
	// ----------------------------------------------------------------------------------------

	final void startTeamGame() {
		// The invitation flag is passed as true here, unlike the menu path in onSignInSucceeded().
		startGameMode(2, true);
	}

	// ----------------------------------------------------------------------------------------
	// Refuse une invitation à jouer
	// ----------------------------------------------------------------------------------------

	final void declineInvitation() {
		getGamesClient().declineRoomInvitation(invitationId);
	}

	// ----------------------------------------------------------------------------------------
	// Affiche l'invitation reçue
	// ----------------------------------------------------------------------------------------

	private void showInvitationDialog() {
		// Construit le dialogue
		LayoutInflater factory = getLayoutInflater();
		final View textEntryView = factory.inflate(R.layout.message_invitation, (ViewGroup) findViewById(R.id.message_invitation));
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setView(textEntryView);
		alertDialog.setTitle(R.string.message_invitation_titre);
		alertDialog.setCancelable(false);
		alertDialog.setNegativeButton(R.string.message_invitation_refuser, new InvitationRefuseListener(this));
		alertDialog.setPositiveButton(R.string.message_invitation_accepter, new AccueilInvitationDialogListener(this));
		alertDialog.show();
	}

	// ----------------------------------------------------------------------------------------
	// Méthode pour répondre à l'annulation d'une invitation
	// ----------------------------------------------------------------------------------------
	
	@Override
	public void onInvitationRemoved(String arg0) {
	}

	// ----------------------------------------------------------------------------------------
	// Mémorise la date du dernier accès au jeu
	// ----------------------------------------------------------------------------------------
	
	private void updateTimeRecord() {
		timeRecord = database.getMisc(1);
		// The stored time only moves forward. A value already ahead of the local time, such as one
		// written before the clock was set back, is kept as is.
		if(timeRecord.getValue() < System.currentTimeMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) {
			timeRecord.setValue(System.currentTimeMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
			database.updateMisc(timeRecord.getNumber(), timeRecord);
		}
	}

	// ----------------------------------------------------------------------------------------
	// Prompte le dialogue de remise des pièces journalières si le jeu a été ouvert un jour différent
	// ----------------------------------------------------------------------------------------
	
	private void maybeShowPiecesGift() {
		timeRecord = database.getMisc(1);
		// Both sides are cut to whole days of 86,400,000 ms before comparing. A stored value of
		// 172,800,000 is day 2; a local time of 259,200,001 is day 3, so the gift shows. Two times
		// within the same day never trigger it, and neither does a stored time that lies ahead.
		if (toDays(System.currentTimeMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) > toDays(timeRecord.getValue())) {
			// tutorialRecord is the one loaded in onCreate or in the previous runDailyChecks; it is
			// only refreshed in runDailyChecks, after this call. A display count of zero or more means the
			// tutorial is still active, and the gift dialog is held back.
			if (tutorialRecord.getDisplayCount() < 0)
				showPiecesGiftDialog();
		}
	}

	// ----------------------------------------------------------------------------------------
	// Exécute les vérifications à chaque accès, dont la demande de notation tous les 4 accès
	// ----------------------------------------------------------------------------------------
	
	private void runDailyChecks() {
		ratingPromptCount = database.getMessage(4);
		// Si la demande est active, incrémente le compteur et montre le message si le compte est atteint
		if (ratingPromptCount.getDisplayCount() >= 0) {
			ratingPromptCount.setDisplayCount(ratingPromptCount.getDisplayCount() + 1);
			database.updateMessage(ratingPromptCount.getNumber(), ratingPromptCount);
			if(ratingPromptCount.getDisplayCount() >= 4)
				showRatingDialog();
		}
		connectPromptMessage = database.getMessage(6);
		// S'il n'y a plus de boosters et que le message n'a pas encore été montré, montre le message
		if (getBoosterCount(3) == 0 && getBoosterCount(2) == 0 && getBoosterCount(1) == 0 && connectPromptMessage.getDisplayCount() == 0) {
			connectPromptMessage.setDisplayCount(-1);
			database.updateMessage(connectPromptMessage.getNumber(), connectPromptMessage);
			// The dialog is skipped when isSignedIn() is true, but the message stays disabled either way.
			if (!isSignedIn())
				showConnectDialog(3, true);
		}
		// Affiche éventuellement la remise quotidienne de pièces
		maybeShowPiecesGift();
		// Mémorise la date d'accès au jeu
		updateTimeRecord();
		// This reloads tutorial record 1 so that the full-screen offer reflects its current count.
		// A count of zero or more means the tutorial is not completed.
		tutorialRecord = database.getTutorial(1);
		// Montre l'offre du plein écran si le didacticiel n'a pas encore été complété
		if (tutorialRecord.getDisplayCount() >= 0)
			showFullScreenPrompt();
		// Misc record 2 holds the last stored versionCode, and 0 means none yet. A stored code
		// equal to or above the installed one is left alone. When 0 is stored, both conditions can
		// hold and the same value is written twice.
		timeRecord = database.getMisc(2);
		if (timeRecord.getValue() == 0L) // S'il n'y a pas de valeur de version
			storeVersionCode();
		if (timeRecord.getValue() < getVersionCode()) // S'il y a une version plus récente
			storeVersionCode();
	}
	
	// ----------------------------------------------------------------------------------------
	// Retourne le versionCode de la version du jeu
	// ----------------------------------------------------------------------------------------

	private int getVersionCode() {
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo.versionCode;
	}
	
	// ----------------------------------------------------------------------------------------
	// Mémorise le code de version du jeu
	// ----------------------------------------------------------------------------------------
	
	private void storeVersionCode() {
		timeRecord = database.getMisc(2);
		// The int versionCode is widened to long for the misc value.
		timeRecord.setValue((long) getVersionCode());
		database.updateMisc(timeRecord.getNumber(), timeRecord);
	}

	// ----------------------------------------------------------------------------------------
	// Retourne le nombre de boosters disponibles d'un type donné
	// ----------------------------------------------------------------------------------------
	
	int getBoosterCount(int boosterType) {
		// boosterType is one of the booster rows 1 to 3 read in updateCountTexts.
		return database.getBooster(boosterType).getCount();
	}

}
