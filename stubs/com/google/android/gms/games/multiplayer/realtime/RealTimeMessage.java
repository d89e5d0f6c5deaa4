// Stand-in for RealTimeMessage of Google Play games services (real-time multiplayer): the data a
// participant sent and who sent it, as the stand-in GamesClient delivers it in this process.
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage {
	private final String senderParticipantId;
	private final byte[] messageData;

	public RealTimeMessage(String senderParticipantId, byte[] messageData) {
		this.senderParticipantId = senderParticipantId;
		this.messageData = messageData;
	}

	public String getSenderParticipantId() { return senderParticipantId; }
	public byte[] getMessageData() { return messageData; }
}
