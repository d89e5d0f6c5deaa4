package com.velretia.android.bricksandsmileys;

import android.view.animation.Animation;

/**
 * Écouteur de fin d'animation de disparition du chronomètre.
 */
class PostAnimationListener implements Animation.AnimationListener {
    final GameExitAnimationListener parent;

    PostAnimationListener(GameExitAnimationListener parent) {
        this.parent = parent;
    }

    /**
     * Last step of the exit sequence, run when the chronometre's fade ends. Resets lastMoveCode and
     * boardReady, then starts the turn for the mode. Modes other than 1, 2 or 3 only get the
     * reset.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        parent.activity.lastMoveCode = "0";
        parent.activity.boardReady = true;
        // Solo
        if (parent.activity.gameMode == 1) {
            parent.activity.startSoloTurn();
        }
        if (parent.activity.gameMode == 2) {
            // Mode 2 colours nextPlayerButton blue and activates it before startTeamTurn.
            parent.activity.nextPlayerButton.setBackgroundColor(parent.activity.getResources().getColor(R.color.bleu));
            parent.activity.nextPlayerButton.setActivated(true);
            parent.activity.startTeamTurn();
        } else if (parent.activity.gameMode == 3) {
            parent.activity.startChallengeTurn();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
