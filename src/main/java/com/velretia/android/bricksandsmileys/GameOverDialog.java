/*
 * Builds the solo game-over dialog: a game-over or new-record title, a score breakdown by smileys,
 * sets, bricks and duration, the activity's total score, the smileys and pieces counts, and the
 * rate and play buttons. Each breakdown row shows a count, taken from the activity's game or
 * pieces, and that count times a fixed weight.
 */
package com.velretia.android.bricksandsmileys;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

class GameOverDialog extends Dialog {
    
    final ActiviteJeu activity;
    
    private final boolean newRecord;
    
    GameOverDialog (ActiviteJeu activity, Context context, boolean newRecord) {
        
        super(context);
        
        
        this.activity   = activity;
        
        this.newRecord = newRecord;
    }
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.message_partie_terminee);
        
        // The title goes through the activity's gameOverDialog field, which must refer to a dialog
        // by now; newRecord picks one of the two titles.
        if (this.newRecord == false) {
            
            this.activity.gameOverDialog.setTitle(R.string.message_partie_terminee_game_over);
        }
        
        if (this.newRecord == true) {
            
            this.activity.gameOverDialog.setTitle(R.string.message_partie_terminee_nouveau_record);
        }
        
        // pieces[0] is the smileys count, used both for the smileys row and for the smileys earned
        // line below; pieces[1] is shown as the pieces total.
        int[] pieces = this.activity.getPieces();
        
        // Score - Smileys
        
        TextView smileysCount = (TextView) this.findViewById(R.id.message_partie_terminee_smileys_nb);
        TextView smileysScore = (TextView) this.findViewById(R.id.message_partie_terminee_smileys_score);
        
        // Each smiley counts 1000, so 3 smileys show "3 x" and 3000.
        int smileysScoreValue = pieces[0] * 1000;
        
        smileysCount.setText(String.valueOf(pieces[0]) + " x");
        smileysScore.setText(String.valueOf(smileysScoreValue));
        
        // Score - Ensembles
        
        TextView groupsCount = (TextView) this.findViewById(R.id.message_partie_terminee_ensembles_nb);
        TextView groupsScore = (TextView) this.findViewById(R.id.message_partie_terminee_ensembles_score);
        
        // Each valid set counts 100; for example, 5 sets show "5 x" and 500.
        int groupsScoreValue = this.activity.game.getValidSets() * 100;
        
        groupsCount.setText(String.valueOf(this.activity.game.getValidSets()) + " x");
        groupsScore.setText(String.valueOf(groupsScoreValue));
        
        // Score - Briques
        
        TextView bricksCount = (TextView) this.findViewById(R.id.message_partie_terminee_briques_nb);
        TextView bricksScore = (TextView) this.findViewById(R.id.message_partie_terminee_briques_score);
        
        // Bricks count 10 each and are shown with a plus sign: 40 bricks give "+ 400".
        int bricksScoreValue = this.activity.game.getValidBricks() * 10;
        
        bricksCount.setText(String.valueOf(this.activity.game.getValidBricks()) + " x");
        bricksScore.setText("+ " + String.valueOf(bricksScoreValue));
        
        // Score - Durée
        
        TextView timeCount = (TextView) this.findViewById(R.id.message_partie_terminee_duree_nb);
        TextView timeScore = (TextView) this.findViewById(R.id.message_partie_terminee_duree_score);
        
        // Duration counts 2 per unit and is shown with a minus sign: a duration of 120 gives "-
        // 240".
        int timeScoreValue = this.activity.game.getDuration() * 2;
        
        timeCount.setText(String.valueOf(this.activity.game.getDuration()) + " x");
        timeScore.setText("- " + String.valueOf(timeScoreValue));
        
        // Total score
        
        TextView totalScore = (TextView) this.findViewById(R.id.message_partie_terminee_total_score);
        
        // The total comes from getScore and not from the rows above, so changing a weight here
        // changes only the breakdown that is displayed.
        totalScore.setText(String.valueOf(this.activity.getScore()));
        
        // Smileys
        
        TextView smileysPiecesGet   = (TextView) this.findViewById(R.id.message_partie_terminee_smileys_pieces_nb);
        TextView smileysPiecesTotal = (TextView) this.findViewById(R.id.message_partie_terminee_pieces_pieces_nb);
        
        smileysPiecesGet.setText(String.valueOf(pieces[0]));
        smileysPiecesTotal.setText(String.valueOf(pieces[1]));
        
        // Boutons
        
        View ratingButton = this.findViewById(R.id.message_partie_terminee_noter);
        TextView playButton = (TextView) this.findViewById(R.id.message_partie_terminee_jouer);
        
        // Both button listeners receive this dialog, so they can dismiss it and reach the
        // activity.
        ratingButton.setOnClickListener(new GameOverRateListener(this));
        playButton.setOnClickListener(new GameOverPlayListener(this));
    }
}
