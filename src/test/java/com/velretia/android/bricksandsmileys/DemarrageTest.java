package com.velretia.android.bricksandsmileys;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L'application démarre sur l'accueil, avec les compteurs lus dans la base neuve. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void accueilAfficheLesCompteursDeLaBaseNeuve() {
		ActiviteAccueil accueil = Robolectric.buildActivity(ActiviteAccueil.class).setup().get();
		assertEquals("0", texte(accueil, R.id.accueil_pieces_nb));
		assertEquals("5", texte(accueil, R.id.accueil_mixup_nb));
		assertEquals("5", texte(accueil, R.id.accueil_override_nb));
		assertEquals("5", texte(accueil, R.id.accueil_backspace_nb));
		assertEquals("0", texte(accueil, R.id.accueil_smileys));
	}

	private static String texte(ActiviteAccueil accueil, int id) {
		return ((TextView) accueil.findViewById(id)).getText().toString();
	}
}
