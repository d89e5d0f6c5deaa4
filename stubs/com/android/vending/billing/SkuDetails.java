// Stand-in for the SkuDetails class of Google's in-app billing v3 helper.
// Holds a product id and its displayed price; the prices are fixed by IabHelper, not fetched.
package com.android.vending.billing;

public class SkuDetails {
	String sku;
	String price;

	public SkuDetails(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}

	public String getSku() { return sku; }
	public String getPrice() { return price; }
	public String toString() { return "SkuDetails: " + sku + " " + price; }
}
