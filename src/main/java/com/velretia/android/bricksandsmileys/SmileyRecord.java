/*
 * Carries eleven independent fields with matching getters and setters and no behaviour. Nothing
 * ties unlocked, the three freed counts or the two wall fields together, so a caller has to fill
 * each one, and any field left unset reads 0.
 */
package com.velretia.android.bricksandsmileys;

/**
 * One row of the smiley table, filled by readSmiley in the column order of the smiley projection
 * in GameDatabase. Every field is set independently.
 */
public class SmileyRecord {
    private int id;
    /**
     * number and id are separate fields and can hold different values, so a lookup has to pick the
     * right one.
     */
    private int number;
    private int pack;
    /**
     * Stored as int rather than boolean, so any value is accepted, not only 0 and 1.
     */
    private int unlocked;
    /**
     * The three freed counts are long, unlike the other counters, so they can hold values beyond
     * the int range.
     */
    private long soloFreedCount;
    private long teamFreedCount;
    private long challengeFreedCount;
    private int smileyCount;
    private int pieceReward;
    /**
     * The two wall fields are set independently; no setter compares freedOnWall with
     * appearedOnWall.
     */
    private int appearedOnWall;
    private int freedOnWall;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPack() {
        return pack;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public int getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }

    public long getSoloFreedCount() {
        return soloFreedCount;
    }

    public void setSoloFreedCount(long soloFreedCount) {
        this.soloFreedCount = soloFreedCount;
    }

    public long getTeamFreedCount() {
        return teamFreedCount;
    }

    public void setTeamFreedCount(long teamFreedCount) {
        this.teamFreedCount = teamFreedCount;
    }

    public long getChallengeFreedCount() {
        return challengeFreedCount;
    }

    public void setChallengeFreedCount(long challengeFreedCount) {
        this.challengeFreedCount = challengeFreedCount;
    }

    public int getSmileyCount() {
        return smileyCount;
    }

    public void setSmileyCount(int smileyCount) {
        this.smileyCount = smileyCount;
    }

    public int getPieceReward() {
        return pieceReward;
    }

    public void setPieceReward(int pieceReward) {
        this.pieceReward = pieceReward;
    }

    public int getAppearedOnWall() {
        return appearedOnWall;
    }

    public void setAppearedOnWall(int appearedOnWall) {
        this.appearedOnWall = appearedOnWall;
    }

    public int getFreedOnWall() {
        return freedOnWall;
    }

    public void setFreedOnWall(int freedOnWall) {
        this.freedOnWall = freedOnWall;
    }
}
