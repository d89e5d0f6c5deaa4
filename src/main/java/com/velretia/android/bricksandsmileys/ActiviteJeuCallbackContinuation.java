/*
 * Runnable that, when run, calls continuer() on the ActiviteJeu given at construction.
 */
package com.velretia.android.bricksandsmileys;

class ActiviteJeuCallbackContinuation
  implements Runnable
{
  final ActiviteJeu jeu;
  
  ActiviteJeuCallbackContinuation(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    this.jeu.continuer();
  }
}
