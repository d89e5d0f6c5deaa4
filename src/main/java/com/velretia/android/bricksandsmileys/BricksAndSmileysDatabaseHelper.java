package com.velretia.android.bricksandsmileys;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Builds the ten game tables and their starting rows the first time the database file is created.
 * onUpgrade leaves the schema and data untouched, so raising the version only changes the stored
 * number. Tables, columns or seed rows added to onCreate later never reach a database that already
 * exists. Lowering the version fails, because the default onDowngrade of SQLiteOpenHelper throws.
 */
class BricksAndSmileysDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Set once in the constructor and never reassigned, so the helper keeps the same GameDatabase
	 * for its whole lifetime.
	 */
	final GameDatabase owner;

	/**
	 * The arguments go straight to SQLiteOpenHelper, and no file is opened here. onCreate runs
	 * only on the first getWritableDatabase or getReadableDatabase call. version must be at least
	 * 1, or the superclass constructor throws. A null nomFichier gives an in-memory database,
	 * which is rebuilt and reseeded each time a new helper opens it.
	 */
	public BricksAndSmileysDatabaseHelper(final GameDatabase gameDatabase, final Context context, final String nomFichier, final SQLiteDatabase.CursorFactory classeCurseur, final int version)
	{
		super(context, nomFichier, classeCurseur, version);
		owner = gameDatabase;
	}
	
	/**
	 * SQLiteOpenHelper calls this only when the database has no stored version yet, and it wraps
	 * the call in its own transaction. If any statement here throws, every table and row rolls
	 * back, the version stays unset, and onCreate runs again at the next open. Statements run in
	 * the order written, so each CREATE TABLE must come before the INSERTs into that table. Every
	 * column is INTEGER, and flags use 0 and 1.
	 */
	@Override
	/*
	 * Création et initialisation de la base de données
	 * Cette méthode ne sera appelée qu’une seule fois, lors de la création des tables
	 * Les tables de la base de données sont :
	 * 	- Smiley : tableau associatif permettant de stocker les informations relatives aux smileys (nombre de libérations, nombre de smileys obtenus à chaque libération, …)
	 *  - Booster : tableau associatif permettant de stocker les informations relatives aux boosters (type de booster, nombre de boosters disponibles)
	 *  - Mur : tableau associatif stockant les informations relatives à un mur (numéro du mur pour l’identifier, nombre de briques restantes à valider…)
	 *  - Ensemble : tableau associatif stockant les informations relatives à un ensemble (numéro de l’ensemble, couleur de l’ensemble, position, l’ensemble est valide)
	 *  - Emplacement : tableau associatif stockant les informations relatives aux emplacements composant un ensemble (numéro de l’emplacement pour l’identifier, sa couleur, sa valeur, sa valeur correcte, le numéro de l’ensemble auquel cet emplacement appartient, la brique est valide)
     *  - Message : tableau associatif permettant de stocker les informations relatives aux messages (numéro du message, nombre d’affichages du message)
     *  - Didacticiel : tableau associatif permettant de stocker les informations relatives aux boîtes de dialogue du didacticiel (numéro de la boîte de dialogue, nombre d’affichages)
	 *  - Pieces : tableau associatif stockant les informations relatives aux pièces (type de pièces, nombre de pièces de ce type)
	 *  - Records : tableau associatif stockant un score par type de record
	 *  - Divers : tableau associatif stockant d'autres valeurs numérotées
	 */
	public void onCreate(final SQLiteDatabase bdd)
	{
		// Création de la table Smiley (tableau associatif permettant de stocker les informations des smileys, nombre de libérations, nombre de smileys obtenus à chaque libération, …)
		String smiley_creation = "CREATE TABLE smiley (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , smiley_numero INTEGER, smiley_numero_pack INTEGER, smiley_debloque INTEGER, smiley_nb_liberations_solo INTEGER, smiley_nb_liberations_equipe INTEGER, smiley_nb_liberations_defi INTEGER, smiley_nb_smileys INTEGER, smiley_nb_pieces INTEGER, smiley_apparu_mur INTEGER, smiley_libere_mur INTEGER);";
		// The smiley table is created empty. All 48 of its rows are inserted further down, after
		// every table exists.
		bdd.execSQL(smiley_creation);
	
		// Création de la table Booster (tableau associatif permettant de stocker les informations des boosters, type de booster, nombre de boosters disponibles)
		String booster_creation = "CREATE TABLE booster (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , booster_type INTEGER, booster_nombre INTEGER);";
		// booster_type and booster_nombre have no constraints, so neither a negative count nor a
		// repeated type is rejected by the schema.
		bdd.execSQL(booster_creation);
	
		// Création de la table Mur (tableau associatif stockant les informations du mur, numéro du mur, nombre de briques restantes à valider…)
		String mur_creation = "CREATE TABLE mur (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , mur_numero INTEGER, mur_niveau INTEGER, mur_smiley INTEGER, mur_duree INTEGER, mur_nb_ensembles_restants INTEGER, mur_nb_briques_restantes INTEGER, mur_dernier_coup_position_1 INTEGER, mur_dernier_coup_position_2 INTEGER, mur_nb_ensembles_valides INTEGER, mur_nb_briques_validees INTEGER, mur_decompte INTEGER, mur_bloque INTEGER, mur_termine INTEGER, mur_mode INTEGER, mur_couleur_brique_bloquee INTEGER, mur_valeur_brique_bloquee INTEGER, mur_en_cours INTEGER);";
		// Only one wall row is seeded (mur_numero 1). Its INSERT lists all 17 columns besides _id,
		// in the same order as this CREATE, with 17 matching values. Adding a column here means
		// extending that INSERT in the same position.
		bdd.execSQL(mur_creation);
	
		// Création de la table Ensemble (tableau associatif stockant les informations des ensembles composant un mur, numéro, couleur, position, l’ensemble est valide)
		String ensemble_creation = "CREATE TABLE ensemble (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , ensemble_numero INTEGER, ensemble_couleur INTEGER, ensemble_position INTEGER, ensemble_correct INTEGER);";
		bdd.execSQL(ensemble_creation);

		// Création de la table Emplacement (tableau associatif stockant les informations relatives aux emplacements composant le mur, numéro de l’emplacement pour l’identifier, sa couleur, sa valeur, sa valeur correcte, le numéro de l’ensemble auquel cet emplacement appartient, la brique est valide)
		String emplacement_creation = "CREATE TABLE emplacement (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , emplacement_numero INTEGER, emplacement_couleur INTEGER, emplacement_valeur INTEGER, emplacement_ensemble INTEGER, emplacement_correct INTEGER, emplacement_valeur_correcte INTEGER);";
		// emplacement_ensemble holds an ensemble_numero, not the ensemble's _id, and no foreign
		// key ties the two tables. The link holds only because both sides use the numbers 1 to 6.
		// emplacement_numero follows ensemble × 10 + position, so it stays within 11 to 66 as long
		// as there are at most nine of each.
		bdd.execSQL(emplacement_creation);

        // Création de la table Message (tableau associatif permettant de stocker les informations relatives aux messages : numéro du message, nombre d’affichages du message)
        String message_creation = "CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , message_numero INTEGER, message_nb_affichage INTEGER);";
        bdd.execSQL(message_creation);

		// Création de la table Didacticiel (tableau associatif permettant de stocker les informations relatives au didacticiel : numéro de la boîte de dialogue, nombre de fois où elle a été affichée)
		String didacticiel_creation = "CREATE TABLE didacticiel (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , didacticiel_numero INTEGER, didacticiel_nb_affichage INTEGER);";
		bdd.execSQL(didacticiel_creation);
	
		// Création de la table Pièces (tableau associatif stockant les informations relatives aux pièces, type de pièces, nombre de pièces de ce type)
		String piece_creation = "CREATE TABLE piece (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , piece_type INTEGER, piece_nombre INTEGER);";
		bdd.execSQL(piece_creation);
	
		// Création de la table record (tableau associatif stockant un score par type de record)
		String record_creation = "CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , record_type INTEGER, record_score INTEGER);";
		bdd.execSQL(record_creation);

		// Création de la table divers (tableau associatif stockant d'autres valeurs numérotées)
		String divers_creation = "CREATE TABLE divers (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , divers_numero INTEGER, divers_valeur INTEGER);";
		// divers is the last table created. Every INSERT that follows depends on all ten tables
		// already existing.
		bdd.execSQL(divers_creation);

		// Création des enregistrements relatifs aux smileys dans la table smiley de la base de données
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (1, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (2, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (3, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (4, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (5, 0, 1, 0, 0, 0, 1, 10, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (6, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (7, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (8, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		// Smileys 9 and 18 are the only rows seeded with smiley_nb_smileys = 2; all the others
		// have 1. smiley_nb_pieces is 2 for most rows, 4 for smiley 9, 10 for smileys 5 and 27,
		// and 0 for smileys 17, 18, 23, 32 and 43.
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (9, 0, 1, 0, 0, 0, 2, 4, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (10, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		// Smiley 11 is the only row seeded with smiley_apparu_mur = 1, and the wall row inserted
		// below stores 11 in mur_smiley. The two belong together: changing the starting wall's
		// smiley means moving this flag to the matching smiley row.
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (11, 0, 1, 0, 0, 0, 1, 2, 1, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (12, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (13, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (14, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (15, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (16, 0, 1, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (17, 0, 1, 0, 0, 0, 1, 0, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (18, 0, 1, 0, 0, 0, 2, 0, 0, 0);");
		// From this row on, smileys belong to packs 1 to 3 and start locked (smiley_debloque = 0).
		// Pack 0 holds smileys 1 to 18, all unlocked, while packs 1, 2 and 3 hold ten each: 19–28,
		// 29–38 and 39–48.
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (19, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (20, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (21, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (22, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (23, 1, 0, 0, 0, 0, 1, 0, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (24, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (25, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (26, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (27, 1, 0, 0, 0, 0, 1, 10, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (28, 1, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (29, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (30, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (31, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (32, 2, 0, 0, 0, 0, 1, 0, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (33, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (34, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (35, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (36, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (37, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (38, 2, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (39, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (40, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (41, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (42, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (43, 3, 0, 0, 0, 0, 1, 0, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (44, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (45, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (46, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (47, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
		bdd.execSQL("INSERT INTO smiley (smiley_numero,smiley_numero_pack,smiley_debloque,smiley_nb_liberations_solo,smiley_nb_liberations_equipe,smiley_nb_liberations_defi,smiley_nb_smileys,smiley_nb_pieces,smiley_apparu_mur,smiley_libere_mur ) VALUES (48, 3, 0, 0, 0, 0, 1, 2, 0, 0);");
	
		// Création des enregistrements relatifs aux boosters dans la table booster de la base de données
		bdd.execSQL("INSERT INTO booster (booster_type,booster_nombre ) VALUES (1, 5);");
		// There are four booster types, 1 to 4, and each starts with 5 available. As in the other
		// tables, booster_type is not unique in the schema, so a second row with the same type
		// would be accepted.
		bdd.execSQL("INSERT INTO booster (booster_type,booster_nombre ) VALUES (2, 5);");
		bdd.execSQL("INSERT INTO booster (booster_type,booster_nombre ) VALUES (3, 5);");
		bdd.execSQL("INSERT INTO booster (booster_type,booster_nombre ) VALUES (4, 5);");
	
		// Création de l’enregistrement relatif au mur dans la table mur de la base de données
		bdd.execSQL("INSERT INTO mur (mur_numero,mur_niveau,mur_smiley,mur_duree,mur_nb_ensembles_restants,mur_nb_briques_restantes,mur_dernier_coup_position_1,mur_dernier_coup_position_2,mur_nb_ensembles_valides,mur_nb_briques_validees,mur_decompte,mur_bloque,mur_termine,mur_mode,mur_couleur_brique_bloquee,mur_valeur_brique_bloquee,mur_en_cours ) VALUES (1, 0, 11, 0, 6, 36, 0, 0, 0, 0, 40, 0, 0, 1, 0, 0, 0);");

		// Création des enregistrements relatifs aux ensembles dans la table ensemble de la base de données
		bdd.execSQL("INSERT INTO ensemble (ensemble_numero,ensemble_couleur,ensemble_position,ensemble_correct ) VALUES (1, 1, 1, 0);");
		// The wall row inserted above counts 6 remaining ensembles and 36 remaining bricks. These
		// match the six ensemble rows and the 6 × 6 emplacement rows, so adding or removing
		// ensembles or bricks means changing those counts as well. In every ensemble row, numero,
		// couleur and position carry the same number, and ensemble_correct starts at 0.
		bdd.execSQL("INSERT INTO ensemble (ensemble_numero,ensemble_couleur,ensemble_position,ensemble_correct ) VALUES (2, 2, 2, 0);");
		bdd.execSQL("INSERT INTO ensemble (ensemble_numero,ensemble_couleur,ensemble_position,ensemble_correct ) VALUES (3, 3, 3, 0);");
		bdd.execSQL("INSERT INTO ensemble (ensemble_numero,ensemble_couleur,ensemble_position,ensemble_correct ) VALUES (4, 4, 4, 0);");
		bdd.execSQL("INSERT INTO ensemble (ensemble_numero,ensemble_couleur,ensemble_position,ensemble_correct ) VALUES (5, 5, 5, 0);");
		bdd.execSQL("INSERT INTO ensemble (ensemble_numero,ensemble_couleur,ensemble_position,ensemble_correct ) VALUES (6, 6, 6, 0);");

        // Création des enregistrements relatifs aux emplacements de briques du mur (numéro = ensemble*10 + position)
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (11, 1, 2, 1, 0, 1);");
        // Across the 36 emplacement rows, from 11 just above to 66, each colour 1 to 6 appears
        // with each value 1 to 6 exactly once, and each ensemble holds the values 1 to 6 once
        // each. Changing the colour or value of one row without a matching change on another row
        // breaks both patterns. emplacement_valeur_correcte always equals the position digit of
        // the numero, so row 34 (ensemble 3, position 4) expects value 4.
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (12, 1, 1, 1, 0, 2);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (13, 1, 4, 1, 0, 3);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (14, 2, 5, 1, 0, 4);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (15, 1, 3, 1, 0, 5);");
        // emplacement_correct is seeded as 1 only where the brick's colour equals its ensemble's
        // colour and its value equals emplacement_valeur_correcte. Here colour 1 sits in ensemble
        // 1 and value 6 matches the expected 6. Row 53 shows the other half of the rule: its value
        // 3 matches 3, but its colour 3 differs from ensemble 5's colour 5, so it stays 0. Keep
        // this flag in step with colour and value when editing a row.
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (16, 1, 6, 1, 1, 6);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (21, 2, 4, 2, 0, 1);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (22, 2, 1, 2, 0, 2);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (23, 3, 5, 2, 0, 3);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (24, 3, 2, 2, 0, 4);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (25, 2, 6, 2, 0, 5);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (26, 2, 3, 2, 0, 6);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (31, 5, 5, 3, 0, 1);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (32, 3, 6, 3, 0, 2);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (33, 2, 2, 3, 0, 3);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (34, 4, 1, 3, 0, 4);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (35, 6, 4, 3, 0, 5);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (36, 5, 3, 3, 0, 6);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (41, 4, 3, 4, 0, 1);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (42, 4, 4, 4, 0, 2);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (43, 4, 2, 4, 0, 3);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (44, 4, 5, 4, 0, 4);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (45, 4, 6, 4, 0, 5);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (46, 3, 1, 4, 0, 6);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (51, 1, 5, 5, 0, 1);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (52, 5, 1, 5, 0, 2);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (53, 3, 3, 5, 0, 3);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (54, 5, 2, 5, 0, 4);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (55, 5, 6, 5, 0, 5);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (56, 5, 4, 5, 0, 6);");
        // This is the second brick seeded as already correct: colour 6 in ensemble 6, and value 1
        // against an expected 1. The same colour-and-value rule as row 16 applies.
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (61, 6, 1, 6, 1, 1);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (62, 6, 3, 6, 0, 2);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (63, 3, 4, 6, 0, 3);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (64, 6, 5, 6, 0, 4);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (65, 6, 6, 6, 0, 5);");
        bdd.execSQL("INSERT INTO emplacement (emplacement_numero,emplacement_couleur,emplacement_valeur,emplacement_ensemble,emplacement_correct,emplacement_valeur_correcte ) VALUES (66, 6, 2, 6, 0, 6);");

		// Création des enregistrements relatifs aux messages dans la table message de la base de données
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (1, 0);");
		// Messages 1 to 10 each start with zero displays. No row exists for any message number
		// above 10.
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (2, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (3, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (4, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (5, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (6, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (7, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (8, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (9, 0);");
		bdd.execSQL("INSERT INTO message (message_numero,message_nb_affichage) VALUES (10, 0);");
		
		// Création des enregistrements relatifs aux didacticiels dans la table didacticiel de la base de données
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (1, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (2, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (3, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (4, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (5, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (6, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (7, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (8, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (9, 0);");
		bdd.execSQL("INSERT INTO didacticiel (didacticiel_numero,didacticiel_nb_affichage) VALUES (10, 0);");

		// Création de l’enregistrement relatif aux pièces dans la table piece de la base de données
		bdd.execSQL("INSERT INTO piece (piece_type,piece_nombre ) VALUES (1, 0);");

		// Création des enregistrements relatifs aux records dans la table record de la base de données
		bdd.execSQL("INSERT INTO record (record_type,record_score ) VALUES (1, 0);");
		// Record types 1 to 3 each start with a score of 0.
		bdd.execSQL("INSERT INTO record (record_type,record_score ) VALUES (2, 0);");
		bdd.execSQL("INSERT INTO record (record_type,record_score ) VALUES (3, 0);");
		
		// Création des enregistrements relatifs aux divers dans la table divers de la base de données
		//	- divers 1 : heure courante (en millisecondes) à la création de la base
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (1," + System.currentTimeMillis() + ");");
		// Entries 2 to 10 all start at 0. Only entry 1 depends on when the database was created.
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (2, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (3, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (4, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (5, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (6, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (7, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (8, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (9, 0);");
		bdd.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (10, 0);");
	}

	//
	// Mise à jour de la base de données : aucune modification de structure n’est effectuée
	//
	@Override
	public void onUpgrade(SQLiteDatabase bdd, int ancienneVersion, int nouvelleVersion)
	{

	}

}
