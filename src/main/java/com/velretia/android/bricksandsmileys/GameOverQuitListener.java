/*
 * When the solo game-over dialog is cancelled, logs a "Quitter" event, sets the activity's
 * quitting flag and goes back to the home activity.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;
import android.content.Intent;

class GameOverQuitListener implements DialogInterface.OnCancelListener {
    
    final ActiviteJeu activity;
    
    GameOverQuitListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Partie Terminée", "Quitter", null).build());
        
        this.activity.quitting = true;
        
        this.activity.playClickFeedback();
        
        Intent intent = new Intent(this.activity, ActiviteAccueil.class);
        
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing home activity in the
        // task, this one included, instead of stacking another home screen on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        this.activity.startActivity(intent);
    }
}
