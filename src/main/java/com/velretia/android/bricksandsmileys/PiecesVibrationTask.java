/*
 * Vibrates for 8 ms on the coin screen when the vibrations preference, which defaults to true, is
 * on. Any exception from the vibrator is printed and dropped.
 */
package com.velretia.android.bricksandsmileys;

/**
 * Tâche de vibration pour l'activité des pièces.
 */
class PiecesVibrationTask implements Runnable {
    final ActivitePieces activity;

    PiecesVibrationTask(ActivitePieces activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.preferences.getBoolean("vibrations", true)) {
                activity.vibrator.vibrate(8); // 8 milliseconds
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
