package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * OK button of the pack description dialog: only plays the sound, and the dialog closes itself.
 */
class PackSmileyDismissListener implements DialogInterface.OnClickListener
{
    final PackSmileyFragment fragment;

    PackSmileyDismissListener (PackSmileyFragment activite)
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
