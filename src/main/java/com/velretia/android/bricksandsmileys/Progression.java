package com.velretia.android.bricksandsmileys;

/**
 * Plain holder with no checks.
 */
public class Progression {
    private int niveau;
    private int etoiles;
    private int points;

    public int getNiveau() {
        return niveau;
    }

    public void setNiveau(int niveau) {
        this.niveau = niveau;
    }

    public int getEtoiles() {
        return etoiles;
    }

    public void setEtoiles(int etoiles) {
        this.etoiles = etoiles;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
