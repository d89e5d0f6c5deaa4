/*
 * Stores three ints behind getters and setters. Each setter overwrites one field alone, so callers
 * build a record step by step and nothing keeps the fields consistent with each other.
 */
package com.velretia.android.bricksandsmileys;

/**
 * One row of the booster table (_id, booster_type, booster_nombre), also a plain counter for the
 * game screen's count animations. All start at 0, since the constructor sets nothing, and setters
 * accept any value unchecked.
 */
public class BoosterRecord
{
	private int id;
	private int type;
	private int count;
	
	public BoosterRecord () 
	{
	
	}
	
	public int getId() {
		return this.id;
	}
	
	public void setId(int nombre) {
		this.id = nombre;
	}
	
	public int getType() {
		return this.type;
	}
	
	public void setType(int nombre) {
		this.type = nombre;
	}
	
	public int getCount() {
		return this.count;
	}
	
	public void setCount(int nombre) {
		this.count = nombre;
	}

}
