package com.velretia.android.bricksandsmileys;

/**
 * Plain holder for accumulated statistics. Every field is set independently and nothing here
 * derives one field from another.
 */
public class Statistiques {
    private int victoires;
    private int defaites;
    private int nuls;
    private int parties;
    private long tempsTotal;
    private long tempsMeilleur;
    /**
     * The average is stored, not computed from tempsTotal and parties, so whoever updates those
     * two must also update this one.
     */
    private long tempsMoyen;
    private int serie;
    private int meilleureSerie;
    private int pieces;
    private int score;

    public int getVictoires() {
        return victoires;
    }

    public void setVictoires(int victoires) {
        this.victoires = victoires;
    }

    public int getDefaites() {
        return defaites;
    }

    public void setDefaites(int defaites) {
        this.defaites = defaites;
    }

    public int getNuls() {
        return nuls;
    }

    public void setNuls(int nuls) {
        this.nuls = nuls;
    }

    public int getParties() {
        return parties;
    }

    public void setParties(int parties) {
        this.parties = parties;
    }

    public long getTempsTotal() {
        return tempsTotal;
    }

    public void setTempsTotal(long tempsTotal) {
        this.tempsTotal = tempsTotal;
    }

    public long getTempsMeilleur() {
        return tempsMeilleur;
    }

    public void setTempsMeilleur(long tempsMeilleur) {
        this.tempsMeilleur = tempsMeilleur;
    }

    public long getTempsMoyen() {
        return tempsMoyen;
    }

    public void setTempsMoyen(long tempsMoyen) {
        this.tempsMoyen = tempsMoyen;
    }

    public int getSerie() {
        return serie;
    }

    /**
     * Setting the current streak does not update meilleureSerie; the caller must compare and store
     * the best streak itself.
     */
    public void setSerie(int serie) {
        this.serie = serie;
    }

    public int getMeilleureSerie() {
        return meilleureSerie;
    }

    public void setMeilleureSerie(int meilleureSerie) {
        this.meilleureSerie = meilleureSerie;
    }

    public int getPieces() {
        return pieces;
    }

    public void setPieces(int pieces) {
        this.pieces = pieces;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
