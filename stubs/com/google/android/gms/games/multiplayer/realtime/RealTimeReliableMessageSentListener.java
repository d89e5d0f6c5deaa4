// Stand-in for RealTimeReliableMessageSentListener of Google Play games services (real-time
// multiplayer): only the type of GamesClient.sendReliableRealTimeMessage's callback, which the app
// passes as null and the stand-in never calls (the messages are handed over in this process).
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeReliableMessageSentListener {
}
