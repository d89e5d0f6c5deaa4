package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiquePack2ClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack2ClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.a(com.google.a.a.a.ap.a("Activité Boutique", "Bouton", "Pack 2", null).a());
        activiteBoutique.startBackgroundTasks();
        if (activiteBoutique.database.getItem(29).getState() == 0) {
            activiteBoutique.unlockWithPieces(2, 400);
        } else {
            activiteBoutique.showAlreadyUnlockedToast();
        }
    }

}
