/*
 * Vibrates the device for 8 milliseconds when the "vibrations" preference is on, which defaults to
 * true when unset. Any exception is printed instead of being thrown.
 */
package com.velretia.android.bricksandsmileys;

class BoutiqueVibrationRunnable implements Runnable {

    final ActiviteBoutique activiteBoutique;

    BoutiqueVibrationRunnable(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void run() {
        try {
            if (activiteBoutique.preferences.getBoolean("vibrations", true)) {
                activiteBoutique.vibrator.vibrate(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
