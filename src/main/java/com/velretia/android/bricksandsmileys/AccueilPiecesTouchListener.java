/*
 * Darkens the coins counter's text and icon to dark violet while pressed and restores plain violet
 * on release.
 */
package com.velretia.android.bricksandsmileys;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class AccueilPiecesTouchListener implements View.OnTouchListener {

    final ActiviteAccueil activiteAccueil;

    AccueilPiecesTouchListener(ActiviteAccueil a) {
        activiteAccueil = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The icon is looked up by id on every touch event. The count text, by contrast, comes
        // from a field of the activity.
        ImageView piecesImage = (ImageView) activiteAccueil.findViewById(R.id.accueil_pieces_image);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activiteAccueil.piecesCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.violet_sombre));
            piecesImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.violet_sombre));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activiteAccueil.piecesCountText.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.violet));
            piecesImage.setBackgroundColor(activiteAccueil.getResources().getColor(R.color.violet));
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after this feedback.
        return false;
    }

}
