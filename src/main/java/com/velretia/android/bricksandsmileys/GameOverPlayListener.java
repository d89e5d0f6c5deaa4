/*
 * Handles the play button of the game-over dialog and starts the next round in the current game
 * mode.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class GameOverPlayListener implements View.OnClickListener {
    
    final GameOverDialog dialog;
    
    GameOverPlayListener (GameOverDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public void onClick (View v) {
        
        this.dialog.activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Jeu", "Message Partie Terminée", "Jouer", null).build());
        
        this.dialog.activity.playClickFeedback();
        
        this.dialog.dismiss();
        
        this.dialog.activity.lastPromptTime = 0;
        
        // An ad is shown only in mode 1, when the game number is above 2 and the ad manager
        // reports ready; for example, game 2 shows none, and game 3 shows one if an ad is ready.
        if (this.dialog.activity.gameMode == 1) {
            
            if (this.dialog.activity.game.getNumber() > 2L && this.dialog.activity.adManager.isReady() == true) {
                
                this.dialog.activity.adManager.show();
            }
        }
        
        // Mode 1 starts a solo round; every other mode value starts a multiplayer round.
        if (this.dialog.activity.gameMode == 1) {
            
            this.dialog.activity.startSoloRound();
            
        } else {
            
            this.dialog.activity.startMultiplayerRound();
        }
    }
}
