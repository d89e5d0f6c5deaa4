package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Handles the "Jouer" answer to the booster purchase message. It resumes play without buying.
 */
class BoosterPlayListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    BoosterPlayListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.tracker.a(com.google.a.a.a.ap.a("Activité Jeu", "Message Achat Booster", "Jouer", null).a());
        
        this.activity.playClickFeedback();
        
        // The loop restarts before applyGameState, the same order used after a successful
        // purchase.
        this.activity.gameLoop.start();
        
        this.activity.applyGameState((byte) 1, (byte) 1);
    }
}
