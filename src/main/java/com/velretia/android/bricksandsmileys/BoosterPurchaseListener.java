package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Handles the buy answer to the booster purchase message for the given booster type.
 */
class BoosterPurchaseListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;
    
    private final int boosterType;
    
    BoosterPurchaseListener (ActiviteJeu activity, int boosterType) {
        
        this.activity     = activity;
        
        this.boosterType = boosterType;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Achat Booster", "Acheter", null).build());
        
        this.activity.playClickFeedback();
        
        // Play resumes only when the purchase succeeds. On failure, nothing here restarts the
        // music.
        if (this.activity.purchaseBooster(this.boosterType, 6, 100) == true) {
            
            this.activity.music.start();
            
            this.activity.applyGameState((byte) 1, (byte) 1);
        }
    }
}
