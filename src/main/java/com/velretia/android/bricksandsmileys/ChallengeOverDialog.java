/*
 * Builds the end-of-challenge dialog: a game-over or new-record title, up to four ranking rows
 * from the activity's challenge scores, and the smileys and pieces counts. Each scores row pairs a
 * score with a player position, and that position is used both for the display name and to bold
 * the local player's row. Rows 3 and 4 depend on the reported player count, and the first row may
 * trigger rewardWinner.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

class ChallengeOverDialog extends Dialog {
    
    final ActiviteJeu activity;
    
    private final boolean newRecord;
    
    ChallengeOverDialog (ActiviteJeu activity, Context context, boolean newRecord) {
        
        super(context);
        
        
        this.activity   = activity;
        
        this.newRecord = newRecord;
    }
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.message_partie_defi_terminee);
        
        // The title is set on the activity's defiOverDialog field, so that field must refer to a
        // dialog by now; newRecord decides which of the two titles applies, and exactly one check
        // matches.
        if (this.newRecord == false) {
            
            this.activity.defiOverDialog.setTitle(R.string.message_partie_defi_terminee_game_over);
        }
        
        if (this.newRecord == true) {
            
            this.activity.defiOverDialog.setTitle(R.string.message_partie_defi_terminee_nouveau_record);
        }
        
        // Récupère les scores des joueurs
        
        int[][] scores = this.activity.getDefiScores();
        
        // Classement
        
        TextView rank;
        TextView player;
        TextView score;
        
        // Joueur 1
        
        rank   = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_1_classement);
        player = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_1_nom);
        score  = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_1_score);
        
        // scores[0][0] is the first row's score and scores[0][1] is its player position. Rows 0
        // and 1 are always read, so the array needs at least two rows, and three or four when
        // getPlayerCount reports that many.
        score.setText(String.valueOf(scores[0][0]));
        
        // Player positions are narrowed to byte to match getPlayer.
        player.setText(String.valueOf(this.activity.getPlayer((byte) scores[0][1]).getDisplayName()));
        
        // The local player's row is found by comparing positions as bytes; for example, if
        // positionOf returns 2 and scores[0][1] is 2, all three views of the first row turn bold.
        if (this.activity.positionOf(this.activity.localPlayer) == (byte) scores[0][1]) {
            
            rank.setTypeface(null, Typeface.BOLD);
            player.setTypeface(null, Typeface.BOLD);
            score.setTypeface(null, Typeface.BOLD);
            
            // Only a local player in the first row gets rewardWinner, and only when that row's
            // position is above 0; with position 0 the row is still bolded, but no reward is
            // given.
            if (scores[0][1] > 0) {
                
                this.activity.rewardWinner();
            }
        }
        
        // Joueur 2
        
        rank   = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_2_classement);
        player = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_2_nom);
        score  = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_2_score);
        
        score.setText(String.valueOf(scores[1][0]));
        
        player.setText(String.valueOf(this.activity.getPlayer((byte) scores[1][1]).getDisplayName()));
        
        // Rows 2 to 4 use the same bolding test but never call rewardWinner.
        if (this.activity.positionOf(this.activity.localPlayer) == (byte) scores[1][1]) {
            
            rank.setTypeface(null, Typeface.BOLD);
            player.setTypeface(null, Typeface.BOLD);
            score.setTypeface(null, Typeface.BOLD);
        }
        
        // Joueur 3
        
        if (this.activity.getPlayerCount() >= 3) {
            
            this.findViewById(R.id.message_partie_defi_terminee_joueur_3).setVisibility(View.VISIBLE);
            
            rank   = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_3_classement);
            player = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_3_nom);
            score  = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_3_score);
            
            score.setText(String.valueOf(scores[2][0]));
            
            player.setText(String.valueOf(this.activity.getPlayer((byte) scores[2][1]).getDisplayName()));
            
            if (this.activity.positionOf(this.activity.localPlayer) == (byte) scores[2][1]) {
                
                rank.setTypeface(null, Typeface.BOLD);
                player.setTypeface(null, Typeface.BOLD);
                score.setTypeface(null, Typeface.BOLD);
            }
        }
        
        // Joueur 4
        
        if (this.activity.getPlayerCount() == 4) {
            
            this.findViewById(R.id.message_partie_defi_terminee_joueur_4).setVisibility(View.VISIBLE);
            
            rank   = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_4_classement);
            player = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_4_nom);
            score  = (TextView) this.findViewById(R.id.message_partie_defi_terminee_joueur_4_score);
            
            score.setText(String.valueOf(scores[3][0]));
            
            player.setText(String.valueOf(this.activity.getPlayer((byte) scores[3][1]).getDisplayName()));
            
            if (this.activity.positionOf(this.activity.localPlayer) == (byte) scores[3][1]) {
                
                rank.setTypeface(null, Typeface.BOLD);
                player.setTypeface(null, Typeface.BOLD);
                score.setTypeface(null, Typeface.BOLD);
            }
        }
        
        // Smileys
        
        int[] pieces = this.activity.getPieces();
        
        // pieces[0] is shown as the smileys earned and pieces[1] as the pieces total, the same two
        // values the solo game-over dialog shows.
        TextView smileysPiecesGet   = (TextView) this.findViewById(R.id.message_partie_defi_terminee_smileys_pieces_nb);
        TextView smileysPiecesTotal = (TextView) this.findViewById(R.id.message_partie_defi_terminee_pieces_pieces_nb);
        
        smileysPiecesGet.setText(String.valueOf(pieces[0]));
        smileysPiecesTotal.setText(String.valueOf(pieces[1]));
        
        // Boutons
        
        TextView playButton = (TextView) this.findViewById(R.id.message_partie_defi_terminee_jouer);
        
        playButton.setOnClickListener(new ChallengeOverPlayListener(this));
    }
}
