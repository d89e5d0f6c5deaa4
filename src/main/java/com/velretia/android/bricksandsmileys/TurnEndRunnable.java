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
		if (activity.getSmileyIndex(activity.currentPlayer) == activity.getSmileyIndex(activity.nextPlayer)) {
		// A la fin du délai, si le joueur et son suivant forment le même smiley, on actualise une seule fois
		activity.refreshSmiley(activity.database.getSmiley(activity.getSmileyIndex(activity.currentPlayer)).getNumber());
		} else {
		// Sinon, on actualise les derniers smys joués pour les deux smileys
		activity.refreshSmiley(activity.database.getSmiley(activity.getSmileyIndex(activity.currentPlayer)).getNumber());
		activity.refreshSmiley(activity.database.getSmiley(activity.getSmileyIndex(activity.nextPlayer)).getNumber());
		}
		activity.currentPlayer = 0;
		activity.nextPlayer = 0;
		++activity.turnCounter;
		if (activity.turnCounter == 2) {
			activity.finishTurn(activity.activePlayer);
			activity.handler.postDelayed(activity.nextTurnRunnable, 0);
			activity.turnCounter = 0;
		}
	}
}
