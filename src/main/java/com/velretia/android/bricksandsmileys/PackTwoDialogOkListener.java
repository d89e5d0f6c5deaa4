/*
 * The same sound plays whatever button index arrives in which, through a static ActiviteSmileys
 * call that needs no state from the stored fragment.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Dialog button handler that only plays the sound; the AlertDialog closes itself after any button
 * click.
 */
class PackTwoDialogOkListener implements DialogInterface.OnClickListener
{
    final PackTwoFragment fragment;

    PackTwoDialogOkListener (PackTwoFragment fragment)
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
