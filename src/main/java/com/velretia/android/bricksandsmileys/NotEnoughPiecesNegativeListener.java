/*
 * Handles the negative answer to the not-enough-pieces message: it logs a "Réponse Négative" event
 * and gives click feedback. It then either resumes the running game or hands control to the
 * game-over runnable.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class NotEnoughPiecesNegativeListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    NotEnoughPiecesNegativeListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Pas Assez De Pièces", "Réponse Négative", null).build());
        
        this.activity.playClickFeedback();
        
        // If the game is still running, the music resumes. In mode 2 the game state is also
        // reapplied.
        if (this.activity.gameOver == false) {
            
            this.activity.music.start();
            
            if (this.activity.gameMode == 2) {
                
                this.activity.applyGameState((byte) 1, (byte) 1);
            }
            
        } else {
            
            // Once gameOver is true, the music stays stopped and gameOverRunnable is queued on the
            // activity's handler, to run after this click handler returns.
            this.activity.handler.post(this.activity.gameOverRunnable);
            
            return;
        }
    }
}
