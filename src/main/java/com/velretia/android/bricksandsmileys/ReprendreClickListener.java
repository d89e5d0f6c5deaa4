package com.velretia.android.bricksandsmileys;

import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

// Méthodes qui gèrent les interactions avec le bouton Reprendre La Partie de l'Accueil
class ReprendreClickListener implements View.OnClickListener {
    final ActiviteAccueil activite;

    ReprendreClickListener(ActiviteAccueil activiteAccueil) {
        this.activite = activiteAccueil;
    }

    @Override
    public void onClick(View v) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Bouton", "Reprendre La Partie", null).build());
        this.activite.startEffects();
        // Lancer la partie
        Intent i = new Intent(this.activite, ActiviteJeu.class);
        // Reprise de l'activité de jeu
        i.putExtra("modedejeu", "1");
        // "1" is the resume value; the dialog's new-game choice sends "0" instead.
        i.putExtra("reprendrelapartie", "1");
        i.putExtra("invitationrecue", "false");
        // Efface l'historique des activités
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activite.startActivity(i);
    }
}
