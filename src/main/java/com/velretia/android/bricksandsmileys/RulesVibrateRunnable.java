/*
 * Vibrates for 8 milliseconds through the rules activity's vibrator when "vibrations" is on or
 * unset. Exceptions are printed and swallowed.
 */
package com.velretia.android.bricksandsmileys;

class RulesVibrateRunnable implements Runnable {
    final ActiviteRegles activity;

    RulesVibrateRunnable(ActiviteRegles regles) {
        this.activity = regles;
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
