/*
 * Handles the OK button of a standard smiley's description dialog by playing the effects through
 * ActiviteSmileys.startEffects; the dialog closes by itself after a positive button click.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class StandardSmileyDismissListener implements DialogInterface.OnClickListener
{
    final StandardSmileyFragment fragment;

    StandardSmileyDismissListener (StandardSmileyFragment activite)
    {
        this.fragment = activite;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // On joue le son
        ActiviteSmileys.startEffects();
    }

}
