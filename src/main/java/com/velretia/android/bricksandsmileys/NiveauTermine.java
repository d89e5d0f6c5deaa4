package com.velretia.android.bricksandsmileys;

/**
 * Handles a finished level: updates progression and statistics, then moves to the next level, the
 * next player or the end of the challenge, depending on the mode.
 */
class NiveauTermine
  implements Runnable
{
  final ActiviteJeu jeu;
  
  NiveauTermine(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    if ((this.jeu.gameMode == 1) && (!this.jeu.adManager.isReady())) {
      this.jeu.adManager.loadAd(this.jeu.adRequest);
    }
    this.jeu.chronometre.stop();
    
    Statistiques statistique = this.jeu.database.getSmiley(this.jeu.game.getSmiley());
    
    // Progression 1 gains the best streak of this game's statistics.
    Progression powerUpUnlocker = this.jeu.database.getPiece(1);
    powerUpUnlocker.setPoints(powerUpUnlocker.getPoints() + statistique.getMeilleureSerie());
    this.jeu.database.updatePiece(1, powerUpUnlocker);
    // Each mode counts its own successes, in a different statistics field.
    if (this.jeu.gameMode == 1) {
      statistique.setTempsTotal(statistique.getTempsTotal() + 1L);
    }
    if (this.jeu.gameMode == 2) {
      statistique.setTempsMeilleur(statistique.getTempsMeilleur() + 1L);
    }
    if (this.jeu.gameMode == 3) {
      statistique.setTempsMoyen(statistique.getTempsMoyen() + 1L);
    }
    statistique.setScore(1);
    
    // The statistics are stored under the id returned by getDefaites(), and the same id is passed
    // to the display calls below.
    this.jeu.database.updateSmiley(statistique.getDefaites(), statistique);
    // In challenge mode terminerNiveau is not called here.
    if (this.jeu.gameMode != 3) {
      this.jeu.terminerNiveau();
    }
    // The first solo success shows the unlock or first-success screen instead of preparing the
    // next level.
    if ((this.jeu.gameMode == 1) && (statistique.getTempsTotal() == 1L))
    {
      this.jeu.reglage = this.jeu.database.getMessage(3);
      if (this.jeu.reglage.getDisplayCount() >= 0) {
        this.jeu.afficherDeblocage(statistique.getDefaites());
      } else {
        this.jeu.afficherPremiereReussite(statistique.getDefaites());
      }
    }
    else
    {
      if (this.jeu.gameMode == 1) {
        this.jeu.preparerNiveauSuivant();
      }
      if (this.jeu.gameMode == 3)
      {
        int[] compteur = this.jeu.getCompteurs();
        this.jeu.envoyerCompteur((byte)compteur[0]);
        // At three or more the challenge ends: the end task runs at once and the delayed one 5 s
        // later.
        if (compteur[0] >= 3)
        {
          this.jeu.handler.post(this.jeu.gameOverRunnable);
          this.jeu.handler.postDelayed(this.jeu.tacheFinDefiDifferee, 5000L);
        }
        else
        {
          this.jeu.preparerNiveauSuivant();
        }
      }
      this.jeu.afficherReussite(statistique.getDefaites());
      if (this.jeu.gameMode == 2) {
        this.jeu.skipToNextPlayer();
      }
    }
  }
}
