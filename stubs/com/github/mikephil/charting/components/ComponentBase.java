// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** What every chart part has: on/off, and its text style (size in dp). */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private Typeface typeface;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setTypeface(Typeface tf) { typeface = tf; }
    public Typeface getTypeface() { return typeface; }
}
