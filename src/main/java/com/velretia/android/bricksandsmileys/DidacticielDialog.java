package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

// Boîte de dialogue pour le didacticiel
class DidacticielDialog extends Dialog {
    final ActiviteAccueil activite;

    /**
     * The int is the theme handed straight to Dialog.
     */
    DidacticielDialog(ActiviteAccueil activiteAccueil, Context context, int i) {
        super(context, i);
        this.activite = activiteAccueil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.didacticiel_billy);
        // -1 is MATCH_PARENT for width and height, so the tutorial covers the whole window.
        getWindow().setLayout(-1, -1);
        // Action du bouton C'est Parti !
        ((TextView) findViewById(R.id.didacticiel_billy_cest_parti)).setOnClickListener(new StartGameClickListener(this));
    }
}
