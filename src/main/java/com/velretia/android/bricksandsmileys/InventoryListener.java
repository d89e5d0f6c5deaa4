/*
 * Handles the inventory query that SetupListener starts once billing is ready. If a "pieces_1"
 * purchase is still owned, it is consumed through the activity's consumeListener so the item can
 * be bought again; otherwise the flow just ends.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;

class InventoryListener implements IabHelper.QueryInventoryFinishedListener {
	final ActiviteJeu activity;
	InventoryListener(ActiviteJeu act) {
		this.activity = act;
	}
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory)
    {
        Log.d("achat", "Requête d'inventaire démarrée.");
 
        // Si l'IAB helper a été éliminé, on ne se soucie plus de rien...
        if (activity.billingHelper == null) return;
 
        // Est-ce qu'il y a un erreur ?
        if (result.isFailure()) {
        	activity.showBillingError("Erreur lors de l'inventaire : " + result);
            return;
        }
 
        Log.d("achat", "Requête d'inventaire réussie.");
        // On vérifie si on a racheté des pièces achetés... et on les consomme
        if (inventory.getPurchase("pieces_1") != null) {
        	Log.d("achat", "Pieces_1. On la consomme.");
        	activity.billingHelper.consumeAsync(inventory.getPurchase("pieces_1"), activity.consumeListener);
        } else {
        	Log.d("achat", "Requête d'inventaire terminée. On revient à l'UI Main.");
        }
    }
}
