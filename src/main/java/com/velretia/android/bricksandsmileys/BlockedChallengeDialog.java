/*
 * Shows the blocked-challenge message in a plain dialog: onCreate inflates its layout and then
 * sets the title through the game activity passed to the constructor.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

class BlockedChallengeDialog extends Dialog {
    
    final ActiviteJeu activity;
    
    BlockedChallengeDialog (ActiviteJeu activity, Context context) {
        
        super(context);
        
        this.activity   = activity;
    }
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.message_partie_defi_bloquee);
        
        // The title goes through the activity's blockedDefiDialog field rather than this, so that
        // field must already refer to a dialog when onCreate runs, or this line throws.
        this.activity.blockedDefiDialog.setTitle(R.string.message_partie_defi_bloquee_titre);
    }
}
