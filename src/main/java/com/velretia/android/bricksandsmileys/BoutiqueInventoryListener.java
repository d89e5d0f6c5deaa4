/*
 * Handles the answer to the inventory query started after billing setup. A failed query is shown
 * as a billing error. On success, it looks for an owned purchase of the coin products pieces_1 to
 * pieces_4 and passes the first one found to consumeAsync, whose result goes to the activity's
 * consumeListener. No coins are credited here; only consumption is requested.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper.QueryInventoryFinishedListener;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;

class BoutiqueInventoryListener implements QueryInventoryFinishedListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueInventoryListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onQueryInventoryFinished(IabResult resultatInventaire, Inventory inventaire) {
        Log.d("achat", "Requête d'inventaire démarrée.");
        // Once billingHelper is null, nothing more runs, not even the failure message.
        if (activiteBoutique.billingHelper != null) {
            if (resultatInventaire.isFailure()) {
                activiteBoutique.showBillingError("Erreur lors de l'inventaire : " + resultatInventaire);
            } else {
                Log.d("achat", "Requête d'inventaire réussie.");
                // The else-if chain consumes at most one purchase per query, checked in the order
                // pieces_1 to pieces_4. If pieces_1 and pieces_3 are both owned, only pieces_1 is
                // consumed by this call.
                if (inventaire.getPurchase("pieces_1") != null) {
                    Log.d("achat", "Pieces_1. On la consomme.");
                    activiteBoutique.billingHelper.consumeAsync(inventaire.getPurchase("pieces_1"), activiteBoutique.consumeListener);
                } else if (inventaire.getPurchase("pieces_2") != null) {
                    Log.d("achat", "Pieces_2. On la consomme.");
                    activiteBoutique.billingHelper.consumeAsync(inventaire.getPurchase("pieces_2"), activiteBoutique.consumeListener);
                } else if (inventaire.getPurchase("pieces_3") != null) {
                    Log.d("achat", "Pieces_3. On la consomme.");
                    activiteBoutique.billingHelper.consumeAsync(inventaire.getPurchase("pieces_3"), activiteBoutique.consumeListener);
                } else if (inventaire.getPurchase("pieces_4") != null) {
                    Log.d("achat", "Pieces_4. On la consomme.");
                    activiteBoutique.billingHelper.consumeAsync(inventaire.getPurchase("pieces_4"), activiteBoutique.consumeListener);
                } else {
                    // No owned coin purchase was found, so nothing is consumed.
                    Log.d("achat", "Requête d'inventaire terminée. On revient à l'UI Main.");
                }
            }
        }
    }

}
