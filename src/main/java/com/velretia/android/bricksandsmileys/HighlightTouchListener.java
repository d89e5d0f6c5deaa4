/*
 * Gives the home screen's challenge control a pressed look: on touch down it paints a darker red
 * background, and on touch up it restores red.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HighlightTouchListener implements View.OnTouchListener {
    
    final ActiviteAccueil homeActivity;
    
    HighlightTouchListener (ActiviteAccueil homeActivity) {
        
        this.homeActivity = homeActivity;
    }
    
    @Override
    public boolean onTouch (View v, MotionEvent event) {
        
        // Défis
        
        int overrideCount = this.homeActivity.getBoosterCount(2);
        
        TextView defiCountHandle   = (TextView) this.homeActivity.findViewById(R.id.accueil_defi_nb);
        ImageView defiImageHandle = (ImageView) this.homeActivity.findViewById(R.id.accueil_defi_image);
        
        // Only down and up change colors; moves, cancels and any other actions leave the current
        // background.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            
            if (overrideCount < 15) {
                defiCountHandle.setBackgroundColor(this.homeActivity.getResources().getColor(R.color.rouge_sombre));
            }
            else {
                defiImageHandle.setBackgroundColor(this.homeActivity.getResources().getColor(R.color.rouge_sombre));
            }
        }
        
        if (event.getAction() == MotionEvent.ACTION_UP) {
            
            if (overrideCount < 15) {
                defiCountHandle.setBackgroundColor(this.homeActivity.getResources().getColor(R.color.rouge));
            }
            else {
                defiImageHandle.setBackgroundColor(this.homeActivity.getResources().getColor(R.color.rouge));
            }
        }
        
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
