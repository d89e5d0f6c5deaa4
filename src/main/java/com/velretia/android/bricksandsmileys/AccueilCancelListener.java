package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

// Méthodes qui gèrent la fermeture d'une boîte de dialogue de l'Accueil
class AccueilCancelListener implements DialogInterface.OnCancelListener {
    final ActiviteAccueil activite;

    AccueilCancelListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Closing a dialog without choosing still plays the click sound and vibration, just as the buttons do.
        this.activite.startEffects();
    }
}
