/*
 * Handles the play button of the end-of-challenge dialog: it logs the analytics event, gives click
 * feedback, dismisses the dialog and then starts a new multiplayer round through the dialog's
 * activity.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class ChallengeOverPlayListener implements View.OnClickListener {
    
    final ChallengeOverDialog dialog;
    
    ChallengeOverPlayListener (ChallengeOverDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public void onClick (View v) {
        
        this.dialog.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Partie Défi Terminée", "Jouer", null).build());
        
        this.dialog.activity.playClickFeedback();
        
        this.dialog.dismiss();
        
        this.dialog.activity.startMultiplayerRound();
    }
}
