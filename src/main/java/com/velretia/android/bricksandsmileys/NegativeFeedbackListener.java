/*
 * Handles a negative answer to the feedback question: logs it, clears the dialog state, slides the
 * flipper back to the previous view and marks feedback as given.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.ViewFlipper;

class NegativeFeedbackListener implements View.OnClickListener {
    final ActiviteJeu activity;
    private final ViewFlipper flipper;

    NegativeFeedbackListener(ActiviteJeu activity, ViewFlipper flipper) {
        this.activity = activity;
        this.flipper = flipper;
    }

    public void onClick(View view) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Avis", "Réponse Négative", null).build());
        activity.resetDialogState();
        // The view goes out to the right and comes in from the left, the mirror of the positive
        // answer, which moves forward.
        flipper.setOutAnimation(activity.getBaseContext(), R.anim.slide_out_right_message);
        flipper.setInAnimation(activity.getBaseContext(), R.anim.slide_in_left_message);
        flipper.showPrevious();
        activity.feedbackGiven = true;
    }
}
