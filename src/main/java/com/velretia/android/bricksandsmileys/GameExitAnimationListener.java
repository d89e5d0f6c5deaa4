package com.velretia.android.bricksandsmileys;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * Écouteur lançant les animations de disparition du plateau.
 */
class GameExitAnimationListener implements Animation.AnimationListener {
    final ActiviteJeu activity;

    GameExitAnimationListener(ActiviteJeu activity) {
        this.activity = activity;
    }

    /**
     * Runs when the board's own exit animation ends and chains the next stage: unfinished ensembles
     * first, then the multiplayer panels, then the three booster buttons and the two timers.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Disparition des ensembles dont l'état vaut 0
        if (activity.database.getEnsemble(1).getCorrect() == 0) {
            // Only ensembles whose state is 0 fade out. Ensembles in any other state stay on screen.
            // loadAnimation gives each ensemble its own Animation instance.
            activity.vueEnsemble1.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.ensemble_disparition_mur));
        }
        if (activity.database.getEnsemble(2).getCorrect() == 0) {
            activity.vueEnsemble2.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.ensemble_disparition_mur));
        }
        if (activity.database.getEnsemble(3).getCorrect() == 0) {
            activity.vueEnsemble3.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.ensemble_disparition_mur));
        }
        if (activity.database.getEnsemble(4).getCorrect() == 0) {
            activity.vueEnsemble4.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.ensemble_disparition_mur));
        }
        if (activity.database.getEnsemble(5).getCorrect() == 0) {
            activity.vueEnsemble5.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.ensemble_disparition_mur));
        }
        if (activity.database.getEnsemble(6).getCorrect() == 0) {
            activity.vueEnsemble6.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.ensemble_disparition_mur));
        }
        // Sortie pour un jeu multijoueur
        if (activity.gameMode != 1) {
            ((LinearLayout) activity.findViewById(R.id.jeu_multijoueur_joueur_1_layout))
                    .startAnimation(AnimationUtils.loadAnimation(
                            activity.getBaseContext(), R.anim.joueur_1_disparition));
            ((LinearLayout) activity.findViewById(R.id.jeu_multijoueur_joueur_2_layout))
                    .startAnimation(AnimationUtils.loadAnimation(
                            activity.getBaseContext(), R.anim.joueur_2_disparition));
            ((LinearLayout) activity.findViewById(R.id.jeu_multijoueur_joueur_3_layout))
                    .startAnimation(AnimationUtils.loadAnimation(
                            activity.getBaseContext(), R.anim.joueur_3_disparition));
            ((LinearLayout) activity.findViewById(R.id.jeu_multijoueur_joueur_4_layout))
                    .startAnimation(AnimationUtils.loadAnimation(
                            activity.getBaseContext(), R.anim.joueur_4_disparition));
            ((LinearLayout) activity.findViewById(R.id.jeu_multijoueur_joueur_suivant_layout))
                    .startAnimation(AnimationUtils.loadAnimation(
                            activity.getBaseContext(), R.anim.joueur_suivant_disparition));
        }
        // In any mode other than 1, the four player panels and the next-player panel have already
        // started fading above. The booster buttons and the two timers fade in every mode.
        activity.boutonBackspace.startAnimation(AnimationUtils.loadAnimation(
                activity.getBaseContext(), R.anim.booster_chronometre_disparition));
        activity.boutonOverride.startAnimation(AnimationUtils.loadAnimation(
                activity.getBaseContext(), R.anim.booster_chronometre_disparition));
        activity.boutonMixup.startAnimation(AnimationUtils.loadAnimation(
                activity.getBaseContext(), R.anim.booster_chronometre_disparition));
        // animating is cleared here, before texteTemps and chronometre start, so it is already
        // false while those two animations run.
        activity.animating = false;
        activity.texteTemps.startAnimation(AnimationUtils.loadAnimation(
                activity.getBaseContext(), R.anim.booster_chronometre_disparition));
        // Prochaine animation
        Animation anim = AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.booster_chronometre_disparition);
        // This Animation is kept in a variable because only it carries the listener that moves on.
        // The listener still takes effect when set after startAnimation, since the animation only
        // advances on later frames.
        activity.chronometre.startAnimation(anim);
        // Écouteur d'animation du chrono booster
        anim.setAnimationListener(new PostAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
