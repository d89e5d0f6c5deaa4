package com.velretia.android.bricksandsmileys;

import android.content.Intent;
import android.view.View;

// Méthodes qui gèrent les interactions avec le bouton C'est Parti ! du didacticiel
class StartGameClickListener implements View.OnClickListener {
    final DidacticielDialog dialogue;

    StartGameClickListener(DidacticielDialog didacticielDialog) {
        this.dialogue = didacticielDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialogue.activite.startEffects();
        // Le didacticiel est marqué comme vu
        this.dialogue.activite.tutorialRecord.setDisplayCount(-1);
        // The display count is set to -1 first, then the record is saved under the key returned by
        // getNumber().
        this.dialogue.activite.database.updateTutorial(this.dialogue.activite.tutorialRecord.getNumber(), this.dialogue.activite.tutorialRecord);
        Intent i = new Intent(this.dialogue.activite, ActiviteJeu.class);
        // Extras are strings, not ints, so ActiviteJeu must read them as strings. Mode "1", new
        // game, no invitation.
        i.putExtra("modedejeu", "1");
        i.putExtra("reprendrelapartie", "0");
        i.putExtra("invitationrecue", "false");
        // Efface l'historique des activités
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The dialog is cancelled only after the game activity has been started.
        this.dialogue.activite.startActivity(i);
        // Fermer le dialog
        this.dialogue.cancel();
    }
}
