/*
 * Same feedback as the primary runnable: an 8 ms vibration and the click sound from its start,
 * each gated by its preference, which defaults to true. Exceptions are only printed.
 */
package com.velretia.android.bricksandsmileys;

class SecondarySoundFeedbackRunnable implements Runnable {
	final ActiviteJeu activity;
	SecondarySoundFeedbackRunnable(ActiviteJeu act) {
	
		this.activity = act;
	}
		@Override
		public void run() {
			try {
				if (activity.preferences.getBoolean("vibrations", true) == true) {
					activity.vibrator.vibrate(8);
				}
				if (activity.preferences.getBoolean("effetssonores", true) == true) {
					if (activity.clickSound != null) {
						activity.clickSound.seekTo(0);
						activity.clickSound.start();
					}
				}
				} catch (Exception e) {
			e.printStackTrace();
			}
		}
	}
