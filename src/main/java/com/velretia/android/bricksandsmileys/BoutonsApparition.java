/*
 * Starts the chronometre and plays the entry animations of the backspace, override and mixup
 * buttons, then of the move counter when it applies, and last of the chronometre view. The counter
 * text is the wall's countdown from game.getCountdown(), so game must already be loaded when this
 * runs.
 */
package com.velretia.android.bricksandsmileys;

import android.view.animation.AnimationUtils;

class BoutonsApparition
  implements Runnable
{
  final ActiviteJeu jeu;
  
  BoutonsApparition(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    this.jeu.chronometre.start();
    this.jeu.boutonBackspace.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.backspace_apparition));
    this.jeu.boutonOverride.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.override_apparition));
    this.jeu.boutonMixup.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.mixup_apparition));
    // The move countdown is shown only when decompteCoupsActif is 1. Only then are tempsAffiche and
    // tempsDemarre set.
    if (this.jeu.decompteCoupsActif == 1)
    {
      this.jeu.texteTemps.setText(String.valueOf(this.jeu.game.getCountdown()));
      this.jeu.texteTemps.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.chronometre_apparition));
      this.jeu.tempsAffiche = true;
      this.jeu.tempsDemarre = true;
    }
    // This runs in every case, so the chronometre view is animated even when the move counter
    // stays hidden.
    this.jeu.chronometre.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.chronometre_apparition));
  }
}
