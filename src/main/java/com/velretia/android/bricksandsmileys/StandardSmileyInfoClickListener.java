/*
 * Handles a click on a shown standard smiley's image: it plays the sound effects, then asks the
 * fragment to open the description dialog for the smiley id captured at construction, which
 * selects the dialog's content.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;

class StandardSmileyInfoClickListener implements View.OnClickListener
{
    final StandardSmileyFragment fragment;

    private final int smileyId;

    StandardSmileyInfoClickListener (StandardSmileyFragment activite, int id)
    {
        this.fragment = activite;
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
