/*
 * Plays a long alert: a vibration pattern, and the long vibration sound from its start. Each runs
 * only when its preference is on.
 */
package com.velretia.android.bricksandsmileys;

class LongVibrationSoundTask implements Runnable {
    final ActiviteJeu activity;

    LongVibrationSoundTask(ActiviteJeu activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.preferences.getBoolean("vibrations", true)) {
                // The pattern starts at once, then alternates 425 ms on and off, giving four
                // pulses over 2975 ms. The -1 means it does not repeat.
                long[] vibTime = {0, 425, 425, 425, 425, 425, 425, 425};
                activity.vibrator.vibrate(vibTime, -1);
            }
            if (activity.preferences.getBoolean("effetssonores", true) && activity.longVibrationSound != null) {
                activity.longVibrationSound.seekTo(0);
                activity.longVibrationSound.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
