/*
 * Runs the rules screen from the activite_regles layout, after it reports a screen view to Google
 * Analytics, goes fullscreen and tints the action bar. Leaving through the home item or the back
 * key starts the vibrate and sound tasks on new threads. It then reads the "activite" extra of the
 * launching intent to pick the destination: "0" returns to ActiviteAccueil, and "1" reopens
 * ActiviteJeu asking it to resume the game. The button sound is created in onCreate and released
 * in onDestroy.
 */
package com.velretia.android.bricksandsmileys;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

public class ActiviteRegles extends Activity {
	
	private com.google.analytics.tracking.android.Tracker tracker;
	
	// Préférences utilisateur
	SharedPreferences preferences;
	// Vibreur
	Vibrator vibrator;
	// Mélodie
	MediaPlayer mediaPlayer;

	// Tâches à effectuer onClick d'un bouton
	private Runnable vibrateTask = new RulesVibrateRunnable(this);
	private Runnable soundTask = new RulesSoundRunnable(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
	    this.tracker = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
	    this.tracker.set("&cd", "Activité Règles");							// On donne un nom à l'activité pour la réception des données du Google Analytics
	    this.tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());						// On envoie les données

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	// Mode fullscreen
        setContentView(R.layout.activite_regles);
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);													// Bouton retour
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bleu)));	// On teinte la barre d'action
        preferences = PreferenceManager.getDefaultSharedPreferences(this);	// Récupérer les préférences utilisateur
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);	// Récupérer le vibreur
        // MediaPlayer.create returns null when the sound cannot be prepared, hence the null check
        // in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.bruitagebouton);		// Récupérer le son
        
    }
	
	/**
	 * This override and the other lifecycle overrides up to onStop only call the superclass, so
	 * they keep Activity's behaviour.
	 */
	@Override
	public void onRestoreInstanceState(Bundle onSavedInstanceState){
		super.onRestoreInstanceState(onSavedInstanceState);
	}

	@Override
	public void onRestart(){
		super.onRestart();
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle onSavedInstanceState){
		super.onSaveInstanceState(onSavedInstanceState);
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onStop(){
		super.onStop();
	}

	@Override
	protected void onDestroy(){
		if (mediaPlayer != null) mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The tasks start before the extras are read and before the item id is checked, so every
		// menu item triggers them.
		startTasks();
		
		// Expects the starting intent to carry extras holding an "activite" string; each caller of
		// this screen must put it.
		Bundle extras = getIntent().getExtras();
		String caller = extras.getString("activite");
    	
		switch (item.getItemId()) {
		case android.R.id.home:
			// The two checks are independent ifs. For a value other than "0" or "1" no activity is
			// started, yet the method still returns true.
			if(caller.equals("0")){
			    Intent intent = new Intent(this, ActiviteAccueil.class);
			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    startActivity(intent);
			}
			if(caller.equals("1")){
				// For caller "1" the intent gets modedejeu "1" (String.valueOf(1) gives "1") and
				// reprendrelapartie "1". Unlike the home branch, no CLEAR_TOP flag is added.
				Intent intent = new Intent(this, ActiviteJeu.class);
    			intent.putExtra("modedejeu", String.valueOf(1));
    			intent.putExtra("reprendrelapartie", "1");
    			startActivity(intent);
			}
		    return true;
		default:
		    return false;
		}
		
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startTasks();
			// This repeats the navigation in onOptionsItemSelected, so both copies must be changed
			// together.
			Bundle extras = getIntent().getExtras();
			String caller = extras.getString("activite");
			if(caller.equals("0")){
			    Intent intent = new Intent(this, ActiviteAccueil.class);
			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    startActivity(intent);
			}
			if(caller.equals("1")){
				Intent intent = new Intent(this, ActiviteJeu.class);
				intent.putExtra("modedejeu", String.valueOf(1));
				intent.putExtra("reprendrelapartie", "1");
				startActivity(intent);
			}
			return true;
		}
		// Every key other than back returns false without calling super.onKeyDown.
		return false;
	}
	
	/**
	 * Each call makes two new threads, one per task, so the feedback runs off the UI thread while
	 * the next activity is being started.
	 */
	private void startTasks() {
		// Le son du bouton et le vibreur
		Thread vibrate = new Thread(null, vibrateTask);
		vibrate.start();
		Thread sound = new Thread(null, soundTask);
		sound.start();
	}

}
