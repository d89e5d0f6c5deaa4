/*
 * Shows the challenge countdown image, starts its frame animation and schedules four runs of
 * tacheDecompte on the handler.
 */
package com.velretia.android.bricksandsmileys;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class CountdownStarter
  implements Runnable
{
  final ActiviteJeu jeu;
  
  CountdownStarter(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    this.jeu.imageDecompte.setVisibility(View.VISIBLE);
    this.jeu.imageDecompte.setBackgroundResource(R.drawable.decompte_mode_defi);
    AnimationDrawable decompteAnimation = (AnimationDrawable)this.jeu.imageDecompte.getBackground();
    // Stops the drawable first so that start() plays it from the beginning.
    decompteAnimation.setVisible(false, true);
    decompteAnimation.start();
    // One tick right away, then one per second for the countdown
    this.jeu.handler.post(this.jeu.tacheDecompte);
    this.jeu.handler.postDelayed(this.jeu.tacheDecompte, 1000L);
    this.jeu.handler.postDelayed(this.jeu.tacheDecompte, 2000L);
    this.jeu.handler.postDelayed(this.jeu.tacheDecompte, 3000L);
  }
}
