/*
 * Runnable that only calls updateCounter, so a counter tick can be posted to a handler.
 */
package com.velretia.android.bricksandsmileys;

// Pour compteur
class GameTickRunnable implements Runnable
{
    final ActiviteJeu activity;
	GameTickRunnable(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void run() {
	    activity.updateCounter();
	}
}
