/*
 * Builds the multiplayer player panels at the start of a team game (mode 2) or a challenge game
 * (mode 3). Each player n is drawn in the screen slot held in placeJoueurn: player 1 is looked up
 * in slots 1 to 3, player 2 in 2 to 4, player 3 in 3 or 4, and player 4 only in slot 4. In mode 2
 * a slot gets its player number; in mode 3 it gets the red frame and counters starting at 0
 * smileys and 30 bricks. Each panel is then made visible and slides in with its own animation,
 * players 3 and 4 only when getPlayerCount() allows. The run ends with the mode's closing step.
 */
package com.velretia.android.bricksandsmileys;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

class JoueursLayoutUpdater
  implements Runnable
{
  final ActiviteJeu jeu;
  
  JoueursLayoutUpdater(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    // Mode 2 labels the slot with the player's number and, unless surlignageDesactive is set,
    // highlights player 1's slot in blue.
    if (this.jeu.gameMode == 2)
    {
      // Stays null unless placeJoueur1 is 1, 2 or 3, the only slots matched here; the calls below
      // expect one of them to match.
      TextView numeroTextView = null;
      if (this.jeu.placeJoueur1 == 1) {
        numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_numero);
      }
      if (this.jeu.placeJoueur1 == 2) {
        numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_numero);
      }
      if (this.jeu.placeJoueur1 == 3) {
        numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_numero);
      }
      numeroTextView.setText(R.string.un);
      numeroTextView.setVisibility(View.VISIBLE);
      // With surlignageDesactive set, the slot keeps its default background and text colour, but
      // the number is still shown.
      if (!this.jeu.surlignageDesactive)
      {
        LinearLayout layout = null;
        if (this.jeu.placeJoueur1 == 1) {
          layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_layout_2);
        }
        if (this.jeu.placeJoueur1 == 2) {
          layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_layout_2);
        }
        if (this.jeu.placeJoueur1 == 3) {
          layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout_2);
        }
        // The inner layout_2 view of the slot carries the highlight background, while the outer
        // layout is the one shown and animated below.
        layout.setBackgroundResource(R.drawable.blanc_bleu_double);
        
        // The number text is coloured to match the blue frame, using the colour resource resolved
        // through Resources.
        numeroTextView.setTextColor(this.jeu.getResources().getColor(R.color.bleu));
      }
    }
    else if (this.jeu.gameMode == 3)
    {
      // Mode 3 looks up four views of player 1's slot together: the framed inner layout, the
      // counter row, and the smileys and bricks counters.
      LinearLayout layout = null;
      LinearLayout nbLayout = null;
      // All four views must be found for the chosen slot, because the calls after the lookups use
      // every one of them.
      TextView nbSmileysTextView = null;TextView nbBriquesTextView = null;
      if (this.jeu.placeJoueur1 == 1)
      {
        layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_layout_2);
        nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_nb_layout);
        nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_nb_smileys);
        nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_nb_briques);
      }
      if (this.jeu.placeJoueur1 == 2)
      {
        layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_layout_2);
        nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_nb_layout);
        nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_nb_smileys);
        nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_nb_briques);
      }
      if (this.jeu.placeJoueur1 == 3)
      {
        layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout_2);
        nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_layout);
        nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_smileys);
        nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_briques);
      }
      // Every player in mode 3 gets the same red frame, unlike mode 2, where only player 1 is
      // highlighted.
      layout.setBackgroundResource(R.drawable.blanc_rouge_double);
      
      // The counter row is made visible and reset to 0 smileys and 30 bricks, both in red.
      nbLayout.setVisibility(View.VISIBLE);
      // String.valueOf on a string literal returns that same text, so the counters read literally
      // 0 and 30.
      nbSmileysTextView.setText(String.valueOf("0"));
      nbSmileysTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
      nbBriquesTextView.setText(String.valueOf("30"));
      nbBriquesTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
    }
    // For any gameMode other than 2 or 3, the blocks above are skipped and only the panels are
    // shown and animated.
    LinearLayout joueurLayout = null;
    if (this.jeu.placeJoueur1 == 1) {
      joueurLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_1_layout);
    }
    if (this.jeu.placeJoueur1 == 2) {
      joueurLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_layout);
    }
    if (this.jeu.placeJoueur1 == 3) {
      joueurLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout);
    }
    // Visibility is set before the animation starts, so the panel is drawn while it slides in.
    joueurLayout.setVisibility(View.VISIBLE);
    // Each player uses its own animation resource, joueur_1 to joueur_4, chosen by player number
    // and not by slot.
    Animation anim = AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.joueur_1_apparition);
    joueurLayout.startAnimation(anim);
    // Player 2 follows the same steps as player 1 but without any highlight, since
    // surlignageDesactive is consulted only for player 1 in mode 2.
    if (this.jeu.gameMode == 2)
    {
      TextView numeroTextView = null;
      // Player 2 is matched against slots 2, 3 and 4; slot 1 is not looked up for this player.
      if (this.jeu.placeJoueur2 == 2) {
        numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_numero);
      }
      if (this.jeu.placeJoueur2 == 3) {
        numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_numero);
      }
      if (this.jeu.placeJoueur2 == 4) {
        numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_numero);
      }
      numeroTextView.setText(R.string.deux);
      numeroTextView.setVisibility(View.VISIBLE);
    }
    else if (this.jeu.gameMode == 3)
    {
      // Same four-view lookup and reset as for player 1, over slots 2 to 4.
      LinearLayout layout = null;
      LinearLayout nbLayout = null;
      TextView nbSmileysTextView = null;TextView nbBriquesTextView = null;
      if (this.jeu.placeJoueur2 == 2)
      {
        layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_layout_2);
        nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_nb_layout);
        nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_nb_smileys);
        nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_nb_briques);
      }
      if (this.jeu.placeJoueur2 == 3)
      {
        layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout_2);
        nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_layout);
        nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_smileys);
        nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_briques);
      }
      if (this.jeu.placeJoueur2 == 4)
      {
        layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_layout_2);
        nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_layout);
        nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_smileys);
        nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_briques);
      }
      layout.setBackgroundResource(R.drawable.blanc_rouge_double);
      
      nbLayout.setVisibility(View.VISIBLE);
      nbSmileysTextView.setText(String.valueOf("0"));
      nbSmileysTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
      nbBriquesTextView.setText(String.valueOf("30"));
      nbBriquesTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
    }
    // Requires placeJoueur2 to be 2, 3 or 4, as in the lookups above.
    LinearLayout joueurLayout2 = null;
    if (this.jeu.placeJoueur2 == 2) {
      joueurLayout2 = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_2_layout);
    }
    if (this.jeu.placeJoueur2 == 3) {
      joueurLayout2 = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout);
    }
    if (this.jeu.placeJoueur2 == 4) {
      joueurLayout2 = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_layout);
    }
    // Player 2's panel is shown and animated in any mode, like player 1's.
    joueurLayout2.setVisibility(View.VISIBLE);
    Animation anim2 = AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.joueur_2_apparition);
    joueurLayout2.startAnimation(anim2);
    // Player 3 is set up only when there are three or more players; with two players, slots 3 and
    // 4 are left untouched here.
    if (this.jeu.getPlayerCount() >= 3)
    {
      if (this.jeu.gameMode == 2)
      {
        TextView numeroTextView = null;
        // Player 3 is matched only against slots 3 and 4.
        if (this.jeu.placeJoueur3 == 3) {
          numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_numero);
        }
        if (this.jeu.placeJoueur3 == 4) {
          numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_numero);
        }
        numeroTextView.setText(R.string.trois);
        numeroTextView.setVisibility(View.VISIBLE);
      }
      else if (this.jeu.gameMode == 3)
      {
        LinearLayout layout = null;
        LinearLayout nbLayout = null;
        TextView nbSmileysTextView = null;TextView nbBriquesTextView = null;
        if (this.jeu.placeJoueur3 == 3)
        {
          layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout_2);
          nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_layout);
          nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_smileys);
          nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_nb_briques);
        }
        if (this.jeu.placeJoueur3 == 4)
        {
          layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_layout_2);
          nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_layout);
          nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_smileys);
          nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_briques);
        }
        layout.setBackgroundResource(R.drawable.blanc_rouge_double);
        
        nbLayout.setVisibility(View.VISIBLE);
        nbSmileysTextView.setText(String.valueOf("0"));
        nbSmileysTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
        nbBriquesTextView.setText(String.valueOf("30"));
        nbBriquesTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
      }
      LinearLayout joueurLayout3 = null;
      if (this.jeu.placeJoueur3 == 3) {
        joueurLayout3 = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_3_layout);
      }
      if (this.jeu.placeJoueur3 == 4) {
        joueurLayout3 = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_layout);
      }
      joueurLayout3.setVisibility(View.VISIBLE);
      Animation anim3 = AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.joueur_3_apparition);
      joueurLayout3.startAnimation(anim3);
    }
    // Player 4 is handled only when there are exactly four players and always uses slot 4, so no
    // placeJoueur4 value is read.
    if (this.jeu.getPlayerCount() == 4)
    {
      if (this.jeu.gameMode == 2)
      {
        TextView numeroTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_numero);
        numeroTextView.setText(R.string.quatre);
        numeroTextView.setVisibility(View.VISIBLE);
      }
      else if (this.jeu.gameMode == 3)
      {
        // Slot 4 views are looked up directly, as player 4 has no other slot.
        LinearLayout layout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_layout_2);
        LinearLayout nbLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_layout);
        TextView nbSmileysTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_smileys);
        TextView nbBriquesTextView = (TextView)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_nb_briques);
        layout.setBackgroundResource(R.drawable.blanc_rouge_double);
        
        nbLayout.setVisibility(View.VISIBLE);
        nbSmileysTextView.setText(String.valueOf("0"));
        nbSmileysTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
        nbBriquesTextView.setText(String.valueOf("30"));
        nbBriquesTextView.setTextColor(this.jeu.getResources().getColor(R.color.rouge));
      }
      LinearLayout joueurLayout4 = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_4_layout);
      joueurLayout4.setVisibility(View.VISIBLE);
      Animation anim4 = AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.joueur_4_apparition);
      joueurLayout4.startAnimation(anim4);
    }
    // Only mode 2 shows the next-player panel; its animation listener is attached only when
    // highlighting is on, after startAnimation has been called.
    if (this.jeu.gameMode == 2)
    {
      LinearLayout joueurSuivantLayout = (LinearLayout)this.jeu.findViewById(R.id.jeu_multijoueur_joueur_suivant_layout);
      joueurSuivantLayout.setVisibility(View.VISIBLE);
      Animation animSuivant = AnimationUtils.loadAnimation(this.jeu.getBaseContext(), R.anim.joueur_suivant_apparition);
      joueurSuivantLayout.startAnimation(animSuivant);
      if (!this.jeu.surlignageDesactive) {
        // The listener is handed this updater, so it can reach jeu when the next-player slide-in
        // finishes.
        animSuivant.setAnimationListener(new AnimationEndListener(this));
      }
    }
    else if (this.jeu.gameMode == 3)
    {
      // Mode 3 hands off to showMessage instead of showing a next-player panel.
      this.jeu.showMessage(10, null, (byte)2, (byte)0);
    }
  }
}
