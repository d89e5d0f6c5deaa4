// Stand-in for BaseGameActivity of Google's BaseGameUtils (2013, GameHelper era): a FragmentActivity
// that owns a GamesClient and signs the player in to Play games services.
// Sign-in happens only when the user asks (beginUserInitiatedSignIn), never silently at first start;
// it then always succeeds and onSignInSucceeded() is called. The signed-in state is process-wide:
// once the user has signed in, later activities are signed in on onStart (as GameHelper reconnects),
// until signOut(). No invitation ever opens the app, so getInvitationId() is null.
// The helper methods are public here (protected in the library) so the app's listener classes reach them.
package com.google.example.games.basegameutils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends FragmentActivity {
	private static boolean signedIn = false;
	private GamesClient gamesClient;

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gamesClient = new GamesClient.Builder(this, null, null).create();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (signedIn) {
			gamesClient.connect();
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (gamesClient.isConnected()) gamesClient.disconnect();
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public boolean isSignedIn() {
		return signedIn && gamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		if (!gamesClient.isConnected()) gamesClient.connect();
		onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
		if (gamesClient.isConnected()) gamesClient.disconnect();
	}

	public String getInvitationId() {
		return null;
	}
}
