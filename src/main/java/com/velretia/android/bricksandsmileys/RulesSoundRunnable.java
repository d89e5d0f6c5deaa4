/*
 * Replays the rules activity's media player from the start when "effetssonores" is on or unset. A
 * null player skips playback, and exceptions are printed rather than thrown.
 */
package com.velretia.android.bricksandsmileys;

class RulesSoundRunnable implements Runnable {
    final ActiviteRegles activity;

    RulesSoundRunnable(ActiviteRegles regles) {
        this.activity = regles;
    }

    @Override
    public void run() {
        try {
            if(activity.preferences.getBoolean("effetssonores", true) &&
                    activity.mediaPlayer != null) {
                activity.mediaPlayer.seekTo(0);
                activity.mediaPlayer.start();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
