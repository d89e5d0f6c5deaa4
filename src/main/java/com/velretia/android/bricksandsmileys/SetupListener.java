/*
 * Runs when in-app billing setup ends. A failure shows the error. A success starts an asynchronous
 * inventory query, handled by inventoryListener, which consumes any coin purchase still owned.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

class SetupListener implements IabHelper.OnIabSetupFinishedListener {
	final ActiviteJeu activity;
	SetupListener(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void onIabSetupFinished(IabResult result)
    {
        Log.d("achat", "Création terminée.");
 
        if (!result.isSuccess()) {
        	activity.showBillingError("Problème création d'achat In-App: " + result);
            return;
        }
 
        // Si l'IAB helper a été éliminé, on ne se soucie plus de rien...
        if (activity.billingHelper == null) return;
 
        // Chargement d'un inventaire pour vérifier que l'on ait pas acheté des consommables non consommés
        Log.d("achat", "Création réussie. Démarrage de l'inventaire");
        activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
    }
};
