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
					if (activity.secondarySound != null) {
						activity.secondarySound.seekTo(0);
						activity.secondarySound.start();
					}
				}
				} catch (Exception e) {
			e.printStackTrace();
			}
		}
	}
