// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean b) { drawZeroLine = b; }
    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
