/*
 * Handles the end of a purchase flow. On success, it credits coins according to the bought SKU,
 * shows a toast and requests consumption, with the result going to consumeListener. It then
 * replays any booster or pack purchase the shop recorded in pendingMode and pendingPack, now using
 * the coins just added. A failed result is shown as a billing error. Once billingHelper is null,
 * nothing runs.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper.OnIabPurchaseFinishedListener;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class BoutiquePurchaseFinishedListener implements OnIabPurchaseFinishedListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePurchaseFinishedListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onIabPurchaseFinished(IabResult resultatAchat, Purchase achat) {
        Log.d("achat", "Achat terminé : " + resultatAchat + ", achat: " + achat);
        if (activiteBoutique.billingHelper != null) {
            if (resultatAchat.isFailure()) {
                activiteBoutique.showBillingError("Erreur lors de l'achat : " + resultatAchat);
            } else {
                Log.d("achat", "Purchase successful.");
                //si l'achat a réussi, alors on ajoute les pièces correspondantes
                if (achat.getSku().equals("pieces_1")) {
                    activiteBoutique.addPieces(1, 100);
                    activiteBoutique.showPiecesToast(1);
                    Log.d("achat", "Pieces_1. On consomme !");
                    activiteBoutique.billingHelper.consumeAsync(achat, activiteBoutique.consumeListener);
                }
                if (achat.getSku().equals("pieces_2")) {
                    activiteBoutique.addPieces(1, 210);
                    activiteBoutique.showPiecesToast(2);
                    Log.d("achat", "Pieces_2. On consomme !");
                    activiteBoutique.billingHelper.consumeAsync(achat, activiteBoutique.consumeListener);
                }
                if (achat.getSku().equals("pieces_3")) {
                    activiteBoutique.addPieces(1, 440);
                    activiteBoutique.showPiecesToast(3);
                    Log.d("achat", "Pieces_3. On consomme !");
                    activiteBoutique.billingHelper.consumeAsync(achat, activiteBoutique.consumeListener);
                }
                if (achat.getSku().equals("pieces_4")) {
                    activiteBoutique.addPieces(1, 920);
                    activiteBoutique.showPiecesToast(4);
                    Log.d("achat", "Pieces_4. On consomme !");
                    activiteBoutique.billingHelper.consumeAsync(achat, activiteBoutique.consumeListener);
                }
                // The replay runs after any successful purchase, whatever the SKU. pendingMode 1
                // repeats a booster purchase with the booster buttons' arguments, and pendingMode
                // 2 repeats a pack unlock at 400 coins; any other mode only credits coins. For
                // example, mode 1 with pendingPack 2 calls buyItemWithPieces(2, 6, 100), just like
                // the override button. A pendingPack outside 1 to 3 does nothing.
                if (activiteBoutique.pendingMode == 1) {
                    Log.d("achat", "On achète un booster");
                    if (activiteBoutique.pendingPack == 1) {
                        activiteBoutique.buyItemWithPieces(1, 6, 100);
                    }
                    if (activiteBoutique.pendingPack == 2) {
                        activiteBoutique.buyItemWithPieces(2, 6, 100);
                    }
                    if (activiteBoutique.pendingPack == 3) {
                        activiteBoutique.buyItemWithPieces(3, 6, 100);
                    }
                } else if (activiteBoutique.pendingMode == 2) {
                    Log.d("achat", "On achète un pack de smileys");
                    // The pack views are refreshed before the unlock call, and the unlock still
                    // runs whatever the refresh shows.
                    activiteBoutique.refreshPackViews();
                    if (activiteBoutique.pendingPack == 1) {
                        activiteBoutique.unlockWithPieces(1, 400);
                    }
                    if (activiteBoutique.pendingPack == 2) {
                        activiteBoutique.unlockWithPieces(2, 400);
                    }
                    if (activiteBoutique.pendingPack == 3) {
                        activiteBoutique.unlockWithPieces(3, 400);
                    }
                }
            }
        }
    }
}
