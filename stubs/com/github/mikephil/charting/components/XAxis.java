// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

/** The x axis; its labels are always drawn below the chart area. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition p) { position = p; }
    public XAxisPosition getPosition() { return position; }
    public void setAvoidFirstLastClipping(boolean b) { avoidFirstLastClipping = b; }
    public boolean isAvoidFirstLastClippingEnabled() { return avoidFirstLastClipping; }
}
