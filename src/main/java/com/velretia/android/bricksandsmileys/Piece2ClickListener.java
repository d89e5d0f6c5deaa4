/*
 * Each click sends the tracking event labelled Pièces 2 and then hands over to the ActivitePieces
 * it holds. Nothing is kept between clicks, so repeated taps repeat every step, the purchase
 * launch included.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

/**
 * Click handler for the second coin pack button on the coins screen.
 */
class Piece2ClickListener implements View.OnClickListener {
    final ActivitePieces activity;

    Piece2ClickListener(ActivitePieces activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Pièces", "Bouton", "Pièces 2", null).build());
        // The activity's background tasks are started before purchase number 2 is launched for
        // this button.
        activity.startBackgroundTasks();
        activity.launchPurchase(2);
    }
}
