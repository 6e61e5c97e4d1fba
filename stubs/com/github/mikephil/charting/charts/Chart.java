// Stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.text.DecimalFormat;

/**
 * A chart View. onDraw places each entry at its x/y scaled to the axes' range (the axis minimum and
 * maximum when set, else the data's own), in its data set's colour, with the axes' grid lines, labels
 * and lines, and the legend; without data it shows the no-data text. There is no touch handling: the
 * touch, drag, scale and pinch setters only keep the value.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("#.##");
    /**
     * The description is never drawn by onDraw, while the library draws an enabled description's
     * text in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private T data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground, touch = true, drag = true, scale = true, pinchZoom;
    private OnChartValueSelectedListener listener;

    protected Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Sets the data and redraws; safe from any thread. */
    public void setData(T data) { this.data = data; postInvalidate(); }
    public T getData() { return data; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setNoDataText(String text) { noDataText = text; postInvalidate(); }
    public String getNoDataText() { return noDataText; }
    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }
    public void setTouchEnabled(boolean b) { touch = b; }
    public boolean isTouchEnabled() { return touch; }
    public void setDragEnabled(boolean b) { drag = b; }
    public boolean isDragEnabled() { return drag; }
    public void setScaleEnabled(boolean b) { scale = b; }
    public boolean isScaleEnabled() { return scale; }
    public void setPinchZoom(boolean b) { pinchZoom = b; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    /**
     * The listener is only stored, because no touch ever reaches an entry here; the library calls
     * onValueSelected when a tap highlights a value.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return listener; }

    /** Draws entry e of set at pixel (px, py) inside area; the paint already holds the set's colour. */
    protected abstract void drawEntry(Canvas c, IDataSet<?> set, Entry e, float px, float py, RectF area);

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(12));
            paint.setTypeface(null);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        float x0 = lo(xAxis, data.getXMin()), x1 = hi(xAxis, x0, data.getXMax());
        // Every data set is placed by the left axis's range, and the right axis only draws labels
        // from its own range; in the library, a data set can depend on the right axis instead.
        float y0 = lo(axisLeft, data.getYMin()), y1 = hi(axisLeft, y0, data.getYMax());
        float r0 = lo(axisRight, data.getYMin()), r1 = hi(axisRight, r0, data.getYMax());
        RectF r = new RectF(dp(4), dp(4), getWidth() - dp(4), getHeight() - dp(4));
        if (legend.isEnabled()) {
            float h = legend(null, 0);
            if (legend.isAbove()) { legend(c, r.top); r.top += h; } else { r.bottom -= h; legend(c, r.bottom); }
        }
        r.top += dp(4);
        r.left += room(axisLeft, y0, y1);
        r.right -= room(axisRight, r0, r1);
        // The x axis's position is not read: labels always go below the area, whereas the
        // library's default position puts them on top.
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) r.bottom -= dp(xAxis.getTextSize() + 4);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(r, paint);
        }
        axis(c, xAxis, x0, x1, r, 0);
        axis(c, axisLeft, y0, y1, r, 1);
        axis(c, axisRight, r0, r1, r, 2);
        c.save();
        c.clipRect(r); // entries on the edges stay off the legend and the axis labels
        for (IDataSet<?> s : data.getDataSets()) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                paint.setColor(s.getColor());
                drawEntry(c, s, e, r.left + (e.getX() - x0) / (x1 - x0) * r.width(),
                        r.bottom - (e.getY() - y0) / (y1 - y0) * r.height(), r);
            }
        }
        c.restore();
    }

    private static float lo(AxisBase a, float dataMin) { return a.isAxisMinCustom() ? a.getAxisMinimum() : dataMin; }

    private static float hi(AxisBase a, float lo, float dataMax) {
        float h = a.isAxisMaxCustom() ? a.getAxisMaximum() : dataMax;
        return h > lo ? h : lo + 1;
    }

    private void text(ComponentBase b) {
        paint.setTextSize(dp(b.getTextSize()));
        paint.setTypeface(b.getTypeface());
        paint.setColor(b.getTextColor());
    }

    /** Step between two labels of an axis. */
    private static float step(AxisBase a, float lo, float hi) {
        return Math.max((hi - lo) / Math.max(1, a.getLabelCount()), a.getGranularity());
    }

    /** Width the axis's widest label takes beside the chart area. */
    private float room(AxisBase a, float lo, float hi) {
        if (!a.isEnabled() || !a.isDrawLabelsEnabled()) return 0;
        text(a);
        float w = 0, step = step(a, lo, hi);
        for (int i = 0; lo + i * step <= hi + step / 1000; i++) w = Math.max(w, paint.measureText(format.format(lo + i * step)));
        return w + dp(4);
    }

    /** Draws an axis's grid lines, labels and line; side 0 is x (below), 1 the left y axis, 2 the right one. */
    private void axis(Canvas c, AxisBase a, float lo, float hi, RectF r, int side) {
        if (!a.isEnabled()) return;
        float step = step(a, lo, hi);
        text(a);
        paint.setTextAlign(side == 0 ? Paint.Align.CENTER : side == 1 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; lo + i * step <= hi + step / 1000; i++) {
            float v = lo + i * step;
            float p = side == 0 ? r.left + (v - lo) / (hi - lo) * r.width() : r.bottom - (v - lo) / (hi - lo) * r.height();
            if (a.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                if (side == 0) c.drawLine(p, r.top, p, r.bottom, paint); else c.drawLine(r.left, p, r.right, p, paint);
            }
            if (a.isDrawLabelsEnabled()) {
                paint.setColor(a.getTextColor());
                if (side == 0) c.drawText(format.format(v), p, r.bottom + dp(2) + paint.getTextSize(), paint);
                else c.drawText(format.format(v), side == 1 ? r.left - dp(2) : r.right + dp(2), p + paint.getTextSize() / 3, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (a.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float x = side == 2 ? r.right : r.left;
            if (side == 0) c.drawLine(r.left, r.bottom, r.right, r.bottom, paint); else c.drawLine(x, r.top, x, r.bottom, paint);
        }
    }

    /** Lays the legend out from y = top, one form and label per data set, drawing it when c is not null; returns its height. */
    private float legend(Canvas c, float top) {
        float fs = dp(legend.getFormSize()), x = dp(4), y = top;
        text(legend);
        float lineH = Math.max(fs, paint.getTextSize()) + dp(legend.getYEntrySpace() + 2);
        Legend.LegendForm form = legend.getForm();
        for (IDataSet<?> s : data.getDataSets()) {
            String t = s.getLabel() == null ? "" : s.getLabel();
            float w = fs + dp(3) + paint.measureText(t);
            if (x > dp(4) && (legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || legend.isWordWrapEnabled() && x + w > getWidth() - dp(4))) { x = dp(4); y += lineH; }
            if (c != null) {
                float cy = y + lineH / 2, hh = form == Legend.LegendForm.LINE ? fs / 8 : fs / 2;
                paint.setColor(s.getColor());
                if (form == Legend.LegendForm.CIRCLE) c.drawCircle(x + fs / 2, cy, fs / 2, paint);
                else if (form != Legend.LegendForm.NONE && form != Legend.LegendForm.EMPTY) c.drawRect(x, cy - hh, x + fs, cy + hh, paint);
                paint.setColor(legend.getTextColor());
                c.drawText(t, x + fs + dp(3), cy + paint.getTextSize() / 3, paint);
            }
            x += w + dp(legend.getXEntrySpace());
        }
        return y + lineH - top;
    }
}
