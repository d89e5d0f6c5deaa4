package com.velretia.android.bricksandsmileys;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PiecesPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    final ActivitePieces activity;

    PiecesPurchaseListener(ActivitePieces activity) {
        this.activity = activity;
    }

    /**
     * Écouteur de fin d'achat avec le GooglePlayStore.
     *
     * @param result    Réussite de l'achat
     * @param purchase  Item acheté
     */
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // Vérification de la construction du service de facturation
        if (activity.billingHelper != null) {
            // Vérification de l'erreur
            if (result.isFailure()) {
                activity.complain("Erreur lors de l'achat : " + result);
            } else {
                // Vérification de l'item acheté
                if (purchase.getSku().equals("pieces_1")) {
                    // Ajout pour l'item pièces_1 : 100 pièces
                    activity.addPieces(1, 100);
                    // Affichage du toast de confirmation de l'achat
                    activity.showPiecesToast(1);
                    // Consommation de l'achat afin de pouvoir acheter à nouveau le même item
                    activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
                }
                // The ids are distinct, so at most one branch runs. An unknown id credits nothing
                // and is not consumed.
                if (purchase.getSku().equals("pieces_2")) {
                    // Ajout pour l'item pièces_2 : 210 pièces
                    activity.addPieces(1, 210);
                    // Affichage du toast de confirmation de l'achat
                    activity.showPiecesToast(2);
                    // Consommation de l'achat afin de pouvoir acheter à nouveau le même item
                    activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
                }
                // Amounts per id are 100, 210, 440 and 920. The first argument to addPieces is 1
                // in all four branches.
                if (purchase.getSku().equals("pieces_3")) {
                    // Ajout pour l'item pièces_3 : 440 pièces
                    activity.addPieces(1, 440);
                    // Affichage du toast de confirmation de l'achat
                    activity.showPiecesToast(3);
                    // Consommation de l'achat afin de pouvoir acheter à nouveau le même item
                    activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
                }
                // Coins are added before consumption is requested. If consumption fails,
                // PiecesInventoryListener consumes the item on a later query without crediting it
                // again.
                if (purchase.getSku().equals("pieces_4")) {
                    // Ajout pour l'item pièces_4 : 920 pièces
                    activity.addPieces(1, 920);
                    // Affichage du toast de confirmation de l'achat
                    activity.showPiecesToast(4);
                    // Consommation de l'achat afin de pouvoir acheter à nouveau le même item
                    activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
                }
            }
        }
    }
}
