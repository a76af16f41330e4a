package com.bravavik.android.touchtrack;

import androidx.annotation.NonNull;

/**
 * 移动实体
 */
public class MoveEntity implements Cloneable {
    /**
     * All fields are final, so an instance never changes after construction.
     */
    public final int posX;
    public final int posY;
    public final long timeMillis;

    public MoveEntity(int posX, int posY, long timeMillis) {
        this.posX = posX;
        this.posY = posY;
        this.timeMillis = timeMillis;
    }

    @NonNull
    @Override
    public Object clone() {
        // Builds a new instance instead of calling super.clone, so no CloneNotSupportedException
        // can occur.
        return new MoveEntity(posX, posY, timeMillis);
    }

    @Override
    public String toString() {
        return "MoveEntity{x=" + posX + ", y=" + posY + ", t=" + timeMillis + '}';
    }
}
