/*
 * Loads a game onto the ActiviteJeu. It resets the activity, creates a fresh level for modes 1 and
 * 3, and reads the wall back from the database. It then lays out the bricks with the ensemble
 * colours and copies the wall's state into the activity. The work is timed in dureeChargement, and
 * tacheApresChargement is posted to the handler at the end.
 */
package com.velretia.android.bricksandsmileys;

import android.database.Cursor;

class ChargementPartie
  implements Runnable
{
  final ActiviteJeu jeu;
  
  ChargementPartie(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    // Holds the start time for now; at the end of run it becomes the elapsed milliseconds.
    this.jeu.dureeChargement = System.currentTimeMillis();
    this.jeu.tempsDemarre = false;
    this.jeu.reinitialiser();
    if (this.jeu.gameMode == 1) {
      this.jeu.creerNiveau(true, 1);
    } else if (this.jeu.gameMode == 3) {
      this.jeu.creerNiveau(true, 2);
    }
    // Read after creerNiveau so that game reflects the level just written; for any other mode the
    // stored wall is read unchanged.
    this.jeu.game = this.jeu.database.getWall();
    
    this.jeu.objectifNiveau = this.jeu.game.getRemainingSets();
    this.jeu.briquesRestantesNiveau = this.jeu.game.getRemainingBricks();
    this.jeu.chargerNiveau(this.jeu.game.getLevel());
    
    Cursor ensembles = this.jeu.database.queryEnsembles();
    // Column 2 of each ensemble row is its colour. The row count must not exceed couleursEnsembles' length.
    if (ensembles.moveToFirst())
    {
      int i = 0;
      do
      {
        this.jeu.couleursEnsembles[i] = ensembles.getInt(2);
        i++;
      } while (ensembles.moveToNext());
    }
    ensembles.close();
    this.jeu.placerBriques(this.jeu.game.getLevel(), this.jeu.couleursEnsembles);
    this.jeu.preparerGrille();
    
    this.jeu.etatNiveau = this.jeu.game.isBlocked();
    this.jeu.remainingMoves = this.jeu.game.getCountdown();
    this.jeu.decompteCoupsActif = this.jeu.game.getMode();
    
    this.jeu.interactionsLocked = false;
    
    this.jeu.dureeChargement = (System.currentTimeMillis() - this.jeu.dureeChargement);
    this.jeu.handler.post(this.jeu.tacheApresChargement);
  }
}
