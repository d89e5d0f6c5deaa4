/*
 * Runs the shop, where the coin balance kept in the game database buys boosters or unlocks packs
 * of smileys, and where in-app billing sells more coins. onCreate opens the database, gives each
 * pack and booster view its own click and touch listener, colours the packs and starts billing
 * setup; those listeners call back into buyItemWithPieces, unlockWithPieces or launchPurchase.
 * When the balance is too low, the attempted purchase is held in pendingMode and pendingPack while
 * a dialog offers coins, whose purchase result comes back through onActivityResult to the billing
 * helper. The database, the media player and the helper live from onCreate to onDestroy.
 */
package com.velretia.android.bricksandsmileys;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Boutique : 6 boosters d'un type pour 100 pièces, un pack de 10 smileys pour 400 pièces. The
 * "activite" extra of the launching intent decides where Up and back lead: "1" goes to
 * ActiviteSmileys, any other value to ActiviteAccueil.
 */
public class ActiviteBoutique extends Activity {

	// Clé publique de facturation : no key ships with this build
	private static final String billingKey = null;
	/**
	 * One request code for every coin purchase; the billing helper is handed it again in
	 * onActivityResult to pick out purchase results.
	 */
	private static final int purchaseRequestCode = 10001;

	Tracker tracker;
	GameDatabase database;

	// Facturation In-App
	IabHelper billingHelper;
	/**
	 * Built once with the activity and shared by every inventory query and every consume call of
	 * the billing helper.
	 */
	IabHelper.QueryInventoryFinishedListener inventoryListener = new BoutiqueInventoryListener(this);
	IabHelper.OnConsumeFinishedListener consumeListener = new BoutiqueConsumeFinishedListener(this);

	// Préférences utilisateur, vibreur et son
	SharedPreferences preferences;
	Vibrator vibrator;
	MediaPlayer mediaPlayer;

	View mixupButton;
	View overrideButton;
	View backspaceButton;
	View pack1View;
	View pack2View;
	View pack3View;

	// Achat en attente de pièces : 0 = aucun, 1 = booster, 2 = pack de smileys ; pendingPack en
	// donne le type de booster ou le numéro de pack
	int pendingMode = 0;
	int pendingPack = 0;

	// Tâches à effectuer onClick d'un bouton
	private Runnable soundTask = new BoutiqueSoundEffectRunnable(this);
	/**
	 * Each startBackgroundTasks call runs these same two instances on fresh threads, so quick taps
	 * can run one of them on several threads at once.
	 */
	private Runnable vibrationTask = new BoutiqueVibrationRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The screen name is set on the tracker before the app view is sent, so that hit carries
		// this screen.
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		tracker.set("&cd", "Activité Boutique");
		tracker.send(MapBuilder.createAppView().build());

		// Fullscreen is requested before setContentView inflates the layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activite_boutique);
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.vert)));
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mediaPlayer = MediaPlayer.create(this, R.raw.bruitagebouton);

		// The database is opened before refreshPackViews below, which reads smileys 19, 29 and 39
		// from it.
		database = new GameDatabase(this);
		database.openDatabase();

		mixupButton = findViewById(R.id.boutique_mixup);
		overrideButton = findViewById(R.id.boutique_override);
		backspaceButton = findViewById(R.id.boutique_backspace);
		pack1View = findViewById(R.id.boutique_pack_1);
		pack2View = findViewById(R.id.boutique_pack_2);
		pack3View = findViewById(R.id.boutique_pack_3);
		mixupButton.setOnClickListener(new BoutiqueMixUpClickListener(this));
		mixupButton.setOnTouchListener(new BoutiqueMixUpTouchListener(this));
		overrideButton.setOnClickListener(new BoutiqueOverrideClickListener(this));
		overrideButton.setOnTouchListener(new BoutiqueOverrideTouchListener(this));
		backspaceButton.setOnClickListener(new BoutiqueBackspaceClickListener(this));
		backspaceButton.setOnTouchListener(new BoutiqueBackspaceTouchListener(this));
		pack1View.setOnClickListener(new BoutiquePack1ClickListener(this));
		pack1View.setOnTouchListener(new BoutiquePack1TouchListener(this));
		pack2View.setOnClickListener(new BoutiquePack2ClickListener(this));
		pack2View.setOnTouchListener(new BoutiquePack2TouchListener(this));
		pack3View.setOnClickListener(new BoutiquePack3ClickListener(this));
		pack3View.setOnTouchListener(new BoutiquePack3TouchListener(this));
		// Needs both the pack views found above and the open database.
		refreshPackViews();

		// Billing setup starts last; its result arrives asynchronously at
		// BoutiqueBillingSetupListener.
		billingHelper = new IabHelper(this, billingKey);
		billingHelper.startSetup(new BoutiqueBillingSetupListener(this));
	}

	/**
	 * When the billing helper is gone or does not claim the result, it goes to the default
	 * handling; a claimed purchase result never reaches super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Le résultat d'un achat est rendu au service de facturation
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The helper is disposed then set to null, so later calls to launchPurchase or
		// onActivityResult see null and do nothing with it.
		if (billingHelper != null)
			billingHelper.dispose();
		billingHelper = null;
		if (database != null)
			database.close();
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's Up button does exactly what the back key does: sound, vibration and
		// return to the caller.
		if (item.getItemId() == android.R.id.home) {
			startBackgroundTasks();
			returnToCaller();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed with true so the default finish does not run; the caller is started
		// instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startBackgroundTasks();
			returnToCaller();
			return true;
		}
		// Other keys return false without calling super.
		return false;
	}

	/**
	 * Retour à l'écran qui a ouvert la boutique : "1" pour les smileys, sinon l'accueil.
	 */
	private void returnToCaller() {
		// "1".equals tolerates a missing extra, so a null or any other value leads to
		// ActiviteAccueil.
		Intent intent = new Intent(this, "1".equals(getIntent().getStringExtra("activite")) ? ActiviteSmileys.class : ActiviteAccueil.class);
		// If the target is already in the task, the activities above it are finished instead of a
		// new copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Le son du bouton et le vibreur, chacun dans un nouveau thread.
	 */
	void startBackgroundTasks() {
		// Sound and vibration each get their own thread, so neither holds up the UI thread.
		new Thread(null, soundTask).start();
		new Thread(null, vibrationTask).start();
	}

	/**
	 * Achète quantity boosters du type donné pour pricePieces pièces, ou propose des pièces.
	 */
	void buyItemWithPieces(int boosterType, int quantity, int pricePieces) {
		// Cleared first so a successful purchase leaves nothing pending; only the branch without
		// enough coins sets it again.
		pendingMode = 0;
		// Every shop price is paid from piece record 1, the coin balance.
		PieceRecord piece = database.getPiece(1);
		// A balance equal to the price is enough. Example: 250 coins, price 100: the balance
		// becomes 150 and the booster count grows by quantity, both written back at once.
		if (piece.getCount() >= pricePieces) {
			piece.setCount(piece.getCount() - pricePieces);
			database.updatePiece(1, piece);
			BoosterRecord booster = database.getBooster(boosterType);
			booster.setCount(booster.getCount() + quantity);
			database.updateBooster(boosterType, booster);
			Toast.makeText(this, R.string.boutique_boosters_achetes, Toast.LENGTH_LONG).show();
		} else {
			// Example: 60 coins for a price of 100: nothing is debited, pendingMode 1 and
			// pendingPack = boosterType remember the booster while the dialog offers coins.
			pendingMode = 1;
			pendingPack = boosterType;
			showNotEnoughPiecesDialog(pricePieces);
		}
	}

	/**
	 * Débloque les 10 smileys du pack pour pricePieces pièces, ou propose des pièces.
	 */
	void unlockWithPieces(int pack, int pricePieces) {
		pendingMode = 0;
		PieceRecord piece = database.getPiece(1);
		if (piece.getCount() >= pricePieces) {
			piece.setCount(piece.getCount() - pricePieces);
			database.updatePiece(1, piece);
			// Coins are debited before this loop, and every smiley of the pack is set to unlocked,
			// including any already unlocked.
			Cursor cursor = database.querySmileysByPack(pack);
			while (cursor.moveToNext()) {
				// Column 1 is smiley_numero; getUnlocked holds smiley_debloque
				SmileyRecord smiley = database.getSmiley(cursor.getInt(1));
				smiley.setUnlocked(1);
				database.updateSmiley(cursor.getInt(1), smiley);
			}
			// The cursor is closed before the views are recoloured, so the newly unlocked pack
			// turns green right away.
			cursor.close();
			refreshPackViews();
			Toast.makeText(this, R.string.boutique_pack_debloque, Toast.LENGTH_LONG).show();
		} else {
			pendingMode = 2;
			pendingPack = pack;
			showNotEnoughPiecesDialog(pricePieces);
		}
	}

	/**
	 * Propose l'achat de pièces ; le pack de pièces proposé dépend du prix.
	 */
	private void showNotEnoughPiecesDialog(int pricePieces) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.message_pas_assez_de_pieces_titre);
		alertDialog.setMessage(R.string.message_pas_assez_de_pieces);
		// The price goes to the positive listener, which chooses the coin pack to offer from it.
		alertDialog.setPositiveButton(R.string.pieces_acheter, new BoutiqueInsufficientPositiveListener(this, pricePieces));
		alertDialog.setNegativeButton(R.string.plus_tard, new BoutiqueInsufficientNegativeListener(this));
		alertDialog.setOnCancelListener(new BoutiqueInsufficientCancelListener(this));
		alertDialog.show();
	}

	void showAlreadyUnlockedToast() {
		Toast.makeText(this, R.string.boutique_pack_deja_debloque, Toast.LENGTH_LONG).show();
	}

	/**
	 * Couleur de chaque pack : vert s'il est débloqué (smiley 19, 29 ou 39), violet sinon.
	 */
	void refreshPackViews() {
		// A pack counts as unlocked when its marker smiley (19, 29 or 39 for packs 1, 2, 3) has
		// unlocked flag 1; any other value shows violet.
		pack1View.setBackgroundColor(getResources().getColor(database.getSmiley(19).getUnlocked() == 1 ? R.color.vert : R.color.violet));
		pack2View.setBackgroundColor(getResources().getColor(database.getSmiley(29).getUnlocked() == 1 ? R.color.vert : R.color.violet));
		pack3View.setBackgroundColor(getResources().getColor(database.getSmiley(39).getUnlocked() == 1 ? R.color.vert : R.color.violet));
	}

	/**
	 * Lance l'achat In-App du pack de pièces piecesPack (pieces_1 à pieces_4).
	 */
	void launchPurchase(int piecesPack) {
		// The product id is built from the pack number, e.g. pack 3 gives "pieces_3"; with no
		// helper the request is dropped.
		if (billingHelper != null)
			billingHelper.launchPurchaseFlow(this, "pieces_" + piecesPack, purchaseRequestCode, new BoutiquePurchaseFinishedListener(this), "");
	}

	/**
	 * Adds amount to the given piece record and writes it back, with no bound on the result.
	 */
	void addPieces(int pieceType, int amount) {
		PieceRecord piece = database.getPiece(pieceType);
		piece.setCount(piece.getCount() + amount);
		database.updatePiece(pieceType, piece);
	}

	void showPiecesToast(int piecesPack) {
		// Indexed by piecesPack - 1: pack 2 shows 210 coins; only packs 1 to 4 have an entry.
		final int[] amounts = {100, 210, 440, 920};
		Toast.makeText(this, getString(R.string.pieces_achetees, amounts[piecesPack - 1]), Toast.LENGTH_LONG).show();
	}

	/**
	 * Erreur de facturation : journalisée et affichée.
	 */
	void showBillingError(String message) {
		// Logged under the tag "achat" before the dialog shows the same message.
		Log.e("achat", message);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(message);
		// The neutral button has no listener, so it only dismisses the dialog.
		alertDialog.setNeutralButton(R.string.ok, null);
		alertDialog.show();
	}
}
