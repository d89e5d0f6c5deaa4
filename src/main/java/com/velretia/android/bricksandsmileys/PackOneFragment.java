/*
 * Builds the pack 1 page of the smiley pager from the database rows for pack 1 and shows a
 * description dialog for smileys that can be opened. onCreateView walks the cursor and takes each
 * row's view ids, picture and name from ActiviteSmileys by position. It then draws the row as
 * unknown or revealed, with its three mode icons. The unlock button leads to the shop through
 * PackOneUnlockClickListener, and PackOneSmileyClickListener calls showSmileyDescription with the
 * id stored in the row.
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

public class PackOneFragment extends Fragment {

    // Builds the smiley list of pack 1
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_activite_smileys_pack, container, false);
        View liste = rootView.findViewById(R.id.smileys_smiley_liste);
        View bloque = rootView.findViewById(R.id.smileys_smiley_bloque);
        ImageView pack = (ImageView) rootView.findViewById(R.id.smileys_smiley_pack_image);
        View debloquer = rootView.findViewById(R.id.smileys_smiley_pack_debloquer);
        pack.setImageResource(R.drawable.smiley_19_petit);
        debloquer.setOnClickListener(new PackOneUnlockClickListener(this));
        debloquer.setOnTouchListener(new PackOneUnlockTouchListener(this, debloquer));
        // Position of the current row within the pack, starting at 1. It rises once per cursor
        // row, so the third cursor row fills the third layout slot with i = 3.
        int i = 1;
        // Columns read below: 1 holds the smiley id given to the click listener, 3 picks the open
        // or closed drawing, and 4, 5 and 6 drive the solo, equipe and defi icons. An empty cursor
        // skips the loop and leaves every slot as inflated.
        Cursor c = ActiviteSmileys.database.querySmileysByPack(1);
        if(c.moveToFirst()) {
        	do {
	        	int ids[] = ActiviteSmileys.getSmileyViewIds(i);
	        	int image = ActiviteSmileys.getSmileyImage(i, 1);
	        	int nom = ActiviteSmileys.getSmileyName(i, 1);
	        	ImageView im = (ImageView) rootView.findViewById(ids[0]);
	        	TextView nomView = (TextView) rootView.findViewById(ids[1]);
	        	ImageView solo = (ImageView) rootView.findViewById(ids[2]);
	        	ImageView equipe = (ImageView) rootView.findViewById(ids[3]);
	        	ImageView defi = (ImageView) rootView.findViewById(ids[4]);
	        	if(c.getInt(3) == 1) {
	        		// Only the first row decides the panels. When it has column 3 equal to 1 the
	        		// bloque panel is hidden; otherwise the list is hidden. Later rows never touch
	        		// either panel.
	        		if(c.isFirst())
	        			bloque.setVisibility(View.INVISIBLE);
	        		// With all three flags at zero the smiley stays a grey unknown placeholder and
	        		// no click listener is attached here, so a tap opens nothing.
	        		if(c.getInt(4) == 0 && c.getInt(5) == 0 && c.getInt(6) == 0) {
	        			im.setImageResource(R.drawable.smiley_inconnu);
	        			nomView.setText(R.string.smileys_a_liberer);
	        			nomView.setTextColor(Color.parseColor("#999999"));
	        		}else {
	        			im.setImageResource(image);
	        			nomView.setText(nom);
	        			// The id from column 1, not i, reaches showSmileyDescription. An id
	        			// outside 19 to 28 opens the dialog with only the layout's default
	        			// content.
	        			int smiley_id = c.getInt(1);
	        			im.setOnClickListener(new PackOneSmileyClickListener(this, smiley_id));
	        		}
	        		// Each icon is coloured when its flag is non-zero and grey when it is zero,
	        		// regardless of the picture chosen above. For example, flags 1, 0, 0 give a
	        		// coloured solo icon with grey equipe and defi icons.
	        		if(c.getInt(4) == 0)
	        			solo.setImageResource(R.drawable.solo_grise_petit);
	        		else
	        			solo.setImageResource(R.drawable.solo_colore_petit);
	        		if(c.getInt(5) == 0)
	        			equipe.setImageResource(R.drawable.equipe_grise_petit);
	        		else
	        			equipe.setImageResource(R.drawable.equipe_colore_petit);
	        		if(c.getInt(6) == 0)
	        			defi.setImageResource(R.drawable.defi_grise_petit);
	        		else
	        			defi.setImageResource(R.drawable.defi_colore_petit);
	        	}else {
	        		if(c.isFirst())
	        			liste.setVisibility(View.INVISIBLE);
	        		// A row without column 3 equal to 1 is drawn unknown with all three icons
	        		// grey, whatever its flags hold.
	        		im.setImageResource(R.drawable.smiley_inconnu);
	        		nomView.setText(R.string.smileys_a_liberer);
	        		nomView.setTextColor(Color.parseColor("#999999"));
	        		solo.setImageResource(R.drawable.solo_grise_petit);
	        		equipe.setImageResource(R.drawable.equipe_grise_petit);
	        		defi.setImageResource(R.drawable.defi_grise_petit);
	        	}
	        	i++;
        	}while(c.moveToNext());
        }
        c.close();
        return rootView;
    }

    /**
     * Needs the fragment attached to an activity, since both the inflater and the builder come
     * from getActivity().
     */
    void showSmileyDescription(int id) {
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.message_description_smiley, (ViewGroup) getActivity().findViewById(R.id.message_description_smiley));
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        // Not cancelable, so back presses and outside taps leave the dialog open; only OK closes
        // it.
        builder.setCancelable(false);
		ImageView image = (ImageView) dialogView.findViewById(R.id.message_description_smiley_image);
		TextView nom = (TextView) dialogView.findViewById(R.id.message_description_smiley_nom);
		TextView description = (TextView) dialogView.findViewById(R.id.message_description_smiley_description);
		TextView pieces_description = (TextView) dialogView.findViewById(R.id.message_description_smiley_pieces_description);
		TextView pieces_nb = (TextView) dialogView.findViewById(R.id.message_description_smiley_pieces_nb);
		ImageView pieces_image = (ImageView) dialogView.findViewById(R.id.message_description_smiley_pieces_image);
		// Ids 19 to 28 each set the picture, name, description and pieces text. The count is 2
		// except for 27, which shows 10.
		switch(id) {
		case 19:
			image.setImageResource(R.drawable.smiley_19);
			nom.setText(R.string.smiley_19);
			description.setText(R.string.smiley_19_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 20:
			image.setImageResource(R.drawable.smiley_20);
			nom.setText(R.string.smiley_20);
			description.setText(R.string.smiley_20_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 21:
			image.setImageResource(R.drawable.smiley_21);
			nom.setText(R.string.smiley_21);
			description.setText(R.string.smiley_21_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 22:
			image.setImageResource(R.drawable.smiley_22);
			nom.setText(R.string.smiley_22);
			description.setText(R.string.smiley_22_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 23:
			image.setImageResource(R.drawable.smiley_23);
			nom.setText(R.string.smiley_23);
			description.setText(R.string.smiley_23_description);
			// Smiley 23 uses the pauvre text and hides both the count and the pieces image, so
			// only the sentence remains.
			pieces_description.setText(R.string.smiley_description_pieces_pauvre_masculin);
			pieces_nb.setVisibility(View.GONE);
			pieces_image.setVisibility(View.GONE);
			break;
		case 24:
			image.setImageResource(R.drawable.smiley_24);
			nom.setText(R.string.smiley_24);
			description.setText(R.string.smiley_24_description);
			pieces_description.setText(R.string.smiley_description_pieces_feminin);
			pieces_nb.setText("2");
			break;
		case 25:
			image.setImageResource(R.drawable.smiley_25);
			nom.setText(R.string.smiley_25);
			description.setText(R.string.smiley_25_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 26:
			image.setImageResource(R.drawable.smiley_26);
			nom.setText(R.string.smiley_26);
			description.setText(R.string.smiley_26_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 27:
			image.setImageResource(R.drawable.smiley_27);
			nom.setText(R.string.smiley_27);
			description.setText(R.string.smiley_27_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("10");
			break;
		case 28:
			image.setImageResource(R.drawable.smiley_28);
			nom.setText(R.string.smiley_28);
			description.setText(R.string.smiley_28_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		}
		// OK hands control to PackOneDialogOkListener; show() then builds and displays the dialog.
		builder.setPositiveButton(R.string.ok, new PackOneDialogOkListener(this));
        builder.show();
	}
}
