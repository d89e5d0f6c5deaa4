package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class DialogRestartListener implements DialogInterface.OnClickListener {
    
    final ActiviteJeu activity;

    private final int mode;
    
    DialogRestartListener (ActiviteJeu activity, int mode) {
        
        this.activity = activity;
        
        this.mode = mode;
    }
    
    @Override
    public void onClick (DialogInterface dialog, int which) {
        
        this.activity.playClickFeedback();
        
        // The reset comes first, so the game started in this mode begins from a cleared state.
        this.activity.resetGame();
        
        this.activity.startGame(this.mode);
    }
}
