/*
 * Runnable that prepares the next level. It locks interactions and asks the activity for the
 * target cell. It then stores that cell's color and value as the wall's locked brick, or clears
 * the game state when no target remains. Every path saves the wall, then levelReadyRunnable is
 * posted so the level appears no sooner than 1.2 seconds after loading began.
 */
package com.velretia.android.bricksandsmileys;

class LevelLoader implements Runnable {
	final ActiviteJeu activity;
	LevelLoader(ActiviteJeu act) {
		this.activity = act;
	}
	@Override
	public void run() {
			
	    		// On verrouille les interactions
	    		activity.interactionsLocked = true;
	    		// On mémorise l'heure de début du chargement
		    	activity.dureeChargement = System.currentTimeMillis();	
		    	// On réinitialise la case à trouver
		    	activity.targetCell = activity.findTargetCell();
		    	// Si le niveau n'est pas terminé...
		    	if (activity.targetCell != 0) {
		    		SlotRecord cell = activity.database.getSlot(activity.targetCell);
		    		int couleur = cell.getColor();
		    		int valeur = cell.getValue();
		    		// Niveau déjà chargé !
		    		if ( couleur == activity.game.getLockedBrickColor() && valeur == activity.game.getLockedBrickValue()) {
		    			activity.levelAlreadyLoaded = true;
		    		} else
		    		// Sinon on change le niveau
		    		{
		    			activity.game.setLockedBrickColor(cell.getColor());
		    			activity.game.setLockedBrickValue(cell.getValue());
		    			activity.database.updateWall(activity.game);
		    			
		    		// Une partie peut commencer
			    		activity.remainingMoves = 30;
			    		activity.displayTime();
			    		activity.levelAlreadyLoaded = false;
		    		}
			    	activity.gameInProgress = 1;
			    	activity.game.setInProgress(1);
			    	activity.database.updateWall(activity.game);
		    	} else {
		    	// Sinon la game est finie, on note que la partie est terminée
			    	activity.gameInProgress = 0;
			    	activity.game.setInProgress(0); // Flag en cours de partie
			    	activity.game.setLockedBrickColor(0); // Numero de couleur
			    	activity.game.setLockedBrickValue(0); // Valeur de la case
		    	    activity.database.updateWall(activity.game);
		    	    activity.levelAlreadyLoaded = false;
		    	}
		    	// dureeChargement first held the start timestamp and is reused here as the elapsed
		    	// time.
		    	activity.dureeChargement = System.currentTimeMillis() - activity.dureeChargement;
		    	int delayTime = 0;
		    	// Chargement en moins de 1.2 secondes --> On attend le reste du délai
		    	if (activity.dureeChargement <= 1200) delayTime = (int)(1200 - activity.dureeChargement);
		    	activity.handler.postDelayed(activity.levelReadyRunnable, delayTime);
			}
}
