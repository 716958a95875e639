// Stand-in for MPAndroidChart (not served here): a bar chart. One bar per entry in the order given, scaled to
// the highest, with its value above (or inside) it; axes, grid lines, border and grid background as set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Grid background drawing starts on here, while the library's bar charts start with it off.
     */
    private boolean drawBorders, drawValueAboveBar = true, drawGridBackground = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    List<String> legendLabels() {
        return List.of(data.dataSet.label);
    }

    @Override
    int legendColor(int i) {
        return data.dataSet.color(0);
    }

    @Override
    void drawChart(Canvas canvas, RectF area) {
        List<BarEntry> bars = data.dataSet.entries;
        RectF plot = new RectF(area.left + 36 * dp, area.top + 14 * dp, area.right - 4 * dp, area.bottom - 16 * dp);
        float max = 0;
        for (BarEntry e : bars) max = Math.max(max, e.getY());
        if (max <= 0) max = 1;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFF0F0F0);
        if (drawGridBackground) canvas.drawRect(plot, paint);
        paint.setTextSize(10 * dp);
        paint.setStrokeWidth(dp);
        // Only three left-axis labels are drawn, at 0, half and the highest bar, with no room
        // above it and no right axis; the library chooses its own label count, leaves space at the
        // top and draws a right axis by default.
        for (int k = 0; k <= 2; k++) {
            float y = plot.bottom - plot.height() * k / 2;
            paint.setColor(Color.LTGRAY);
            if (axisLeft.drawGridLines) canvas.drawLine(plot.left, y, plot.right, y, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (k < 2 || axisLeft.drawTopLabel) canvas.drawText(format(max * k / 2), plot.left - 4 * dp, y + 4 * dp, paint);
        }
        float slot = plot.width() / Math.max(1, bars.size());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < bars.size(); i++) {
            BarEntry e = bars.get(i);
            // Bars sit in equal slots in list order, and x only labels them; the library places
            // each bar at its x value.
            float cx = plot.left + slot * (i + 0.5f), top = plot.bottom - plot.height() * e.getY() / max;
            paint.setColor(Color.LTGRAY);
            if (xAxis.drawGridLines) canvas.drawLine(cx, plot.top, cx, plot.bottom, paint);
            paint.setColor(data.dataSet.color(i));
            canvas.drawRect(cx - slot * 0.4f, top, cx + slot * 0.4f, plot.bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(format(e.getY()), cx, drawValueAboveBar ? top - 2 * dp : Math.min(top + 12 * dp, plot.bottom - 2 * dp), paint);
            // X labels go below the plot, whereas the library's x axis sits at the top by default.
            canvas.drawText(String.valueOf(Math.round(e.getX())), cx, plot.bottom + 12 * dp, paint);
        }
        paint.setColor(Color.DKGRAY);
        if (axisLeft.drawAxisLine) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        if (xAxis.drawAxisLine) canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        if (drawBorders) canvas.drawRect(plot, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
