/*
 * Sells four coin packs through in-app billing and credits the bought coins to the game database.
 * onCreate logs a screen view, builds the fullscreen screen, opens the database, wires a click and
 * touch listener to each buy button, then starts billing setup. Purchase results come back through
 * onActivityResult to the billing helper, and the listener objects built with this activity call
 * back into launchPurchase, addPieces, showPiecesToast and complain. Back and up both start the
 * button sound and vibration, then return to ActiviteAccueil. onDestroy releases the helper,
 * database and player.
 */
package com.velretia.android.bricksandsmileys;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Achat de pièces : quatre packs (pieces_1 à pieces_4, 100, 210, 440 et 920 pièces) dont les
 * prix viennent de l'inventaire. Up and back go to ActiviteAccueil.
 */
public class ActivitePieces extends Activity {

	// Clé publique de facturation : no key ships with this build
	private static final String billingKey = null;
	/**
	 * Passed to every purchase flow; onActivityResult leaves it to the helper to recognise its own
	 * results.
	 */
	private static final int purchaseRequestCode = 10002;

	Tracker tracker;
	private GameDatabase database;

	// Facturation In-App
	IabHelper billingHelper;
	/**
	 * Each listener and task is built with this activity, so it can reach the package-private
	 * fields and methods here.
	 */
	IabHelper.QueryInventoryFinishedListener inventoryListener = new PiecesInventoryListener(this);
	IabHelper.OnConsumeFinishedListener consumeListener = new PiecesConsumeListener(this);

	// Préférences utilisateur, vibreur et son
	SharedPreferences preferences;
	Vibrator vibrator;
	MediaPlayer mediaPlayer;

	TextView pieces1BuyButton;
	TextView pieces2BuyButton;
	TextView pieces3BuyButton;
	TextView pieces4BuyButton;

	// Tâches à effectuer onClick d'un bouton
	private Runnable soundTask = new PiecesSoundTask(this);
	private Runnable vibrationTask = new PiecesVibrationTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		tracker.set("&cd", "Activité Pièces");
		tracker.send(MapBuilder.createAppView().build());

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activite_pieces);
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.violet)));
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mediaPlayer = MediaPlayer.create(this, R.raw.bruitagebouton);

		database = new GameDatabase(this);
		// The database must be open before any purchase completes, because addPieces uses it
		// without a null check.
		database.openDatabase();

		pieces1BuyButton = (TextView) findViewById(R.id.pieces_1_acheter);
		pieces2BuyButton = (TextView) findViewById(R.id.pieces_2_acheter);
		pieces3BuyButton = (TextView) findViewById(R.id.pieces_3_acheter);
		pieces4BuyButton = (TextView) findViewById(R.id.pieces_4_acheter);
		pieces1BuyButton.setOnClickListener(new Piece1ClickListener(this));
		pieces1BuyButton.setOnTouchListener(new Piece1TouchListener(this));
		pieces2BuyButton.setOnClickListener(new Piece2ClickListener(this));
		pieces2BuyButton.setOnTouchListener(new Piece2TouchListener(this));
		pieces3BuyButton.setOnClickListener(new Piece3ClickListener(this));
		pieces3BuyButton.setOnTouchListener(new Piece3TouchListener(this));
		pieces4BuyButton.setOnClickListener(new Piece4ClickListener(this));
		pieces4BuyButton.setOnTouchListener(new Piece4TouchListener(this));

		// Les prix des boutons sont remplis par l'inventaire une fois la facturation prête
		billingHelper = new IabHelper(this, billingKey);
		billingHelper.startSetup(new PiecesSetupFinishedListener(this));
	}

	/**
	 * When the helper is gone (after onDestroy) or does not claim the result, the default handling
	 * runs.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Le résultat d'un achat est rendu au service de facturation
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		if (billingHelper != null)
			billingHelper.dispose();
		// Nulling the helper makes launchPurchase and onActivityResult skip billing from here on.
		billingHelper = null;
		if (database != null)
			database.close();
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the up press as handled, so the default up handling does not also
		// run.
		if (item.getItemId() == android.R.id.home) {
			startBackgroundTasks();
			returnHome();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startBackgroundTasks();
			returnHome();
			return true;
		}
		// Other keys return false without calling super, so Activity's own key handling is skipped
		// for them.
		return false;
	}

	private void returnHome() {
		Intent intent = new Intent(this, ActiviteAccueil.class);
		// With CLEAR_TOP, if ActiviteAccueil is already in the task, the activities above it, this
		// one included, are finished.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Le son du bouton et le vibreur, chacun dans un nouveau thread.
	 */
	void startBackgroundTasks() {
		// Each task gets its own thread, so sound and vibration run alongside each other and do
		// not hold up the navigation that follows.
		new Thread(null, soundTask).start();
		new Thread(null, vibrationTask).start();
	}

	/**
	 * Lance l'achat In-App du pack de pièces piecesPack (pieces_1 à pieces_4).
	 */
	void launchPurchase(int piecesPack) {
		if (billingHelper != null)
			billingHelper.launchPurchaseFlow(this, "pieces_" + piecesPack, purchaseRequestCode, new PiecesPurchaseListener(this), "");
	}

	void addPieces(int pieceType, int amount) {
		// Read, add, write back: a stored count of 50 plus a 210 pack becomes 260.
		PieceRecord piece = database.getPiece(pieceType);
		piece.setCount(piece.getCount() + amount);
		database.updatePiece(pieceType, piece);
	}

	void showPiecesToast(int piecesPack) {
		// piecesPack is 1-based: pack 2 reads index 1, giving 210, and a value outside 1 to 4
		// throws ArrayIndexOutOfBoundsException.
		final int[] amounts = {100, 210, 440, 920};
		Toast.makeText(this, getString(R.string.pieces_achetees, amounts[piecesPack - 1]), Toast.LENGTH_LONG).show();
	}

	/**
	 * Erreur de facturation : journalisée et affichée.
	 */
	void complain(String message) {
		Log.e("achat", message);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(message);
		// A null listener means the OK button only dismisses the dialog.
		alertDialog.setNeutralButton(R.string.ok, null);
		alertDialog.show();
	}
}
