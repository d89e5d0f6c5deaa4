/*
 * Moves the booster tutorial's ViewFlipper back one page and undoes the button changes that the
 * next listener makes at either end.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

class TutorialPreviousListener implements View.OnClickListener {
    
    final BoosterTutorialDialog tutorial;
    
    private final ViewFlipper flipper;
    
    private final TextView previousButton;
    private final TextView nextButton;
    
    TutorialPreviousListener (BoosterTutorialDialog tutorial, ViewFlipper flipper, TextView previousButton, TextView nextButton) {
        
        this.tutorial       = tutorial;
        
        this.flipper        = flipper;
        
        this.previousButton = previousButton;
        this.nextButton     = nextButton;
    }
    
    @Override
    public void onClick (View v) {
        
        this.tutorial.activity.playClickFeedback();
        
        this.flipper.showPrevious();
        
        // Back on page 0, the previous button becomes INVISIBLE, which unlike GONE keeps its space
        // in the layout.
        if (this.flipper.getDisplayedChild() == 0) {
            
            this.previousButton.setVisibility(View.INVISIBLE);
        }
        
        // Moving from page 3 to page 2 restores the suivant label that the next listener replaced
        // on the last page.
        if (this.flipper.getDisplayedChild() == 2) {
            
            this.nextButton.setText(R.string.suivant);
        }
    }
}
