package com.velretia.android.bricksandsmileys;

/**
 * This class holds the saved wall row. Fields follow the mur projection order in getWall, and
 * readWall fills them by position.
 */
public class WallRecord
{
	/**
	 * Identifiant dans la BD.
	 */
	private int id;
	
	/**
	 * Le numéro du mur.
	 */
	private long number;
	
	/**
	 * Le niveau du mur.
	 */
	private int level;
	
	/**
	 * Le smiley associé au mur.
	 */
	private int smiley;
	
	/**
	 * La durée du mur.
	 */
	private int duration;
	
	/**
	 * Le nombre d'ensembles de briques encore à placer.
	 */
	private int remainingSets;
	
	/**
	 * Le nombre de briques encore à placer.
	 */
	private int remainingBricks;
	
	/**
	 * La première position du dernier coup.
	 */
	private int lastPosition1;
	
	/**
	 * La seconde position du dernier coup.
	 */
	private int lastPosition2;
	
	/**
	 * Le nombre d'ensembles correctement placés.
	 */
	private int validSets;
	
	/**
	 * Le nombre de briques correctement placées.
	 */
	private int validBricks;
	
	/**
	 * Le décompte restant.
	 */
	private int countdown;
	
	/**
	 * Vrai si le mur est bloqué.
	 */
	private int blocked;
	
	/**
	 * Vrai si la partie est terminée.
	 */
	private int finished;
	
	/**
	 * Le mode de jeu.
	 */
	private int mode;
	
	/**
	 * Couleur de la brique bloquée.
	 */
	private int lockedBrickColor;
	
	/**
	 * Valeur de la brique bloquée.
	 */
	private int lockedBrickValue;
	
	/**
	 * Vrai si une partie est en cours.
	 */
	private int inProgress;
	
	public int getId()
	{
		return this.id;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	/**
	 * The number is a long because mur_numero is read with getLong. Narrowing it to int would
	 * truncate large values.
	 */
	public long getNumber()
	{
		return this.number;
	}
	
	public void setNumber(long number)
	{
		this.number = number;
	}
	
	public int getLevel()
	{
		return this.level;
	}
	
	public void setLevel(int level)
	{
		this.level = level;
	}
	
	public int getSmiley()
	{
		return this.smiley;
	}
	
	public void setSmiley(int smiley)
	{
		this.smiley = smiley;
	}
	
	public int getDuration()
	{
		return this.duration;
	}
	
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	
	public int getRemainingSets()
	{
		return this.remainingSets;
	}
	
	public void setRemainingSets(int remainingSets)
	{
		this.remainingSets = remainingSets;
	}
	
	public int getRemainingBricks()
	{
		return this.remainingBricks;
	}
	
	public void setRemainingBricks(int remainingBricks)
	{
		this.remainingBricks = remainingBricks;
	}
	
	public int getLastPosition1()
	{
		return this.lastPosition1;
	}
	
	public void setLastPosition1(int lastPosition1)
	{
		this.lastPosition1 = lastPosition1;
	}
	
	public int getLastPosition2()
	{
		return this.lastPosition2;
	}
	
	public void setLastPosition2(int lastPosition2)
	{
		this.lastPosition2 = lastPosition2;
	}
	
	public int getValidSets()
	{
		return this.validSets;
	}
	
	public void setValidSets(int validSets)
	{
		this.validSets = validSets;
	}
	
	public int getValidBricks()
	{
		return this.validBricks;
	}
	
	public void setValidBricks(int validBricks)
	{
		this.validBricks = validBricks;
	}
	
	public int getCountdown()
	{
		return this.countdown;
	}
	
	public void setCountdown(int countdown)
	{
		this.countdown = countdown;
	}
	
	/**
	 * This returns an int, not a boolean, because the value is stored unchanged in the mur_bloque
	 * column.
	 */
	public int isBlocked()
	{
		return this.blocked;
	}
	
	public void setBlocked(int blocked)
	{
		this.blocked = blocked;
	}
	
	/**
	 * Like isBlocked, this returns the raw integer stored in mur_termine.
	 */
	public int isFinished()
	{
		return this.finished;
	}
	
	public void setFinished(int finished)
	{
		this.finished = finished;
	}
	
	public int getMode()
	{
		return this.mode;
	}
	
	public void setMode(int mode)
	{
		this.mode = mode;
	}
	
	public int getLockedBrickColor()
	{
		return this.lockedBrickColor;
	}
	
	public void setLockedBrickColor(int lockedBrickColor)
	{
		this.lockedBrickColor = lockedBrickColor;
	}
	
	public int getLockedBrickValue()
	{
		return this.lockedBrickValue;
	}
	
	public void setLockedBrickValue(int lockedBrickValue)
	{
		this.lockedBrickValue = lockedBrickValue;
	}
	
	public int getInProgress()
	{
		return this.inProgress;
	}
	
	public void setInProgress(int inProgress)
	{
		this.inProgress = inProgress;
	}
}
