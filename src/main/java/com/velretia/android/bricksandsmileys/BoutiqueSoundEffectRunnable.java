/*
 * Plays the shop's click sound when the "effetssonores" preference is on. The preference defaults
 * to true when unset, and nothing plays while mediaPlayer is null.
 */
package com.velretia.android.bricksandsmileys;

class BoutiqueSoundEffectRunnable implements Runnable {

    final ActiviteBoutique activiteBoutique;

    BoutiqueSoundEffectRunnable(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void run() {
        try {
            if (activiteBoutique.preferences.getBoolean("effetssonores", true) && activiteBoutique.mediaPlayer != null) {
                // Rewinding first makes each tap replay the sound from the beginning, even while a
                // previous play is still running.
                activiteBoutique.mediaPlayer.seekTo(0);
                activiteBoutique.mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
