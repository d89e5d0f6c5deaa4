/*
 * Moves the wall tutorial forward one page per tap. Reaching page 1 shows the previous button, and
 * reaching page 5 renames the next button to "c'est parti". A tap while page 5 is shown closes the
 * dialog instead, saves the tutorial brick with display count -1, and starts the music.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

class WallTutorialNextListener implements View.OnClickListener {
	final WallTutorialDialog dialog;
	private final ViewFlipper flipper;
	private final TextView previousButton;
	private final TextView nextButton;
	WallTutorialNextListener(WallTutorialDialog dial, ViewFlipper fli, TextView previous, TextView next) {
		this.dialog = dial;
		this.flipper = fli;
		this.previousButton = previous;
		this.nextButton = next;
	}
	@Override
	public void onClick(View v) {
		dialog.activity.playClickFeedback();
		// On vérifie si on clique sur le bouton "c'est parti"
		if (flipper.getDisplayedChild() == 5) {
			dialog.cancel();
			dialog.activity.tutorialBrick.setDisplayCount(-1); // Disparaît
			dialog.activity.database.updateTutorial(dialog.activity.tutorialBrick.getNumber(), dialog.activity.tutorialBrick);
			dialog.activity.music.start(); // On écoute la musique
			
		} else {
		flipper.showNext();
		if (flipper.getDisplayedChild() == 1) {
		// Rend le bouton précédent visible
		previousButton.setVisibility(View.VISIBLE);
				}
		if (flipper.getDisplayedChild() == 5) {
				nextButton.setText(R.string.cest_parti);
				}
			}
		}
}
