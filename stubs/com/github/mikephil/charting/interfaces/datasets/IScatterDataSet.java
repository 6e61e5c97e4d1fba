// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {
    /** Side of each entry's square, in dp. */
    float getScatterShapeSize();
}
