// Stand-in for RealTimeReliableMessageSentListener of Google Play games services (real-time
// multiplayer): the callback type of GamesClient.sendReliableRealTimeMessage. The stand-in never
// calls it (the messages are handed over in this process).
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeReliableMessageSentListener {
	void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
}
