/*
 * Closes the smiley tutorial. It plays click feedback, cancels the dialog and sets the tutorial
 * smiley's display count to -1, saving it in the database under its number. Then it calls
 * resumeAfterTutorial with the stored smiley.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class SmileyTutorialStartListener implements View.OnClickListener {
	final SmileyTutorialDialog dialog;
	private final int smiley;
	SmileyTutorialStartListener(SmileyTutorialDialog dial, int smiley) {
		this.dialog = dial;
		this.smiley = smiley;
	}
	@Override
			public void onClick(View v) {
				dialog.activity.playClickFeedback();
				dialog.cancel();
				// On retire l'ombre du premier Smiley...
				dialog.activity.tutorialSmiley.setDisplayCount(-1);
				dialog.activity.database.updateTutorial(dialog.activity.tutorialSmiley.getNumber(), dialog.activity.tutorialSmiley);
				dialog.activity.resumeAfterTutorial(smiley);
			}
}
