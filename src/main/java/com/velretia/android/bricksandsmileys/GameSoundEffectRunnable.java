package com.velretia.android.bricksandsmileys;

class GameSoundEffectRunnable implements Runnable {

    final ActiviteJeu activiteJeu;

    GameSoundEffectRunnable(ActiviteJeu a) {
        activiteJeu = a;
    }

    @Override
    public void run() {
        try {
            if (activiteJeu.preferences.getBoolean("effetssonores", true) && activiteJeu.mediaPlayer != null) {
                activiteJeu.mediaPlayer.seekTo(0);
                activiteJeu.mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
