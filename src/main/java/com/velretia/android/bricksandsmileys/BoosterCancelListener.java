/*
 * Handles a cancel of the booster purchase message the same way as its play button: it logs the
 * "Jouer" analytics event, gives click feedback, restarts the music and resumes play through
 * applyGameState((byte) 1, (byte) 1).
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class BoosterCancelListener implements DialogInterface.OnCancelListener {
    
    final ActiviteJeu activity;
    
    BoosterCancelListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Achat Booster", "Jouer", null).build());
        
        this.activity.playClickFeedback();
        
        this.activity.music.start();
        
        this.activity.applyGameState((byte) 1, (byte) 1);
    }
}
