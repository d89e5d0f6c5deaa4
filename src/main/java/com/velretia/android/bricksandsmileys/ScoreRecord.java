/*
 * Holds id and type as int and the score as long, so scores beyond the int range still fit. A new
 * record reads 0 everywhere until the setters run.
 */
package com.velretia.android.bricksandsmileys;

/**
 * One row of the record table (_id, record_type, record_score): the best score of a game mode.
 * No setter checks its value.
 */
public class ScoreRecord {
    private int id;
    private int type;
    private long score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
