// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

/** An axis: its range (from the data unless set), labels, grid lines and line. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true, drawGridLines = true, drawLabels = true, centerLabels;
    private boolean customMin, customMax;
    private float min, max, granularity, spaceMax;
    private int labelCount = 6;

    public void setAxisMinimum(float v) { min = v; customMin = true; }
    public void setAxisMaximum(float v) { max = v; customMax = true; }
    public float getAxisMinimum() { return min; }
    public float getAxisMaximum() { return max; }
    public boolean isAxisMinCustom() { return customMin; }
    public boolean isAxisMaxCustom() { return customMax; }
    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawGridLines(boolean b) { drawGridLines = b; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    /**
     * The stub keeps any count. The library clamps the count to between 2 and 25.
     */
    public void setLabelCount(int n) { labelCount = n; }
    public int getLabelCount() { return labelCount; }
    /** Smallest step between two labels. */
    public void setGranularity(float g) { granularity = g; }
    public float getGranularity() { return granularity; }
    /**
     * Only kept here, since no range reads it; the library adds this space past the axis maximum.
     */
    public void setSpaceMax(float s) { spaceMax = s; }
    public float getSpaceMax() { return spaceMax; }
    public void setCenterAxisLabels(boolean b) { centerLabels = b; }
    public boolean isCenterAxisLabelsEnabled() { return centerLabels; }
}
