// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Draws each entry as a filled circle whose diameter is its size times the chart area's smaller side. */
public class BubbleChart extends Chart<BubbleData> {
    public BubbleChart(Context context) { super(context, null); }
    public BubbleChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawEntry(Canvas c, IDataSet<?> set, Entry e, float px, float py, RectF area) {
        float size = e instanceof BubbleEntry ? ((BubbleEntry) e).getSize() : 0;
        c.drawCircle(px, py, Math.max(dp(2), size * Math.min(area.width(), area.height()) / 2), paint);
    }
}
