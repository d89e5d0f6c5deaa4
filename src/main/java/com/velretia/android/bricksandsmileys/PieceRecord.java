/*
 * A plain holder of three int fields, each with its own getter and setter. There is no
 * constructor, so a new record holds 0 in all of them until set.
 */
package com.velretia.android.bricksandsmileys;

/**
 * One row of the piece table (_id, piece_type, piece_nombre), with no checks.
 */
public class PieceRecord {
    private int id;
    private int type;
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
