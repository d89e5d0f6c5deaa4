/*
 * Runnable that, when run, calls demarrer() on the ActiviteJeu it was built with.
 */
package com.velretia.android.bricksandsmileys;

class ActiviteJeuCallbackDemarrage
  implements Runnable
{
  final ActiviteJeu jeu;
  
  ActiviteJeuCallbackDemarrage(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    this.jeu.demarrer();
  }
}
