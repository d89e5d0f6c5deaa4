package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class DialogRestartListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;

    private final int slot;
    
    DialogRestartListener (ActiviteJeu activity, int slot) {
        
        this.activity = activity;
        
        this.slot = slot;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.playClickFeedback();
        
        // The reset comes first, so the game started on this slot begins from a cleared state.
        this.activity.resetGame();
        
        this.activity.startGame(this.slot);
    }
}
