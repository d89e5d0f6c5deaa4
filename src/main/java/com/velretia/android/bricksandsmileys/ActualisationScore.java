/*
 * Runnable that refreshes the game view, then displays the current score read from getScore().
 */
package com.velretia.android.bricksandsmileys;

class ActualisationScore
  implements Runnable
{
  final ActiviteJeu jeu;
  
  ActualisationScore(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    this.jeu.refreshView();
    this.jeu.afficherScore(this.jeu.getScore());
  }
}
