/*
 * Builds the pack 2 page of the smiley pager from the database rows for pack 2 and shows a
 * description dialog for smileys that can be opened. onCreateView walks the cursor and takes each
 * row's view ids, picture and name from ActiviteSmileys by position. It draws each row as unknown
 * or revealed, with three mode icons. The unlock button leads to the shop through
 * PackTwoUnlockClickListener, and PackTwoSmileyClickListener receives the id stored in the row.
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

public class PackTwoFragment extends Fragment {

    // Builds the smiley list of pack 2
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_activite_smileys_pack, container, false);
        View liste = rootView.findViewById(R.id.smileys_smiley_liste);
        View bloque = rootView.findViewById(R.id.smileys_smiley_bloque);
        ImageView pack = (ImageView) rootView.findViewById(R.id.smileys_smiley_pack_image);
        View debloquer = rootView.findViewById(R.id.smileys_smiley_pack_debloquer);
        pack.setImageResource(R.drawable.smiley_29_petit);
        debloquer.setOnClickListener(new PackTwoUnlockClickListener(this));
        debloquer.setOnTouchListener(new PackTwoUnlockTouchListener(this, debloquer));
        // Position of the current row within pack 2, starting at 1. It rises once per cursor row,
        // so the second row fills slot 2 and gets the second picture and name of pack 2.
        int i = 1;
        // Columns read below: 1 is the smiley id, 3 picks the open or closed drawing, and 4, 5 and
        // 6 drive the solo, equipe and defi icons. An empty cursor skips the loop and leaves every
        // slot as inflated.
        Cursor c = ActiviteSmileys.database.querySmileysByPack(2);
        if(c.moveToFirst()) {
        	do {
	        	int ids[] = ActiviteSmileys.getSmileyViewIds(i);
	        	int image = ActiviteSmileys.getSmileyImage(i, 2);
	        	int nom = ActiviteSmileys.getSmileyName(i, 2);
	        	ImageView im = (ImageView) rootView.findViewById(ids[0]);
	        	TextView nomView = (TextView) rootView.findViewById(ids[1]);
	        	ImageView solo = (ImageView) rootView.findViewById(ids[2]);
	        	ImageView equipe = (ImageView) rootView.findViewById(ids[3]);
	        	ImageView defi = (ImageView) rootView.findViewById(ids[4]);
	        	if(c.getInt(3) == 1) {
	        		// Only the first row decides the panels. With column 3 equal to 1 the bloque
	        		// panel is hidden; otherwise the list is hidden. Later rows never change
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
	        			// outside 29 to 38 opens the dialog with only the layout's default
	        			// content.
	        			int smiley_id = c.getInt(1);
	        			im.setOnClickListener(new PackTwoSmileyClickListener(this, smiley_id));
	        		}
	        		// Each icon is coloured when its flag is non-zero and grey when it is zero,
	        		// independently of the picture above. For example, flags 0, 1, 1 leave solo
	        		// grey and colour equipe and defi.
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
	        		// A row without column 3 equal to 1 is drawn unknown with every icon grey,
	        		// whatever its flags hold.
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
		// Ids 29 to 38 each set the picture, name, description and pieces text. 31 and 34 take the
		// feminin text, and the count is 2 wherever it is shown.
		switch(id) {
		case 29:
			image.setImageResource(R.drawable.smiley_29);
			nom.setText(R.string.smiley_29);
			description.setText(R.string.smiley_29_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 30:
			image.setImageResource(R.drawable.smiley_30);
			nom.setText(R.string.smiley_30);
			description.setText(R.string.smiley_30_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 31:
			image.setImageResource(R.drawable.smiley_31);
			nom.setText(R.string.smiley_31);
			description.setText(R.string.smiley_31_description);
			pieces_description.setText(R.string.smiley_description_pieces_feminin);
			pieces_nb.setText("2");
			break;
		case 32:
			image.setImageResource(R.drawable.smiley_32);
			nom.setText(R.string.smiley_32);
			description.setText(R.string.smiley_32_description);
			// Smiley 32 uses the pauvre text and hides both the count and the pieces image, so
			// only the sentence remains.
			pieces_description.setText(R.string.smiley_description_pieces_pauvre_masculin);
			pieces_nb.setVisibility(View.GONE);
			pieces_image.setVisibility(View.GONE);
			break;
		case 33:
			image.setImageResource(R.drawable.smiley_33);
			nom.setText(R.string.smiley_33);
			description.setText(R.string.smiley_33_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 34:
			image.setImageResource(R.drawable.smiley_34);
			nom.setText(R.string.smiley_34);
			description.setText(R.string.smiley_34_description);
			pieces_description.setText(R.string.smiley_description_pieces_feminin);
			pieces_nb.setText("2");
			break;
		case 35:
			image.setImageResource(R.drawable.smiley_35);
			nom.setText(R.string.smiley_35);
			description.setText(R.string.smiley_35_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 36:
			image.setImageResource(R.drawable.smiley_36);
			nom.setText(R.string.smiley_36);
			description.setText(R.string.smiley_36_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 37:
			image.setImageResource(R.drawable.smiley_37);
			nom.setText(R.string.smiley_37);
			description.setText(R.string.smiley_37_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		case 38:
			image.setImageResource(R.drawable.smiley_38);
			nom.setText(R.string.smiley_38);
			description.setText(R.string.smiley_38_description);
			pieces_description.setText(R.string.smiley_description_pieces_masculin);
			pieces_nb.setText("2");
			break;
		}
		// OK hands control to PackTwoDialogOkListener; show() then builds and displays the dialog.
		builder.setPositiveButton(R.string.ok, new PackTwoDialogOkListener(this));
        builder.show();
	}
}
