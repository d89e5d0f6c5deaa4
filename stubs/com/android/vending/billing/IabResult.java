// Stand-in for the IabResult class of Google's in-app billing v3 helper (TrivialDrive "util" code).
// Holds a response code (0 = OK) and a message; nothing here talks to Google Play.
package com.android.vending.billing;

public class IabResult {
	int response;
	String message;

	/**
	 * Keeps the message as given, unlike the real class, which appends the response's description
	 * to it.
	 */
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() { return response == IabHelper.BILLING_RESPONSE_RESULT_OK; }
	public boolean isFailure() { return !isSuccess(); }
	public String toString() { return "IabResult: " + message + " (response: " + response + ")"; }
}
