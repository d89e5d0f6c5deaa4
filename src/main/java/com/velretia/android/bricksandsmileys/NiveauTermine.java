/*
 * Handles a freed smiley at the end of a level. It stops the chronometre, credits the smiley's
 * piece reward, counts the release for the current mode and saves the smiley row. It then chooses
 * what comes next: on a smiley's first solo release, an unlock or first-success message. Otherwise
 * it moves on to the next level and shows a success message; challenge mode ends the game once its
 * counter reaches 3, and team mode passes to the next player.
 */
package com.velretia.android.bricksandsmileys;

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
    // In solo mode an ad is requested here unless the ad manager reports one is already ready.
    if ((this.jeu.gameMode == 1) && (!this.jeu.adManager.isReady())) {
      this.jeu.adManager.loadAd(this.jeu.adRequest);
    }
    this.jeu.chronometre.stop();
    
    SmileyRecord smiley = this.jeu.database.getSmiley(this.jeu.game.getSmiley());
    
    // Piece record 1 gains the pieces this smiley is worth when freed.
    PieceRecord pieces = this.jeu.database.getPiece(1);
    pieces.setCount(pieces.getCount() + smiley.getPieceReward());
    this.jeu.database.updatePiece(1, pieces);
    // Each mode counts its own releases of this smiley, in its own column.
    if (this.jeu.gameMode == 1) {
      smiley.setSoloFreedCount(smiley.getSoloFreedCount() + 1L);
    }
    if (this.jeu.gameMode == 2) {
      smiley.setTeamFreedCount(smiley.getTeamFreedCount() + 1L);
    }
    if (this.jeu.gameMode == 3) {
      smiley.setChallengeFreedCount(smiley.getChallengeFreedCount() + 1L);
    }
    smiley.setFreedOnWall(1);
    
    // The smiley row is stored under its number (getNumber()), and the same number is passed
    // to the display calls below.
    this.jeu.database.updateSmiley(smiley.getNumber(), smiley);
    // Challenge mode skips terminerNiveau and goes through the counter below instead.
    if (this.jeu.gameMode != 3) {
      this.jeu.terminerNiveau();
    }
    if ((this.jeu.gameMode == 1) && (smiley.getSoloFreedCount() == 1L))
    {
      this.jeu.messageDeblocage = this.jeu.database.getMessage(3);
      // A message display count of 0 or more shows the unlock screen; a negative count shows the
      // first-success screen instead.
      if (this.jeu.messageDeblocage.getDisplayCount() >= 0) {
        this.jeu.afficherDeblocage(smiley.getNumber());
      } else {
        this.jeu.afficherPremiereReussite(smiley.getNumber());
      }
    }
    else
    {
      if (this.jeu.gameMode == 1) {
        this.jeu.preparerNiveauSuivant();
      }
      if (this.jeu.gameMode == 3)
      {
        int[] compteur = this.jeu.incrementerCompteur();
        this.jeu.envoyerCompteur((byte)compteur[0]);
        // For example, counts 1 and 2 prepare another level; at 3, gameOverRunnable is posted at
        // once and tacheFinDefiDifferee five seconds later.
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
      this.jeu.afficherReussite(smiley.getNumber());
      if (this.jeu.gameMode == 2) {
        this.jeu.skipToNextPlayer();
      }
    }
  }
}
