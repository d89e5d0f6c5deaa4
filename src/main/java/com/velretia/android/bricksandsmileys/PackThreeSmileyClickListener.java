/*
 * Bound once per shown slot by PackThreeFragment.onCreateView. The id is final, so a database
 * change reaches the dialog only after the view is rebuilt with new listeners.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

/**
 * Plays the sound, then opens the description for the id taken from column 1 when the slot was
 * filled.
 */
class PackThreeSmileyClickListener implements View.OnClickListener
{
    final PackThreeFragment fragment;

    private final int smileyId;

    PackThreeSmileyClickListener (PackThreeFragment fragment, int id)
    {
        this.fragment = fragment;
        this.smileyId = id;
    }

    @Override
    public void onClick(View v)
    {
        // On joue le son
        ActiviteSmileys.startEffects();

        // On affiche la description du smiley
        this.fragment.showSmileyDescription(this.smileyId);
    }

}
