// Stand-in for GooglePlayServicesClient of Google Play services (GamesClient era): a client that
// connects and disconnects, and its two callback interfaces. Nothing here talks to Google.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {
	void connect();
	void disconnect();
	boolean isConnected();

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onDisconnected();
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
