package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Handles the positive answer to the not-enough-pieces message by starting the in-app purchase of
 * 100 pieces. Nothing here restarts the music.
 */
class NotEnoughPiecesPositiveListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    NotEnoughPiecesPositiveListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Pas Assez De Pièces", "Réponse Positive", null).build());
        
        this.activity.playClickFeedback();
        
        this.activity.acheterPieces();
    }
}
