package com.velretia.android.bricksandsmileys;

class PlaySoundRunnable implements Runnable{

	final ActiviteAccueil homeActivity;

	PlaySoundRunnable(ActiviteAccueil homeActivity) {

		this.homeActivity = homeActivity;
	}

	@Override
	public void run() {

		try {

			// On joue le son du clic depuis le début si les effets sonores sont activés.

			if (homeActivity.preferences.getBoolean("effetssonores", true) && homeActivity.clickSound != null) {

				// Rewinding first makes each click restart the sound, even if the previous one is
				// still playing.
				homeActivity.clickSound.seekTo(0);
				homeActivity.clickSound.start();
			}
		} catch (Exception e) {

			// MediaPlayer calls made in a wrong state throw; the error is only printed, so the
			// worker thread ends quietly.
			e.printStackTrace();
		}
	}
}
