/*
 * Handles a positive answer to the feedback question: logs it, clears the dialog state, slides the
 * flipper forward to the next view and marks feedback as given.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.widget.ViewFlipper;

/**
 * Réponse positive de l'avis.
 */
class PositiveFeedbackListener implements View.OnClickListener {
    final ActiviteJeu activity;
    private final ViewFlipper flipper;

    PositiveFeedbackListener(ActiviteJeu activity, ViewFlipper flipper) {
        this.activity = activity;
        this.flipper = flipper;
    }

    public void onClick(View view) {
        activity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
                "Activité Jeu", "Message Avis", "Réponse Positive", null).build());
        activity.resetDialogState();
        flipper.setOutAnimation(activity.getBaseContext(), R.anim.slide_out_left_message);
        flipper.setInAnimation(activity.getBaseContext(), R.anim.slide_in_right_message);
        flipper.showNext();
        // Once set, feedbackGiven makes the email, later and rate listeners store -1 instead of 0
        // in message record 4.
        activity.feedbackGiven = true;
    }
}
