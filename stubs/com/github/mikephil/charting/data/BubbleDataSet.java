// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import java.util.List;

public class BubbleDataSet extends DataSet<BubbleEntry> implements IBubbleDataSet {
    private boolean normalizeSize = true;

    public BubbleDataSet(List<BubbleEntry> values, String label) { super(values, label); }

    /** Kept only: sizes are always drawn as given. */
    public void setNormalizeSizeEnabled(boolean enabled) { normalizeSize = enabled; }
    public boolean isNormalizeSizeEnabled() { return normalizeSize; }
}
