/*
 * Handles the dialog choice to start a fresh game: it logs an analytics event, plays the click
 * effects, then opens ActiviteJeu with the chosen mode and resume flag "0".
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.analytics.tracking.android.MapBuilder;

class NouvellePartieDialogListener implements DialogInterface.OnClickListener {
    final ActiviteAccueil activite;
    private final int modeJeu;

    NouvellePartieDialogListener(ActiviteAccueil activiteAccueil, int mode) {
        this.activite = activiteAccueil;
        // The mode kept here is later sent as text, so 2 becomes "2".
        this.modeJeu = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Message Reprendre La Partie", "Nouvelle Partie", null).build());
        this.activite.startEffects();
        // Lancer une nouvelle partie
        Intent i = new Intent(this.activite, ActiviteJeu.class);
        // Envoi du mode de jeu choisi
        i.putExtra("modedejeu", String.valueOf(this.modeJeu));
        // Nouvelle partie
        i.putExtra("reprendrelapartie", "0");
        i.putExtra("invitationrecue", "false");
        // Efface l'historique des activités
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // If ActiviteJeu is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the activities
        // above it before the launch.
        this.activite.startActivity(i);
    }
}
