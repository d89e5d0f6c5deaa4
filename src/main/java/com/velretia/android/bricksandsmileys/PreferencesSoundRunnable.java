/*
 * Replays the preferences activity's media player from the start when "effetssonores" is on, which
 * is the default when unset. A null player skips playback, and any exception is printed rather
 * than thrown.
 */
package com.velretia.android.bricksandsmileys;

class PreferencesSoundRunnable implements Runnable {
    final ActivitePreferences activity;

    PreferencesSoundRunnable(ActivitePreferences preferences) {
        this.activity = preferences;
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
