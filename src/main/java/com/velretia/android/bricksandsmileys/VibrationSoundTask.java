package com.velretia.android.bricksandsmileys;

class VibrationSoundTask implements Runnable {
    final ActiviteJeu activity;

    VibrationSoundTask(ActiviteJeu activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Both preferences default to true. clickSound restarts from 0 each time. Any
            // exception is printed and swallowed.
            if (activity.preferences.getBoolean("vibrations", true)) {
                activity.vibrator.vibrate(8); // 8 millisecondes
            }
            if (activity.preferences.getBoolean("effetssonores", true) && activity.clickSound != null) {
                activity.clickSound.seekTo(0);
                activity.clickSound.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
