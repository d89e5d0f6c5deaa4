/*
 * Vibrates 8 milliseconds through the static ActiviteSmileys vibrator when "vibrations" is on or
 * unset. Exceptions are printed.
 */
package com.velretia.android.bricksandsmileys;

class SmileysVibrateRunnable implements Runnable {

    @Override
    public void run() {
        try {
            if(ActiviteSmileys.preferences.getBoolean("vibrations", true))
                ActiviteSmileys.vibrator.vibrate(8L);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
