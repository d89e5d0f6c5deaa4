package com.velretia.android.bricksandsmileys;

/**
 * This class holds one row of the message table, filled by readMessage in the column order _id,
 * numero, nb_affichage.
 */
public class MessageRecord
{
	/**
	 * Identifiant dans la BD.
	 */
	private int id;
	
	/**
	 * Le numéro du message.
	 */
	private int number;
	
	/**
	 * Le nombre de fois que le message a été affiché.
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
