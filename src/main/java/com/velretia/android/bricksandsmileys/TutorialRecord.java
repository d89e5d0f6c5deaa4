package com.velretia.android.bricksandsmileys;

/**
 * This class holds one row of the didacticiel table, with fields in the column order used by
 * readTutorial. The setters do no checking.
 */
public class TutorialRecord
{
	/**
	 * Identifiant dans la BD.
	 */
	private int id;
	
	/**
	 * Le numéro du didacticiel.
	 */
	private int number;
	
	/**
	 * Le nombre de fois que le didacticiel a été affiché.
	 */
	private int displayCount;
	
	public int getId()
	{
		return this.id;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public int getNumber()
	{
		return this.number;
	}
	
	public void setNumber(int number)
	{
		this.number = number;
	}
	
	public int getDisplayCount()
	{
		return this.displayCount;
	}
	
	public void setDisplayCount(int displayCount)
	{
		this.displayCount = displayCount;
	}
}
