/*
 * Vibrates the preferences activity's vibrator for 8 milliseconds when "vibrations" is on or
 * unset. Any exception raised is printed and swallowed.
 */
package com.velretia.android.bricksandsmileys;

class PreferencesVibrateRunnable implements Runnable {
    final ActivitePreferences activity;

    PreferencesVibrateRunnable(ActivitePreferences preferences) {
        this.activity = preferences;
    }

    @Override
    public void run() {
        try {
            if(activity.preferences.getBoolean("vibrations", true))
                activity.vibrator.vibrate(8L);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
