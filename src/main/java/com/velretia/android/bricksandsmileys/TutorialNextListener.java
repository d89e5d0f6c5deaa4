/*
 * Moves the booster tutorial forward one page in its ViewFlipper, pages 0 to 3, and keeps the
 * previous and next buttons in step. On the last page a click closes the tutorial instead.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

class TutorialNextListener implements View.OnClickListener {
    
    final BoosterTutorialDialog tutorial;
    
    private final ViewFlipper flipper;
    
    private final TextView previousButton;
    private final TextView nextButton;
    
    TutorialNextListener (BoosterTutorialDialog tutorial, ViewFlipper flipper, TextView previousButton, TextView nextButton) {
        
        this.tutorial       = tutorial;
        
        this.flipper        = flipper;
        
        this.previousButton = previousButton;
        this.nextButton     = nextButton;
    }
    
    @Override
    public void onClick (View v) {
        
        this.tutorial.activity.playClickFeedback();
        
        // On the last page, the booster tutorial is marked as seen (display count -1), and
        // then the music restarts.
        if (this.flipper.getDisplayedChild() == 3) {
            
            // Cache la boîte de dialogue
            this.tutorial.cancel();
            
            // The display count of -1 is set on the activity's tutorialBooster and then passed to
            // the database's updateTutorial under that tutorial's number.
            this.tutorial.activity.tutorialBooster.setDisplayCount(-1);
            
            this.tutorial.activity.database.updateTutorial(this.tutorial.activity.tutorialBooster.getNumber(), this.tutorial.activity.tutorialBooster);
            
            this.tutorial.activity.music.start();
            
        } else {
            
            this.flipper.showNext();
            
            // Leaving page 0 always lands on page 1, the only step where the previous button is
            // made visible again.
            if (this.flipper.getDisplayedChild() == 1) {
                
                this.previousButton.setVisibility(View.VISIBLE);
            }
            
            // Arriving on page 3 relabels the next button with cest_parti; for example, from page
            // 2 one click shows page 3, and the following click closes the tutorial.
            if (this.flipper.getDisplayedChild() == 3) {
                
                this.nextButton.setText(R.string.cest_parti);
            }
        }
    }
}
