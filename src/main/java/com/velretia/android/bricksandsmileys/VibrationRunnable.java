/*
 * Vibrates the device for 8 ms when the vibrations preference allows it.
 */
package com.velretia.android.bricksandsmileys;

// Déclenchement de la vibration si elle est activée
class VibrationRunnable implements java.lang.Runnable {
    final ActiviteAccueil activite;

    VibrationRunnable(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public void run() {
        try {
            // A missing preference counts as enabled; any exception is printed and swallowed.
            if (activite.preferences.getBoolean("vibrations", true)) {
                activite.vibrator.vibrate(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
