/*
 * Full-screen dialog that shows the smiley tutorial. Its start button gets a
 * SmileyTutorialStartListener holding this dialog and the smiley number given at construction, so
 * that number reaches resumeAfterTutorial unchanged.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

class SmileyTutorialDialog extends Dialog {
final ActiviteJeu activity;
private final int smiley;
SmileyTutorialDialog(ActiviteJeu act, Context context, int theme, int smiley) {
		super(context, theme);
		this.activity = act;
		this.smiley = smiley;
	}	
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			// Le dialog verrouille l'écran
		    setContentView(R.layout.didacticiel_smiley);
		  	// On rend le dialog customisé plein écran
		   	getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		   	((TextView)findViewById(R.id.didacticiel_smiley_cest_parti)).setOnClickListener(new SmileyTutorialStartListener(this, smiley));
}
}
