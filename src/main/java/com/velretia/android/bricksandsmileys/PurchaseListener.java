/*
 * Handles the end of an in-app purchase. If billing is gone or the purchase failed, the music
 * restarts and, in game mode 2, applyGameState(1, 1) runs before returning; a failure also shows
 * the error. A successful "pieces_1" purchase credits 100 coins, refreshes the display and is
 * consumed. Then boosterToBuy picks which booster, if any, is bought.
 */
package com.velretia.android.bricksandsmileys;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
final ActiviteJeu activity;
PurchaseListener(ActiviteJeu act) {
	this.activity = act;
}
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase)
    {
        Log.d("achat", "Achat terminé : " + result + ", achat: " + purchase);

        // Si l'IAB helper a été éliminé...
        if (activity.billingHelper == null) {
        	activity.music.start(); // Redémarrage de la musique
        	if (activity.gameMode == 2) {
        		activity.applyGameState((byte)1, (byte)1);
        	}
       		return;
        }

        if (result.isFailure()) {
        	activity.music.start(); // Redémarrage de la musique
        	if (activity.gameMode == 2) {
        		activity.applyGameState((byte)1, (byte)1);
        	}
        	activity.showBillingError("Erreur lors de l'achat : " + result);
            return;
        }
        Log.d("achat", "Achat réussi.");
        if (purchase.getSku().equals("pieces_1")) {
            // On achète une centaine de pièces
        	activity.addCoins(1, 100);
        	
        	activity.displayCoins(1);
        	// Si une partie est en cours
    		if (activity.gameInProgress == 1) {
    			activity.remainingMoves = 30; // visuel
    			activity.displayTime(); // affichage du décompte
    			// Si on est en challenge
    			if (activity.game.getMode() <= 10 && activity.game.getMode() >= 2) {
    				activity.moveBehindNextPlayer();				
    			}
    		}
	    	// On consomme les pièces
        	Log.d("achat", "Pieces_1. On consomme !");
        	// Consumption is asynchronous; its result arrives in ConsumeListener.
        	activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
        }
        Log.d("achat", "On achète un booster");
        // These checks run for any SKU, including "pieces_1". A boosterToBuy of 1, 2 or 3 calls
        // purchaseBooster with that type, 6 and 100; any other value buys nothing.
        if (activity.boosterToBuy == 1) {
    		// Achat de 6 boosters de type 1 pour 100 pièces
    		activity.purchaseBooster(1, 6, 100);
    	}
        if (activity.boosterToBuy == 2) {
    		// Achat de 6 boosters de type 2 pour 100 pièces
    		activity.purchaseBooster(2, 6, 100);
    	}
    	if (activity.boosterToBuy == 3) {
    		// Achat de 6 boosters de type 3 pour 100 pièces
    		activity.purchaseBooster(3, 6, 100);
    	}

    }
}
