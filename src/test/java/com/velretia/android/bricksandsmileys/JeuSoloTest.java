/*
 * Robolectric tests for the solo game screen, plus static helpers shared with `JeuBoostersTest`. A
 * game is launched with the extras the home screen sends, then the paused main looper clock is
 * advanced so timed work runs. A saved game is seeded by `murEnregistre`, which writes the whole
 * 6×6 wall and its counters, and is resumed with reprendrelapartie "1". A move is two brick clicks
 * plus one second of looper time. Walls are compared with `briques`, a string snapshot of every
 * slot. Asserts then read the activity's database, views, dialogs, toasts and started intents.
 */
package com.velretia.android.bricksandsmileys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * La partie solo, l'écran de jeu lancé avec les extras de l'accueil (modedejeu "1", reprendrelapartie "0" ou "1") :
 * le mur construit et affiché, les coups, le mur terminé, la fin de partie, la pause, les règles, les didacticiels
 * et l'avis. Une partie à reprendre est préparée par les méthodes de GameDatabase.
 */
@RunWith(RobolectricTestRunner.class)
public class JeuSoloTest {

	// Mur à reprendre : deux coups par la couleur (11-12) puis la valeur (21-31) ; 44-45 ne sont pas partenaires.
	static final int[] MUR_SEPT = { 11, 1, 2, 12, 1, 1, 21, 3, 1, 31, 2, 1, 44, 4, 5, 45, 5, 4, 54, 4, 4 };
	// Mur à reprendre : 11-12 (valeur 2) place une brique et laisse 11 (2,2) et 22 (1,1) sans partenaire.
	static final int[] MUR_TROIS = { 11, 1, 2, 12, 2, 2, 22, 1, 1 };

	/**
	 * Application context used to resolve the expected strings, colours and drawable ids.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void preparer() {
		// Every `MediaPlayer` data source gets media info (80 ms long, no preparation delay) so
		// the game's sounds can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(80, 0));
	}

	static ActivityController<ActiviteJeu> lancer(Intent intent) {
		// `setup()` takes the activity through create, start and resume. Three more seconds of
		// looper time let the wall be built and shown. The controller is returned so a test can
		// drive the later lifecycle steps.
		ActivityController<ActiviteJeu> ecran = Robolectric.buildActivity(ActiviteJeu.class, intent).setup();
		attendre(3);
		return ecran;
	}

	/** Comme l'accueil : bouton Solo ("0") ou Reprendre ("1"). */
	static ActiviteJeu lancer(String reprendre) {
		// Extras are strings: modedejeu "1" is solo, and invitationrecue is "false".
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ActiviteJeu.class);
		i.putExtra("modedejeu", "1");
		i.putExtra("reprendrelapartie", reprendre);
		i.putExtra("invitationrecue", "false");
		return lancer(i).get();
	}

	static void attendre(int secondes) {
		// Advances the main looper clock by `secondes` and runs everything due in that span, so
		// game time passes without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes));
	}

	static GameDatabase base() {
		// The base is returned open; the caller closes it.
		GameDatabase base = new GameDatabase(RuntimeEnvironment.getApplication());
		base.openDatabase();
		return base;
	}

	/** Partie solo en cours enregistrée : briques en place sauf les triplets (emplacement, couleur, valeur). */
	static void murEnregistre(int niveau, int decompte, int... malPlacees) {
		// Slot numbers are set × 10 + position, e.g. 34 is set 3, position 4. The modulo test
		// skips 17–20, 27–30 and so on. Every slot first gets its own correct brick: colour =
		// tens, value = units.
		GameDatabase base = base();
		for (int n = 11; n <= 66; n++)
			if (n % 10 >= 1 && n % 10 <= 6)
				poser(base, n, n / 10, n % 10);
		// The triplets then overwrite their slots, and `poser` recomputes each correct flag.
		for (int i = 0; i < malPlacees.length; i += 3)
			poser(base, malPlacees[i], malPlacees[i + 1], malPlacees[i + 2]);
		int briques = 0, ensembles = 0;
		// A set counts only when all 6 of its bricks are correct. For `MUR_SEPT`, sets 1–5 each
		// hold a misplaced brick and only set 6 is complete. That gives 29 correct bricks and 1
		// set, so 7 bricks and 5 sets remain.
		for (int e = 1; e <= 6; e++) {
			int n = 0;
			for (int p = 1; p <= 6; p++)
				n += base.getSlot(e * 10 + p).getCorrect();
			SetRecord ensemble = base.getEnsemble(e);
			ensemble.setCorrect(n == 6 ? 1 : 0);
			base.updateEnsemble(e, ensemble);
			briques += n;
			ensembles += ensemble.getCorrect();
		}
		WallRecord mur = base.getWall();
		mur.setLevel(niveau);
		mur.setCountdown(decompte);
		// Mode 1 is solo. In progress is what the screen resumes with reprendrelapartie "1".
		mur.setMode(1);
		mur.setInProgress(1);
		mur.setRemainingBricks(36 - briques);
		mur.setRemainingSets(6 - ensembles);
		mur.setValidBricks(briques);
		mur.setValidSets(ensembles);
		// La brique notée par l'écran au chargement du mur (la première mal placée)
		mur.setLockedBrickColor(malPlacees[1]);
		// `malPlacees` must hold at least one triplet, because indices 1 and 2 are read
		// unconditionally.
		mur.setLockedBrickValue(malPlacees[2]);
		base.updateWall(mur);
		base.close();
	}

	private static void poser(GameDatabase base, int numero, int couleur, int valeur) {
		SlotRecord emplacement = base.getSlot(numero);
		emplacement.setColor(couleur);
		emplacement.setValue(valeur);
		// Correct only when the colour matches the set digit and the value matches the position
		// digit. For example, slot 12 holding (1,1) is not correct.
		emplacement.setCorrect(couleur == numero / 10 && valeur == numero % 10 ? 1 : 0);
		base.updateSlot(numero, emplacement);
	}

	static void jouer(ActiviteJeu jeu, int position1, int position2) {
		// Clicks are made in order, first then second brick. One second of looper time lets the
		// move finish and be saved.
		jeu.briques[position1].performClick();
		jeu.briques[position2].performClick();
		attendre(1);
	}

	static String briques(GameDatabase base) {
		// One token per slot (colour, value, correct flag) in order from 11 to 66, so equal
		// strings mean identical walls, validity flags included.
		StringBuilder mur = new StringBuilder();
		for (int n = 11; n <= 66; n++)
			if (n % 10 >= 1 && n % 10 <= 6) {
				SlotRecord s = base.getSlot(n);
				mur.append(s.getColor()).append(s.getValue()).append(s.getCorrect()).append(' ');
			}
		return mur.toString();
	}

	static void cliquer(AlertDialog dialogue, int bouton) {
		// Idling after the click runs the button's handler and shows any dialog it opens.
		dialogue.getButton(bouton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String texte(View vue) {
		return ((TextView) vue).getText().toString();
	}

	@Test
	public void nouvellePartieLeMurEstConstruitEnregistreEtAffiche() {
		ActiviteJeu jeu = lancer("0");
		WallRecord mur = jeu.database.getWall();
		// A new game is wall 2 at level 1, in solo mode, with a countdown of 30.
		assertEquals(2L, mur.getNumber());
		assertEquals(1, mur.getLevel());
		assertEquals(1, mur.getInProgress());
		assertEquals(1, mur.getMode());
		assertEquals(30, mur.getCountdown());
		int[] couleurs = { R.color.rouge, R.color.orange, R.color.jaune, R.color.vert, R.color.bleu, R.color.violet };
		Set<Integer> tirage = new HashSet<>();
		int correctes = 0;
		for (int e = 1; e <= 6; e++)
			for (int p = 1; p <= 6; p++) {
				SlotRecord s = jeu.database.getSlot(e * 10 + p);
				assertTrue(s.getColor() >= 1 && s.getColor() <= 6 && s.getValue() >= 1 && s.getValue() <= 6);
				tirage.add(s.getColor() * 10 + s.getValue());
				// Brique valide : couleur de son ensemble et valeur attendue à sa place
				assertEquals(s.getColor() == e && s.getValue() == p ? 1 : 0, s.getCorrect());
				correctes += s.getCorrect();
				TextView brique = jeu.briques[e * 10 + p];
				assertEquals(String.valueOf(s.getValue()), brique.getText().toString());
				// Colour n shows the nth entry of `couleurs`: 1 is red, 6 is violet.
				assertEquals(app.getColor(couleurs[s.getColor() - 1]), ((ColorDrawable) brique.getBackground()).getColor());
			}
		// With 36 distinct colour×10+value codes, each of the 6×6 colour/value pairs appears
		// exactly once.
		assertEquals(36, tirage.size());
		// Remaining bricks are the 36 minus those placed correctly by chance in the draw.
		assertEquals(36 - correctes, mur.getRemainingBricks());
		// Un smiley débloqué pas encore apparu, maintenant apparu et affiché
		assertNotEquals(11, mur.getSmiley());
		assertEquals(1, jeu.database.getSmiley(mur.getSmiley()).getAppearedOnWall());
		// The smiley view must show the drawable named `smiley_<number>` of the wall's smiley.
		assertEquals(app.getResources().getIdentifier("smiley_" + mur.getSmiley(), "drawable", app.getPackageName()),
				shadowOf(jeu.vueSmiley.getDrawable()).getCreatedFromResId());
		assertEquals("30", texte(jeu.texteTemps));
		assertEquals("0", texte(jeu.pieceCountView));
		assertEquals("0", texte(jeu.smileyCountView));
		assertEquals("5", texte(jeu.boutonMixup));
		assertEquals("5", texte(jeu.boutonOverride));
		assertEquals("5", texte(jeu.boutonBackspace));
		// After loading, the time is shown, the board is ready and moves are accepted.
		assertTrue(jeu.tempsAffiche);
		assertTrue(jeu.boardReady);
		assertFalse(jeu.interactionsLocked);
	}

	@Test
	public void unCoupEchangeDeuxPartenairesEtRevalideBriquesEtEnsembles() {
		murEnregistre(1, 20, MUR_SEPT);
		ActiviteJeu jeu = lancer("1");
		// The countdown counts moves, not seconds: it resumes at 20 and each accepted move takes
		// 1.
		assertEquals("20", texte(jeu.texteTemps));
		// Même couleur : 11 et 12 échangées, toutes deux en place, l'ensemble 1 complet
		jouer(jeu, 11, 12);
		WallRecord mur = jeu.database.getWall();
		assertEquals(1, jeu.database.getSlot(11).getCorrect());
		assertEquals(1, jeu.database.getSlot(12).getCorrect());
		assertEquals(1, jeu.database.getEnsemble(1).getCorrect());
		assertEquals(11, mur.getLastPosition1());
		assertEquals(12, mur.getLastPosition2());
		assertEquals(19, mur.getCountdown());
		assertEquals(5, mur.getRemainingBricks());
		assertEquals(4, mur.getRemainingSets());
		assertEquals(31, mur.getValidBricks());
		assertEquals(2, mur.getValidSets());
		assertEquals(0, mur.isBlocked());
		assertEquals("1", texte(jeu.briques[11]));
		assertEquals("19", texte(jeu.texteTemps));
		assertEquals("31", texte(jeu.briquesView));
		assertEquals("2", texte(jeu.ensemblesView));
		// Refusés : ni couleur ni valeur communes ; une brique déjà en place
		String avant = briques(jeu.database);
		// Refused moves leave the snapshot unchanged and cost nothing on the countdown.
		jouer(jeu, 44, 45);
		jouer(jeu, 44, 11);
		assertEquals(avant, briques(jeu.database));
		assertEquals(19, jeu.database.getWall().getCountdown());
		// Même valeur : 21 et 31, les ensembles 2 et 3 complets
		jouer(jeu, 21, 31);
		mur = jeu.database.getWall();
		assertEquals(1, jeu.database.getEnsemble(2).getCorrect());
		assertEquals(1, jeu.database.getEnsemble(3).getCorrect());
		assertEquals(18, mur.getCountdown());
		assertEquals(3, mur.getRemainingBricks());
		assertEquals(4, mur.getValidSets());
	}

	@Test
	public void murTermineLibereLeSmileyDonneSesPiecesEtPasseAuNiveauSuivant() {
		// Only 11 and 12 are swapped, so one move finishes the wall.
		murEnregistre(1, 20, 11, 1, 2, 12, 1, 1);
		ActiviteJeu jeu = lancer("1");
		jouer(jeu, 11, 12);
		// Smiley 11 du mur : libéré une fois en solo, ses 2 pièces ajoutées
		SmileyRecord smiley = jeu.database.getSmiley(11);
		assertEquals(1L, smiley.getSoloFreedCount());
		assertEquals(1, smiley.getFreedOnWall());
		assertEquals(2, jeu.database.getPiece(1).getCount());
		// Premier succès : la réussite débloquée, vue une fois, et le didacticiel du premier smiley
		assertEquals(app.getString(R.string.jeu_reussite_debloquee_titre), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The success message is recorded as seen (-1) as soon as it is shown.
		assertEquals(-1, jeu.database.getMessage(3).getDisplayCount());
		Dialog didacticiel = ShadowDialog.getLatestDialog();
		assertTrue(didacticiel instanceof SmileyTutorialDialog && didacticiel.isShowing());
		didacticiel.findViewById(R.id.didacticiel_smiley_cest_parti).performClick();
		assertEquals(app.getString(R.string.jeu_smiley_libere, 2), ShadowToast.getTextOfLatestToast());
		// The next level is built after the smiley tutorial closes; ten seconds cover it.
		attendre(10);
		assertEquals("1", texte(jeu.smileyCountView));
		assertEquals("2", texte(jeu.pieceCountView));
		WallRecord mur = jeu.database.getWall();
		// The next level starts with a full countdown of 30 and a new smiley.
		assertEquals(2, mur.getLevel());
		assertEquals(1, mur.getInProgress());
		assertEquals(30, mur.getCountdown());
		assertNotEquals(11, mur.getSmiley());
		assertTrue(mur.getRemainingBricks() > 0);
		assertEquals(String.valueOf(jeu.database.getSlot(11).getValue()), texte(jeu.briques[11]));
		assertFalse(jeu.interactionsLocked);
	}

	@Test
	public void decompteAZeroFinDePartieScoreRecordPuisJouer() {
		// Countdown 1 at level 3. Waiting 10 s adds game duration but uses no moves, so this move
		// uses the last one.
		murEnregistre(3, 1, MUR_TROIS);
		ActiviteJeu jeu = lancer("1");
		attendre(10);
		jouer(jeu, 11, 12);
		WallRecord mur = jeu.database.getWall();
		assertEquals(0, mur.getCountdown());
		assertEquals(1, mur.isFinished());
		assertEquals(0, mur.getInProgress());
		assertTrue(mur.getDuration() >= 10);
		// Niveau 3 : 2 smileys libérés ; smileys x 1000 + ensembles x 100 + briques x 10 - durée x 2
		int score = 2 * 1000 + mur.getValidSets() * 100 + mur.getValidBricks() * 10 - mur.getDuration() * 2;
		assertEquals(34, mur.getValidBricks());
		assertEquals(score, jeu.database.getRecord(1).getScore());
		Dialog fin = jeu.gameOverDialog;
		assertTrue(fin.isShowing());
		assertEquals(app.getString(R.string.message_partie_terminee_nouveau_record), shadowOf(fin).getTitle());
		assertEquals(String.valueOf(score), texte(fin.findViewById(R.id.message_partie_terminee_total_score)));
		assertEquals("2000", texte(fin.findViewById(R.id.message_partie_terminee_smileys_score)));
		// Jouer : une nouvelle partie, son chronomètre à zéro
		fin.findViewById(R.id.message_partie_terminee_jouer).performClick();
		attendre(3);
		mur = jeu.database.getWall();
		assertEquals(2L, mur.getNumber());
		assertEquals(1, mur.getLevel());
		assertEquals(1, mur.getInProgress());
		assertEquals(30, mur.getCountdown());
		assertTrue(mur.getDuration() < 5);
		assertFalse(jeu.gameOver);
	}

	@Test
	public void murBloqueQuitterFinitLaPartieEtGardeLeRecordPlusHaut() {
		murEnregistre(3, 10, MUR_TROIS);
		GameDatabase base = base();
		ScoreRecord record = base.getRecord(1);
		// 99999 is above anything this wall can score, so the record must stay.
		record.setScore(99999);
		base.updateRecord(1, record);
		base.close();
		ActiviteJeu jeu = lancer("1");
		jouer(jeu, 11, 12);
		WallRecord mur = jeu.database.getWall();
		assertEquals(1, mur.isBlocked());
		// After the move, the locked brick is (1,1), the brick left in slot 22, and no partner
		// exists for it.
		assertEquals(11, mur.getLockedBrickColor() * 10 + mur.getLockedBrickValue());
		AlertDialog bloque = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.jeu_partie_bloquee_titre), shadowOf(bloque).getTitle());
		// Quitting the blocked wall ends the game with the plain game-over title, since no record
		// was beaten.
		cliquer(bloque, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(jeu.gameOverDialog.isShowing());
		assertEquals(app.getString(R.string.message_partie_terminee_game_over), shadowOf(jeu.gameOverDialog).getTitle());
		assertEquals(99999L, jeu.database.getRecord(1).getScore());
		assertEquals(1, jeu.database.getWall().isFinished());
		// Annuler : retour à l'accueil
		jeu.gameOverDialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		Intent accueil = shadowOf(jeu).getNextStartedActivity();
		assertEquals(ActiviteAccueil.class.getName(), accueil.getComponent().getClassName());
		assertTrue((accueil.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void pauseRepriseRetourEtRecommencer() {
		murEnregistre(1, 20, MUR_SEPT);
		ActiviteJeu jeu = lancer("1");
		View pause = jeu.findViewById(R.id.jeu_pause_layout);
		jeu.boutonPause.performClick();
		assertEquals(View.VISIBLE, pause.getVisibility());
		assertEquals(View.INVISIBLE, jeu.boutonMixup.getVisibility());
		// The duration is read before five paused seconds so their effect can be measured.
		int duree = jeu.game.getDuration();
		attendre(5);
		// En pause : pas de coup, le temps ne compte pas
		jouer(jeu, 11, 12);
		// A move made while paused is ignored: slot 11 stays incorrect.
		assertEquals(0, jeu.database.getSlot(11).getCorrect());
		jeu.findViewById(R.id.jeu_pause_reprendre).performClick();
		assertEquals(View.INVISIBLE, pause.getVisibility());
		assertEquals(View.VISIBLE, jeu.boutonMixup.getVisibility());
		jouer(jeu, 11, 12);
		assertEquals(1, jeu.database.getSlot(11).getCorrect());
		int joue = jeu.database.getWall().getDuration();
		// The paused 5 s are not counted. Only the move's one second, plus slack, may be added.
		assertTrue(joue <= duree + 2);
		// Retour : la pause, qui enregistre le temps joué ; Recommencer : un nouveau mur, jouable
		attendre(5);
		jeu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(View.VISIBLE, pause.getVisibility());
		// The back key pauses and saves the time played, so the 5 s played since the last check
		// appear (at least 4, allowing for rounding).
		assertTrue(jeu.database.getWall().getDuration() >= joue + 4);
		jeu.findViewById(R.id.jeu_pause_recommencer).performClick();
		// Restarting asks for confirmation. The positive button builds a new wall 2 with a
		// countdown of 30 and leaves the screen unpaused.
		cliquer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		attendre(3);
		WallRecord mur = jeu.database.getWall();
		assertEquals(2L, mur.getNumber());
		assertEquals(30, mur.getCountdown());
		assertTrue(mur.getRemainingBricks() > 7);
		assertFalse(jeu.paused);
		assertEquals(View.INVISIBLE, pause.getVisibility());
		assertEquals(View.VISIBLE, jeu.boutonMixup.getVisibility());
		assertEquals(View.VISIBLE, jeu.boutonPause.getVisibility());
		// Retour : la pause, puis l'accueil ; la partie reste en cours
		jeu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// A first back press shows the pause screen and a second goes home and finishes the
		// activity. The wall stays in progress so it can be resumed.
		jeu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(ActiviteAccueil.class.getName(), shadowOf(jeu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(jeu.isFinishing());
		assertEquals(1, jeu.database.getWall().getInProgress());
	}

	@Test
	public void reglesDepuisLeJeuPuisRetourAuMemeMur() {
		murEnregistre(1, 20, MUR_SEPT);
		// This intent carries no invitationrecue extra, and the controller is kept so the activity
		// can be destroyed later.
		ActivityController<ActiviteJeu> ecran = lancer(new Intent(app, ActiviteJeu.class).putExtra("modedejeu", "1").putExtra("reprendrelapartie", "1"));
		ActiviteJeu jeu = ecran.get();
		jouer(jeu, 11, 12);
		String mur = briques(jeu.database);
		int smiley = jeu.game.getSmiley();
		jeu.boutonPause.performClick();
		jeu.findViewById(R.id.jeu_pause_regles).performClick();
		Intent regles = shadowOf(jeu).getNextStartedActivity();
		assertEquals(ActiviteRegles.class.getName(), regles.getComponent().getClassName());
		assertEquals("1", regles.getStringExtra("activite"));
		assertTrue(jeu.isFinishing());
		// Running the game activity's pause, stop and destroy before the rules screen opens
		// mirrors leaving the screen.
		ecran.pause().stop().destroy();
		ActiviteRegles ecranRegles = Robolectric.buildActivity(ActiviteRegles.class, regles).setup().get();
		// Rules opened with activite "1" return to the game with the resume extras.
		ecranRegles.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent retour = shadowOf(ecranRegles).getNextStartedActivity();
		assertEquals(ActiviteJeu.class.getName(), retour.getComponent().getClassName());
		assertEquals("1", retour.getStringExtra("modedejeu"));
		assertEquals("1", retour.getStringExtra("reprendrelapartie"));
		// La partie reprise : le même mur, son décompte et ses compteurs
		ActiviteJeu reprise = lancer(retour).get();
		// The resumed wall must match the snapshot and smiley taken before leaving, with the
		// countdown still at 19.
		assertEquals(mur, briques(reprise.database));
		assertEquals(smiley, reprise.game.getSmiley());
		assertEquals("19", texte(reprise.texteTemps));
		assertEquals("31", texte(reprise.briquesView));
		assertEquals(String.valueOf(reprise.database.getSlot(44).getValue()), texte(reprise.briques[44]));
		jouer(reprise, 21, 31);
		// One more move brings the countdown from 19 to 18, so counting continues across the trip
		// to the rules.
		assertEquals(18, reprise.database.getWall().getCountdown());
	}

	@Test
	public void didacticielsDuMurEtDuSmileyLaPremiereFois() {
		lancer("0");
		Dialog mur = ShadowDialog.getLatestDialog();
		// A first game shows the wall tutorial: six pages, indices 0 to 5.
		assertTrue(mur instanceof WallTutorialDialog && mur.isShowing());
		ViewFlipper pages = mur.findViewById(R.id.didacticiel_mur_flipper);
		for (int i = 0; i < 5; i++)
			mur.findViewById(R.id.didacticiel_mur_suivant).performClick();
		// Five "next" clicks reach the last page, where the button's text changes. A sixth click
		// closes the tutorial and marks tutorial 2 as seen.
		assertEquals(5, pages.getDisplayedChild());
		assertEquals(app.getString(R.string.cest_parti), texte(mur.findViewById(R.id.didacticiel_mur_suivant)));
		mur.findViewById(R.id.didacticiel_mur_suivant).performClick();
		assertFalse(mur.isShowing());
		assertEquals(-1, base().getTutorial(2).getDisplayCount());
		// Réussite déjà vue : un smiley libéré la première fois montre son didacticiel
		murEnregistre(1, 20, 11, 1, 2, 12, 1, 1);
		GameDatabase base = base();
		MessageRecord reussite = base.getMessage(3);
		reussite.setDisplayCount(-1);
		base.updateMessage(3, reussite);
		base.close();
		ActiviteJeu jeu = lancer("1");
		jouer(jeu, 11, 12);
		Dialog smiley = ShadowDialog.getLatestDialog();
		assertTrue(smiley instanceof SmileyTutorialDialog && smiley.isShowing());
		// The number of dialogs shown so far is noted before the smiley tutorial closes. It must
		// not grow once the next level starts, proving no wall tutorial is shown again.
		int montres = ShadowDialog.getShownDialogs().size();
		smiley.findViewById(R.id.didacticiel_smiley_cest_parti).performClick();
		// Closing the smiley tutorial marks tutorial 4 as seen.
		assertEquals(-1, jeu.database.getTutorial(4).getDisplayCount());
		attendre(10);
		// Le niveau suivant démarre, sans didacticiel du mur
		assertEquals(2, jeu.database.getWall().getLevel());
		assertFalse(jeu.interactionsLocked);
		assertEquals(montres, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void noterDepuisLaFinDePartie() {
		murEnregistre(3, 1, MUR_TROIS);
		ActiviteJeu jeu = lancer("1");
		// With one move left on the countdown, this move ends the game and opens the end dialog.
		jouer(jeu, 11, 12);
		jeu.gameOverDialog.findViewById(R.id.message_partie_terminee_noter).performClick();
		assertFalse(jeu.gameOverDialog.isShowing());
		Dialog avis = ShadowDialog.getLatestDialog();
		assertTrue(avis.isShowing());
		assertEquals(app.getString(R.string.message_avis_titre), shadowOf(avis).getTitle());
		ViewFlipper pages = avis.findViewById(R.id.message_avis_flipper);
		// The review dialog opens on flipper page 1, and the positive answer moves it to page 2.
		assertEquals(1, pages.getDisplayedChild());
		avis.findViewById(R.id.message_avis_reponse_positive).performClick();
		assertEquals(2, pages.getDisplayedChild());
		avis.findViewById(R.id.message_avis_noter_jeu).performClick();
		assertFalse(avis.isShowing());
		// Rating closes the dialog and marks message 4 as seen.
		assertEquals(-1, jeu.database.getMessage(4).getDisplayCount());
		Intent fiche = shadowOf(jeu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fiche.getAction());
		assertEquals("market", fiche.getData().getScheme());
		// Intents are popped in the order started: the "market" view intent first, then the home
		// activity.
		assertEquals(ActiviteAccueil.class.getName(), shadowOf(jeu).getNextStartedActivity().getComponent().getClassName());
	}
}
