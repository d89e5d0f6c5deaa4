/*
 * Runs the settings screen. In onPostCreate it reports a screen view to Google Analytics, goes
 * fullscreen, builds the preference list from the pref_general XML, tints the action bar, and
 * fetches the shared preferences, the vibrator and the button sound. The action-bar home item and
 * the back key both start the vibrate and sound tasks on new threads, then return to
 * ActiviteAccueil. The media player is released in onDestroy.
 */
package com.velretia.android.bricksandsmileys;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

public class ActivitePreferences extends PreferenceActivity {

	private com.google.analytics.tracking.android.Tracker tracker;
	
	// Préférences utilisateur
	SharedPreferences preferences;
	// Vibreur
	Vibrator vibrator;
	// Mélodie
	MediaPlayer mediaPlayer;
	// Tâches à effectuer onClick d'un bouton
	private Runnable vibrateTask = new PreferencesVibrateRunnable(this);
	private Runnable soundTask = new PreferencesSoundRunnable(this);
	
	/**
	 * This override and the other lifecycle overrides up to onStop only call the superclass, so
	 * they keep PreferenceActivity's behaviour.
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
	
    /**
     * onPostCreate runs after onCreate and onRestoreInstanceState, so these fields are set before
     * any menu or key event can reach startTasks.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
       
	    this.tracker = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
	    this.tracker.set("&cd", "Activité Préférences");						// On donne un nom à l'activité pour la réception des données du Google Analytics
	    this.tracker.send(com.google.analytics.tracking.android.MapBuilder.createAppView().build());						// On envoie les données
	    
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadPreferences();
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bleu)));	// On teinte la barre d'action
        preferences = PreferenceManager.getDefaultSharedPreferences(this);	// Récupérer les préférences utilisateur
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);	// Récupérer le vibreur
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // onDestroy checks for null.
        mediaPlayer = MediaPlayer.create(this, R.raw.bruitagebouton);		// Récupérer le son
    }
    
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The tasks start for every menu item, before the id is checked, so even unhandled items
		// get the feedback.
		startTasks();
		
		switch (item.getItemId()) {
		case android.R.id.home:
		    Intent intent = new Intent(this, ActiviteAccueil.class);
		    // With CLEAR_TOP, an ActiviteAccueil already in the task has the activities above it,
		    // this one included, finished, instead of a new copy being stacked.
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(intent);
		    return true;
		default:
		    // Returning false leaves other items to the framework's default handling.
		    return false;
		}
		
    }
    
    /**
     * addPreferencesFromResource is deprecated on PreferenceActivity, hence the suppressed
     * warning.
     */
    @SuppressWarnings("deprecation")
	private void loadPreferences(){
    	addPreferencesFromResource(R.xml.pref_general);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
    		startTasks();
    	    Intent intent = new Intent(this, ActiviteAccueil.class);
    	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	    startActivity(intent);
            return true;
        }
        // Every key other than back returns false without calling super.onKeyDown.
        return false;
    }
    
    /**
     * Each call makes two new threads, one per task, so the feedback runs off the UI thread and
     * quick repeated presses can overlap.
     */
    private void startTasks() {
		// Le son du bouton et le vibreur
		Thread vibrate = new Thread(null, vibrateTask);
		vibrate.start();
		Thread sound = new Thread(null, soundTask);
		sound.start();
	}
    
}
