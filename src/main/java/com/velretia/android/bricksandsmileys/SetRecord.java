package com.velretia.android.bricksandsmileys;

/**
 * Un ensemble mémorisé dans la base de données.
 */
public class SetRecord
{
	/**
	 * Identifiant dans la BD.
	 */
	private int id;
	
	/**
	 * Le numéro de l'ensemble.
	 */
	private int number;
	
	/**
	 * La couleur de l'ensemble.
	 */
	private int color;
	
	/**
	 * La position de l'ensemble.
	 */
	private int position;
	
	/**
	 * Vrai si l'ensemble est correctement placé.
	 */
	private int correct;
	
	/**
	 * Fields follow the ensemble projection order, and readEnsemble fills them by that position.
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
	
	public int getPosition()
	{
		return this.position;
	}
	
	public void setPosition(int position)
	{
		this.position = position;
	}
	
	/**
	 * This flag is an integer flag, written unchanged to ensemble_correct.
	 */
	public int getCorrect()
	{
		return this.correct;
	}
	
	public void setCorrect(int correct)
	{
		this.correct = correct;
	}
}
