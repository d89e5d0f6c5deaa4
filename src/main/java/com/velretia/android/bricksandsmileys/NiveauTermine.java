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
    if ((this.jeu.modeJeu == 1) && (!this.jeu.suiviSolo.estLance())) {
      this.jeu.suiviSolo.lancer(this.jeu.donneesSolo);
    }
    this.jeu.chronometre.stop();
    
    Statistiques statistique = this.jeu.bdd.getStatistiques(this.jeu.partie.getIdentifiant());
    
    // Progression 1 gains the best streak of this game's statistics.
    Progression powerUpUnlocker = this.jeu.bdd.getProgression(1);
    powerUpUnlocker.setPoints(powerUpUnlocker.getPoints() + statistique.getMeilleureSerie());
    this.jeu.bdd.setProgression(1, powerUpUnlocker);
    // Each mode counts its own successes, in a different statistics field.
    if (this.jeu.modeJeu == 1) {
      statistique.setTempsTotal(statistique.getTempsTotal() + 1L);
    }
    if (this.jeu.modeJeu == 2) {
      statistique.setTempsMeilleur(statistique.getTempsMeilleur() + 1L);
    }
    if (this.jeu.modeJeu == 3) {
      statistique.setTempsMoyen(statistique.getTempsMoyen() + 1L);
    }
    statistique.setScore(1);
    
    // The statistics are stored under the id returned by getDefaites(), and the same id is passed
    // to the display calls below.
    this.jeu.bdd.setStatistiques(statistique.getDefaites(), statistique);
    // In challenge mode terminerNiveau is not called here.
    if (this.jeu.modeJeu != 3) {
      this.jeu.terminerNiveau();
    }
    // The first solo success shows the unlock or first-success screen instead of preparing the
    // next level.
    if ((this.jeu.modeJeu == 1) && (statistique.getTempsTotal() == 1L))
    {
      this.jeu.reglage = this.jeu.bdd.getReglage(3);
      if (this.jeu.reglage.getValeur() >= 0) {
        this.jeu.afficherDeblocage(statistique.getDefaites());
      } else {
        this.jeu.afficherPremiereReussite(statistique.getDefaites());
      }
    }
    else
    {
      if (this.jeu.modeJeu == 1) {
        this.jeu.preparerNiveauSuivant();
      }
      if (this.jeu.modeJeu == 3)
      {
        int[] compteur = this.jeu.getCompteurs();
        this.jeu.envoyerCompteur((byte)compteur[0]);
        // At three or more the challenge ends: the end task runs at once and the delayed one 5 s
        // later.
        if (compteur[0] >= 3)
        {
          this.jeu.handler.post(this.jeu.tacheFinDefi);
          this.jeu.handler.postDelayed(this.jeu.tacheFinDefiDifferee, 5000L);
        }
        else
        {
          this.jeu.preparerNiveauSuivant();
        }
      }
      this.jeu.afficherReussite(statistique.getDefaites());
      if (this.jeu.modeJeu == 2) {
        this.jeu.passerJoueurSuivant();
      }
    }
  }
}
