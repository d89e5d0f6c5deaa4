package com.velretia.android.bricksandsmileys;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PiecesConsumeListener implements IabHelper.OnConsumeFinishedListener {
    final ActivitePieces activity;

    PiecesConsumeListener(ActivitePieces activity) {
        this.activity = activity;
    }

    /**
     * Écouteur de consommation d'un item acheté.
     *
     * @param purchase Item acheté dont la consommation a été demandée
     * @param result   Réussite de la consommation
     */
    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        // Vérification de la construction du service de facturation
        if (activity.billingHelper != null) {
            // Only failure is reported. A successful consumption needs nothing here, since the
            // coins were added when the purchase finished.
            if (!result.isSuccess()) {
                // Problème de consommation
                activity.complain("Erreur lors de la consommation : " + result);
            }
        }

    }
}
