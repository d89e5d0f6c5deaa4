package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiquePack1ClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack1ClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.a(com.google.a.a.a.ap.a("Activité Boutique", "Bouton", "Pack 1", null).a());
        activiteBoutique.startBackgroundTasks();
        if (activiteBoutique.database.getItem(19).getState() == 0) {
            activiteBoutique.unlockWithPieces(1, 400);
        } else {
            activiteBoutique.showAlreadyUnlockedToast();
        }
    }

}
