/*
 * Handles the store's inventory answer for the coin screen. On failure it complains. Otherwise it
 * writes each of the four coin packs' prices into its buy button and consumes one leftover
 * purchase. Nothing happens once billingHelper is null.
 */
package com.velretia.android.bricksandsmileys;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;

class PiecesInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    final ActivitePieces activity;

    PiecesInventoryListener(ActivitePieces activity) {
        this.activity = activity;
    }

    /**
     * Écouteur d'interrogation de l'inventaire du GooglePlayStore.
     *
     * @param result    Réussite de l'inventaire
     * @param inventory Inventaire
     */
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // Vérification de la construction du service de facturation
        if (activity.billingHelper != null) {
            // Vérification de l'erreur
            if (result.isFailure()) {
                activity.complain("Erreur lors de l'inventaire : " + result);
            } else {
                // MAJ des boutons avec le prix dans la devise de l'utilisateur
                activity.pieces1BuyButton.setText(inventory.getSkuDetails("pieces_1").getPrice());
                // The four ids read here are the ones the setup listener asks the store about, so
                // their details come with this inventory.
                activity.pieces2BuyButton.setText(inventory.getSkuDetails("pieces_2").getPrice());
                activity.pieces3BuyButton.setText(inventory.getSkuDetails("pieces_3").getPrice());
                activity.pieces4BuyButton.setText(inventory.getSkuDetails("pieces_4").getPrice());
                // Consommation des achats non consommés
                if (inventory.getPurchase("pieces_1") != null) {
                    // The else-if chain consumes at most one leftover purchase per inventory
                    // answer and checks pieces_1 first. With pieces_2 and pieces_4 both pending,
                    // only pieces_2 is consumed here.
                    activity.billingHelper.consumeAsync(inventory.getPurchase("pieces_1"), activity.consumeListener);
                } else if (inventory.getPurchase("pieces_2") != null) {
                    activity.billingHelper.consumeAsync(inventory.getPurchase("pieces_2"), activity.consumeListener);
                } else if (inventory.getPurchase("pieces_3") != null) {
                    activity.billingHelper.consumeAsync(inventory.getPurchase("pieces_3"), activity.consumeListener);
                } else if (inventory.getPurchase("pieces_4") != null) {
                    // Each consumption result goes to the activity's consume listener.
                    activity.billingHelper.consumeAsync(inventory.getPurchase("pieces_4"), activity.consumeListener);
                }
            }
        }
    }
}
