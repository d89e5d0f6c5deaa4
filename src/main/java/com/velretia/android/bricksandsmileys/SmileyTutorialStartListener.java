package com.velretia.android.bricksandsmileys;

import android.view.View;

class SmileyTutorialStartListener implements View.OnClickListener {
	final SmileyTutorialDialog dialog;
	private final int index;
	SmileyTutorialStartListener(SmileyTutorialDialog dial, int ind) {
		this.dialog = dial;
		this.index = ind;
	}
	@Override
			public void onClick(View v) {
				dialog.activity.playClickFeedback();
				dialog.cancel();
				// On retire l'ombre du premier Smiley...
				dialog.activity.tutorialSmiley.setDisplayCount(-1);
				dialog.activity.database.updateTutorial(dialog.activity.tutorialSmiley.getNumber(), dialog.activity.tutorialSmiley);
				dialog.activity.resumeAfterTutorial(index);
			}
}
