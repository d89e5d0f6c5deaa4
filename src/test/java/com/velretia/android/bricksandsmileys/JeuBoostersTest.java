/*
 * Robolectric tests for the three solo boosters and for buying them, reusing `JeuSoloTest`'s
 * static helpers to launch a game, play moves, snapshot the wall and click dialog buttons. Booster
 * and piece stocks are seeded by `reserve` before launch. Results are read back from the
 * activity's database and from the button labels. Piece purchases go through `IabHelper`, whose
 * static grant flag is cleared before every test. A purchase is therefore refused unless the test
 * calls `grantNextPurchaseForTest` just before confirming. Dialog checks take the latest alert
 * dialog and verify its title first.
 */
package com.velretia.android.bricksandsmileys;

import static com.velretia.android.bricksandsmileys.JeuSoloTest.attendre;
import static com.velretia.android.bricksandsmileys.JeuSoloTest.base;
import static com.velretia.android.bricksandsmileys.JeuSoloTest.briques;
import static com.velretia.android.bricksandsmileys.JeuSoloTest.cliquer;
import static com.velretia.android.bricksandsmileys.JeuSoloTest.jouer;
import static com.velretia.android.bricksandsmileys.JeuSoloTest.lancer;
import static com.velretia.android.bricksandsmileys.JeuSoloTest.murEnregistre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Les boosters pendant une partie solo (Mix Up, Override, Backspace) et leurs achats : avec des pièces, puis par
 * l'achat de pièces du service de facturation de remplacement, non payé sauf quand le test l'accorde lui-même.
 */
@RunWith(RobolectricTestRunner.class)
public class JeuBoostersTest {

	/**
	 * Application context used to resolve the expected strings and colours.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void preparer() throws Exception {
		// Every `MediaPlayer` data source gets media info (80 ms long, no preparation delay) so
		// the game's sounds can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(80, 0));
		// The flag is static (set with a null target), so it survives from one test to the next in
		// the same JVM unless it is cleared here.
		Field accorder = IabHelper.class.getDeclaredField("grantNextPurchase");
		accorder.setAccessible(true);
		accorder.setBoolean(null, false);
	}

	/**
	 * Sets the stock of booster number `booster` and the count in piece row 1, then closes the
	 * base. It must run before `lancer` for the game to start with these values.
	 */
	private static void reserve(int booster, int nombre, int pieces) {
		GameDatabase base = base();
		BoosterRecord boosters = base.getBooster(booster);
		boosters.setCount(nombre);
		base.updateBooster(booster, boosters);
		PieceRecord piece = base.getPiece(1);
		piece.setCount(pieces);
		base.updatePiece(1, piece);
		base.close();
	}

	private static String texte(View vue) {
		return ((TextView) vue).getText().toString();
	}

	/**
	 * Fails at once if the latest alert dialog is not the expected one, so a wrong dialog is never
	 * clicked.
	 */
	private static AlertDialog dialogue(Context app, int titre) {
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(titre), shadowOf(dialogue).getTitle());
		return dialogue;
	}

	@Test
	public void mixUpMelangeLesBriquesMalPlaceesEtMontreSonDidacticiel() {
		ActiviteJeu jeu = lancer("0");
		List<String> avant = new ArrayList<>(), apres = new ArrayList<>();
		// Snapshot tokens are colour, value, correct flag. For example, "341" is colour 3, value
		// 4, correctly placed.
		String mur = briques(jeu.database);
		jeu.boutonMixup.performClick();
		attendre(1);
		String melange = briques(jeu.database);
		assertNotEquals(mur, melange);
		String[] a = mur.split(" "), b = melange.split(" ");
		// The 36 tokens are compared position by position. Placed bricks must not move.
		// Colour+value of the others are collected, and once sorted the two lists must be equal,
		// meaning Mix Up only permuted the misplaced bricks.
		for (int i = 0; i < 36; i++)
			if (a[i].endsWith("1"))
				assertEquals(a[i], b[i]); // les briques en place ne bougent pas
			else {
				avant.add(a[i].substring(0, 2));
				apres.add(b[i].substring(0, 2));
			}
		Collections.sort(avant);
		Collections.sort(apres);
		assertEquals(avant, apres);
		// The stock starts at 5, as the labels of a new game show, so one use leaves 4.
		assertEquals(4, jeu.database.getBooster(1).getCount());
		assertEquals("4", texte(jeu.boutonMixup));
		// Premier booster utilisé : son didacticiel, 4 pages, puis noté comme vu
		Dialog didacticiel = ShadowDialog.getLatestDialog();
		assertTrue(didacticiel instanceof BoosterTutorialDialog && didacticiel.isShowing());
		for (int i = 0; i < 3; i++)
			didacticiel.findViewById(R.id.didacticiel_booster_suivant).performClick();
		assertEquals(app.getString(R.string.cest_parti), texte(didacticiel.findViewById(R.id.didacticiel_booster_suivant)));
		didacticiel.findViewById(R.id.didacticiel_booster_suivant).performClick();
		assertFalse(didacticiel.isShowing());
		// -1 is the display count read after the tutorial has been seen.
		assertEquals(-1, jeu.database.getTutorial(3).getDisplayCount());
		jeu.boutonMixup.performClick();
		assertEquals(3, jeu.database.getBooster(1).getCount());
		// A second use still consumes a booster but opens no new dialog.
		assertTrue(ShadowDialog.getLatestDialog() == didacticiel);
	}

	@Test
	public void overrideAutoriseUnSeulCoupSansPartenaire() {
		// In `MUR_SEPT`, slot 44 holds (4,5) and slot 45 holds (5,4). They share neither colour
		// nor value, so only Override can swap them.
		murEnregistre(1, 20, JeuSoloTest.MUR_SEPT);
		ActiviteJeu jeu = lancer("1");
		jeu.boutonOverride.performClick();
		// The button is dark yellow while Override is armed and back to yellow after the move.
		assertEquals(app.getColor(R.color.jaune_sombre), ((ColorDrawable) jeu.boutonOverride.getBackground()).getColor());
		jouer(jeu, 44, 45);
		assertEquals(1, jeu.database.getSlot(45).getCorrect());
		assertEquals(4, jeu.database.getBooster(2).getCount());
		assertEquals("4", texte(jeu.boutonOverride));
		assertEquals(app.getColor(R.color.jaune), ((ColorDrawable) jeu.boutonOverride.getBackground()).getColor());
		// Le coup suivant suit de nouveau la règle des partenaires
		String mur = briques(jeu.database);
		// Slot 11 (1,2) and slot 21 (3,1) share nothing, so the move is refused and no booster is
		// spent.
		jouer(jeu, 11, 21);
		assertEquals(mur, briques(jeu.database));
		assertEquals(4, jeu.database.getBooster(2).getCount());
	}

	@Test
	public void backspaceAnnuleLeDernierCoup() {
		murEnregistre(1, 20, JeuSoloTest.MUR_SEPT);
		ActiviteJeu jeu = lancer("1");
		String mur = briques(jeu.database);
		// 11-12 completes set 1. Undo must restore the snapshot, set 1's flag, the 7 remaining
		// bricks and a last position of 0, at the cost of one Backspace.
		jouer(jeu, 11, 12);
		jeu.boutonBackspace.performClick();
		attendre(1);
		assertEquals(mur, briques(jeu.database));
		assertEquals(0, jeu.database.getEnsemble(1).getCorrect());
		assertEquals(7, jeu.database.getWall().getRemainingBricks());
		assertEquals(0, jeu.database.getWall().getLastPosition1());
		assertEquals(4, jeu.database.getBooster(3).getCount());
		assertEquals("4", texte(jeu.boutonBackspace));
		// Plus rien à annuler : aucun booster consommé
		jeu.boutonBackspace.performClick();
		assertEquals(4, jeu.database.getBooster(3).getCount());
	}

	@Test
	public void plusDeBoosterJouerPuisAcheterAvecAssezDePieces() {
		// No Override left and 150 pieces. Declining changes nothing and the music keeps playing.
		// Accepting costs 100 pieces for 6 boosters: 150 → 50 and 0 → 6.
		reserve(2, 0, 150);
		ActiviteJeu jeu = lancer("0");
		jeu.boutonOverride.performClick();
		cliquer(dialogue(app, R.string.jeu_achat_booster_titre), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(150, jeu.database.getPiece(1).getCount());
		assertEquals(0, jeu.database.getBooster(2).getCount());
		assertTrue(jeu.music.isPlaying());
		jeu.boutonOverride.performClick();
		cliquer(dialogue(app, R.string.jeu_achat_booster_titre), DialogInterface.BUTTON_POSITIVE);
		attendre(2);
		assertEquals(50, jeu.database.getPiece(1).getCount());
		assertEquals(6, jeu.database.getBooster(2).getCount());
		assertEquals("6", texte(jeu.boutonOverride));
		assertEquals("50", texte(jeu.pieceCountView));
		assertEquals(app.getString(R.string.boutique_boosters_achetes), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pasAssezDePiecesAchatNonPayePuisAchatAccorde() {
		// 50 pieces cannot pay the 100 the boosters cost, so confirming leads to the
		// not-enough-pieces dialog, whose positive button asks `IabHelper` for pieces.
		reserve(1, 0, 50);
		ActiviteJeu jeu = lancer("0");
		// Non payé : erreur montrée, pièces et boosters inchangés, la partie continue
		jeu.boutonMixup.performClick();
		cliquer(dialogue(app, R.string.jeu_achat_booster_titre), DialogInterface.BUTTON_POSITIVE);
		cliquer(dialogue(app, R.string.message_pas_assez_de_pieces_titre), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erreur lors de l'achat"));
		assertEquals(50, jeu.database.getPiece(1).getCount());
		assertEquals(0, jeu.database.getBooster(1).getCount());
		assertFalse(jeu.gameOver);
		assertTrue(jeu.music.isPlaying());
		// Accordé par le test : 100 pièces créditées, puis les 6 boosters en attente achetés pour 100
		jeu.boutonMixup.performClick();
		cliquer(dialogue(app, R.string.jeu_achat_booster_titre), DialogInterface.BUTTON_POSITIVE);
		AlertDialog pasAssez = dialogue(app, R.string.message_pas_assez_de_pieces_titre);
		// The grant must be set before the click that starts the purchase. The game gets 100
		// pieces and then buys the 6 boosters for 100: 50 + 100 − 100 = 50.
		IabHelper.grantNextPurchaseForTest();
		cliquer(pasAssez, DialogInterface.BUTTON_POSITIVE);
		attendre(2);
		assertEquals(50, jeu.database.getPiece(1).getCount());
		assertEquals(6, jeu.database.getBooster(1).getCount());
		assertEquals("6", texte(jeu.boutonMixup));
	}

	@Test
	public void murBloqueContinuerSansAssezDePiecesPuisPlusTardFinitLaPartie() {
		// `MUR_TROIS` with countdown 10: the move 11-12 leaves a blocked wall. Continuing asks for
		// pieces, and declining the top-up ends the game with both stocks untouched.
		reserve(1, 5, 50);
		murEnregistre(3, 10, JeuSoloTest.MUR_TROIS);
		ActiviteJeu jeu = lancer("1");
		jouer(jeu, 11, 12);
		cliquer(dialogue(app, R.string.jeu_partie_bloquee_titre), DialogInterface.BUTTON_POSITIVE);
		cliquer(dialogue(app, R.string.message_pas_assez_de_pieces_titre), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(50, jeu.database.getPiece(1).getCount());
		assertEquals(5, jeu.database.getBooster(1).getCount());
		assertTrue(jeu.gameOverDialog.isShowing());
		assertEquals(1, jeu.database.getWall().isFinished());
	}
}
