/*
 * Starts the home activity under Robolectric through its full lifecycle, then prints the text of
 * every visible TextView in the window, walking the view tree depth first. It then draws the
 * window's decor view into a bitmap of the same size and writes it as a PNG file. Native graphics
 * mode makes the drawing produce real pixels.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Démarrage de l'application, hébergée par Robolectric : lance l'activité d'accueil comme Android le fait,
 * affiche les textes de l'écran et écrit une image PNG de la fenêtre dans target/accueil.png.
 * Lancée par « mvn -q test -Dtest=Demarrage » ; ce n'est pas un test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage {

	@Test
	public void demarrer() throws Exception {
		// Le lecteur de sons de Robolectric ne joue que les sources qu'on lui décrit : le bruitage des boutons.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velretia.android.bricksandsmileys/" + R.raw.bruitagebouton),
				new ShadowMediaPlayer.MediaInfo(80, 0));
		// setup runs create, start, postCreate, resume and visible, so the decor view has been
		// measured and laid out before its size is read.
		Activity accueil = Robolectric.buildActivity(ActiviteAccueil.class).setup().get();
		View fenetre = accueil.getWindow().getDecorView();
		afficherTextes(fenetre);
		Bitmap image = Bitmap.createBitmap(fenetre.getWidth(), fenetre.getHeight(), Bitmap.Config.ARGB_8888);
		fenetre.draw(new Canvas(image));
		// This relative path is resolved against the process working directory.
		File png = new File("target/accueil.png");
		try (FileOutputStream sortie = new FileOutputStream(png)) {
			// PNG compression is lossless, so the quality value of 100 has no effect on the
			// output.
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Image de l'écran : " + png.getAbsolutePath());
	}

	private static void afficherTextes(View vue) {
		// Returning early on a view that is not visible also skips all of its children, so text
		// inside hidden containers is never printed.
		if (vue.getVisibility() != View.VISIBLE) return;
		if (vue instanceof TextView && ((TextView) vue).getText().length() > 0)
			System.out.println(((TextView) vue).getText());
		if (vue instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) afficherTextes(((ViewGroup) vue).getChildAt(i));
	}
}
