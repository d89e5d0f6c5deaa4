// Stand-in for the Inventory class of Google's in-app billing v3 helper.
// Owned purchases and product details by sku; the stand-in helper fills it with details only (no purchase).
package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	final Map<String, SkuDetails> skuMap = new HashMap<>();
	final Map<String, Purchase> purchaseMap = new HashMap<>();

	/** Achat possédé pour ce produit, null si aucun. */
	public Purchase getPurchase(String sku) { return purchaseMap.get(sku); }

	/** Détails (prix) du produit, null si inconnu. */
	public SkuDetails getSkuDetails(String sku) { return skuMap.get(sku); }
}
