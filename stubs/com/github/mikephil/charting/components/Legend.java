// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

/** One coloured form and label per data set; drawn above the chart area when vertically aligned TOP or placed ABOVE_CHART_*, else below. */
public class Legend extends ComponentBase {
    public enum LegendPosition { ABOVE_CHART_LEFT, ABOVE_CHART_CENTER, ABOVE_CHART_RIGHT, BELOW_CHART_LEFT, BELOW_CHART_CENTER, BELOW_CHART_RIGHT }
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private float formSize = 8f, xEntrySpace = 6f, yEntrySpace;
    private boolean wordWrap;

    public void setPosition(LegendPosition p) { position = p; }
    public LegendPosition getPosition() { return position; }
    public void setForm(LegendForm f) { form = f; }
    public LegendForm getForm() { return form; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    /** Sizes and spaces in dp. */
    public void setFormSize(float s) { formSize = s; }
    public float getFormSize() { return formSize; }
    public void setXEntrySpace(float s) { xEntrySpace = s; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setYEntrySpace(float s) { yEntrySpace = s; }
    public float getYEntrySpace() { return yEntrySpace; }
    public void setWordWrapEnabled(boolean b) { wordWrap = b; }
    public boolean isWordWrapEnabled() { return wordWrap; }
    /** True when drawn above the chart area. */
    public boolean isAbove() { return verticalAlignment == LegendVerticalAlignment.TOP || position.name().startsWith("ABOVE"); }
}
