/*
 * Opens the description dialog for one pack 1 smiley. Each instance keeps the id read from its
 * row, and a tap calls startEffects before fragment.showSmileyDescription.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class PackOneSmileyClickListener implements View.OnClickListener {
    final PackOneFragment fragment;
    private final int smileyId;

    PackOneSmileyClickListener(PackOneFragment packOneFragment, int id) {
        this.fragment = packOneFragment;
        smileyId = id;
    }

    @Override
    public void onClick(View view) {
        ActiviteSmileys.startEffects();
        fragment.showSmileyDescription(smileyId);
    }
}
