package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

// Boîte de dialogue pour le didacticiel
class DidacticielDialog extends Dialog {
    final ActiviteAccueil activite;

    DidacticielDialog(ActiviteAccueil activiteAccueil, Context context, int theme) {
        super(context, theme);
        this.activite = activiteAccueil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.didacticiel_billy);
        // MATCH_PARENT for width and height, so the tutorial covers the whole window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Action du bouton C'est Parti !
        ((TextView) findViewById(R.id.didacticiel_billy_cest_parti)).setOnClickListener(new StartGameClickListener(this));
    }
}
