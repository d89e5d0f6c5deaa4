package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Cancelling the booster purchase message counts as choosing to play. It uses the same "Jouer"
 * label and the same resume steps as BoosterPlayListener.
 */
class BoosterCancelListener implements DialogInterface.OnCancelListener {
    
    final ActiviteJeu activity;
    
    BoosterCancelListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        
        this.activity.tracker.a(com.google.a.a.a.ap.a("Activité Jeu", "Message Achat Booster", "Jouer", null).a());
        
        this.activity.playClickFeedback();
        
        this.activity.gameLoop.start();
        
        this.activity.applyGameState((byte) 1, (byte) 1);
    }
}
