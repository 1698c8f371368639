package com.velvoria.android.common.bean;

/**
 * A straight drag replayed as totalCount MOVE steps, one every period milliseconds, from
 * (startX, startY) to (endX, endY); count is the step reached so far.
 */
public final class GestureBean {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final long period;
    public final int totalCount;
    /** Distance moved per step. */
    public final float ratioX;
    public final float ratioY;
    public int count;

    public GestureBean(float startX, float startY, float endX, float endY, long period, int totalCount) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.period = period;
        this.totalCount = totalCount;
        // This is a signed step size. For example, from (100, 500) to (400, 200) in 10 steps,
        // ratioX is 30 and ratioY is -30.
        this.ratioX = (endX - startX) / totalCount;
        this.ratioY = (endY - startY) / totalCount;
    }
}
