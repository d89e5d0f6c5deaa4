package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiqueOverrideClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueOverrideClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.a(com.google.a.a.a.ap.a("Activité Boutique", "Bouton", "Override", null).a());
        activiteBoutique.startBackgroundTasks();
        activiteBoutique.buyItemWithPieces(2, 6, 100);
    }

}
