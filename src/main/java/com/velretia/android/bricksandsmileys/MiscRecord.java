/*
 * Holds one divers table row, which GameDatabase.readMisc fills from a cursor and updateMisc
 * writes back column by column.
 */
package com.velretia.android.bricksandsmileys;

public class MiscRecord
{
	/**
	 * Identifiant dans la BD.
	 */
	private int id;
	
	/**
	 * Numéro de la donnée.
	 */
	private int number;
	
	/**
	 * Valeur correspondante.
	 */
	private long value;
	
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
	
	/**
	 * Kept as long because readMisc reads this column with getLong.
	 */
	public long getValue()
	{
		return this.value;
	}
	
	public void setValue(long value)
	{
		this.value = value;
	}
}
