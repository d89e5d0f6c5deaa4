// Stand-in for the SkuDetails class of Google's in-app billing v3 helper.
// Holds a product's displayed price; the prices are fixed by IabHelper, not fetched.
package com.android.vending.billing;

public class SkuDetails {
	String price;

	public SkuDetails(String price) {
		this.price = price;
	}

	public String getPrice() { return price; }
}
