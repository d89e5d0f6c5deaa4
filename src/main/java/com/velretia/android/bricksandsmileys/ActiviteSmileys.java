package com.velretia.android.bricksandsmileys;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

/**
 * Activité présentant la collection des smileys.
 */

public class ActiviteSmileys extends android.support.v4.app.FragmentActivity {

	// Variables d'instances globales servant aux diverses composantes.

	private ViewPager pager;
	private SmileysPagerAdapter pagerAdapter;

	// Objets partagés, rendus statiques.

	static Vibrator vibrator;															// Service de vibration.
	/**
	 * These fields are static, so each onCreate overwrites them and any reader sees the values of
	 * the most recently created instance.
	 */
	static SharedPreferences preferences;												// Préférences de l'application.
	static GameDatabase database;														// Base de données du jeu.
	static MediaPlayer player;														// Son joué pour les boutons.
	private static ActionBar actionBar;													// Barre d'action de l'activité.
	
	// Le tracker permettant d'envoyer des évènements vers le service analytique.
	
	static com.google.analytics.tracking.android.Tracker tracker;
	
	// Gestionnaires d'effets sonores et tactiles.
	
	private static Runnable soundTask = new SmileysSoundRunnable();						// Effet sonore
	/**
	 * Both runnables are created once with the class and reused by every startEffects call.
	 */
	private static Runnable vibrationTask = new SmileysVibrateRunnable();				// Effet vibration

	/**
	 * Méthode appelée au démarrage de l'activité pour la mise-en-place de tout le nécessaire.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {		

		// Appel de la classe parent.
		
		super.onCreate(savedInstanceState);
		
		// Service analytique de Google
		
		tracker = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		tracker.set("&cd", "Activité Smileys"); 
		tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());
		
		// On affiche l'activité Smileys en plein écran.

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//On définit le layout de l'activité Smileys.
		
		setContentView(R.layout.activite_smileys);
		
		// On initie notre base de données.
		
		database = new GameDatabase(this);
		// Opened here and closed only in onDestroy; the static reference is not cleared after
		// closing.
		database.openDatabase();
		
		// L'objet ViewPager permet la navigation par balayage.
		// On lui fournit l'adapter afin qu'il génère les écrans "balayables" à partir des layouts.

		pagerAdapter = new SmileysPagerAdapter(this,getSupportFragmentManager());
		
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
	
		//On active la barre d'action native de l'activité.
		
		actionBar = getActionBar();
		// Home-as-up shows the back arrow, and its clicks arrive as android.R.id.home in
		// onOptionsItemSelected.
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.jaune)));
		
		// Les préférences de l'application seront nécessaires pour déterminer si les sons et effets sonores sont désactivés.
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Service de vibration et son des boutons.
		
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		// MediaPlayer.create returns null when the sound cannot be prepared, so player may be
		// null.
		player = MediaPlayer.create(this, R.raw.bruitagebouton);
	}

	/**
	 * These lifecycle overrides only delegate to the parent and add no behaviour.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Fermeture de la base de données et du son à la destruction de l'activité.
	 */

	@Override
	protected void onDestroy() {
		// database is null only if no onCreate has reached its assignment; closing happens before
		// super.onDestroy.
		if (database != null) database.close();
		if (player != null) player.release();
		super.onDestroy();
	}

	/**
	 * Lancement des effets sonores et vibreur, puis gestion des boutons de la barre d'action.
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Effects start for every item before the switch, including ids this method then reports
		// as unhandled.
		super.onOptionsItemSelected(item);
		startEffects();
		
		switch (item.getItemId()) {

		// Bouton "Home" de la barre d'action: retour à l'activité d'accueil.

		case android.R.id.home:
			Intent homeIntent = new Intent(this,ActiviteAccueil.class);
			// CLEAR_TOP finishes the activities above an existing ActiviteAccueil, this one
			// included, instead of stacking a new home screen on top.
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			return true;

		default:
			// Returning false leaves items this activity does not know to other handlers.
			return false;
		}
	}
	
	/**
	 * Lancement des effets sonores et vibreur pour les boutons du téléphone.
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

		// Bouton retour: je retourne à l'accueil du jeu.

		case KeyEvent.KEYCODE_BACK:
			// Effects play only for Back, and the key is acted on when pressed, not when released.
			startEffects();
			Intent homeIntent = new Intent(this, ActiviteAccueil.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			// Returning true consumes Back, so the default finish does not run; leaving this
			// screen relies on CLEAR_TOP.
			return true;

		default:
			return false;
		}
	}
	
	/**
	 * Lancements des effets sonores et vibration
	 */
	
	static void startEffects() {
		// Two new threads per call keep sound and vibration off the calling thread and let them
		// overlap; a null group means the current thread's group is used.
		new Thread(null, soundTask).start();
		new Thread(null, vibrationTask).start();
	}

	/**
	 * Identifiants des vues décrivant un smiley (image, nom, solo, équipe, défi).
	 * 
	 * @param smiley numéro du smiley (1 à 18)
	 * @return Tableau des 5 identifiants de ressources, ou null pour un numéro inconnu.
	 */

	static int[] getSmileyViewIds(int smiley) {

		// Allocated up front and dropped when the number is unknown.
		int[] views = new int[5];

		switch (smiley) {

		case 1:
			views[0] = R.id.smileys_smiley_1_image;
			views[1] = R.id.smileys_smiley_1_nom;
			views[2] = R.id.smileys_smiley_1_solo;
			views[3] = R.id.smileys_smiley_1_equipe;
			views[4] = R.id.smileys_smiley_1_defi;
			break;

		case 2:
			views[0] = R.id.smileys_smiley_2_image;
			views[1] = R.id.smileys_smiley_2_nom;
			views[2] = R.id.smileys_smiley_2_solo;
			views[3] = R.id.smileys_smiley_2_equipe;
			views[4] = R.id.smileys_smiley_2_defi;
			break;

		case 3:
			views[0] = R.id.smileys_smiley_3_image;
			views[1] = R.id.smileys_smiley_3_nom;
			views[2] = R.id.smileys_smiley_3_solo;
			views[3] = R.id.smileys_smiley_3_equipe;
			views[4] = R.id.smileys_smiley_3_defi;
			break;

		case 4:
			views[0] = R.id.smileys_smiley_4_image;
			views[1] = R.id.smileys_smiley_4_nom;
			views[2] = R.id.smileys_smiley_4_solo;
			views[3] = R.id.smileys_smiley_4_equipe;
			views[4] = R.id.smileys_smiley_4_defi;
			break;

		case 5:
			views[0] = R.id.smileys_smiley_5_image;
			views[1] = R.id.smileys_smiley_5_nom;
			views[2] = R.id.smileys_smiley_5_solo;
			views[3] = R.id.smileys_smiley_5_equipe;
			views[4] = R.id.smileys_smiley_5_defi;
			break;

		case 6:
			views[0] = R.id.smileys_smiley_6_image;
			views[1] = R.id.smileys_smiley_6_nom;
			views[2] = R.id.smileys_smiley_6_solo;
			views[3] = R.id.smileys_smiley_6_equipe;
			views[4] = R.id.smileys_smiley_6_defi;
			break;

		case 7:
			views[0] = R.id.smileys_smiley_7_image;
			views[1] = R.id.smileys_smiley_7_nom;
			views[2] = R.id.smileys_smiley_7_solo;
			views[3] = R.id.smileys_smiley_7_equipe;
			views[4] = R.id.smileys_smiley_7_defi;
			break;

		case 8:
			views[0] = R.id.smileys_smiley_8_image;
			views[1] = R.id.smileys_smiley_8_nom;
			views[2] = R.id.smileys_smiley_8_solo;
			views[3] = R.id.smileys_smiley_8_equipe;
			views[4] = R.id.smileys_smiley_8_defi;
			break;

		case 9:
			views[0] = R.id.smileys_smiley_9_image;
			views[1] = R.id.smileys_smiley_9_nom;
			views[2] = R.id.smileys_smiley_9_solo;
			views[3] = R.id.smileys_smiley_9_equipe;
			views[4] = R.id.smileys_smiley_9_defi;
			break;

		case 10:
			views[0] = R.id.smileys_smiley_10_image;
			views[1] = R.id.smileys_smiley_10_nom;
			views[2] = R.id.smileys_smiley_10_solo;
			views[3] = R.id.smileys_smiley_10_equipe;
			views[4] = R.id.smileys_smiley_10_defi;
			break;

		case 11:
			views[0] = R.id.smileys_smiley_11_image;
			views[1] = R.id.smileys_smiley_11_nom;
			views[2] = R.id.smileys_smiley_11_solo;
			views[3] = R.id.smileys_smiley_11_equipe;
			views[4] = R.id.smileys_smiley_11_defi;
			break;

		case 12:
			views[0] = R.id.smileys_smiley_12_image;
			views[1] = R.id.smileys_smiley_12_nom;
			views[2] = R.id.smileys_smiley_12_solo;
			views[3] = R.id.smileys_smiley_12_equipe;
			views[4] = R.id.smileys_smiley_12_defi;
			break;

		case 13:
			views[0] = R.id.smileys_smiley_13_image;
			views[1] = R.id.smileys_smiley_13_nom;
			views[2] = R.id.smileys_smiley_13_solo;
			views[3] = R.id.smileys_smiley_13_equipe;
			views[4] = R.id.smileys_smiley_13_defi;
			break;

		case 14:
			views[0] = R.id.smileys_smiley_14_image;
			views[1] = R.id.smileys_smiley_14_nom;
			views[2] = R.id.smileys_smiley_14_solo;
			views[3] = R.id.smileys_smiley_14_equipe;
			views[4] = R.id.smileys_smiley_14_defi;
			break;

		case 15:
			views[0] = R.id.smileys_smiley_15_image;
			views[1] = R.id.smileys_smiley_15_nom;
			views[2] = R.id.smileys_smiley_15_solo;
			views[3] = R.id.smileys_smiley_15_equipe;
			views[4] = R.id.smileys_smiley_15_defi;
			break;

		case 16:
			views[0] = R.id.smileys_smiley_16_image;
			views[1] = R.id.smileys_smiley_16_nom;
			views[2] = R.id.smileys_smiley_16_solo;
			views[3] = R.id.smileys_smiley_16_equipe;
			views[4] = R.id.smileys_smiley_16_defi;
			break;

		case 17:
			views[0] = R.id.smileys_smiley_17_image;
			views[1] = R.id.smileys_smiley_17_nom;
			views[2] = R.id.smileys_smiley_17_solo;
			views[3] = R.id.smileys_smiley_17_equipe;
			views[4] = R.id.smileys_smiley_17_defi;
			break;

		case 18:
			views[0] = R.id.smileys_smiley_18_image;
			views[1] = R.id.smileys_smiley_18_nom;
			views[2] = R.id.smileys_smiley_18_solo;
			views[3] = R.id.smileys_smiley_18_equipe;
			views[4] = R.id.smileys_smiley_18_defi;
			break;

		default:
			// Any number outside 1 to 18 yields null, so callers must check before indexing.
			views = null;
		break;
		}
		return views;
	}

	/**
	 * Identifiant de la ressource d'image d'un smiley.
	 * 
	 * @param [int] smiley (1 à 18)
	 * @param [int] pose - variante du smiley (0-3), utilisée pour les smileys 1 à 10.
	 * @return Identifiant de la ressource d'image correspondant, 0 si inconnu.
	 */

	static int getSmileyImage(int smiley, int pose){

		// 0 is returned for an unknown smiley, or for smileys 1 to 10 with a pose outside 0 to 3.
		int smileyImage = 0;

		switch (smiley){

		// For smileys 1 to 10 the variant drawables are numbered smiley + 18, + 28 and + 38 for
		// poses 1, 2 and 3; for example, smiley 4 with pose 2 gives smiley_32_petit.
		case 1:
			if (pose == 0) smileyImage = R.drawable.smiley_1_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_19_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_29_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_39_petit;
			break;
		case 2:
			if (pose == 0) smileyImage = R.drawable.smiley_2_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_20_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_30_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_40_petit;
			break;
		case 3:
			if (pose == 0) smileyImage = R.drawable.smiley_3_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_21_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_31_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_41_petit;
			break;
		case 4:
			if (pose == 0) smileyImage = R.drawable.smiley_4_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_22_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_32_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_42_petit;
			break;
		case 5:
			if (pose == 0) smileyImage = R.drawable.smiley_5_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_23_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_33_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_43_petit;
			break;
		case 6:
			if (pose == 0) smileyImage = R.drawable.smiley_6_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_24_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_34_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_44_petit;
			break;
		case 7:
			if (pose == 0) smileyImage = R.drawable.smiley_7_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_25_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_35_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_45_petit;
			break;
		case 8:
			if (pose == 0) smileyImage = R.drawable.smiley_8_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_26_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_36_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_46_petit;
			break;
		case 9:
			if (pose == 0) smileyImage = R.drawable.smiley_9_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_27_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_37_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_47_petit;
			break;
		case 10:
			if (pose == 0) smileyImage = R.drawable.smiley_10_petit;
			if (pose == 1) smileyImage = R.drawable.smiley_28_petit;
			if (pose == 2) smileyImage = R.drawable.smiley_38_petit;
			if (pose == 3) smileyImage = R.drawable.smiley_48_petit;
			break;
		// From smiley 11 on, pose is ignored and only one image exists.
		case 11:
			smileyImage = R.drawable.smiley_11_petit;
			break;
		case 12:
			smileyImage = R.drawable.smiley_12_petit;
			break;
		case 13:
			smileyImage = R.drawable.smiley_13_petit;
			break;
		case 14:
			smileyImage = R.drawable.smiley_14_petit;
			break;
		case 15:
			smileyImage = R.drawable.smiley_15_petit;
			break;
		case 16:
			smileyImage = R.drawable.smiley_16_petit;
			break;
		case 17:
			smileyImage = R.drawable.smiley_17_petit;
			break;
		case 18:
			smileyImage = R.drawable.smiley_18_petit;
			break;
		}
		return smileyImage;
	}

	/**
	 * Identifiant de la ressource de nom d'un smiley.
	 * 
	 * @param [int] smiley (1 à 18)
	 * @param [int] pose - variante du smiley (0-3), utilisée pour les smileys 1 à 10.
	 * @return Identifiant de la ressource de nom correspondant, 0 si inconnu.
	 */
	
	static int getSmileyName(int smiley, int pose){

		// Same mapping as getSmileyImage: 0 when unknown, and name numbers smiley + 18, + 28 and +
		// 38 for poses 1 to 3.
		int smileyName = 0;

		switch (smiley){

		// For example, smiley 1 with pose 3 gives smiley_39; this table and the image table must
		// stay aligned so that each image matches its name.
		case 1:
			if (pose == 0) smileyName = R.string.smiley_1;
			if (pose == 1) smileyName = R.string.smiley_19;
			if (pose == 2) smileyName = R.string.smiley_29;
			if (pose == 3) smileyName = R.string.smiley_39;
			break;
		case 2:
			if (pose == 0) smileyName = R.string.smiley_2;
			if (pose == 1) smileyName = R.string.smiley_20;
			if (pose == 2) smileyName = R.string.smiley_30;
			if (pose == 3) smileyName = R.string.smiley_40;
			break;
		case 3:
			if (pose == 0) smileyName = R.string.smiley_3;
			if (pose == 1) smileyName = R.string.smiley_21;
			if (pose == 2) smileyName = R.string.smiley_31;
			if (pose == 3) smileyName = R.string.smiley_41;
			break;
		case 4:
			if (pose == 0) smileyName = R.string.smiley_4;
			if (pose == 1) smileyName = R.string.smiley_22;
			if (pose == 2) smileyName = R.string.smiley_32;
			if (pose == 3) smileyName = R.string.smiley_42;
			break;
		case 5:
			if (pose == 0) smileyName = R.string.smiley_5;
			if (pose == 1) smileyName = R.string.smiley_23;
			if (pose == 2) smileyName = R.string.smiley_33;
			if (pose == 3) smileyName = R.string.smiley_43;
			break;
		case 6:
			if (pose == 0) smileyName = R.string.smiley_6;
			if (pose == 1) smileyName = R.string.smiley_24;
			if (pose == 2) smileyName = R.string.smiley_34;
			if (pose == 3) smileyName = R.string.smiley_44;
			break;
		case 7:
			if (pose == 0) smileyName = R.string.smiley_7;
			if (pose == 1) smileyName = R.string.smiley_25;
			if (pose == 2) smileyName = R.string.smiley_35;
			if (pose == 3) smileyName = R.string.smiley_45;
			break;
		case 8:
			if (pose == 0) smileyName = R.string.smiley_8;
			if (pose == 1) smileyName = R.string.smiley_26;
			if (pose == 2) smileyName = R.string.smiley_36;
			if (pose == 3) smileyName = R.string.smiley_46;
			break;
		case 9:
			if (pose == 0) smileyName = R.string.smiley_9;
			if (pose == 1) smileyName = R.string.smiley_27;
			if (pose == 2) smileyName = R.string.smiley_37;
			if (pose == 3) smileyName = R.string.smiley_47;
			break;
		case 10:
			if (pose == 0) smileyName = R.string.smiley_10;
			if (pose == 1) smileyName = R.string.smiley_28;
			if (pose == 2) smileyName = R.string.smiley_38;
			if (pose == 3) smileyName = R.string.smiley_48;
			break;
		// Smileys 11 to 18 have a single name, whatever the pose.
		case 11:
			smileyName = R.string.smiley_11;
			break;
		case 12:
			smileyName = R.string.smiley_12;
			break;
		case 13:
			smileyName = R.string.smiley_13;
			break;
		case 14:
			smileyName = R.string.smiley_14;
			break;
		case 15:
			smileyName = R.string.smiley_15;
			break;
		case 16:
			smileyName = R.string.smiley_16;
			break;
		case 17:
			smileyName = R.string.smiley_17;
			break;
		case 18:
			smileyName = R.string.smiley_18;
			break;
		}
		return smileyName;
	}
}
