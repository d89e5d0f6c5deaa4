package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Handles the positive answer to the not-enough-pieces message by opening the shop. Nothing here
 * restarts the game loop.
 */
class NotEnoughPiecesPositiveListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    NotEnoughPiecesPositiveListener (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.tracker.a(com.google.a.a.a.ap.a("Activité Jeu", "Message Pas Assez De Pièces", "Réponse Positive", null).a());
        
        this.activity.playClickFeedback();
        
        this.activity.showShop();
    }
}
