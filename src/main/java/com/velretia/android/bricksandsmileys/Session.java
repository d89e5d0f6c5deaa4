package com.velretia.android.bricksandsmileys;

/**
 * Plain holder for one session's counters and duration. No setter checks its value, so negative
 * counts are kept as given.
 */
public class Session {
    private int nombreCoups;
    private int nombreErreurs;
    private long dureeMs;

    public int getNombreCoups() {
        return nombreCoups;
    }

    public void setNombreCoups(int nombreCoups) {
        this.nombreCoups = nombreCoups;
    }

    public int getNombreErreurs() {
        return nombreErreurs;
    }

    public void setNombreErreurs(int nombreErreurs) {
        this.nombreErreurs = nombreErreurs;
    }

    public long getDureeMs() {
        return dureeMs;
    }

    public void setDureeMs(long dureeMs) {
        this.dureeMs = dureeMs;
    }
}
