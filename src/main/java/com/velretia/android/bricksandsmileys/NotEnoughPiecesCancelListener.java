/*
 * Handles a cancel of the not-enough-pieces message: it logs the negative-answer event and gives
 * click feedback. It then resumes the music if the game is still running, or queues the game-over
 * runnable if the game has ended.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class NotEnoughPiecesCancelListener implements DialogInterface.OnCancelListener {
    
    final ActiviteJeu activity;
    
    NotEnoughPiecesCancelListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCancel (DialogInterface dialog) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Pas Assez De Pièces", "Réponse Négative", null).build());
        
        this.activity.playClickFeedback();
        
        if (this.activity.gameOver == false) {
            
            this.activity.music.start();
            
        } else {
            
            // Posting queues gameOverRunnable on the activity's handler, so it runs after this
            // callback returns rather than inside it.
            this.activity.handler.post(this.activity.gameOverRunnable);
            
            return;
        }
    }
}
