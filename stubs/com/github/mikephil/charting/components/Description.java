// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

/** The chart's description; only switched off by the app, so never drawn. */
public class Description extends ComponentBase {
}
