/*
 * Passes the turn on, then shows message 7 only if the local player is now the active one.
 */
package com.velretia.android.bricksandsmileys;

// Passage au joueur suivant
class NextTurnRunnable implements Runnable
{
	final ActiviteJeu activity;
	NextTurnRunnable(ActiviteJeu act) {
		this.activity = act;
	}
			@Override
			public void run() {
				activity.switchToPlayer(activity.nextPlayerOf(activity.activePlayer));
				// Compared after the switch, so activePlayer already holds the new position.
				if (activity.positionOf(activity.localPlayer) == activity.activePlayer) {
					activity.showMessage(7, null, (byte)1, (byte)0);
				}
			}
		}
