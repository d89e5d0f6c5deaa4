// Stand-in for ConnectionResult of Google Play services (GamesClient era): the outcome of a failed
// connection. The stand-in clients always connect, so none is ever made; only the type is needed.
package com.google.android.gms.common;

public class ConnectionResult {
}
