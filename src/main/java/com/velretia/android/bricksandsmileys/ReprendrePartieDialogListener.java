/*
 * Handles the dialog choice to resume a saved game: it logs an analytics event, plays the click
 * effects, then opens ActiviteJeu with the chosen mode and resume flag "1".
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.analytics.tracking.android.MapBuilder;

class ReprendrePartieDialogListener implements DialogInterface.OnClickListener {
    final ActiviteAccueil activite;
    private final int modeJeu;

    ReprendrePartieDialogListener(ActiviteAccueil activiteAccueil, int mode) {
        this.activite = activiteAccueil;
        this.modeJeu = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.activite.analyticsTracker.send
                (MapBuilder.createEvent("Activit\u00e9 Accueil", "Message Reprendre La Partie", "Reprendre La Partie", null).build());
        this.activite.startEffects();
        // Lancer une nouvelle activité afin de reprendre la partie
        Intent i = new Intent(this.activite, ActiviteJeu.class);
        // The int mode is sent as text, so 3 becomes "3".
        i.putExtra("modedejeu", String.valueOf(this.modeJeu));
        // "1" is the resume value; the new-game dialog listener sends "0" in the same extra.
        i.putExtra("reprendrelapartie", "1");
        i.putExtra("invitationrecue", "false");
        // Efface l'historique des activités
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activite.startActivity(i);
    }
}
