// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What a chart reads from a data set to draw it. */
public interface IDataSet<T extends Entry> {
    String getLabel();
    int getColor();
    int getEntryCount();
    T getEntryForIndex(int i);
}
