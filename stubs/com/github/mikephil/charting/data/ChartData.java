// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** The data sets of one chart; the list given is kept, not copied. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    @SuppressWarnings("unchecked")
    protected ChartData(List<? extends T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : (List<T>) dataSets;
    }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public T getDataSetByIndex(int i) { return dataSets.get(i); }

    public int getEntryCount() {
        int n = 0;
        for (T s : dataSets) n += s.getEntryCount();
        return n;
    }

    public float getXMin() { return bound(false, false); }
    public float getXMax() { return bound(false, true); }
    public float getYMin() { return bound(true, false); }
    public float getYMax() { return bound(true, true); }

    /** Smallest or largest x or y over all entries; 0 when there are none. */
    private float bound(boolean y, boolean max) {
        float b = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T s : dataSets)
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                float v = y ? e.getY() : e.getX();
                b = max ? Math.max(b, v) : Math.min(b, v);
            }
        return Math.abs(b) == Float.MAX_VALUE ? 0 : b;
    }
}
