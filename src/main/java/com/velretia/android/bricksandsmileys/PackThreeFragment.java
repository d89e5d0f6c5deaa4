/*
 * Builds the pack 3 page of the smileys screen from one database query and opens a description
 * dialog for a smiley on demand. onCreateView inflates the page and wires the unlock button of the
 * locked panel. It then walks the cursor row by row, filling numbered view slots and hiding
 * whichever of the two panels does not apply. Slots that show a real smiley get a
 * PackThreeSmileyClickListener, which calls back into showSmileyDescription with the id read from
 * the row. That method builds a fresh AlertDialog each time, with PackThreeDialogOkListener as its
 * only exit. The static ActiviteSmileys database, helpers and effects are used directly, so they
 * must be set up before onCreateView runs.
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
 * Shows the pack 3 smileys as either the list with progress indicators or a locked panel whose
 * button leads to the shop.
 */
public class PackThreeFragment extends Fragment
{
	/**
	 * Android re-creates fragments through this public no-argument constructor, so nothing is
	 * passed in here; all state is read from the database in onCreateView.
	 */
	public PackThreeFragment (){

	}

	// Affichage de la fenetre

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Build the view from a layout resource defined in XML.
        // When setting the container argument, Android uses the container (parent) view to correctly generate the layout
        // parameters of the root view in the inflated XML layout.
        // By setting attachToRoot to false, you tell the system not to attach the inflated layout to its parent.
    	
    	// On commence par creer une variable "illustration" qui correspond au layout "fragment_activite_smileys_pack"
    	// (voir res/layout)
    	
        View illustration = inflater.inflate(R.layout.fragment_activite_smileys_pack, container, false);

        // On recupere les differents "id" des elements qui composent le layout
        // Notamment les deux layout generaux (avant debloquage et apres debloquage)
        
        View smiley_liste = illustration.findViewById(R.id.smileys_smiley_liste);
		// Hidden by the first cursor row when the pack is unlocked; smiley_liste above is hidden
		// instead when it is locked.
		View smiley_bloque = illustration.findViewById(R.id.smileys_smiley_bloque);
		
		// Pack image and unlock button sit in the locked panel and are set up whether or not the
		// pack is unlocked.
		ImageView smileyPackImage = (ImageView) illustration.findViewById(R.id.smileys_smiley_pack_image);
		// Gets both a click listener that opens the shop and a touch listener built with this same
		// view, so one view carries the action and its press highlight.
		View smileyPackDebloquer = illustration.findViewById(R.id.smileys_smiley_pack_debloquer);
		
		// On affecte l'image du pack thematique
		smileyPackImage.setImageResource(R.drawable.smiley_39_petit);
		
		// Bouton de declenchement
        smileyPackDebloquer.setOnClickListener(new PackThreeUnlockClickListener(this));

        // Effets
        smileyPackDebloquer.setOnTouchListener(new PressHighlightTouchListener(this, smileyPackDebloquer));
	
		// On charge le statut de chaque smiley pour l'afficher
		
		int key = 1;
		
		// Rows are matched to view slots by position: key starts at 1, so the first row fills the
		// views of id 1, the second those of id 2, and so on. The query order therefore decides
		// which slot each smiley gets.
		Cursor cursor = ActiviteSmileys.database.querySmileysByPack(3); // On affiche qu'une partie des smileys (Pack 3)
	 	// An empty result leaves both panels visible with the layout's default contents.
	 	if (cursor.moveToFirst()) // Si le tableau n'est pas vide
	 	{	
	 		// This is a do/while after moveToFirst. The body runs for the row already positioned,
	 		// then moveToNext advances until it returns false after the last row.
	 		do
	 		{
	 			// The slot number comes from the running counter, not from any column: a third row
	 			// fills slot 3 whatever its smiley id.
	 			int id = key;
	 			
	 			// Slot views come in a fixed order: [0] image, [1] name, [2] to [4] the solo,
	 			// equipe and defi indicators.
	 			int layout_id[] = ActiviteSmileys.getSmileyViewIds(id);
	 			// Image and name resources are picked by slot number and pack 3. They are applied
	 			// only when the smiley is shown; hidden slots get the placeholder instead.
	 			int image_id = ActiviteSmileys.getSmileyImage(id, 3);
	 			int nom_id = ActiviteSmileys.getSmileyName(id, 3);
	 			
	 			// On cree une image et un texte pour chaque smiley
	 			ImageView smiley_image = (ImageView) illustration.findViewById(layout_id[0]);
	 			TextView smiley_nom = (TextView) illustration.findViewById(layout_id[1]);
	 			
	 			// The indicators follow columns 4, 5 and 6 of the same row, in that order: solo,
	 			// then equipe, then defi.
	 			ImageView solo_image = (ImageView) illustration.findViewById(layout_id[2]);
	 			ImageView equipe_image = (ImageView) illustration.findViewById(layout_id[3]);
	 			ImageView defi_image = (ImageView) illustration.findViewById(layout_id[4]);
	 			
	 			// Column 3 is the unlock flag. It is read on every row, but only the first row
	 			// switches panels, so all rows are expected to carry the same value.
	 			if (cursor.getInt(3) == 1) // Si le pack 3 a ete debloque
	 			{
	 				// Si c'est le premier smiley, on supprime le layout de blocage
	 				if (cursor.isFirst())
	 				{
	 					// INVISIBLE keeps the locked panel's space in the layout; only its content
	 					// disappears.
	 					smiley_bloque.setVisibility(View.INVISIBLE);
	 				}

	 				// On regarde si l'une des trois conditions a ete remplie pour afficher le smiley
	 				// sinon on affiche une image et un message du type "A liberer"
	 				if ((cursor.getInt(4) == 0) && (cursor.getInt(5) == 0) && (cursor.getInt(6) == 0))
	 				{	 				
	 					// None of the three goals reached: placeholder and no click listener, so
	 					// tapping this slot does nothing.
	 					smiley_image.setImageResource(R.drawable.smiley_inconnu); 		 				
	 					// Example: a row with 0, 0, 0 in columns 4 to 6 gets the placeholder, this
	 					// text, a grey name and, below, three grey indicators.
	 					smiley_nom.setText(R.string.smileys_a_liberer);
	 					// The grey text colour is only ever set, never reset, since each view is
	 					// filled once per inflation.
	 					smiley_nom.setTextColor(Color.parseColor("#999999"));
	 				}
	 				else
	 				{
	 					// On affiche le smiley
	 					smiley_image.setImageResource(image_id);
	 					// Reached when any of columns 4 to 6 is non-zero. For 0, 2, 0 the smiley
	 					// shows, only the equipe indicator is coloured, and a tap opens its
	 					// description.
	 					smiley_nom.setText(nom_id);
	 					
	 					// On affiche la description du smiley au clic
	 					int smileyId = cursor.getInt(1);
	 					// Column 1, not key, is the id passed to the dialog. It must be one of 39
	 					// to 48, or the dialog shows the layout defaults.
	 					smiley_image.setOnClickListener(new PackThreeSmileyClickListener(this, smileyId));

	 				} // Fin si
	 				
	 				// On colore ou non les trois indicateurs selon leur etat de debloquage
	 				if (cursor.getInt(4) == 0)
	 				{
	 					// Each indicator is coloured as soon as its own column is non-zero,
	 					// independently of the other two.
	 					solo_image.setImageResource(R.drawable.solo_grise_petit);
	 				} else {
	 					solo_image.setImageResource(R.drawable.solo_colore_petit);
	 				}
	 				
	 				// Column 5 drives the equipe indicator on its own: a row with 2, 0, 5 colours
	 				// solo and defi but leaves equipe grey.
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
	 			else // Si le pack 3 n'a pas encore ete debloque
	 			{
	 				// Si c'est le premier smiley, on supprime le layout d'affichage de la liste
	 				if (cursor.isFirst())
	 				{
	 					// Hides the list panel once, on the first row, so that only the locked
	 					// panel with its unlock button shows.
	 					smiley_liste.setVisibility(View.INVISIBLE);
	 				}
	 				
					// On affiche une image et un message du type "A liberer"
	 				smiley_image.setImageResource(R.drawable.smiley_inconnu);
					// Locked pack: every slot gets the placeholder and greyed indicators, and no
					// click listener.
					smiley_nom.setText(R.string.smileys_a_liberer);
					// Unlike the unlocked branch, columns 4 to 6 are never read here, so freed
					// counts do not show while the pack is locked.
					smiley_nom.setTextColor(Color.parseColor("#999999"));
					
					// On colorie en gris les trois indicateurs de niveau
					solo_image.setImageResource(R.drawable.solo_grise_petit);
					equipe_image.setImageResource(R.drawable.equipe_grise_petit);
					defi_image.setImageResource(R.drawable.defi_grise_petit);
					
	 			} // Fin sinon
				
	 			// Advances once per row, in step with moveToNext, so slots and rows stay aligned.
	 			key += 1;
	 			
	 		} // On reboucle pour chaque smiley
	 		while (cursor.moveToNext());
	 	} // Fin si
	 	// Closed once the loop ends, also for an empty result. By then everything needed from the
	 	// rows has been copied into views and listeners.
	 	cursor.close();

        // On retourne le layout complet
        return illustration;
    }
        
    // Fonction d'affichage de la description du smiley d'index n
    void showSmileyDescription(int n)
	{
		// On definit la description a partir du layout message_description_smiley.xml
		LayoutInflater inflater = getActivity().getLayoutInflater(); 
		// The layout is inflated fresh on each call, so views hidden for one smiley do not stay
		// hidden for the next.
		View layout = inflater.inflate(R.layout.message_description_smiley,
						(ViewGroup) getActivity().findViewById(R.id.message_description_smiley));
					
		// Each call builds a new dialog on this fragment's activity. getActivity() has to be
		// non-null, so this only works while the fragment is attached, as it is when a slot is
		// clicked.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The builder keeps this same layout object, so the lookups and setters below still change
		// what show() displays.
		builder.setView(layout);
		// Not cancelable, so back and outside taps are ignored. The OK button is the only way out,
		// and its sound plays on every close.
		builder.setCancelable(false);
		
		// Views are looked up in the freshly inflated layout, not in the activity, so each dialog
		// edits only its own copy.
		ImageView image = (ImageView) layout.findViewById(R.id.message_description_smiley_image);
		TextView nom = (TextView) layout.findViewById(R.id.message_description_smiley_nom);
		TextView descr = (TextView) layout.findViewById(R.id.message_description_smiley_description);
		
		TextView descr_pieces = (TextView) layout.findViewById(R.id.message_description_smiley_pieces_description);
		TextView nb_pieces = (TextView) layout.findViewById(R.id.message_description_smiley_pieces_nb);
		ImageView image_pieces = (ImageView) layout.findViewById(R.id.message_description_smiley_pieces_image);

		// Only ids 39 to 48 are handled; any other n shows the layout's default texts and images.
		switch (n){
			// Example: n = 40 from a slot click shows smiley_40's image, name and description, the
			// smiley_description_pieces_masculin text and a count of 2.
			case 39 : 
				image.setImageResource(R.drawable.smiley_39);
				nom.setText(R.string.smiley_39);
				descr.setText(R.string.smiley_39_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				// Counts are literal strings, not localized resources.
				nb_pieces.setText("2");
				break;
				
			case 40 : 
				image.setImageResource(R.drawable.smiley_40);
				nom.setText(R.string.smiley_40);
				descr.setText(R.string.smiley_40_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;

			case 41 : 
				image.setImageResource(R.drawable.smiley_41);
				nom.setText(R.string.smiley_41);
				descr.setText(R.string.smiley_41_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
				
			case 42 : 
				image.setImageResource(R.drawable.smiley_42);
				nom.setText(R.string.smiley_42);
				descr.setText(R.string.smiley_42_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
				
			case 43 : 
				image.setImageResource(R.drawable.smiley_43);
				nom.setText(R.string.smiley_43);
				descr.setText(R.string.smiley_43_description);
				// Smiley 43 uses the "pauvre" text and hides the count and its pieces image; every
				// other case shows a count of 2.
				descr_pieces.setText(R.string.smiley_description_pieces_pauvre_masculin);
				// GONE rather than INVISIBLE, so the count and its image take no space in the
				// dialog.
				nb_pieces.setVisibility(View.GONE);
				image_pieces.setVisibility(View.GONE);
				break;
				
			case 44 : 
				image.setImageResource(R.drawable.smiley_44);
				nom.setText(R.string.smiley_44);
				descr.setText(R.string.smiley_44_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
				
			case 45 : 
				image.setImageResource(R.drawable.smiley_45);
				nom.setText(R.string.smiley_45);
				descr.setText(R.string.smiley_45_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
			
			case 46 : 
				image.setImageResource(R.drawable.smiley_46);
				nom.setText(R.string.smiley_46);
				descr.setText(R.string.smiley_46_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
				
			case 47 : 
				image.setImageResource(R.drawable.smiley_47);
				nom.setText(R.string.smiley_47);
				descr.setText(R.string.smiley_47_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				break;
				
			case 48 : 
				image.setImageResource(R.drawable.smiley_48);
				nom.setText(R.string.smiley_48);
				descr.setText(R.string.smiley_48_description);
				descr_pieces.setText(R.string.smiley_description_pieces_masculin);
				nb_pieces.setText("2");
				// Every case ends in break, so one smiley's settings never fall through into the
				// next; 48 is the last id handled.
				break;
		}

		// Bouton
		builder.setPositiveButton(R.string.ok, new PackThreeDialogOkListener(this));
		
	    // Affichage
	    builder.show();

	}
    
}
