package com.velretia.android.bricksandsmileys;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton Boutique de l'Accueil
class BoutiqueClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;

    BoutiqueClickListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public void onClick(View v) {
        // The click sound and vibration start before the analytics event and before the shop opens.
        this.activite.startEffects();
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Bouton", "Boutique", null).build());
        // Onglet Boutique
        this.activite.openShop();
    }
}
