// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

/** A point with a bubble size: the bubble's diameter as a fraction of the chart area's smaller side. */
public class BubbleEntry extends Entry {
    private final float size;

    public BubbleEntry(float x, float y, float size) { super(x, y); this.size = size; }

    public float getSize() { return size; }
}
