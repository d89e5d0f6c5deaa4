/*
 * Receives the result of an asynchronous consumption of an in-app purchase, started by the
 * inventory or purchase listeners. Success is only logged; failure goes to the activity's billing
 * error display.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class ConsumeListener implements IabHelper.OnConsumeFinishedListener {
final ActiviteJeu activity;
ConsumeListener(ActiviteJeu act) {
	this.activity = act;
}
    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result)
    {
        Log.d("achat", "Consommation terminée. Achat: " + purchase + ", résultat: " + result);

        // Si l'IAB helper a été éliminé, on ne se soucie plus de rien...
        if (activity.billingHelper == null) return;

        if (result.isSuccess()) {
            Log.d("achat", "Consommation réussie.");
        }
        else {
            activity.showBillingError("Erreur lors de la consommation : " + result);
        }
        Log.d("achat", "Fin du flux de consommation.");
    }
};
