package com.velretia.android.bricksandsmileys;

import android.view.View;

class BoutiquePack3ClickListener implements View.OnClickListener {

    final ActiviteBoutique activiteBoutique;

    BoutiquePack3ClickListener(ActiviteBoutique a) {
        activiteBoutique = a;
    }

    @Override
    public void onClick(View v) {
        activiteBoutique.tracker.a(com.google.a.a.a.ap.a("Activité Boutique", "Bouton", "Pack 3", null).a());
        activiteBoutique.startBackgroundTasks();
        if (activiteBoutique.database.getItem(39).getState() == 0) {
            activiteBoutique.unlockWithPieces(3, 400);
        } else {
            activiteBoutique.showAlreadyUnlockedToast();
        }
    }

}
