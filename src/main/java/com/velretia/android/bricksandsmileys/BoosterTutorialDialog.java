/*
 * Full-screen dialog that shows the booster tutorial as pages of a ViewFlipper, moved by a
 * previous button and a next button. Both listeners get the same flipper and both buttons, so
 * either one can update the other button as the page changes. Through this dialog they also reach
 * the game activity.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

class BoosterTutorialDialog extends Dialog {
		final ActiviteJeu activity;
		BoosterTutorialDialog(ActiviteJeu act, Context context, int theme) {
			super(context, theme);
			this.activity = act;
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
 			// Le dialog verrouille l'écran
 		    setContentView(R.layout.didacticiel_booster);
 		    // On rend le dialog customisé plein écran
 			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
 		    final ViewFlipper viewFlipper_Didacticiel;
 		    final TextView retour; // Bouton retour
 		    final TextView suivant; // Bouton suivant/cest parti
 		   	viewFlipper_Didacticiel = (ViewFlipper)findViewById(R.id.didacticiel_booster_flipper);
            retour = (TextView)findViewById(R.id.didacticiel_booster_precedent);
            suivant = (TextView)findViewById(R.id.didacticiel_booster_suivant);
            // The listeners are attached only after setContentView, because before the layout is
            // set findViewById has no views to return.
            retour.setOnClickListener(new TutorialPreviousListener(this, viewFlipper_Didacticiel, retour, suivant));
            suivant.setOnClickListener(new TutorialNextListener(this, viewFlipper_Didacticiel, retour, suivant));
    }
}
