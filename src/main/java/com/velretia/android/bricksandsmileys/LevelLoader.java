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
		    	activity.loadTime = System.currentTimeMillis();	
		    	// On réinitialise la case à trouver
		    	activity.targetCell = activity.findTargetCell();
		    	// Si le niveau n'est pas terminé...
		    	if (activity.targetCell != 0) {
		    		Cell cell = activity.database.getCell(activity.targetCell);
		    		int couleur = cell.getColor();
		    		int valeur = cell.getValue();
		    		// Niveau déjà chargé !
		    		if ( couleur == activity.game.getColor() && valeur == activity.game.getValue()) {
		    			activity.levelAlreadyLoaded = true;
		    		} else
		    		// Sinon on change le niveau
		    		{
		    			activity.game.setColor(cell.getColor());
		    			activity.game.setValue(cell.getValue());
		    			activity.database.saveGame(activity.game);
		    			
		    		// Une partie peut commencer
			    		activity.remainingTime = 30;
			    		activity.displayTime();
			    		activity.levelAlreadyLoaded = false;
		    		}
			    	activity.gameInProgress = 1;
			    	activity.game.setInProgress(1);
			    	activity.database.saveGame(activity.game);
		    	} else {
		    	// Sinon la game est finie, on note que la partie est terminée
			    	activity.gameInProgress = 0;
			    	activity.game.setInProgress(0); // Flag en cours de partie
			    	activity.game.setColor(0); // Numero de couleur
			    	activity.game.setValue(0); // Valeur de la case
		    	    activity.database.saveGame(activity.game);
		    	    activity.levelAlreadyLoaded = false;
		    	}
		    	activity.loadTime = System.currentTimeMillis() - activity.loadTime;
		    	int delayTime = 0;
		    	// Chargement en moins de 1.2 secondes --> On attend le reste du délai
		    	if (activity.loadTime <= 1200) delayTime = (int)(1200 - activity.loadTime);
		    	activity.handler.postDelayed(activity.levelReadyRunnable, delayTime);
			}
}
