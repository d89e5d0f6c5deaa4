/*
 * Handles the rate button of the game-over dialog: it logs a "Noter" event, gives click feedback,
 * dismisses the dialog and then calls the activity's rateApp.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class GameOverRateListener implements View.OnClickListener {
    
    final GameOverDialog dialog;
    
    GameOverRateListener (GameOverDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public void onClick (View v) {
        
        this.dialog.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Partie Terminée", "Noter", null).build());
        
        this.dialog.activity.playClickFeedback();
        
        this.dialog.dismiss();
        
        this.dialog.activity.rateApp();
    }
}
