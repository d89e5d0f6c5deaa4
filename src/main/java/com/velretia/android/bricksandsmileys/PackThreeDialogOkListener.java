/*
 * Attached by PackThreeFragment.showSmileyDescription as the positive button of a description
 * dialog that cannot be cancelled, so it runs on every close of that dialog.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * OK button of the pack description dialog: only plays the sound, and the dialog closes itself.
 */
class PackThreeDialogOkListener implements DialogInterface.OnClickListener
{
    final PackThreeFragment fragment;

    PackThreeDialogOkListener (PackThreeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // On joue le son
        ActiviteSmileys.startEffects();
    }

}
