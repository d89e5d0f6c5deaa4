/*
 * Ends a game. For a signed-in player with a positive score, it submits the score to the
 * leaderboard of the current mode. It then updates the mode's local best score and the
 * nouveauRecord flag, and marks the wall finished and saves it. Modes 1 and 2 then show the
 * end-of-game screen, and mode 2 also clears equipeEnCours.
 */
package com.velretia.android.bricksandsmileys;

class ClassementSubmitter
  implements Runnable
{
  final ActiviteJeu jeu;
  
  ClassementSubmitter(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    // Read before any update, so the comparison below is against the previous best.
    ScoreRecord record = this.jeu.database.getRecord(this.jeu.gameMode);
    if (this.jeu.isSignedIn())
    {
      if ((this.jeu.gameMode == 1) && (this.jeu.getScore() > 0)) {
        this.jeu.getGamesClient().submitScore(this.jeu.getString(R.string.google_play_classement_solo_id), this.jeu.getScore());
      }
      if ((this.jeu.gameMode == 2) && (this.jeu.getScore() > 0)) {
        this.jeu.getGamesClient().submitScore(this.jeu.getString(R.string.google_play_classement_equipe_id), this.jeu.getScore());
      }
      if ((this.jeu.gameMode == 3) && (this.jeu.getScore() > 0)) {
        this.jeu.getGamesClient().submitScore(this.jeu.getString(R.string.google_play_classement_defi_id), this.jeu.getScore());
      }
    }
    // The mode's best score is kept in the record's score field. A tie is not a new record. The
    // local record is updated even when not signed in.
    if (this.jeu.getScore() > record.getScore())
    {
      record.setScore(this.jeu.getScore());
      
      this.jeu.database.updateRecord(this.jeu.gameMode, record);
      this.jeu.nouveauRecord = true;
    }
    else
    {
      this.jeu.nouveauRecord = false;
    }
    // The wall is saved whether or not a record was set.
    this.jeu.game.setFinished(1);
    this.jeu.database.updateWall(this.jeu.game);
    if ((this.jeu.gameMode == 1) || (this.jeu.gameMode == 2)) {
      this.jeu.afficherFinPartie(this.jeu.nouveauRecord);
    }
    if (this.jeu.gameMode == 2) {
      this.jeu.equipeEnCours = false;
    }
  }
}
