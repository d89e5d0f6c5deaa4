/*
 * Waits for an animation to end and then gives the next-player panel of the multiplayer screen its
 * framed background. It looks the panel up through the updater's jeu field at that moment, and
 * start and repeat events change nothing.
 */
package com.velretia.android.bricksandsmileys;

import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Écouteur de fin d'animation d'apparition du panneau du joueur suivant (mode 2, surlignage actif).
 */
class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Held only to reach its jeu field when the animation ends.
     */
    final JoueursLayoutUpdater parent;

    AnimationEndListener(JoueursLayoutUpdater parent) {
        this.parent = parent;
    }

    /**
     * Once the next-player panel has appeared, it gets the same blue frame that
     * JoueursLayoutUpdater gives player 1's slot.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        LinearLayout joueurSuivantLayout = (LinearLayout) parent.jeu.findViewById(R.id.jeu_multijoueur_joueur_suivant_layout);
        joueurSuivantLayout.setBackgroundResource(R.drawable.blanc_bleu_double);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
