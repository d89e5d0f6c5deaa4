package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Handles the buy answer to the booster purchase message for the given slot.
 */
class BoosterPurchaseListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    private final int boosterSlot;
    
    BoosterPurchaseListener (ActiviteJeu activity, int boosterSlot) {
        
        this.activity     = activity;
        
        this.boosterSlot  = boosterSlot;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Achat Booster", "Acheter", null).build());
        
        this.activity.playClickFeedback();
        
        // Play resumes only when the purchase succeeds. On failure, nothing here restarts the game
        // loop.
        if (this.activity.purchaseBooster(this.boosterSlot, 6, 100) == true) {
            
            this.activity.music.start();
            
            this.activity.applyGameState((byte) 1, (byte) 1);
        }
    }
}
