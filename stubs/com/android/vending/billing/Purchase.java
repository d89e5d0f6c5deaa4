// Stand-in for the Purchase class of Google's in-app billing v3 helper.
// Only carries the product id (sku); made by IabHelper when a test grants a purchase.
package com.android.vending.billing;

public class Purchase {
	String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() { return sku; }
	public String toString() { return "Purchase: " + sku; }
}
