/*
 * Does for the smiley count what the piece-count listener does for pieces: when an animation ends
 * it writes the record's count, starts the booster zoom and clears smileyCountAnimating.
 */
package com.velretia.android.bricksandsmileys;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SmileyCountAnimationListener implements Animation.AnimationListener {
    
    final ActiviteJeu activity;
    
    private final BoosterRecord compteur;
    
    SmileyCountAnimationListener (ActiviteJeu activity, BoosterRecord compteur) {
        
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
        
        this.activity.smileyCountView.setText(String.valueOf(this.compteur.getCount()));
        
        this.activity.smileyCountView.startAnimation(AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.booster_zoom));
        
        // The flag is cleared last, after the new text is set and the zoom has started.
        this.activity.smileyCountAnimating = false;
    }
}
