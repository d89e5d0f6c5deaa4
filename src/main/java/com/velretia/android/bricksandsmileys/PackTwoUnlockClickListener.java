/*
 * On a tap of the pack 2 unlock button, sends an analytics event labelled for pack 2, calls
 * startEffects, and starts ActiviteBoutique with "activite" set to "1".
 */
package com.velretia.android.bricksandsmileys;

import android.content.Intent;
import android.view.View;

class PackTwoUnlockClickListener implements View.OnClickListener {
    final PackTwoFragment fragment;

    PackTwoUnlockClickListener(PackTwoFragment packTwoFragment) {
        this.fragment = packTwoFragment;
    }

    @Override
    public void onClick(View view) {
        ActiviteSmileys.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Smileys", "Bouton", "Débloquer Pack 2", null).build());
        ActiviteSmileys.startEffects();
        Intent intent = new Intent(fragment.getActivity(), ActiviteBoutique.class);
        // CLEAR_TOP finishes any activities above an existing shop instance in the task instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activite", "1");
        fragment.startActivity(intent);
    }
}
