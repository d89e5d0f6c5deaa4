/*
 * Plays the coin screen's sound from its start when the sound-effects preference, which defaults
 * to true, is on and a player exists. Any exception is printed and dropped.
 */
package com.velretia.android.bricksandsmileys;

class PiecesSoundTask implements Runnable {
    final ActivitePieces activity;

    PiecesSoundTask(ActivitePieces activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.preferences.getBoolean("effetssonores", true) && activity.mediaPlayer != null) {
                activity.mediaPlayer.seekTo(0);
                activity.mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
