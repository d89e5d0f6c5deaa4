/*
 * Receives the end of a consume request, whether made by the inventory listener or the
 * purchase-finished listener. A successful consumption is only logged, and a failed one is shown
 * as a billing error. No coins are credited here.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper.OnConsumeFinishedListener;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class BoutiqueConsumeFinishedListener implements OnConsumeFinishedListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueConsumeFinishedListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult results) {
        Log.d("achat", "Consommation terminée. Achat: " + purchase + ", résultat: " + results);
        // With billingHelper null, only the first log line runs. No error is shown, even for a
        // failed result.
        if (activiteBoutique.billingHelper != null) {
            if (results.isSuccess()) {
                Log.d("achat", "Consommation réussie.");
            } else {
                activiteBoutique.showBillingError("Erreur lors de la consommation : " + results);
            }
            Log.d("achat", "Fin du flux de consommation.");
        }
    }

}
