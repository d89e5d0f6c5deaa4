/*
 * Full-screen dialog for the wall tutorial: a ViewFlipper of pages moved by a previous button and
 * a next button. Before wiring the buttons, it sizes two sample views, an ensemble and a brick, to
 * half the screen width and the hauteur_ensemble height. Both listeners share the flipper and both
 * buttons, so each can change the other's visibility or text.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

	class WallTutorialDialog extends Dialog {
		final ActiviteJeu activity;
		WallTutorialDialog(ActiviteJeu act, Context context, int theme) {
			super(context, theme);
			this.activity = act;
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
 			// Le dialog verrouille l'écran
 		    setContentView(R.layout.didacticiel_mur);
 		   	// On rend le dialog customisé plein écran
 		    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
 		    DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Example: a 1080-pixel-wide screen gives each sample view 540 pixels; 1081 also gives
            // 540, through integer division.
            int largeurEcran = displaymetrics.widthPixels;
            final ViewFlipper viewFlipper_Didacticiel;
            final TextView retour; // Bouton retour
    		final TextView suivant; // Bouton suivant/cest parti
    		viewFlipper_Didacticiel = (ViewFlipper)findViewById(R.id.didacticiel_mur_flipper);
 		    View ensemble = findViewById(R.id.didacticiel_mur_ensemble);
 		   	View brique = findViewById(R.id.didacticiel_mur_brique);
 		   	retour = (TextView)findViewById(R.id.didacticiel_mur_precedent);
 		   	suivant = (TextView)findViewById(R.id.didacticiel_mur_suivant);
 		   	// These views must sit in a LinearLayout, since their layout params are replaced with
 		   	// LinearLayout.LayoutParams.
 		   	ensemble.setLayoutParams(new LinearLayout.LayoutParams(largeurEcran/2, activity.getResources().getDimensionPixelSize(R.dimen.hauteur_ensemble)));
            brique.setLayoutParams(new LinearLayout.LayoutParams(largeurEcran/2, activity.getResources().getDimensionPixelSize(R.dimen.hauteur_ensemble)));
    		retour.setOnClickListener(new WallTutorialPreviousListener(this, viewFlipper_Didacticiel, retour, suivant));
			suivant.setOnClickListener(new WallTutorialNextListener(this, viewFlipper_Didacticiel, retour, suivant));
	}
}
