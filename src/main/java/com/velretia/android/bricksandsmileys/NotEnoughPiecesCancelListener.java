package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Cancelling the not-enough-pieces message is tracked as a negative answer. Unlike
 * NotEnoughPiecesNegativeListener, it does not reapply the game state in mode 2.
 */
class NotEnoughPiecesCancelListener implements DialogInterface.OnCancelListener {
    
    final ActiviteJeu activity;
    
    NotEnoughPiecesCancelListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        
        this.activity.tracker.a(com.google.a.a.a.ap.a("Activité Jeu", "Message Pas Assez De Pièces", "Réponse Négative", null).a());
        
        this.activity.playClickFeedback();
        
        if (this.activity.gameOver == false) {
            
            this.activity.gameLoop.start();
            
        } else {
            
            this.activity.handler.post(this.activity.gameOverRunnable);
            
            return;
        }
    }
}
