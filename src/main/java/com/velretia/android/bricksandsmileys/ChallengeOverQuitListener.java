/*
 * When the end-of-challenge dialog is cancelled, logs a "Quitter" event, marks the activity as
 * quitting and returns to the home activity.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;
import android.content.Intent;

class ChallengeOverQuitListener implements DialogInterface.OnCancelListener {
    
    final ActiviteJeu activity;
    
    ChallengeOverQuitListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Partie Défi Terminée", "Quitter", null).build());
        
        this.activity.quitting = true;
        
        this.activity.playClickFeedback();
        
        Intent intent = new Intent(this.activity, ActiviteAccueil.class);
        
        // With FLAG_ACTIVITY_CLEAR_TOP, if the home activity is already in the task, the
        // activities above it, including this game activity, are finished instead of a new copy
        // being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        this.activity.startActivity(intent);
    }
}
