/*
 * Runnable that only calls refreshView, so a view refresh can be posted to a handler.
 */
package com.velretia.android.bricksandsmileys;

// Actualisation de la vue
class ViewUpdateRunnable implements Runnable
{
	final ActiviteJeu activity;
	ViewUpdateRunnable(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void run() {
		activity.refreshView();
	}
}
