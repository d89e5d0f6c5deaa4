/*
 * On a tap of the pack 1 unlock button, sends an analytics event, calls startEffects, and then
 * starts ActiviteBoutique with an "activite" extra.
 */
package com.velretia.android.bricksandsmileys;

import android.content.Intent;
import android.view.View;

class PackOneUnlockClickListener implements View.OnClickListener {
    final PackOneFragment fragment;

    PackOneUnlockClickListener(PackOneFragment packOneFragment) {
        this.fragment = packOneFragment;
    }

    @Override
    public void onClick(View view) {
        ActiviteSmileys.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Smileys", "Bouton", "Débloquer Pack 1", null).build());
        ActiviteSmileys.startEffects();
        Intent intent = new Intent(fragment.getActivity(), ActiviteBoutique.class);
        // CLEAR_TOP finishes any activities above an existing shop instance in the task instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All three pack unlock buttons send the same "activite" value of "1".
        intent.putExtra("activite", "1");
        fragment.startActivity(intent);
    }
}
