package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiqueMixUpClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiqueMixUpClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.a(com.google.a.a.a.ap.a("Activité Boutique", "Bouton", "Mix Up", null).a());
        activiteBoutique.startBackgroundTasks();
        activiteBoutique.buyItemWithPieces(1, 6, 100);
    }

}
