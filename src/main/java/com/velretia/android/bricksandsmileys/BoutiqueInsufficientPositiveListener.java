/*
 * Handles the positive answer of the not-enough-coins dialog. It logs the event, restarts the
 * background tasks and launches the purchase of a coin package chosen from the price the player
 * could not afford.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class BoutiqueInsufficientPositiveListener implements DialogInterface.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    /**
     * Price of the item that could not be bought; it only selects which package to offer.
     */
    private final int price;

    BoutiqueInsufficientPositiveListener(ActiviteBoutique a, int p) {
        activiteBoutique = a;
        price = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activiteBoutique.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Boutique", "Message Pas Assez De Pièces", "Réponse Positive", null).build());
        activiteBoutique.startBackgroundTasks();
        // The bounds 100, 210 and 440 are inclusive and match the amounts the purchase-finished
        // listener credits for pieces_1 to pieces_3; anything above 440 goes to package 4. Exactly
        // one branch holds for any price: for 400, only 210 < 400 <= 440 is true, so
        // launchPurchase(3) runs.
        if (price <= 100) {
            activiteBoutique.launchPurchase(1);
        }
        if (price > 100 && price <= 210) {
            activiteBoutique.launchPurchase(2);
        }
        if (price > 210 && price <= 440) {
            activiteBoutique.launchPurchase(3);
        }
        if (price > 440) {
            activiteBoutique.launchPurchase(4);
        }
    }

}
