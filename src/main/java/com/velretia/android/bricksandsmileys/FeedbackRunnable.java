/*
 * Gives one click's feedback: a short vibration and the click sound, each gated by its own
 * preference that defaults to on.
 */
package com.velretia.android.bricksandsmileys;

class FeedbackRunnable implements Runnable {
    
    final ActiviteJeu activity;
    
    FeedbackRunnable (ActiviteJeu activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void run () {
        
        try {
            // Vibrations
            if (this.activity.preferences.getBoolean("vibrations", true) == true) {
                
                this.activity.vibrator.vibrate(8);
            }
            
            // Son
            if (this.activity.preferences.getBoolean("effetssonores", true) == true && this.activity.clickSound != null) {
                
                // Rewinding first makes each click replay the sound from its start, even if the
                // last play has not finished; a null clickSound skips only the sound.
                this.activity.clickSound.seekTo(0);
                
                this.activity.clickSound.start();
            }
            
        } catch (Exception e) {
            
            e.printStackTrace();
        }
    }
}
