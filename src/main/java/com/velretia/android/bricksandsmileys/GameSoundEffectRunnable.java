/*
 * Plays the game's click sound from the start when the "effetssonores" preference is on, which
 * defaults to true. It skips a null player and prints any exception instead of throwing it.
 */
package com.velretia.android.bricksandsmileys;

class GameSoundEffectRunnable implements Runnable {

    final ActiviteJeu activiteJeu;

    GameSoundEffectRunnable(ActiviteJeu a) {
        activiteJeu = a;
    }

    @Override
    public void run() {
        try {
            if (activiteJeu.preferences.getBoolean("effetssonores", true) && activiteJeu.clickSound != null) {
                activiteJeu.clickSound.seekTo(0);
                activiteJeu.clickSound.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
