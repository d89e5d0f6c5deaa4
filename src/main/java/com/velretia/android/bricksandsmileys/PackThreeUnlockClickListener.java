/*
 * Records a tracking event, plays the click effects and starts the shop, in that order, each time
 * the locked panel's button is tapped. Apart from the fragment reference, it uses only static
 * state, so no data is kept between taps.
 */
package com.velretia.android.bricksandsmileys;

import android.content.Intent;
import android.view.View;

/**
 * Pack 3 unlock button: opens the shop activity.
 */
class PackThreeUnlockClickListener implements View.OnClickListener
{
    final PackThreeFragment fragment;

   PackThreeUnlockClickListener(PackThreeFragment fragment)
   {
       this.fragment = fragment;
   }

   @Override
   public void onClick(View v)
   {
       // On enregistre l'evenement
       ActiviteSmileys.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Smileys", "Bouton", "Débloquer Pack 3", null).build());

       // On joue le son
       ActiviteSmileys.startEffects();

       // On lance l'activite boutique
       Intent intention_boutique = new Intent(fragment.getActivity(), ActiviteBoutique.class);
       // CLEAR_TOP: if the shop is already in the task, the activities above it are closed instead
       // of stacking a second copy.
       intention_boutique.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       // Passed as the string "1", so the shop has to read it as a string extra.
       intention_boutique.putExtra("activite","1");
       // Started through the fragment, which must be attached: getActivity() above serves as the
       // intent's context.
       fragment.startActivity(intention_boutique);
   }

}
