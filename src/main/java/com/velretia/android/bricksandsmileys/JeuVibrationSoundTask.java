/*
 * Gives tap feedback during play: an 8 ms vibration and the click sound rewound to its start. Each
 * runs only when its preference is on, and both preferences default to true.
 */
package com.velretia.android.bricksandsmileys;

/**
 * Tâche de vibration et de son pour le jeu.
 */
class JeuVibrationSoundTask implements Runnable {
    final ActiviteJeu activity;

    JeuVibrationSoundTask(ActiviteJeu activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.preferences.getBoolean("vibrations", true)) {
                activity.vibrator.vibrate(8); // 8 milliseconds
            }
            if (activity.preferences.getBoolean("effetssonores", true) && activity.clickSound != null) {
                activity.clickSound.seekTo(0);
                activity.clickSound.start();
            }
        } catch (Exception e) {
            // Any exception from the vibrator or the player is printed and kept from leaving the
            // task.
            e.printStackTrace();
        }
    }
}
