/*
 * Builds the next level in the database, one past the wall's stored level. It then reloads the
 * wall, lays out the bricks with the ensemble colours and prepares the grid. The work is timed,
 * and tacheNouveauNiveau is posted so that it runs about 4.7 seconds after the start, or at once
 * if loading took longer.
 */
package com.velretia.android.bricksandsmileys;

import android.database.Cursor;
import android.util.Log;

class NouveauNiveauThread
  implements Runnable
{
  final ActiviteJeu jeu;
  
  NouveauNiveauThread(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    int delai = 0;
    Log.d("Multijoueur2", "ThreadSetNouveauNiveauBDD  -  DEBUT");
    this.jeu.dureeChargement = System.currentTimeMillis();
    // The wall is read first only to get the current level number; it is read again after
    // creerNiveau to pick up the new level.
    this.jeu.game = this.jeu.database.getWall();
    this.jeu.creerNiveau(false, this.jeu.game.getLevel() + 1);
    
    this.jeu.game = this.jeu.database.getWall();
    this.jeu.objectifNiveau = this.jeu.game.getRemainingSets();
    this.jeu.chargerNiveau(this.jeu.game.getLevel());
    
    // Holds the six ensemble colours, so the query must return at most six rows.
    int[] types = new int[6];
    Cursor ensembles = this.jeu.database.queryEnsembles();
    if (ensembles.moveToFirst())
    {
      int i = 0;
      do
      {
        types[i] = ensembles.getInt(2);
        i++;
      } while (ensembles.moveToNext());
    }
    ensembles.close();
    this.jeu.placerBriques(this.jeu.game.getLevel(), types);
    this.jeu.preparerGrille();
    this.jeu.dureeChargement = (System.currentTimeMillis() - this.jeu.dureeChargement);
    // For example, 1200 ms of loading gives a 3500 ms delay; above 4700 ms the delay stays 0.
    if (this.jeu.dureeChargement <= 4700L) {
      delai = (int)(4700L - this.jeu.dureeChargement);
    }
    this.jeu.decompteCoupsActif = this.jeu.game.getMode();
    this.jeu.remainingMoves = this.jeu.game.getCountdown();
    this.jeu.handler.postDelayed(this.jeu.tacheNouveauNiveau, delai);
    Log.d("Multijoueur2", "ThreadSetNouveauNiveauBDD  -  FIN");
  }
}
