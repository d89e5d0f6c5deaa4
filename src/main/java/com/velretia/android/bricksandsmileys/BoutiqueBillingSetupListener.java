/*
 * Receives the end of in-app billing setup. A failed result is shown as a billing error that
 * includes the result text. On success, an asynchronous inventory query is started, and its answer
 * goes to the activity's inventoryListener.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper.OnIabSetupFinishedListener;
import com.android.vending.billing.IabResult;

class BoutiqueBillingSetupListener implements OnIabSetupFinishedListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueBillingSetupListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onIabSetupFinished(IabResult resultatCreation) {
        Log.d("achat", "Création terminée.");
        if (!resultatCreation.isSuccess()) {
            activiteBoutique.showBillingError("Problème création d'achat In-App: " + resultatCreation);
        } else if (activiteBoutique.billingHelper != null) {
            Log.d("achat", "Création réussie. Démarrage de l'inventaire");
            activiteBoutique.billingHelper.queryInventoryAsync(activiteBoutique.inventoryListener);
        }
    }

}
