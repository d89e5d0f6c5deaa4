/*
 * Builds the standard smileys screen from the database rows of pack 0 and opens a description
 * dialog when a shown smiley is tapped. onCreateView walks the cursor and pairs each row with a
 * running position starting at 1 to find that slot's views, image and name. It then fills them
 * from the row's unlocked flag and three condition flags. A tap reaches showSmileyDescription
 * through StandardSmileyInfoClickListener, and the dialog's OK button goes through
 * StandardSmileyDismissListener; both listeners first play effects through ActiviteSmileys.
 */
package com.velretia.android.bricksandsmileys;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the standard smileys (pack 0) with their progress indicators. Unlike the pack fragments, it
 * has no locked panel.
 */
public class StandardSmileyFragment extends Fragment
{
	/**
	 * The framework recreates fragments through a public no-argument constructor, so this one must
	 * stay even though it is empty.
	 */
	public StandardSmileyFragment(){

	}

	// Affichage de la fenetre

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View illustration = inflater.inflate(R.layout.fragment_activite_smileys_standard, container, false);

		// On charge le statut de chaque smiley pour l'afficher
		
		int key = 1;
		
		// Columns read below: 1 is the smiley id handed to the click listener, 3 the unlocked
		// flag, and 4, 5 and 6 the flags behind the solo, equipe and defi indicators.
		Cursor cursor = ActiviteSmileys.database.querySmileysByPack(0);
	 	// An empty result skips the loop, leaving every slot as the layout defines it.
	 	if (cursor.moveToFirst()) // Si le tableau n'est pas vide
	 	{	
	 		do
	 		{
	 			// Slots are chosen by row position, not by column 1: the third row returned fills
	 			// slot 3 whatever id it holds, so the query's row order must match the layout's
	 			// slot order.
	 			int id = key;
	 			
	 			// Indexes used below: 0 is the smiley image, 1 its name, and 2 to 4 the solo,
	 			// equipe and defi indicators.
	 			int layout_id[] = ActiviteSmileys.getSmileyViewIds(id);
	 			int image_id = ActiviteSmileys.getSmileyImage(id, 0);
	 			int nom_id = ActiviteSmileys.getSmileyName(id, 0);
	 			
	 			// On cree une image et un texte pour chaque smiley
	 			ImageView smiley_image = (ImageView) illustration.findViewById(layout_id[0]);
	 			TextView smiley_nom = (TextView) illustration.findViewById(layout_id[1]);
	 			
	 			ImageView solo_image = (ImageView) illustration.findViewById(layout_id[2]);
	 			ImageView equipe_image = (ImageView) illustration.findViewById(layout_id[3]);
	 			ImageView defi_image = (ImageView) illustration.findViewById(layout_id[4]);
	 			
	 			// Rows not unlocked are left as the layout defines them and get no click listener.
	 			if (cursor.getInt(3) == 1) // Si le smiley est debloque
	 			{		 				
	 				// On regarde si l'une des trois conditions a ete remplie pour afficher le smiley
	 				// sinon on affiche une image et un message du type "A liberer"
	 				if ((cursor.getInt(4) == 0) && (cursor.getInt(5) == 0) && (cursor.getInt(6) == 0))
	 				{	 				
	 					// No condition is met yet, so this shows the unknown image and a grey
	 					// placeholder text and attaches no listener; tapping it opens nothing.
	 					smiley_image.setImageResource(R.drawable.smiley_inconnu); 		 				
	 					smiley_nom.setText(R.string.smileys_a_liberer);
	 					smiley_nom.setTextColor(Color.parseColor("#999999"));
	 				}
	 				else
	 				{
	 					// On affiche le smiley
	 					smiley_image.setImageResource(image_id);
	 					smiley_nom.setText(nom_id);
	 					
	 					// On affiche la description du smiley au clic
	 					int smileyId = cursor.getInt(1);
	 					// The dialog is picked by the stored id in column 1, while the image and
	 					// name above come from the slot position.
	 					smiley_image.setOnClickListener(new StandardSmileyInfoClickListener(this, smileyId));

	 				} // Fin si
	 				
	 				// On colore ou non les trois indicateurs selon leur etat de debloquage
	 				if (cursor.getInt(4) == 0)
	 				{
	 					// Each flag sets its indicator on its own: flags 1, 0, 0 give a coloured
	 					// solo and grey equipe and defi, and the smiley itself is shown because
	 					// one flag is set.
	 					solo_image.setImageResource(R.drawable.solo_grise_petit);
	 				} else {
	 					solo_image.setImageResource(R.drawable.solo_colore_petit);
	 				}
	 				
	 				if (cursor.getInt(5) == 0)
	 				{
	 					equipe_image.setImageResource(R.drawable.equipe_grise_petit);
	 				} else {
	 					equipe_image.setImageResource(R.drawable.equipe_colore_petit);
	 				}
	 				
	 				if (cursor.getInt(6) == 0)
	 				{
	 					defi_image.setImageResource(R.drawable.defi_grise_petit);
	 				} else {
	 					defi_image.setImageResource(R.drawable.defi_colore_petit);
	 				}
				
	 			} // Fin si
				
	 			// Advanced for every row, locked ones included, so later rows still land in their
	 			// own slots.
	 			key += 1;
	 			
	 		} // On reboucle pour chaque smiley
	 		while (cursor.moveToNext());
	 	} // Fin si
	 	// Reached on both paths, including the empty result.
	 	cursor.close();

        // On retourne le layout complet
        return illustration;
    }
        
    // Fonction d'affichage de la description du smiley d'index n
    void showSmileyDescription(int n)
	{
		// On definit la description a partir du layout message_description_smiley.xml
		LayoutInflater inflater = getActivity().getLayoutInflater(); 
		View layout = inflater.inflate(R.layout.message_description_smiley,
						(ViewGroup) getActivity().findViewById(R.id.message_description_smiley));
					
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(layout);
		// Back presses and outside taps don't close the dialog; only the OK button does, and that
		// button also plays the effects.
		builder.setCancelable(false);
		
		ImageView image = (ImageView) layout.findViewById(R.id.message_description_smiley_image);
		TextView nom = (TextView) layout.findViewById(R.id.message_description_smiley_nom);
		TextView descr = (TextView) layout.findViewById(R.id.message_description_smiley_description);
		
		TextView descr_pieces = (TextView) layout.findViewById(R.id.message_description_smiley_pieces_description);
		TextView nb_pieces = (TextView) layout.findViewById(R.id.message_description_smiley_pieces_nb);
		ImageView image_pieces = (ImageView) layout.findViewById(R.id.message_description_smiley_pieces_image);

		// n is the id from column 1. Ids 1 to 18 each set the image, name, description and pieces
		// wording. Any other value matches no case, so the dialog keeps the layout's defaults.
		switch (n){
			case 1 : 
				image.setImageResource(R.drawable.smiley_1);
				nom.setText(R.string.smiley_1);
				descr.setText(R.string.smiley_1_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				// Most smileys show 2 pieces; case 5 shows 10, and case 9 shows 4 with the plural
				// wording.
				nb_pieces.setText("2");
				break;
			case 2 : 
				image.setImageResource(R.drawable.smiley_2);
				nom.setText(R.string.smiley_2);
				descr.setText(R.string.smiley_2_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 3 : 
				image.setImageResource(R.drawable.smiley_3);
				nom.setText(R.string.smiley_3);
				descr.setText(R.string.smiley_3_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 4 : 
				image.setImageResource(R.drawable.smiley_4);
				nom.setText(R.string.smiley_4);
				descr.setText(R.string.smiley_4_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 5 : 
				image.setImageResource(R.drawable.smiley_5);
				nom.setText(R.string.smiley_5);
				descr.setText(R.string.smiley_5_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("10");
				break;
			case 6 : 
				image.setImageResource(R.drawable.smiley_6);
				nom.setText(R.string.smiley_6);
				descr.setText(R.string.smiley_6_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 7 : 
				image.setImageResource(R.drawable.smiley_7);
				nom.setText(R.string.smiley_7);
				descr.setText(R.string.smiley_7_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 8 : 
				image.setImageResource(R.drawable.smiley_8);
				nom.setText(R.string.smiley_8);
				descr.setText(R.string.smiley_8_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 9 : 
				image.setImageResource(R.drawable.smiley_9);
				nom.setText(R.string.smiley_9);
				descr.setText(R.string.smiley_9_description);
				descr_pieces.setText(R.string.smiley_description_pieces_pluriel);
				nb_pieces.setText("4");
				break;
			case 10 : 
				image.setImageResource(R.drawable.smiley_10);
				nom.setText(R.string.smiley_10);
				descr.setText(R.string.smiley_10_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 11 : 
				image.setImageResource(R.drawable.smiley_11);
				nom.setText(R.string.smiley_11);
				descr.setText(R.string.smiley_11_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 12 : 
				image.setImageResource(R.drawable.smiley_12);
				nom.setText(R.string.smiley_12);
				descr.setText(R.string.smiley_12_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 13 : 
				image.setImageResource(R.drawable.smiley_13);
				nom.setText(R.string.smiley_13);
				descr.setText(R.string.smiley_13_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 14 : 
				image.setImageResource(R.drawable.smiley_14);
				nom.setText(R.string.smiley_14);
				descr.setText(R.string.smiley_14_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 15 : 
				image.setImageResource(R.drawable.smiley_15);
				nom.setText(R.string.smiley_15);
				descr.setText(R.string.smiley_15_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 16 : 
				image.setImageResource(R.drawable.smiley_16);
				nom.setText(R.string.smiley_16);
				descr.setText(R.string.smiley_16_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			case 17 :
				image.setImageResource(R.drawable.smiley_17);
				nom.setText(R.string.smiley_17);
				descr.setText(R.string.smiley_17_description);
				descr_pieces.setText(R.string.smiley_description_pieces_pauvre_masculin);
				// Cases 17 and 18 use the pauvre wording with no count and hide the number and its
				// image; GONE also frees their space in the layout.
				nb_pieces.setVisibility(View.GONE);
				image_pieces.setVisibility(View.GONE);
				break;
			case 18 : 
				image.setImageResource(R.drawable.smiley_18);
				nom.setText(R.string.smiley_18);
				descr.setText(R.string.smiley_18_description);
				descr_pieces.setText(R.string.smiley_description_pieces_pauvre_pluriel);
				nb_pieces.setVisibility(View.GONE);
				image_pieces.setVisibility(View.GONE);
				break;
		}

		// Bouton
		builder.setPositiveButton(R.string.ok, new StandardSmileyDismissListener(this));
				
	    // Affichage
	    builder.show();

	}
    
}
