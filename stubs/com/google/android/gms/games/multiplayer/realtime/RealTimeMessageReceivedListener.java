// Stand-in for RealTimeMessageReceivedListener of Google Play games services (real-time
// multiplayer): told of each message another participant of the room sends (on the main looper).
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
	void onRealTimeMessageReceived(RealTimeMessage message);
}
