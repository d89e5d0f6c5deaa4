/*
 * Moves the wall tutorial back one page. It hides the previous button on reaching page 0 and
 * restores the "suivant" label on reaching page 4, undoing what WallTutorialNextListener set.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

class WallTutorialPreviousListener implements View.OnClickListener {
	final WallTutorialDialog dialog;
	private final ViewFlipper flipper;
	private final TextView previousButton;
	private final TextView nextButton;
	WallTutorialPreviousListener(WallTutorialDialog dial, ViewFlipper fli, TextView previous, TextView next) {
		this.dialog = dial;
		this.flipper = fli;
		this.previousButton = previous;
		this.nextButton = next;
	}
			@Override
			public void onClick(View v) {
				dialog.activity.playClickFeedback();
				flipper.showPrevious();
				if (flipper.getDisplayedChild() == 0) {
					previousButton.setVisibility(View.INVISIBLE);
				}
				if (flipper.getDisplayedChild() == 4) {
					nextButton.setText(R.string.suivant);
				}
			}
}
