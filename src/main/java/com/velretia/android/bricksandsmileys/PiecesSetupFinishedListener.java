/*
 * Runs when the billing service setup ends. On failure it complains with the result. Otherwise it
 * starts an inventory query for the four coin items, and the answer goes to the activity's
 * inventory listener.
 */
package com.velretia.android.bricksandsmileys;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

import java.util.ArrayList;

/**
 * Écouteur de fin de préparation de la facturation.
 */
class PiecesSetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
    final ActivitePieces activity;

    PiecesSetupFinishedListener(ActivitePieces activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // Échec de la préparation
        if (!result.isSuccess()) {
            activity.complain("Problème création d'achat In-App: " + result);
        } else {
            // Service de facturation créé
            if (activity.billingHelper != null) {
                ArrayList<String> additionalSkuList = new ArrayList<>();
                additionalSkuList.add("pieces_1");
                additionalSkuList.add("pieces_2");
                additionalSkuList.add("pieces_3");
                additionalSkuList.add("pieces_4");
                // The true flag asks for item details along with the purchases. The inventory
                // listener reads those details for the prices on the four buy buttons.
                activity.billingHelper.queryInventoryAsync(true, additionalSkuList, activity.inventoryListener);
            }
        }
    }
}
