/*
 * Runs the game's pending action only when pendingAction equals 1; every other value makes this a
 * no-op.
 */
package com.velretia.android.bricksandsmileys;

class GameDelayedActionRunnable implements Runnable {

    final ActiviteJeu activiteJeu;

    GameDelayedActionRunnable(ActiviteJeu a) {
        activiteJeu = a;
    }

    @Override
    public void run() {
        if (activiteJeu.pendingAction == 1) {
            activiteJeu.runPendingAction();
        }
    }

}
