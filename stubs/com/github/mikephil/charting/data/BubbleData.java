// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BubbleData extends ChartData<IBubbleDataSet> {
    public BubbleData(List<? extends IBubbleDataSet> dataSets) { super(dataSets); }
    public BubbleData(IBubbleDataSet... dataSets) { super(new ArrayList<>(Arrays.asList(dataSets))); }
}
