package com.velretia.android.bricksandsmileys;

/**
 * Plain holder for three counters. All start at 0, since the constructor sets nothing, and setters
 * accept any value unchecked.
 */
public class SmileyProgress
{
	private int solo;
	private int equipe;
	private int defi;
	
	public SmileyProgress () 
	{
	
	}
	
	public int getSolo() {
		return this.solo;
	}
	
	public void setSolo(int nombre) {
		this.solo = nombre;
	}
	
	public int getEquipe() {
		return this.equipe;
	}
	
	public void setEquipe(int nombre) {
		this.equipe = nombre;
	}
	
	public int getDefi() {
		return this.defi;
	}
	
	public void setDefi(int nombre) {
		this.defi = nombre;
	}

}
