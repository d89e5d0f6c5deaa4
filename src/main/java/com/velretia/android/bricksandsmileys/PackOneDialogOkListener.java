/*
 * Handles the OK button of the pack 1 smiley description dialog by calling
 * ActiviteSmileys.startEffects. AlertDialog dismisses itself after the button runs.
 */
package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

class PackOneDialogOkListener implements DialogInterface.OnClickListener {
    final PackOneFragment fragment;

    PackOneDialogOkListener(PackOneFragment packOneFragment) {
        this.fragment = packOneFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActiviteSmileys.startEffects();
    }
}
