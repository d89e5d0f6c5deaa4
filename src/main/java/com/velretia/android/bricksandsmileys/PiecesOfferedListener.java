package com.velretia.android.bricksandsmileys;

import android.content.DialogInterface;

/**
 * Boîte de dialogue des pièces offertes (clic sur "Merci").
 */

class PiecesOfferedListener implements DialogInterface.OnClickListener {

	final ActiviteAccueil homeActivity;

	PiecesOfferedListener(ActiviteAccueil homeActivity) {

		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		homeActivity.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Activité Accueil", "Message Pièces Offertes", "Merci", null).build());
		homeActivity.startEffects();

		// On crédite les trois pièces offertes puis on met l'affichage à jour.

		PieceRecord piece = homeActivity.database.getPiece(1);

		// Read-modify-write on piece record 1: each click adds 3, so 10 becomes 13, and the count
		// on screen is refreshed only after the write.
		piece.setCount(piece.getCount()+3);
		homeActivity.database.updatePiece(1, piece);
		homeActivity.updatePiecesCount();
	}
}
