/*
 * Gives the team counter pressed feedback in orange. Which view darkens depends on the booster
 * count returned by getBoosterCount(1): below 15 the count text is recolored, otherwise the team
 * icon is. Both views are looked up by id on each event.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AccueilTeamCountTouchListener implements View.OnTouchListener {

    final ActiviteAccueil activiteAccueil;

    AccueilTeamCountTouchListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The count is read again on every event, so press and release each pick their view from
        // the count at that moment.
        final int mixupCount = activiteAccueil.getBoosterCount(1);
        TextView teamCountText = (TextView)activiteAccueil.findViewById(R.id.accueil_equipe_nb);
        ImageView teamImage = (ImageView) activiteAccueil.findViewById(R.id.accueil_equipe_image);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With a count of 14 the text takes dark orange. With 15 or more, the image takes it
            // instead.
            if (mixupCount < 15) {
                teamCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange_sombre));
            } else {
                teamImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange_sombre));
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mixupCount < 15) {
                teamCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange));
            } else {
                teamImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.orange));
            }
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }

}
