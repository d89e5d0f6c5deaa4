/*
 * Tests that drive the shop and coin screens the way a player would, opening each one from the
 * home screen and starting it with the intent the click produced. Coin, booster and unlock counts
 * are read and written directly in GameDatabase around the clicks. Billing goes through IabHelper,
 * whose static grant flag is cleared before every test, so a purchase fails unless the test calls
 * grantNextPurchaseForTest just before it. Each grant covers only the one purchase that follows
 * it.
 */
package com.velretia.android.bricksandsmileys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Inventory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * La boutique et l'écran des pièces, ouverts depuis l'accueil comme le fait un joueur ; la facturation passe par
 * le service de remplacement, qui répond « non payé » sauf quand le test accorde lui-même l'achat suivant.
 */
@RunWith(RobolectricTestRunner.class)
public class BoutiquePiecesTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void preparer() throws Exception {
		// Registers the button sound, with duration 80 and no preparation delay, so that
		// Robolectric's media player can load the sound that the clicks play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velretia.android.bricksandsmileys/" + R.raw.bruitagebouton), new ShadowMediaPlayer.MediaInfo(80, 0));
		// Clears the static grant flag through reflection, so that a grant one test left unused
		// cannot make the next test's first purchase succeed.
		Field accorder = IabHelper.class.getDeclaredField("grantNextPurchase");
		accorder.setAccessible(true);
		accorder.setBoolean(null, false);
		// Didacticiel déjà fait : l'accueil n'ouvre pas son offre.
		GameDatabase base = new GameDatabase(app);
		base.openDatabase().execSQL("UPDATE didacticiel SET didacticiel_nb_affichage = ? WHERE didacticiel_numero = ?", new Object[] { -1, 1 });
		base.close();
	}

	@Test
	public void boutiqueOuverteDepuisLAccueilEtLesSmileysEtRetour() {
		ActiviteAccueil accueil = accueil();
		ouvrir(accueil, accueil.findViewById(R.id.accueil_boosters), ActiviteBoutique.class);
		ActiviteBoutique boutique = ouvrir(accueil, accueil.findViewById(R.id.accueil_boutique), ActiviteBoutique.class);
		// The home arrow and the back key must both lead back to the home screen when the shop was
		// opened from there.
		shadowOf(boutique).clickMenuItem(android.R.id.home);
		assertEquals(ActiviteAccueil.class.getName(), shadowOf(boutique).getNextStartedActivity().getComponent().getClassName());
		boutique.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(ActiviteAccueil.class.getName(), shadowOf(boutique).getNextStartedActivity().getComponent().getClassName());

		// Le bouton Débloquer d'un pack verrouillé ouvre la boutique, qui ramène aux smileys.
		ActiviteSmileys smileys = Robolectric.buildActivity(ActiviteSmileys.class).setup().get();
		// The shop is opened from the smileys screen with the intent that screen produced, so back
		// must return to the smileys screen rather than to home.
		ActiviteBoutique depuisPack = ouvrir(smileys, smileys.findViewById(R.id.smileys_smiley_pack_debloquer), ActiviteBoutique.class);
		depuisPack.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(ActiviteSmileys.class.getName(), shadowOf(depuisPack).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void boostersEtPackAchetesAvecAssezDePiecesPuisPackDejaDebloque() {
		pieces(750);
		ActiviteBoutique boutique = boutique();
		assertEquals(app.getColor(R.color.violet), couleur(boutique.pack2View));
		boutique.mixupButton.performClick();
		assertEquals(app.getString(R.string.boutique_boosters_achetes), ShadowToast.getTextOfLatestToast());
		boutique.overrideButton.performClick();
		boutique.backspaceButton.performClick();
		// Buying the three boosters takes 750 − 450 = 300 coins, and each booster count ends at
		// 11.
		assertEquals(450, pieces());
		for (int type = 1; type <= 3; type++) assertEquals(11, boosters(type));

		boutique.pack2View.performClick();
		// Pack 2 costs 450 − 50 = 400 coins, unlocks 10 smileys and turns the pack's background
		// from violet to green; pack 1 is left untouched.
		assertEquals(50, pieces());
		assertEquals(10, debloques(2));
		assertEquals(0, debloques(1));
		assertEquals(app.getColor(R.color.vert), couleur(boutique.pack2View));
		assertEquals(app.getString(R.string.boutique_pack_debloque), ShadowToast.getTextOfLatestToast());

		pieces(500);
		boutique.pack2View.performClick();
		// Buying a pack that is already unlocked must not charge anything, even when there are
		// enough coins.
		assertEquals(app.getString(R.string.boutique_pack_deja_debloque), ShadowToast.getTextOfLatestToast());
		assertEquals(500, pieces());
	}

	@Test
	public void tropPeuDePiecesProposeLePackQuiCouvreLePrixEtLAchatNonPayeNeCrediteRien() {
		pieces(90);
		ActiviteBoutique boutique = boutique();
		List<String> achats = new ArrayList<>();
		// Swaps in a helper that records each SKU it is asked to buy and then runs the normal
		// flow, which fails because no grant was given.
		boutique.billingHelper = new IabHelper(boutique, null) {
			@Override
			public void launchPurchaseFlow(Activity a, String sku, int code, OnIabPurchaseFinishedListener l, String extra) {
				achats.add(sku);
				super.launchPurchaseFlow(a, sku, code, l, extra);
			}
		};
		boutique.overrideButton.performClick();
		// Cancelling the not-enough-coins dialog must start no purchase, so only the two accepted
		// offers show up in the list of purchases.
		clic(pasAssez(), AlertDialog.BUTTON_NEGATIVE);
		boutique.overrideButton.performClick();
		clic(pasAssez(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Erreur lors de l'achat"));
		boutique.pack3View.performClick();
		clic(pasAssez(), AlertDialog.BUTTON_POSITIVE);
		// With 90 coins, the shortfalls for the Override booster and for pack 3 lead to different
		// coin packs. Failed purchases leave coins, boosters and unlocks unchanged.
		assertEquals(List.of("pieces_1", "pieces_3"), achats);
		assertEquals(90, pieces());
		assertEquals(5, boosters(2));
		assertEquals(0, debloques(3));
	}

	@Test
	public void achatAccordeDansLaBoutiqueCrediteUneFoisPuisTermineLAchatEnAttente() {
		pieces(30);
		ActiviteBoutique boutique = boutique();
		boutique.pack1View.performClick();
		// The grant is given only after the dialog has appeared and before its positive button is
		// pressed, so it applies to the coin purchase that button starts.
		IabHelper.grantNextPurchaseForTest();
		clic(pasAssez(), AlertDialog.BUTTON_POSITIVE);
		// pieces_3 : 30 + 440 pièces, puis 400 pour le pack 1.
		assertEquals(70, pieces());
		assertEquals(10, debloques(1));
		assertEquals(app.getColor(R.color.vert), couleur(boutique.pack1View));

		boutique.backspaceButton.performClick();
		IabHelper.grantNextPurchaseForTest();
		clic(pasAssez(), AlertDialog.BUTTON_POSITIVE);
		// pieces_1 : 70 + 100, puis 100 pour 6 Backspace ; le pack n'est pas racheté.
		assertEquals(70, pieces());
		assertEquals(11, boosters(3));
		// No grant has been given this time, so the same path fails, and neither coins nor
		// boosters change.
		boutique.backspaceButton.performClick();
		clic(pasAssez(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(70, pieces());
		assertEquals(11, boosters(3));
	}

	@Test
	public void ecranDesPiecesAfficheLesPrixEtCrediteSeulementUnAchatAccorde() {
		ActiviteAccueil accueil = accueil();
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_pieces);
		assertEquals(ActivitePieces.class.getName(), shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
		ActivitePieces ecran = ouvrir(accueil, accueil.findViewById(R.id.accueil_pieces), ActivitePieces.class);
		Inventory[] inventaire = new Inventory[1];
		// The lambda cannot assign a local variable, so the callback stores the inventory in a
		// one-slot array. The loop reads it at once, which means the callback must run before
		// queryInventoryAsync returns.
		new IabHelper(app, null).queryInventoryAsync((resultat, inv) -> inventaire[0] = inv);
		TextView[] boutons = { ecran.pieces1BuyButton, ecran.pieces2BuyButton, ecran.pieces3BuyButton, ecran.pieces4BuyButton };
		for (int i = 0; i < 4; i++)
			assertEquals(inventaire[0].getSkuDetails("pieces_" + (i + 1)).getPrice(), boutons[i].getText().toString());

		// Coins credited by pieces_1 to pieces_4. Coins start at 0 here, so the running total goes
		// 100, 310, 750, 1670.
		int[] montants = { 100, 210, 440, 920 };
		int total = 0;
		for (int i = 0; i < 4; i++) {
			// The first click has no grant and must fail. The second click has one and must credit
			// exactly that pack's amount.
			boutons[i].performClick();
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Erreur lors de l'achat"));
			assertEquals(total, pieces());
			IabHelper.grantNextPurchaseForTest();
			boutons[i].performClick();
			total += montants[i];
			assertEquals(total, pieces());
			assertEquals(app.getString(R.string.pieces_achetees, montants[i]), ShadowToast.getTextOfLatestToast());
		}
		ecran.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(ActiviteAccueil.class.getName(), shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());
	}

	// ------------------------------------------------------------------------------------
	// Outils
	// ------------------------------------------------------------------------------------

	private ActiviteAccueil accueil() {
		ActivityController<ActiviteAccueil> controleur = Robolectric.buildActivity(ActiviteAccueil.class).create();
		// Signs out after create but before start, so that start, postCreate and resume run with
		// no account signed in.
		controleur.get().signOut();
		controleur.start().postCreate(null).resume().visible();
		// Runs all posted main-thread work, so the home screen is fully settled before the test
		// clicks on it.
		idle();
		return controleur.get();
	}

	/** Clique la vue, vérifie l'écran demandé et le démarre avec l'intention reçue. */
	private static <T extends Activity> T ouvrir(Activity depuis, View vue, Class<T> ecran) {
		vue.performClick();
		Intent intention = shadowOf(depuis).getNextStartedActivity();
		assertEquals(ecran.getName(), intention.getComponent().getClassName());
		T activite = Robolectric.buildActivity(ecran, intention).setup().get();
		idle();
		return activite;
	}

	private ActiviteBoutique boutique() {
		ActiviteAccueil accueil = accueil();
		return ouvrir(accueil, accueil.findViewById(R.id.accueil_boutique), ActiviteBoutique.class);
	}

	/**
	 * Returns the latest dialog, and fails the test unless that dialog is showing and has the
	 * not-enough-coins title.
	 */
	private AlertDialog pasAssez() {
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogue.isShowing());
		assertEquals(app.getString(R.string.message_pas_assez_de_pieces_titre), shadowOf(dialogue).getTitle().toString());
		return dialogue;
	}

	/**
	 * Coins are held in piece record 1; this reads it, sets the count and writes it back.
	 */
	private void pieces(int nombre) {
		GameDatabase base = new GameDatabase(app);
		base.openDatabase();
		PieceRecord piece = base.getPiece(1);
		piece.setCount(nombre);
		base.updatePiece(1, piece);
		base.close();
	}

	private int pieces() {
		GameDatabase base = new GameDatabase(app);
		base.openDatabase();
		int n = base.getPiece(1).getCount();
		base.close();
		return n;
	}

	private int boosters(int type) {
		GameDatabase base = new GameDatabase(app);
		base.openDatabase();
		int n = base.getBooster(type).getCount();
		base.close();
		return n;
	}

	/** Nombre de smileys débloqués du pack. */
	private int debloques(int pack) {
		GameDatabase base = new GameDatabase(app);
		base.openDatabase();
		int n = 0;
		android.database.Cursor c = base.querySmileysByPack(pack);
		while (c.moveToNext()) n += c.getInt(3);
		c.close();
		base.close();
		return n;
	}

	private static void clic(AlertDialog dialogue, int bouton) {
		// Runs the main looper after the click, so the purchase flow and any dialog or toast it
		// posts have happened before the test checks anything.
		dialogue.getButton(bouton).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Works only when the background is a plain ColorDrawable; any other drawable makes the cast
	 * throw.
	 */
	private static int couleur(View vue) {
		return ((ColorDrawable) vue.getBackground()).getColor();
	}
}
