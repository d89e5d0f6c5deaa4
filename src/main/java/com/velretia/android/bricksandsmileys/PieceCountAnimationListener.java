/*
 * Refreshes the game screen's piece count when an animation finishes: the view shows the record's
 * current count, plays the booster zoom, and the activity's pieceCountAnimating flag is cleared.
 */
package com.velretia.android.bricksandsmileys;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PieceCountAnimationListener implements Animation.AnimationListener {
    
    final ActiviteJeu activity;
    
    private final BoosterRecord compteur;
    
    PieceCountAnimationListener (ActiviteJeu activity, BoosterRecord compteur) {
        
        this.activity = activity;
        
        this.compteur = compteur;
    }
    
    @Override
    public void onAnimationStart (Animation animation) {
        
        return;
    }
    
    @Override
    public void onAnimationRepeat (Animation animation) {
        
        return;
    }
    
    @Override
    public void onAnimationEnd (Animation animation) {
        
        // The count is read from the record when the animation ends, not when the listener is
        // built, so a change made during the animation is shown.
        this.activity.pieceCountView.setText(String.valueOf(this.compteur.getCount()));
        
        this.activity.pieceCountView.startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.booster_zoom));
        
        this.activity.pieceCountAnimating = false;
    }
}
