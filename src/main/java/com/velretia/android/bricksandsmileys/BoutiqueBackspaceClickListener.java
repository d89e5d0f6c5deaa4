package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiqueBackspaceClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueBackspaceClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.a(com.google.a.a.a.ap.a("Activité Boutique", "Bouton", "Backspace", null).a());
        activiteBoutique.startBackgroundTasks();
        activiteBoutique.buyItemWithPieces(3, 6, 100);
    }

}
