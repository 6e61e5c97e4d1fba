// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

/** One point, in chart units. */
public class Entry {
    private final float x, y;

    public Entry(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public float getY() { return y; }
}
