/*
 * Each animation is loaded through AnimationUtils from the base context and started on the view
 * for that ensemble number, vueEnsemble1 to vueEnsemble6. The ensembles are checked in the order
 * 5, 6, 3, 4, 1, 2, with a fresh database lookup for each one. afficherPartie runs before any of
 * them, so the views are filled from game first.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Reveals the level: shows the game, then plays an entry animation for each ensemble whose
 * correct flag is 0, then the smiley.
 */
class ElementsApparition
  implements Runnable
{
  final ActiviteJeu jeu;
  
  ElementsApparition(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    if (this.jeu.gameMode == 3) {
      // The countdown image started for the challenge countdown is removed before the level
      // appears.
      this.jeu.imageDecompte.setVisibility(View.GONE);
    }
    this.jeu.afficherPartie(this.jeu.game);
    // A correct flag other than 0 leaves that ensemble without an entry animation; the six checks
    // are independent, so any mix of ensembles can animate.
    if (this.jeu.database.getEnsemble(5).getCorrect() == 0) {
      this.jeu.vueEnsemble5.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.ensemble_5_apparition));
    }
    if (this.jeu.database.getEnsemble(6).getCorrect() == 0) {
      this.jeu.vueEnsemble6.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.ensemble_6_apparition));
    }
    if (this.jeu.database.getEnsemble(3).getCorrect() == 0) {
      this.jeu.vueEnsemble3.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.ensemble_3_apparition));
    }
    if (this.jeu.database.getEnsemble(4).getCorrect() == 0) {
      this.jeu.vueEnsemble4.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.ensemble_4_apparition));
    }
    if (this.jeu.database.getEnsemble(1).getCorrect() == 0) {
      this.jeu.vueEnsemble1.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.ensemble_1_apparition));
    }
    if (this.jeu.database.getEnsemble(2).getCorrect() == 0) {
      this.jeu.vueEnsemble2.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.ensemble_2_apparition));
    }
    // The smiley is always animated, whatever the ensembles' correct flags.
    this.jeu.vueSmiley.startAnimation(AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.smiley_image_apparition));
  }
}
