package com.velretia.android.bricksandsmileys;

import android.database.Cursor;
import android.util.Log;

/**
 * Creates and loads the next level, then posts tacheNouveauNiveau so it shows 4700 ms after
 * loading began.
 */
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
    this.jeu.partie = this.jeu.bdd.getPartie();
    // The current number is read first, so the new level gets number + 1.
    this.jeu.creerNiveau(false, this.jeu.partie.getNumero() + 1);
    
    // Read again so objectif and numero come from the stored game after creerNiveau.
    this.jeu.partie = this.jeu.bdd.getPartie();
    this.jeu.objectifNiveau = this.jeu.partie.getObjectif();
    this.jeu.chargerNiveau(this.jeu.partie.getNumero());
    
    // Holds six brick types, so the query must return at most six rows.
    int[] htabType = new int[6];
    Cursor briques = this.jeu.bdd.getBriques();
    if (briques.moveToFirst())
    {
      int i = 0;
      do
      {
        htabType[i] = briques.getInt(2);
        i++;
      } while (briques.moveToNext());
      briques.close();
    }
    this.jeu.placerBriques(this.jeu.partie.getNumero(), htabType);
    this.jeu.preparerGrille();
    this.jeu.dureeChargement = (System.currentTimeMillis() - this.jeu.dureeChargement);
    // Example: a 1200 ms load gives 3500 ms. A load over 4700 ms gives 0.
    if (this.jeu.dureeChargement <= 4700L) {
      delai = (int)(4700L - this.jeu.dureeChargement);
    }
    this.jeu.chronometreActif = this.jeu.partie.getChronometre();
    this.jeu.tempsNiveau = this.jeu.partie.getTemps();
    this.jeu.handler.postDelayed(this.jeu.tacheNouveauNiveau, delai);
    Log.d("Multijoueur2", "ThreadSetNouveauNiveauBDD  -  FIN");
  }
}
