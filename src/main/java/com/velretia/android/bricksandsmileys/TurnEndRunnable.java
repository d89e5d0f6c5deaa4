/*
 * Runs after a move: it refreshes the ensembles holding the last move's two bricks, then clears
 * both positions. turnCounter counts these runs; every second run finishes the active player's
 * turn, posts nextTurnRunnable at once and resets the counter to 0.
 */
package com.velretia.android.bricksandsmileys;

// Changement de tour
class TurnEndRunnable implements Runnable
{
	final ActiviteJeu activity;
	TurnEndRunnable(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void run() {
		// Comparing the two ensembles avoids refreshing the same ensemble twice when both bricks
		// are in it.
		if (activity.ensembleOf(activity.lastMovePosition1) == activity.ensembleOf(activity.lastMovePosition2)) {
		// A la fin du délai, si les deux briques du dernier coup sont dans le même ensemble, on l'actualise une seule fois
		activity.refreshEnsemble(activity.database.getSmiley(activity.ensembleOf(activity.lastMovePosition1)).getNumber());
		} else {
		// Sinon, on actualise les deux ensembles du dernier coup
		activity.refreshEnsemble(activity.database.getSmiley(activity.ensembleOf(activity.lastMovePosition1)).getNumber());
		activity.refreshEnsemble(activity.database.getSmiley(activity.ensembleOf(activity.lastMovePosition2)).getNumber());
		}
		activity.lastMovePosition1 = 0;
		activity.lastMovePosition2 = 0;
		++activity.turnCounter;
		// Example: the first run raises turnCounter from 0 to 1 and ends the turn nowhere; the
		// second reaches 2 and ends it.
		if (activity.turnCounter == 2) {
			activity.finishTurn(activity.activePlayer);
			activity.handler.postDelayed(activity.nextTurnRunnable, 0);
			activity.turnCounter = 0;
		}
	}
}
