/*
 * Robolectric tests for the screens reached from the home activity: the smiley gallery pager, the
 * locked packs that lead to the shop, the smiley description dialog, the rules screen and the
 * preferences. Each test builds an activity, then builds the next one from the intent that
 * `getNextStartedActivity` pops off the previous one. Smiley data is written with SQL through
 * `GameDatabase` before the gallery opens, so the pages are built from those values. The main
 * looper is flushed with `idle()` after pager moves and dialog clicks so that fragments and
 * dismissals exist before the asserts. Every way back home is checked by `assertAccueil`.
 */
package com.velretia.android.bricksandsmileys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Les écrans ouverts depuis l'accueil : smileys (pages, emplacements, packs, description), règles et préférences.
 */
@RunWith(RobolectricTestRunner.class)
public class EcransSecondairesTest {

	/**
	 * Application context used for string lookups, for the preferences and for opening the
	 * database.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void preparer() {
		// Robolectric's `MediaPlayer` shadow needs media info for each data source. Supplying it
		// for any source (100 ms long, no preparation delay) lets the activities prepare their
		// sounds in every test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@Test
	public void smileysPagesEtEmplacementsDepuisLaBase() {
		// Smiley 2 is freed once in solo, twice in challenge and never in team. Its slot should
		// therefore show coloured solo and challenge icons and a grey team icon.
		sql("UPDATE smiley SET smiley_nb_liberations_solo = ?, smiley_nb_liberations_defi = ? WHERE smiley_numero = ?", 1, 2, 2);
		// Unlocking every smiley of pack 2 makes its page show the list instead of the lock panel.
		sql("UPDATE smiley SET smiley_debloque = ? WHERE smiley_numero_pack = ?", 1, 2);
		sql("UPDATE smiley SET smiley_nb_liberations_equipe = ? WHERE smiley_numero = ?", 1, 30);
		ActiviteSmileys smileys = ouvrirSmileys();
		PagerAdapter pages = ((ViewPager) smileys.findViewById(R.id.pager)).getAdapter();
		// There are four pages: standard, then packs 1 to 3. Titles are compared upper-cased in
		// the default locale.
		assertEquals(4, pages.getCount());
		int[] titres = { R.string.smileys_standard, R.string.smileys_pack_1, R.string.smileys_pack_2, R.string.smileys_pack_3 };
		for (int i = 0; i < 4; i++)
			assertEquals(app.getString(titres[i]).toUpperCase(Locale.getDefault()), pages.getPageTitle(i));

		// Standard : 18 emplacements ; le 2 libéré (solo et défi), les autres à libérer.
		View standard = page(smileys, 0);
		// Standard page views are named by slot number, `smileys_smiley_N_*`. Slot 2 holds smiley
		// 2.
		assertEquals(app.getString(R.string.smiley_2), texte(standard, R.id.smileys_smiley_2_nom));
		assertEquals(R.drawable.smiley_2_petit, image(standard, R.id.smileys_smiley_2_image));
		assertEquals(R.drawable.solo_colore_petit, image(standard, R.id.smileys_smiley_2_solo));
		assertEquals(R.drawable.equipe_grise_petit, image(standard, R.id.smileys_smiley_2_equipe));
		assertEquals(R.drawable.defi_colore_petit, image(standard, R.id.smileys_smiley_2_defi));
		// Slot 18 has no freeing, so it shows the "to free" text and the unknown image.
		assertEquals(app.getString(R.string.smileys_a_liberer), texte(standard, R.id.smileys_smiley_18_nom));
		assertEquals(R.drawable.smiley_inconnu, image(standard, R.id.smileys_smiley_18_image));

		// Pack 2 débloqué : sa liste, son 2e smiley (le 30) libéré en équipe.
		View pack2 = page(smileys, 2);
		// The lock panel of an unlocked pack is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, pack2.findViewById(R.id.smileys_smiley_bloque).getVisibility());
		assertEquals(View.VISIBLE, pack2.findViewById(R.id.smileys_smiley_liste).getVisibility());
		assertEquals(app.getString(R.string.smiley_30), texte(pack2, R.id.smileys_smiley_2_nom));
		assertEquals(R.drawable.equipe_colore_petit, image(pack2, R.id.smileys_smiley_2_equipe));
		// Slot 1 of pack 2 was not given any freeing, so it still reads "to free".
		assertEquals(app.getString(R.string.smileys_a_liberer), texte(pack2, R.id.smileys_smiley_1_nom));
	}

	@Test
	public void packVerrouilleOuvreLaBoutique() {
		ActiviteSmileys smileys = ouvrirSmileys();
		// Packs 1 and 3 need no setup to show the lock panel.
		for (int pack : new int[] { 1, 3 }) {
			View page = page(smileys, pack);
			assertEquals(View.VISIBLE, page.findViewById(R.id.smileys_smiley_bloque).getVisibility());
			assertEquals(View.INVISIBLE, page.findViewById(R.id.smileys_smiley_liste).getVisibility());
			page.findViewById(R.id.smileys_smiley_pack_debloquer).performClick();
			// `getNextStartedActivity` removes the intent it returns, so each iteration reads the
			// intent started by its own click.
			Intent boutique = shadowOf(smileys).getNextStartedActivity();
			assertEquals(ActiviteBoutique.class.getName(), boutique.getComponent().getClassName());
			assertEquals("1", boutique.getStringExtra("activite"));
		}
	}

	@Test
	public void descriptionDUnSmileyPuisRetourALAccueil() {
		// Only one solo freeing is set for smiley 2. The dialog still reports "2" in its pieces
		// field.
		sql("UPDATE smiley SET smiley_nb_liberations_solo = ? WHERE smiley_numero = ?", 1, 2);
		ActiviteSmileys smileys = ouvrirSmileys();
		page(smileys, 0).findViewById(R.id.smileys_smiley_2_image).performClick();
		AlertDialog description = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(description.isShowing());
		assertEquals(app.getString(R.string.smiley_2), texte(description.getWindow().getDecorView(), R.id.message_description_smiley_nom));
		assertEquals(app.getString(R.string.smiley_2_description), texte(description.getWindow().getDecorView(), R.id.message_description_smiley_description));
		assertEquals("2", texte(description.getWindow().getDecorView(), R.id.message_description_smiley_pieces_nb));
		// Pressing the positive button posts the dismissal. `idle()` runs it before `isShowing()`
		// is checked.
		description.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(description.isShowing());

		// Both the up button and the hardware back key must lead home. Each check pops its own
		// intent.
		shadowOf(smileys).clickMenuItem(android.R.id.home);
		assertAccueil(shadowOf(smileys).getNextStartedActivity());
		retour(smileys);
		assertAccueil(shadowOf(smileys).getNextStartedActivity());
	}

	@Test
	public void reglesOuvertesDepuisLAccueilYRetournent() {
		ActiviteAccueil accueil = Robolectric.buildActivity(ActiviteAccueil.class).setup().get();
		shadowOf(accueil).clickMenuItem(R.id.action_accueil_regles);
		// The rules screen is built from the exact intent the home menu started.
		ActiviteRegles regles = Robolectric.buildActivity(ActiviteRegles.class, shadowOf(accueil).getNextStartedActivity()).setup().get();
		shadowOf(regles).clickMenuItem(android.R.id.home);
		assertAccueil(shadowOf(regles).getNextStartedActivity());
		retour(regles);
		assertAccueil(shadowOf(regles).getNextStartedActivity());
		// Ouvertes depuis le jeu (activite "1") : JeuSoloTest.reglesDepuisLeJeuPuisRetourAuMemeMur.
	}

	@Test
	public void preferenceDesactiveeFaitTaireLeRetour() throws InterruptedException {
		ActivitePreferences preferences = Robolectric.buildActivity(ActivitePreferences.class).setup().get();
		// The preference list is filled through the looper, so it is idled before rows are
		// clicked.
		idle();
		ListView liste = preferences.getListView();
		// Each click toggles a row. Defaults are passed opposite to the expected values, so the
		// asserts prove the stored values: vibrations and sound effects false, notifications true.
		liste.performItemClick(null, 0, 0);
		liste.performItemClick(null, 1, 0);
		SharedPreferences valeurs = PreferenceManager.getDefaultSharedPreferences(app);
		assertFalse(valeurs.getBoolean("vibrations", true));
		assertFalse(valeurs.getBoolean("effetssonores", true));
		assertTrue(valeurs.getBoolean("notifications", false));
		shadowOf(preferences).clickMenuItem(android.R.id.home);
		assertAccueil(shadowOf(preferences).getNextStartedActivity());

		// The rules screen is opened with activite "0". Its back press plays the touch feedback
		// under test.
		ActiviteRegles regles = Robolectric.buildActivity(ActiviteRegles.class, new Intent(app, ActiviteRegles.class).putExtra("activite", "0")).setup().get();
		// Le vibreur de Robolectric est partagé : un fil de retour tactile d'un test précédent a pu l'écrire.
		Thread.sleep(300);
		// The reset comes after the wait, so only this back press can record a vibration.
		org.robolectric.shadows.ShadowVibrator.reset();
		retour(regles);
		Thread.sleep(300);
		// With both options off, nothing vibrates after 300 ms and the player stays PREPARED,
		// never STARTED.
		assertEquals(0L, shadowOf(regles.vibrator).getMilliseconds());
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(regles.mediaPlayer).getState());

		// Réactivées : le même retour vibre et joue le son.
		liste.performItemClick(null, 0, 0);
		// The `preferences` list is clicked again to switch both options back on before the second
		// back press.
		liste.performItemClick(null, 1, 0);
		retour(regles);
		// Polls up to 100 × 20 ms (2 s) until the vibrator reports 8 ms and the player is STARTED.
		// The feedback runs on another thread, so a single check could come too early.
		for (int i = 0; i < 100 && (shadowOf(regles.vibrator).getMilliseconds() != 8L
				|| shadowOf(regles.mediaPlayer).getState() != ShadowMediaPlayer.State.STARTED); i++) Thread.sleep(20);
		assertEquals(8L, shadowOf(regles.vibrator).getMilliseconds());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(regles.mediaPlayer).getState());
	}

	// ------------------------------------------------------------------------------------
	// Outils
	// ------------------------------------------------------------------------------------

	/** Accueil, puis la tuile des smileys, comme le joueur. */
	private ActiviteSmileys ouvrirSmileys() {
		// Goes through the home tile so the gallery gets the intent home really sends. The final
		// `idle()` lets the pager attach its first fragments.
		ActiviteAccueil accueil = Robolectric.buildActivity(ActiviteAccueil.class).setup().get();
		accueil.findViewById(R.id.accueil_smileys).performClick();
		ActiviteSmileys smileys = Robolectric.buildActivity(ActiviteSmileys.class, shadowOf(accueil).getNextStartedActivity()).setup().get();
		idle();
		return smileys;
	}

	/**
	 * Fragments are found by the `android:switcher:<pager id>:<position>` tag that
	 * `FragmentPagerAdapter` gives them. `setCurrentItem` plus `idle()` ensures the fragment at
	 * `position` exists and has a view.
	 */
	private static View page(ActiviteSmileys smileys, int position) {
		((ViewPager) smileys.findViewById(R.id.pager)).setCurrentItem(position);
		idle();
		return smileys.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	/**
	 * Opens a fresh `GameDatabase`, runs one statement with bound arguments and closes it, so each
	 * call stands alone.
	 */
	private void sql(String requete, Object... valeurs) {
		GameDatabase base = new GameDatabase(app);
		base.openDatabase().execSQL(requete, valeurs);
		base.close();
	}

	private static void idle() {
		// Runs only main-looper tasks already due; the clock is not advanced.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void retour(Activity activite) {
		// Only the key-down event is sent, which is enough for the back handling these screens do.
		activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static String texte(View racine, int id) {
		return ((TextView) racine.findViewById(id)).getText().toString();
	}

	private static int image(View racine, int id) {
		// `getCreatedFromResId` gives the drawable resource the image was loaded from, so asserts
		// compare `R.drawable` ids.
		return shadowOf(((ImageView) racine.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void assertAccueil(Intent accueil) {
		assertEquals(ActiviteAccueil.class.getName(), accueil.getComponent().getClassName());
		// Going home must carry `FLAG_ACTIVITY_CLEAR_TOP`.
		assertTrue((accueil.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
