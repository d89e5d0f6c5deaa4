// Stand-in for IabHelper, Google's in-app billing v3 helper (TrivialDrive "util" code).
// It never contacts Google Play and never charges: setup succeeds, the inventory holds no purchase
// and gives fixed prices for pieces_1..pieces_4, every purchase answers unpaid (failure result,
// purchase null) and consumption succeeds. Only a test may make one purchase succeed, by calling
// grantNextPurchaseForTest(). The public key is not checked. Callbacks are delivered synchronously.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	static boolean grantNextPurchase = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** Test hook: the next launchPurchaseFlow (only that one) answers success with a Purchase of its sku. */
	public static void grantNextPurchaseForTest() {
		grantNextPurchase = true;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Facturation prête"));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		queryInventoryAsync(true, null, listener);
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		// Answers even if startSetup was never called; the real helper throws
		// IllegalStateException when setup is not done.
		Inventory inv = new Inventory();
		String[] prices = {"0,99 €", "1,99 €", "3,99 €", "7,99 €"};
		for (int i = 0; i < prices.length; i++) {
			inv.skuMap.put("pieces_" + (i + 1), new SkuDetails(prices[i]));
		}
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventaire chargé"), inv);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		if (grantNextPurchase) {
			grantNextPurchase = false;
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Achat réussi"), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Achat non payé"), null);
		}
	}

	/** Nothing is pending (the purchase flow answers at once), so no result is ours. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Consommation réussie"));
	}

	/**
	 * Empty here; the real helper unbinds from the billing service, and later calls on it throw.
	 */
	public void dispose() {
	}
}
