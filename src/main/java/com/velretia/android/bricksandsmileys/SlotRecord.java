package com.velretia.android.bricksandsmileys;

/**
 * Un emplacement mémorisé dans la base de données.
 */
public class SlotRecord
{
	/**
	 * Identifiant dans la BD.
	 */
	private int id;
	
	/**
	 * Le numéro de l'emplacement.
	 */
	private int number;
	
	/**
	 * La couleur de la brique.
	 */
	private int color;
	
	/**
	 * La valeur de la brique.
	 */
	private int value;
	
	/**
	 * Le numéro de l'ensemble.
	 */
	private int ensemble;
	
	/**
	 * Vrai si l'emplacement est correctement placé.
	 */
	private int correct;
	
	/**
	 * La valeur correcte.
	 */
	private int correctValue;
	
	/**
	 * Fields follow the emplacement projection order, and readSlot fills them by that position.
	 */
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
	
	public int getColor()
	{
		return this.color;
	}
	
	public void setColor(int color)
	{
		this.color = color;
	}
	
	public int getValue()
	{
		return this.value;
	}
	
	public void setValue(int value)
	{
		this.value = value;
	}
	
	public int getEnsemble()
	{
		return this.ensemble;
	}
	
	public void setEnsemble(int ensemble)
	{
		this.ensemble = ensemble;
	}
	
	/**
	 * This flag is an integer. queryIncorrectSlots and queryCompetingSlots select only rows where
	 * it equals 0.
	 */
	public int getCorrect()
	{
		return this.correct;
	}
	
	public void setCorrect(int correct)
	{
		this.correct = correct;
	}
	
	/**
	 * This is written back to emplacement_valeur_correcte unchanged. No check ties it to value.
	 */
	public int getCorrectValue()
	{
		return this.correctValue;
	}
	
	public void setCorrectValue(int correctValue)
	{
		this.correctValue = correctValue;
	}
}
