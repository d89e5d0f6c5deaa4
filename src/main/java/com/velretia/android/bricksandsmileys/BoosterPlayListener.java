/*
 * Handles the play answer to the booster purchase message, which declines the purchase: it logs
 * the same "Jouer" event that the cancel listener sends, gives click feedback and resumes play
 * with the music and applyGameState((byte) 1, (byte) 1).
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class BoosterPlayListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    BoosterPlayListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Achat Booster", "Jouer", null).build());
        
        this.activity.playClickFeedback();
        
        // The music restarts before applyGameState, the same order used after a successful
        // purchase.
        this.activity.music.start();
        
        this.activity.applyGameState((byte) 1, (byte) 1);
    }
}
