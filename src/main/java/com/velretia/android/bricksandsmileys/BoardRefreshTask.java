package com.velretia.android.bricksandsmileys;

/**
 * Rafraîchit la grille si une partie solo est en cours.
 */
class BoardRefreshTask implements Runnable {
    final ActiviteJeu activity;

    BoardRefreshTask(ActiviteJeu activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any mode other than 1 leaves the board untouched.
        if (activity.gameMode == 1) {
            activity.refreshBoard();
        }
    }
}
