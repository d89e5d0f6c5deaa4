package com.velretia.android.bricksandsmileys;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Gère l'essentiel des transactions avec la base de données.
 */
public class GameDatabase
{
	/**
	 * Assistant d'ouverture de la base de données.
	 */
	private BricksAndSmileysDatabaseHelper helper;
	
	/**
	 * La base de données ouverte.
	 */
	private SQLiteDatabase database;
	
	/**
	 * Constructeur.
	 * 
	 * @param context le contexte de l'application.
	 */
	public GameDatabase(Context context)
	{
		// The helper receives this instance along with the context, the file name
		// bricksandsmileys.db, a null cursor factory and schema version 1. Nothing is opened here,
		// so the database field stays null until openDatabase runs.
		this.helper = new BricksAndSmileysDatabaseHelper(this,
			context,
			"bricksandsmileys.db",
			null,
			1);
	}
	
	/**
	 * Ouvre la base de données.
	 * 
	 * @return la base de données ouverte en écriture.
	 */
	public SQLiteDatabase openDatabase()
	{
		// This must run before any query or update, because every other method uses this field.
		// Calling it again replaces the stored reference with whatever the helper returns.
		this.database = this.helper.getWritableDatabase();
		return this.database;
	}
	
	/**
	 * Ferme la base de données.
	 */
	public void close()
	{
		// This throws a NullPointerException if openDatabase was never called. Only the database
		// is closed and the helper is kept, so openDatabase can be called again afterwards.
		this.database.close();
	}
	
	/**
	 * Accélère les écritures avec éventuellement le risque de voir la base de données
	 * corrompue en cas de défaillance lors d'une écriture.
	 */
	public void disableSynchronous()
	{
		// SQLite keeps this setting per connection, so it is lost when the connection closes and
		// must be applied again after each openDatabase. While it is off, SQLite does not wait for
		// writes to reach storage.
		this.database.execSQL("PRAGMA synchronous=OFF");
	}
	
	/**
	 * Lit les données de la table smiley de tous les smileys qui ne sont pas apparus
	 * sur le mur et qui sont débloqués.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryAvailableSmileys()
	{
		// Flags are compared with the integers 0 and 1, so a row holding any other value is left
		// out. The cursor is returned open, and the caller must close it.
		return this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_apparu_mur = 0 " + "AND smiley_debloque = 1 ",
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table smiley de tous les smileys qui sont apparus sur le mur.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryAppearedOnWallSmileys()
	{
		// As with every query method, the cursor is returned open and the caller must close it.
		return this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_apparu_mur = 1 ",
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table smiley de tous les smileys qui sont libérés sur le mur.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryFreedOnWallSmileys()
	{
		return this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_libere_mur = 1 ",
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table smiley de tous les smileys qui sont débloqués.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryUnlockedSmileys()
	{
		return this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_debloque = 1 ",
			null,
			null,
				null,
			null);
	}
	
	/**
	 * Lit les données de la table smiley de tous les smileys libérés au moins une fois,
	 * quel que soit le mode.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryFreedSmileys()
	{
		// The three conditions are joined only by OR, so no parentheses are needed. A smiley freed
		// in several modes is still returned once.
		return this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_nb_liberations_solo > 0 " + "OR smiley_nb_liberations_equipe > 0 "
				+ "OR smiley_nb_liberations_defi > 0 ",
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table smiley d'un pack donné.
	 * 
	 * @param pack le numéro du pack de smileys.
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor querySmileysByPack(int pack)
	{
		// The int is concatenated straight into the where clause, so no quoting is needed. For
		// example, pack 3 gives "smiley_numero_pack = 3".
		return this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_numero_pack = " + pack,
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données d'un smiley dans la table smiley.
	 * 
	 * @param smiley le numéro du smiley dont il faut lire les statistiques.
	 * @return les statistiques lues.
	 */
	public SmileyRecord getSmiley(int smiley)
	{
		// readSmiley closes the cursor, so nothing is left open here. If several rows share the
		// number, only the first row is read.
		return this.readSmiley(this.database.query(
			"smiley",
			new String[] { "_id", "smiley_numero", "smiley_numero_pack", "smiley_debloque", "smiley_nb_liberations_solo", "smiley_nb_liberations_equipe", "smiley_nb_liberations_defi", "smiley_nb_smileys", "smiley_nb_pieces", "smiley_apparu_mur", "smiley_libere_mur" },
			"smiley_numero = " + smiley,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un smiley dans la table smiley. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return les statistiques lues.
	 */
	private SmileyRecord readSmiley(Cursor curseur)
	{
		// This stays null when no row matches, so callers must check for null.
		SmileyRecord stats = null;
		
		// The cursor is closed on both branches, so callers of the read methods never close it
		// themselves.
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			// A new cursor sits before its first row, so without this move the reads below would
			// fail.
			curseur.moveToPosition(0);
			stats = new SmileyRecord();
			// These indexes are positions in the projection passed by getSmiley, not column names.
			// Reordering that array changes what each setter receives.
			stats.setId(curseur.getInt(0));
			stats.setNumber(curseur.getInt(1));
			stats.setPack(curseur.getInt(2));
			stats.setUnlocked(curseur.getInt(3));
			stats.setSoloFreedCount(curseur.getLong(4));
			stats.setTeamFreedCount(curseur.getLong(5));
			stats.setChallengeFreedCount(curseur.getLong(6));
			stats.setSmileyCount(curseur.getInt(7));
			stats.setPieceReward(curseur.getInt(8));
			stats.setAppearedOnWall(curseur.getInt(9));
			stats.setFreedOnWall(curseur.getInt(10));
			curseur.close();
		}
		
		return stats;
	}
	
	/**
	 * Écrit les données d'un smiley dans la table smiley.
	 * 
	 * @param smiley le numéro du smiley dont il faut mémoriser les statistiques.
	 * @param stats les statistiques à mémoriser.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateSmiley(int smiley,
		SmileyRecord stats)
	{
		// Every projected column, _id included, is written back. The row's key columns therefore
		// take whatever values stats holds.
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", stats.getId());
		valeurs.put("smiley_numero", stats.getNumber());
		valeurs.put("smiley_numero_pack", stats.getPack());
		valeurs.put("smiley_debloque", stats.getUnlocked());
		valeurs.put("smiley_nb_liberations_solo", stats.getSoloFreedCount());
		valeurs.put("smiley_nb_liberations_equipe", stats.getTeamFreedCount());
		valeurs.put("smiley_nb_liberations_defi", stats.getChallengeFreedCount());
		valeurs.put("smiley_nb_smileys", stats.getSmileyCount());
		valeurs.put("smiley_nb_pieces", stats.getPieceReward());
		valeurs.put("smiley_apparu_mur", stats.getAppearedOnWall());
		valeurs.put("smiley_libere_mur", stats.getFreedOnWall());
		
		// This returns 0 when no row has this smiley_numero, and no row is inserted in that case.
		return this.database.update(
			"smiley",
			valeurs,
			"smiley_numero = " + smiley,
			null);
	}
	
	/**
	 * Lit les données du booster d'un type donné dans la table booster.
	 * 
	 * @param type le type de booster.
	 * @return le booster lu.
	 */
	public BoosterRecord getBooster(int type)
	{
		// Booster rows are looked up by booster_type. readBooster closes the cursor and returns
		// null when no row exists.
		return this.readBooster(this.database.query(
			"booster",
			new String[] { "_id", "booster_type", "booster_nombre" },
			"booster_type = " + type,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un booster dans la table booster. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return le booster lu.
	 */
	private BoosterRecord readBooster(Cursor curseur)
	{
		BoosterRecord booster = null;
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			booster = new BoosterRecord();
			// The indexes follow the projection order in getBooster: 0 is _id, 1 is booster_type
			// and 2 is booster_nombre.
			booster.setId(curseur.getInt(0));
			booster.setType(curseur.getInt(1));
			booster.setCount(curseur.getInt(2));
			curseur.close();
		}
		
		return booster;
	}
	
	/**
	 * Écrit les données d'un booster dans la table booster.
	 * 
	 * @param type le type de booster.
	 * @param booster le booster.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateBooster(int type,
		BoosterRecord booster)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", booster.getId());
		valeurs.put("booster_type", booster.getType());
		valeurs.put("booster_nombre", booster.getCount());
		
		// The row is found by the type argument, but booster_type is overwritten with the value
		// from the object. If the two differ, the row no longer answers to type afterwards.
		return this.database.update(
			"booster",
			valeurs,
			"booster_type = " + type,
			null);
	}
	
	/**
	 * Lit les données du mur dans la table mur.
	 * 
	 * @return le mur lu.
	 */
	public WallRecord getWall()
	{
		// There is no where clause, and readWall reads only the first row, so the mur table is
		// handled as holding a single saved wall.
		return this.readWall(this.database.query(
			"mur",
			new String[] { "_id", "mur_numero", "mur_niveau", "mur_smiley", "mur_duree", "mur_nb_ensembles_restants", "mur_nb_briques_restantes", "mur_dernier_coup_position_1", "mur_dernier_coup_position_2", "mur_nb_ensembles_valides", "mur_nb_briques_validees", "mur_decompte", "mur_bloque", "mur_termine", "mur_mode", "mur_couleur_brique_bloquee", "mur_valeur_brique_bloquee", "mur_en_cours" },
			null,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données du mur dans la table mur. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return le mur lu.
	 */
	private WallRecord readWall(Cursor curseur)
	{
		WallRecord mur = null;
		
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			mur = new WallRecord();
			mur.setId(curseur.getInt(0));
			// mur_numero is read as a long to match the long number in WallRecord. getInt would
			// truncate values beyond the int range.
			mur.setNumber(curseur.getLong(1));
			mur.setLevel(curseur.getInt(2));
			mur.setSmiley(curseur.getInt(3));
			mur.setDuration(curseur.getInt(4));
			mur.setRemainingSets(curseur.getInt(5));
			mur.setRemainingBricks(curseur.getInt(6));
			mur.setLastPosition1(curseur.getInt(7));
			mur.setLastPosition2(curseur.getInt(8));
			mur.setValidSets(curseur.getInt(9));
			mur.setValidBricks(curseur.getInt(10));
			mur.setCountdown(curseur.getInt(11));
			// The blocked and finished flags stay integers, not booleans, both here and when they
			// are written back in updateWall.
			mur.setBlocked(curseur.getInt(12));
			mur.setFinished(curseur.getInt(13));
			mur.setMode(curseur.getInt(14));
			mur.setLockedBrickColor(curseur.getInt(15));
			mur.setLockedBrickValue(curseur.getInt(16));
			mur.setInProgress(curseur.getInt(17));
			curseur.close();
		}
		
		return mur;
	}
	
	/**
	 * Écrit les données du mur dans la table mur. Cette méthode se trouve proche
	 * de la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param mur le mur à mémoriser.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateWall(WallRecord mur)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", mur.getId());
		valeurs.put("mur_numero", mur.getNumber());
		valeurs.put("mur_niveau", mur.getLevel());
		valeurs.put("mur_smiley", mur.getSmiley());
		valeurs.put("mur_duree", mur.getDuration());
		valeurs.put("mur_nb_ensembles_restants", mur.getRemainingSets());
		valeurs.put("mur_nb_briques_restantes", mur.getRemainingBricks());
		valeurs.put("mur_dernier_coup_position_1", mur.getLastPosition1());
		valeurs.put("mur_dernier_coup_position_2", mur.getLastPosition2());
		valeurs.put("mur_nb_ensembles_valides", mur.getValidSets());
		valeurs.put("mur_nb_briques_validees", mur.getValidBricks());
		valeurs.put("mur_decompte", mur.getCountdown());
		valeurs.put("mur_bloque", mur.isBlocked());
		valeurs.put("mur_termine", mur.isFinished());
		valeurs.put("mur_mode", mur.getMode());
		valeurs.put("mur_couleur_brique_bloquee", mur.getLockedBrickColor());
		valeurs.put("mur_valeur_brique_bloquee", mur.getLockedBrickValue());
		valeurs.put("mur_en_cours", mur.getInProgress());
		
		// With a null where clause, every row of mur is updated. This agrees with getWall, which
		// reads only the first row, only while the table holds a single row.
		return this.database.update(
			"mur",
			valeurs,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table ensemble de tous les ensembles.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryEnsembles()
	{
		// No orderBy is given, so rows come back in no guaranteed order. The caller must close the
		// cursor.
		return this.database.query(
			"ensemble",
			new String[] { "_id", "ensemble_numero", "ensemble_couleur", "ensemble_position", "ensemble_correct" },
			null,
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données d'un ensemble dans la table ensemble.
	 * 
	 * @param numero le numéro de l'ensemble.
	 * @return l'ensemble lu.
	 */
	public SetRecord getEnsemble(int numero)
	{
		// If several rows share this numero, readEnsemble keeps only the first.
		return this.readEnsemble(this.database.query(
			"ensemble",
			new String[] { "_id", "ensemble_numero", "ensemble_couleur", "ensemble_position", "ensemble_correct" },
			"ensemble_numero = " + numero,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un ensemble dans la table ensemble. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return l'ensemble lu.
	 */
	private SetRecord readEnsemble(Cursor curseur)
	{
		SetRecord ensemble = null;
		
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			ensemble = new SetRecord();
			ensemble.setId(curseur.getInt(0));
			ensemble.setNumber(curseur.getInt(1));
			ensemble.setColor(curseur.getInt(2));
			ensemble.setPosition(curseur.getInt(3));
			ensemble.setCorrect(curseur.getInt(4));
			curseur.close();
		}
		
		return ensemble;
	}
	
	/**
	 * Écrit les données de l'ensemble dans la table ensemble.
	 * 
	 * @param numero le numéro de l'ensemble.
	 * @param ensemble l'ensemble à mémoriser.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateEnsemble(int numero,
		SetRecord ensemble)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", ensemble.getId());
		valeurs.put("ensemble_numero", ensemble.getNumber());
		valeurs.put("ensemble_couleur", ensemble.getColor());
		valeurs.put("ensemble_position", ensemble.getPosition());
		valeurs.put("ensemble_correct", ensemble.getCorrect());
		
		// Like the other updates, this returns 0 and inserts nothing when no row has this numero.
		return this.database.update(
			"ensemble",
			valeurs,
			"ensemble_numero = " + numero,
			null);
	}
	
	/**
	 * Lit les données de la table emplacement des emplacements non correctement placés,
	 * autres que l'emplacement donné, qui ont la même couleur ou la même valeur.
	 * 
	 * @param exclude le numéro de l'emplacement à exclure.
	 * @param couleur la couleur d'une brique.
	 * @param valeur la valeur d'une brique.
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryCompetingSlots(int exclude,
		int couleur,
		int valeur)
	{
		// The parentheses matter because AND binds tighter than OR; without them, any slot of the
		// given colour would match even if it were correct or excluded. For exclude 4, couleur 2
		// and valeur 7, the clause reads "(emplacement_correct = 0) AND (emplacement_numero != 4)
		// AND (emplacement_couleur = 2 OR emplacement_valeur = 7 ) ".
		return this.database.query(
			"emplacement",
			new String[] { "_id", "emplacement_numero", "emplacement_couleur", "emplacement_valeur", "emplacement_ensemble", "emplacement_correct", "emplacement_valeur_correcte" },
			"(emplacement_correct = 0) " + "AND (emplacement_numero != " + exclude + ") "
				+ "AND (emplacement_couleur = " + couleur + " " + "OR emplacement_valeur = " + valeur
				+ " ) ",
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table emplacement de tous les emplacements qui ne sont pas 
	 * correctement placés.
	 * 
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor queryIncorrectSlots()
	{
		return this.database.query(
			"emplacement",
			new String[] { "_id", "emplacement_numero", "emplacement_couleur", "emplacement_valeur", "emplacement_ensemble", "emplacement_correct", "emplacement_valeur_correcte" },
			"emplacement_correct = 0",
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données de la table emplacement de tous les emplacements d'un ensemble donné.
	 * 
	 * @param ensemble le numéro de l'ensemble.
	 * @return le curseur pointant sur les éléments sélectionnés.
	 */
	public Cursor querySlotsByEnsemble(int ensemble)
	{
		return this.database.query(
			"emplacement",
			new String[] { "_id", "emplacement_numero", "emplacement_couleur", "emplacement_valeur", "emplacement_ensemble", "emplacement_correct", "emplacement_valeur_correcte" },
			"emplacement_ensemble = " + ensemble,
			null,
			null,
			null,
			null);
	}
	
	/**
	 * Lit les données d'un emplacement dans la table emplacement.
	 * 
	 * @param numero le numéro de l'emplacement.
	 * @return l'emplacement lu.
	 */
	public SlotRecord getSlot(int numero)
	{
		return this.readSlot(this.database.query(
			"emplacement",
			new String[] { "_id", "emplacement_numero", "emplacement_couleur", "emplacement_valeur", "emplacement_ensemble", "emplacement_correct", "emplacement_valeur_correcte" },
			"emplacement_numero = " + numero,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un emplacement dans la table emplacement.
	 * 
	 * @param couleur la couleur d'une brique.
	 * @param valeur la valeur d'une brique.
	 * @return l'emplacement lu.
	 */
	public SlotRecord getSlotByColorAndValue(int couleur,
		int valeur)
	{
		// Both colour and value must match. If several slots share them, readSlot keeps only the
		// first row.
		return this.readSlot(this.database.query(
			"emplacement",
			new String[] { "_id", "emplacement_numero", "emplacement_couleur", "emplacement_valeur", "emplacement_ensemble", "emplacement_correct", "emplacement_valeur_correcte" },
			"emplacement_couleur = " + couleur + " " + "AND emplacement_valeur = " + valeur,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un emplacement dans la table emplacement. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return l'emplacement lu.
	 */
	private SlotRecord readSlot(Cursor curseur)
	{
		// getSlot and getSlotByColorAndValue share this reader, so both projections must keep the
		// same column order.
		SlotRecord emplacement = null;
		
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			emplacement = new SlotRecord();
			emplacement.setId(curseur.getInt(0));
			emplacement.setNumber(curseur.getInt(1));
			emplacement.setColor(curseur.getInt(2));
			emplacement.setValue(curseur.getInt(3));
			emplacement.setEnsemble(curseur.getInt(4));
			emplacement.setCorrect(curseur.getInt(5));
			emplacement.setCorrectValue(curseur.getInt(6));
			curseur.close();
		}
		
		return emplacement;
	}
	
	/**
	 * Écrit les données de l'emplacement dans la table emplacement.
	 * 
	 * @param numero le numéro de l'emplacement.
	 * @param emplacement l'emplacement à mémoriser.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateSlot(int numero,
		SlotRecord emplacement)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", emplacement.getId());
		valeurs.put("emplacement_numero", emplacement.getNumber());
		valeurs.put("emplacement_couleur", emplacement.getColor());
		valeurs.put("emplacement_valeur", emplacement.getValue());
		valeurs.put("emplacement_ensemble", emplacement.getEnsemble());
		valeurs.put("emplacement_correct", emplacement.getCorrect());
		valeurs.put("emplacement_valeur_correcte", emplacement.getCorrectValue());
		
		// Every column, emplacement_numero included, is taken from the object. The row is found by
		// numero before those values are written.
		return this.database.update(
			"emplacement",
			valeurs,
			"emplacement_numero = " + numero,
			null);
	}
	
	/**
	 * Lit les données d'un message donné dans la table message.
	 * 
	 * @param numero le numéro du message.
	 * @return le message lu.
	 */
	public MessageRecord getMessage(int numero)
	{
		return this.readMessage(this.database.query(
			"message",
			new String[] { "_id", "message_numero", "message_nb_affichage" },
			"message_numero = " + numero,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un message dans la table message. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return le message lu.
	 */
	private MessageRecord readMessage(Cursor curseur)
	{
		MessageRecord message = null;
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			message = new MessageRecord();
			message.setId(curseur.getInt(0));
			message.setNumber(curseur.getInt(1));
			message.setDisplayCount(curseur.getInt(2));
			curseur.close();
		}
		
		return message;
	}
	
	/**
	 * Écrit les données d'un message dans la table message.
	 * 
	 * @param numero le numéro du message.
	 * @param message le message.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateMessage(int numero,
		MessageRecord message)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", message.getId());
		valeurs.put("message_numero", message.getNumber());
		valeurs.put("message_nb_affichage", message.getDisplayCount());
		
		return this.database.update(
			"message",
			valeurs,
			"message_numero = " + numero,
			null);
	}
	
	/**
	 * Lit les données d'un didacticiel donné dans la table didacticiel.
	 * 
	 * @param numero le numéro du didacticiel.
	 * @return le didacticiel lu.
	 */
	public TutorialRecord getTutorial(int numero)
	{
		return this.readTutorial(this.database.query(
			"didacticiel",
			new String[] { "_id", "didacticiel_numero", "didacticiel_nb_affichage" },
			"didacticiel_numero = " + numero,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un didacticiel dans la table didacticiel. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return le didacticiel lu.
	 */
	private TutorialRecord readTutorial(Cursor curseur)
	{
		TutorialRecord didacticiel = null;
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			didacticiel = new TutorialRecord();
			didacticiel.setId(curseur.getInt(0));
			didacticiel.setNumber(curseur.getInt(1));
			didacticiel.setDisplayCount(curseur.getInt(2));
			curseur.close();
		}
		
		return didacticiel;
	}
	
	/**
	 * Écrit les données d'un didacticiel dans la table didacticiel.
	 * 
	 * @param numero le numéro du didacticiel.
	 * @param didacticiel le didacticiel.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateTutorial(int numero,
		TutorialRecord didacticiel)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", didacticiel.getId());
		valeurs.put("didacticiel_numero", didacticiel.getNumber());
		valeurs.put("didacticiel_nb_affichage", didacticiel.getDisplayCount());
		
		return this.database.update(
			"didacticiel",
			valeurs,
			"didacticiel_numero = " + numero,
			null);
	}
	
	/**
	 * Lit les données de la pièce d'un type donné dans la table piece.
	 * 
	 * @param type le type de pièce.
	 * @return la pièce lue.
	 */
	public PieceRecord getPiece(int type)
	{
		return this.readPiece(this.database.query(
			"piece",
			new String[] { "_id", "piece_type", "piece_nombre" },
			"piece_type = " + type,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'une pièce dans la table piece. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return la pièce lue.
	 */
	private PieceRecord readPiece(Cursor curseur)
	{
		PieceRecord piece = null;
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			piece = new PieceRecord();
			// The indexes follow the projection in getPiece: 0 is _id, 1 is piece_type and 2 is
			// piece_nombre.
			piece.setId(curseur.getInt(0));
			piece.setType(curseur.getInt(1));
			piece.setCount(curseur.getInt(2));
			curseur.close();
		}
		
		return piece;
	}
	
	/**
	 * Écrit les données d'une pièce dans la table piece.
	 * 
	 * @param type le type de pièce.
	 * @param piece la pièce.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updatePiece(int type,
		PieceRecord piece)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", piece.getId());
		valeurs.put("piece_type", piece.getType());
		valeurs.put("piece_nombre", piece.getCount());
		
		return this.database.update(
			"piece",
			valeurs,
			"piece_type = " + type,
			null);
	}
	
	/**
	 * Lit les données d'un record dans la table record.
	 * 
	 * @param record le type du record.
	 * @return le record lu.
	 */
	public ScoreRecord getRecord(int record)
	{
		return this.readRecord(this.database.query(
			"record",
			new String[] { "_id", "record_type", "record_score" },
			"record_type = " + record,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un record dans la table record. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return le record lu.
	 */
	private ScoreRecord readRecord(Cursor curseur)
	{
		ScoreRecord record = null;
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			record = new ScoreRecord();
			record.setId(curseur.getInt(0));
			record.setType(curseur.getInt(1));
			// The third column, record_score, is read as a long, so values beyond the int range
			// are kept.
			record.setScore(curseur.getLong(2));
			curseur.close();
		}
		
		return record;
	}
	
	/**
	 * Écrit les données d'un record dans la table record.
	 * 
	 * @param type le type du record.
	 * @param record le record à mémoriser.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateRecord(int type,
		ScoreRecord record)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", record.getId());
		valeurs.put("record_type", record.getType());
		valeurs.put("record_score", record.getScore());
		
		return this.database.update(
			"record",
			valeurs,
			"record_type = " + type,
			null);
	}
	
	/**
	 * Lit les données divers d'un numéro donné dans la table divers.
	 * 
	 * @param numero le numéro divers.
	 * @return le divers lu.
	 */
	public MiscRecord getMisc(int numero)
	{
		return this.readMisc(this.database.query(
			"divers",
			new String[] { "_id", "divers_numero", "divers_valeur" },
			"divers_numero = " + numero,
			null,
			null,
			null,
			null));
	}
	
	/**
	 * Lit les données d'un divers dans la table divers. Cette méthode se trouve proche de
	 * la requête afin d'éviter toute erreur de positionnement des colonnes.
	 * 
	 * @param curseur le curseur après l'interrogation de la table.
	 * @return le divers lu.
	 */
	private MiscRecord readMisc(Cursor curseur)
	{
		MiscRecord divers = null;
		if (curseur.getCount() == 0)
		{
			curseur.close();
		}
		else
		{
			curseur.moveToPosition(0);
			divers = new MiscRecord();
			divers.setId(curseur.getInt(0));
			divers.setNumber(curseur.getInt(1));
			// divers_valeur is read here, and written by updateMisc, as a long.
			divers.setValue(curseur.getLong(2));
			curseur.close();
		}
		
		return divers;
	}
	
	/**
	 * Écrit les données d'un divers dans la table divers.
	 * 
	 * @param numero le numéro du divers.
	 * @param divers le divers.
	 * @return le nombre de lignes mises à jour.
	 */
	public int updateMisc(int numero,
		MiscRecord divers)
	{
		ContentValues valeurs = new ContentValues();
		valeurs.put("_id", divers.getId());
		valeurs.put("divers_numero", divers.getNumber());
		valeurs.put("divers_valeur", divers.getValue());
		
		return this.database.update(
			"divers",
			valeurs,
			"divers_numero = " + numero,
			null);
	}
}
