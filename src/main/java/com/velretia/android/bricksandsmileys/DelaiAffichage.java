/*
 * Works out how long to wait before lancerApparition by subtracting the loading time from a base
 * delay.
 */
package com.velretia.android.bricksandsmileys;

class DelaiAffichage
  implements Runnable
{
  final ActiviteJeu jeu;
  
  DelaiAffichage(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    // Remaining wait after loading; challenge mode also covers the countdown
    int delai = 700;
    if (this.jeu.gameMode == 3) {
      delai = 4700;
    }
    // For example, mode 1 with 300 ms of loading gives 400 ms. If sansDelai is set or loading took
    // more than 700 ms outside mode 3, the wait is 0.
    if ((this.jeu.dureeChargement <= delai) && (!this.jeu.sansDelai)) {
      delai = (int)(delai - this.jeu.dureeChargement);
    } else if (this.jeu.gameMode == 3) {
      delai = (int)(delai - this.jeu.dureeChargement);
    } else {
      delai = 0;
    }
    this.jeu.lancerApparition(delai);
  }
}
