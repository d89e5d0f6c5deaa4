package com.velretia.android.bricksandsmileys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.After;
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
 * Modes équipe (2) et défi (3) : deux écrans de jeu dans un même processus se retrouvent dans une salle du
 * stand-in des services de jeux et reçoivent les messages l'un de l'autre.
 */
@RunWith(RobolectricTestRunner.class)
public class MultijoueurTest {

	/**
	 * Controllers of the screens built in the current test, in creation order; fermer signs out
	 * through the first one, then takes each down.
	 */
	private final List<ActivityController<ActiviteJeu>> ecrans = new ArrayList<>();

	@Before
	public void preparer() throws Exception {
		// Registers the button sound with Robolectric's MediaPlayer shadow, 80 ms long and
		// prepared with no delay, so the screens can load and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velretia.android.bricksandsmileys/" + R.raw.bruitagebouton), new ShadowMediaPlayer.MediaInfo(80, 0));
		// Le stand-in garde ses salles et ses invitations d'un test à l'autre
		for (String nom : new String[] { "rooms", "roomConfigs", "invitations", "invitationListeners", "scores" }) {
			Object valeur = statique(nom);
			// roomConfigs and scores are maps and the other three are lists. clientCount is not
			// reset, so only the process's first GamesClient gets the fixed local player, and
			// clients built in later tests get numbered players.
			if (valeur instanceof Map)
				((Map<?, ?>) valeur).clear();
			else
				((Collection<?>) valeur).clear();
		}
	}

	@After
	public void fermer() {
		// La connexion du stand-in vaut pour tout le processus
		if (!ecrans.isEmpty())
			ecrans.get(0).get().signOut();
		for (ActivityController<ActiviteJeu> ecran : ecrans)
			ecran.pause().stop().destroy();
	}

	@Test
	public void enEquipeLeTourPasseDUnEcranALAutre() {
		// Le premier crée la salle, le second accepte l'invitation qu'elle donne (comme depuis l'accueil)
		ActiviteJeu a = ecran("2", "false");
		ActiviteJeu b = ecran("2", "true");
		attendre(3000);
		assertEquals(a.salle.getRoomId(), b.salle.getRoomId());
		assertEquals(2, a.getPlayerCount());
		assertEquals(1, a.positionOf(a.localPlayer));
		assertEquals(2, b.positionOf(b.localPlayer));
		assertEquals(1, a.activePlayer);
		assertEquals(1, b.activePlayer);

		// Le joueur 2 n'a pas la main : son booster est refusé (message 6), la table reste telle quelle
		int mixups = b.getBoosterCount(1);
		// The refusal shows message 6 as a toast but must leave that message's display count
		// unchanged in the database, just as it leaves the booster count.
		int message6 = b.database.getMessage(6).getDisplayCount();
		b.boutonMixup.performClick();
		assertEquals(b.getString(R.string.message_jeu_6), ShadowToast.getTextOfLatestToast());
		assertEquals(mixups, b.getBoosterCount(1));
		assertEquals(message6, b.database.getMessage(6).getDisplayCount());
		// ... Joueur Suivant aussi
		b.nextPlayerButton.performClick();
		assertEquals(1, b.activePlayer);

		// Le joueur 1 joue un coup : le second écran affiche le mur reçu
		int[] coup = coupPermis(a);
		String avant = brique(b, coup[0]) + brique(b, coup[1]);
		a.briques[coup[0]].performClick();
		a.briques[coup[1]].performClick();
		attendre(1000);
		// The first screen must now differ from b's view before the move, so the swap changed
		// something, and b must show the same text and colour on both slots.
		assertNotEquals(avant, brique(a, coup[0]) + brique(a, coup[1]));
		assertEquals(brique(a, coup[0]) + brique(a, coup[1]), brique(b, coup[0]) + brique(b, coup[1]));

		// Joueur Suivant : la main passe au joueur 2 sur les deux écrans, qui en est prévenu (message 7)
		a.nextPlayerButton.performClick();
		attendre(100);
		assertEquals(2, a.activePlayer);
		assertEquals(2, b.activePlayer);
		assertEquals(b.getString(R.string.message_jeu_7), ShadowToast.getTextOfLatestToast());
		a.boutonOverride.performClick();
		assertEquals(a.getString(R.string.message_jeu_6), ShadowToast.getTextOfLatestToast());
		assertFalse(a.overrideActive);

		// Deux coups du joueur 2 finissent son tour : la main revient au joueur 1
		for (int i = 0; i < 2; i++) {
			// A legal pair is looked up again before each move, since every swap changes which
			// slots are misplaced.
			coup = coupPermis(b);
			b.briques[coup[0]].performClick();
			b.briques[coup[1]].performClick();
			attendre(1000);
		}
		assertEquals(1, a.activePlayer);
		assertEquals(1, b.activePlayer);
		assertEquals(a.getString(R.string.message_jeu_7), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void enDefiLesCompteursArriventEtLeTroisiemeMurTermine() {
		ActiviteJeu a = ecran("3", "false");
		ActiviteJeu b = ecran("3", "false");
		attendre(7000);
		assertEquals(2, b.getPlayerCount());
		assertEquals("0", texte(b, R.id.jeu_multijoueur_joueur_1_nb_smileys));

		// Chaque mur réussi par le joueur 1 est compté chez lui et envoyé au joueur 2
		reussirMur(a);
		attendre(100);
		assertEquals("1", texte(a, R.id.jeu_multijoueur_joueur_1_nb_smileys));
		assertEquals("1", texte(b, R.id.jeu_multijoueur_joueur_1_nb_smileys));
		assertEquals("0", texte(b, R.id.jeu_multijoueur_joueur_2_nb_smileys));
		attendre(7000);
		reussirMur(a);
		attendre(7000);
		reussirMur(a);
		attendre(100);
		assertEquals("3", texte(b, R.id.jeu_multijoueur_joueur_1_nb_smileys));
		assertTrue(b.gameOver);
		assertNull(b.defiOverDialog);

		// Le troisième met fin au défi : 5 s plus tard, le classement sur les deux écrans
		int pieces = a.database.getPiece(1).getCount();
		attendre(5100);
		for (ActiviteJeu jeu : new ActiviteJeu[] { a, b }) {
			assertTrue(jeu.defiOverDialog.isShowing());
			assertEquals(a.getPlayer((byte) 1).getDisplayName(), texte(jeu.defiOverDialog, R.id.message_partie_defi_terminee_joueur_1_nom));
			assertEquals("3", texte(jeu.defiOverDialog, R.id.message_partie_defi_terminee_joueur_1_score));
			assertEquals(b.getPlayer((byte) 2).getDisplayName(), texte(jeu.defiOverDialog, R.id.message_partie_defi_terminee_joueur_2_nom));
			assertEquals("0", texte(jeu.defiOverDialog, R.id.message_partie_defi_terminee_joueur_2_score));
			// The title follows each screen's own nouveauRecord flag; a, the winner with 3 walls
			// against 0, must have set a new record.
			assertEquals(jeu.getString(jeu.nouveauRecord ? R.string.message_partie_defi_terminee_nouveau_record : R.string.message_partie_defi_terminee_game_over),
					shadowOf(jeu.defiOverDialog).getTitle().toString());
		}
		assertTrue(a.nouveauRecord);
		// La ligne du joueur local est en gras ; seul le vainqueur est récompensé
		assertTrue(gras(a.defiOverDialog, R.id.message_partie_defi_terminee_joueur_1_nom));
		assertFalse(gras(b.defiOverDialog, R.id.message_partie_defi_terminee_joueur_1_nom));
		assertTrue(gras(b.defiOverDialog, R.id.message_partie_defi_terminee_joueur_2_nom));
		assertEquals(pieces + 100, a.database.getPiece(1).getCount());
	}

	@Test
	public void enEquipeLeMurTermineVaAuJoueurSuivantQuiPoseLeMurSuivant() {
		ActiviteJeu a = ecran("2", "false");
		ActiviteJeu b = ecran("2", "true");
		attendre(3000);
		// Le joueur 1 finit le mur par un dernier coup : le joueur 2 prend la main
		poser(a, 11, 1, 2, 12, 1, 1);
		a.briques[11].performClick();
		a.briques[12].performClick();
		attendre(100);
		// Le smiley libéré compte sur les deux écrans
		assertEquals(1, a.smileysLiberes);
		assertEquals(1, b.smileysLiberes);
		assertEquals(2, a.activePlayer);
		assertEquals(2, b.activePlayer);
		// ... et pose le mur suivant (niveau 2), que le premier écran affiche aussi
		attendre(10000);
		assertEquals(2, b.game.getLevel());
		assertTrue(b.game.getRemainingBricks() > 0);
		assertFalse(b.interactionsLocked);
		// Only numbers whose last digit is 1 to 6 are slots, 36 of them from 11 to 66; each must
		// look the same on both screens.
		for (int n = 11; n <= 66; n++)
			if (n % 10 >= 1 && n % 10 <= 6)
				assertEquals(brique(b, n), brique(a, n));
		// Deux coups du joueur 2 sur ce mur, puis le joueur 1 y joue à son tour, deux coups aussi
		for (int i = 0; i < 2; i++) {
			int[] coup = coupPermis(b);
			b.briques[coup[0]].performClick();
			b.briques[coup[1]].performClick();
			attendre(1000);
		}
		// Two moves of player 2 hand the turn back, so a's single move is accepted, changes b's
		// view and leaves player 1 active.
		assertEquals(1, a.activePlayer);
		int[] coup = coupPermis(a);
		String avant = brique(b, coup[0]) + brique(b, coup[1]);
		a.briques[coup[0]].performClick();
		a.briques[coup[1]].performClick();
		attendre(1000);
		assertNotEquals(avant, brique(b, coup[0]) + brique(b, coup[1]));
		assertEquals(1, a.activePlayer);
		assertEquals(1, b.activePlayer);
	}

	@Test
	public void enEquipeLeMurBloqueQuitteFinitLaPartieAvecRecordEtClassement() throws Exception {
		ActiviteJeu a = ecran("2", "false");
		ActiviteJeu b = ecran("2", "true");
		attendre(3000);
		a.beginUserInitiatedSignIn();
		// 11-12 (valeur 2) place une brique et laisse 11 (2,2) et 22 (1,1) sans partenaire
		poser(a, 11, 1, 2, 12, 2, 2, 22, 1, 1);
		a.briques[11].performClick();
		a.briques[12].performClick();
		// The blocked-wall dialog is the latest AlertDialog Robolectric recorded; its negative
		// button is taken as quitting, which ends the game on this screen.
		AlertDialog bloque = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.jeu_partie_bloquee_titre), shadowOf(bloque).getTitle());
		bloque.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		attendre(100);
		// Fin comme en solo : record de l'équipe (mode 2) et score envoyé au classement équipe
		int score = a.getScore();
		assertTrue(score > 0);
		assertTrue(a.gameOverDialog.isShowing());
		assertEquals(a.getString(R.string.message_partie_terminee_nouveau_record), shadowOf(a.gameOverDialog).getTitle());
		assertEquals(score, a.database.getRecord(2).getScore());
		assertEquals(0L, a.database.getRecord(1).getScore());
		assertEquals(1, a.database.getWall().isFinished());
		assertEquals(Long.valueOf(score), ((Map<?, ?>) statique("scores")).get(a.getString(R.string.google_play_classement_equipe_id)));
		// Le coéquipier reçoit le mur bloqué : le même message, puis sa fin de partie
		AlertDialog bloqueB = ShadowAlertDialog.getLatestAlertDialog();
		assertNotEquals(bloque, bloqueB);
		assertEquals(b.getString(R.string.jeu_partie_bloquee_titre), shadowOf(bloqueB).getTitle());
		bloqueB.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		attendre(100);
		assertTrue(b.gameOverDialog.isShowing());
		assertEquals(score, b.getScore());
		// Jouer chez le joueur 2 : un nouveau mur (niveau 1), envoyé au joueur 1
		long numero = b.database.getWall().getNumber();
		b.gameOverDialog.findViewById(R.id.message_partie_terminee_jouer).performClick();
		attendre(3000);
		assertEquals(numero + 1, b.database.getWall().getNumber());
		assertEquals(1, b.game.getLevel());
		assertFalse(b.gameOver);
		assertFalse(b.interactionsLocked);
		// Called only for its AssertionError: the new wall must offer at least one legal swap.
		coupPermis(b);
		for (int n = 11; n <= 66; n++)
			if (n % 10 >= 1 && n % 10 <= 6)
				assertEquals(brique(a, n), brique(b, n));
	}

	@Test
	public void enDefiLeMurBloqueAfficheLeMessageDuDefi() {
		ActiviteJeu a = ecran("3", "false");
		ActiviteJeu b = ecran("3", "false");
		attendre(7000);
		// Same layout as in the team test: after the 11-12 move, slots 11 and 22 are left with no
		// partner to swap with.
		poser(a, 11, 1, 2, 12, 2, 2, 22, 1, 1);
		a.briques[11].performClick();
		a.briques[12].performClick();
		attendre(100);
		// Le message du défi bloqué, pas celui du solo (Quitter / Continuer) ; il n'a pas de bouton
		assertTrue(a.gameOver);
		assertTrue(a.blockedDefiDialog.isShowing());
		assertEquals(a.getString(R.string.message_partie_defi_bloquee_titre), shadowOf(a.blockedDefiDialog).getTitle());
		assertNotNull(a.blockedDefiDialog.findViewById(R.id.message_partie_defi_bloquee));
		// No android.app.AlertDialog is shown in this test, and Robolectric clears its record of
		// the latest one between tests, so the result is null.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(b.gameOver);
	}

	// Un écran de jeu lancé avec les extras de l'accueil
	private ActiviteJeu ecran(String mode, String invitation) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiviteJeu.class)
				.putExtra("modedejeu", mode).putExtra("reprendrelapartie", "0").putExtra("invitationrecue", invitation);
		// Extras are strings, as the home screen passes them; setup() runs create, start,
		// post-create, resume and visible, so the screen is ready for clicks.
		ActivityController<ActiviteJeu> ecran = Robolectric.buildActivity(ActiviteJeu.class, intent).setup();
		ecrans.add(ecran);
		return ecran.get();
	}

	private static Object statique(String nom) throws Exception {
		// The fields are not public and the test lives in another package, hence setAccessible;
		// get(null) works because they are static. A wrong name throws NoSuchFieldException.
		Field champ = GamesClient.class.getDeclaredField(nom);
		champ.setAccessible(true);
		return champ.get(null);
	}

	private static void attendre(long ms) {
		// Advances the main looper's clock by ms and runs every task due by then, including tasks
		// those tasks post within that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// Deux briques mal placées qui peuvent s'échanger
	private static int[] coupPermis(ActiviteJeu jeu) {
		// Column 1 of each row is taken as a slot number. Every ordered pair of distinct misplaced
		// slots is tried in cursor order, and the first pair the game accepts is returned; if none
		// is accepted, the wall is blocked and the test fails.
		List<Integer> mauvaises = new ArrayList<>();
		Cursor curseur = jeu.database.queryIncorrectSlots();
		while (curseur.moveToNext())
			mauvaises.add(curseur.getInt(1));
		curseur.close();
		for (int p1 : mauvaises)
			for (int p2 : mauvaises)
				if (p1 != p2 && jeu.coupPermis(p1, p2))
					return new int[] { p1, p2 };
		throw new AssertionError("mur bloqué");
	}

	// Toutes les briques à leur place, puis la vérification qui suit un coup
	private static void reussirMur(ActiviteJeu jeu) {
		poser(jeu);
		jeu.verifierMur();
		jeu.verifierFin();
	}

	// Briques à leur place sauf les triplets (emplacement, couleur, valeur)
	private static void poser(ActiviteJeu jeu, int... malPlacees) {
		// malPlacees is read three at a time (slot, colour, value), and the later triplet wins
		// when a slot appears twice. Numbers ending in 0 or 7 to 9 are not slots.
		for (int numero = 11; numero <= 66; numero++) {
			if (numero % 10 == 0 || numero % 10 > 6)
				continue;
			SlotRecord emplacement = jeu.database.getSlot(numero);
			emplacement.setColor(emplacement.getEnsemble());
			emplacement.setValue(emplacement.getCorrectValue());
			for (int i = 0; i < malPlacees.length; i += 3)
				if (malPlacees[i] == numero) {
					emplacement.setColor(malPlacees[i + 1]);
					emplacement.setValue(malPlacees[i + 2]);
				}
			// The flag is recomputed, so a triplet that happens to match the answer still counts
			// as correct.
			emplacement.setCorrect(emplacement.getColor() == emplacement.getEnsemble() && emplacement.getValue() == emplacement.getCorrectValue() ? 1 : 0);
			jeu.database.updateSlot(numero, emplacement);
		}
	}

	private static String brique(ActiviteJeu jeu, int numero) {
		// Text, background colour as an int and a trailing space, so two concatenated bricks stay
		// distinct; the cast assumes a ColorDrawable background.
		return jeu.briques[numero].getText() + "/" + ((ColorDrawable) jeu.briques[numero].getBackground()).getColor() + " ";
	}

	private static String texte(ActiviteJeu jeu, int id) {
		return ((TextView) jeu.findViewById(id)).getText().toString();
	}

	private static String texte(android.app.Dialog dialogue, int id) {
		return ((TextView) dialogue.findViewById(id)).getText().toString();
	}

	private static boolean gras(android.app.Dialog dialogue, int id) {
		TextView vue = (TextView) dialogue.findViewById(id);
		return vue.getTypeface() != null && (vue.getTypeface().getStyle() & android.graphics.Typeface.BOLD) != 0;
	}
}
