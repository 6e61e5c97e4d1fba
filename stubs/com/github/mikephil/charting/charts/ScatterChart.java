// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/** Draws each entry as a filled square of its data set's scatter shape size (dp). */
public class ScatterChart extends Chart<ScatterData> {
    public ScatterChart(Context context) { super(context, null); }
    public ScatterChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawEntry(Canvas c, IDataSet<?> set, Entry e, float px, float py, RectF area) {
        float h = dp(((IScatterDataSet) set).getScatterShapeSize()) / 2;
        c.drawRect(px - h, py - h, px + h, py + h, paint);
    }
}
