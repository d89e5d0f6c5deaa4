/*
 * smileyId is final and passed unchanged to showSmileyDescription, so every tap on the same view
 * opens the same description until a new listener replaces this one.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

/**
 * Opens the description of one smiley in a PackTwoFragment, after the sound; the id is fixed when
 * the listener is built.
 */
class PackTwoSmileyClickListener implements View.OnClickListener
{
    final PackTwoFragment fragment;

    private final int smileyId;

    PackTwoSmileyClickListener (PackTwoFragment fragment, int id)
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
