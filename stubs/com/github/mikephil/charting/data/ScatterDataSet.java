// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private float shapeSize = 15f;

    public ScatterDataSet(List<Entry> values, String label) { super(values, label); }

    public void setScatterShapeSize(float size) { shapeSize = size; }
    @Override public float getScatterShapeSize() { return shapeSize; }
}
