// Stand-in for MPAndroidChart (not served here): a pie chart. Slices run clockwise from the top, with a hole
// in the middle, each showing its value (or its share, as a percentage) and optionally its label; a tap on a
// slice reports its entry to the listener set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f, transparentCircleRadius = 55f;
    private boolean drawEntryLabels = true, usePercentValues, highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (PieEntry e : data.dataSet.entries) labels.add(e.getLabel());
        return labels;
    }

    @Override
    int legendColor(int i) {
        return data.dataSet.color(i);
    }

    private float total() {
        float total = 0;
        for (PieEntry e : data.dataSet.entries) total += e.getValue();
        return total;
    }

    @Override
    void drawChart(Canvas canvas, RectF area) {
        float total = total(), r = radius(area), cx = area.centerX(), cy = area.centerY();
        if (total <= 0) return;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        List<PieEntry> entries = data.dataSet.entries;
        float gap = (float) Math.toDegrees(data.dataSet.sliceSpace * dp / r), angle = 270;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360 * entries.get(i).getValue() / total;
            paint.setColor(data.dataSet.color(i));
            canvas.drawArc(oval, angle + (entries.size() > 1 ? gap / 2 : 0), Math.max(0, sweep - (entries.size() > 1 ? gap : 0)), true, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        if (transparentCircleRadius > holeRadius) {
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100, paint);
            paint.setAlpha(255);
        }
        if (holeRadius > 0) canvas.drawCircle(cx, cy, r * holeRadius / 100, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        float textR = r * (1 + holeRadius / 100) / 2;
        angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360 * e.getValue() / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) (textR * Math.cos(mid)), y = cy + (float) (textR * Math.sin(mid));
            float value = usePercentValues ? 100 * e.getValue() / total : e.getValue();
            paint.setTextSize(data.dataSet.valueTextSize * dp);
            // Value text colour is chosen here by hole size; the library uses the data set's value
            // text colour instead.
            paint.setColor(holeRadius > 60 ? Color.DKGRAY : Color.WHITE);
            canvas.drawText(data.formatter != null ? data.formatter.getFormattedValue(value) : format(value), x, y, paint);
            if (drawEntryLabels) {
                paint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }

    private float radius(RectF area) {
        return Math.min(area.width(), area.height()) / 2 - 4 * dp;
    }

    /** The slice under a point, or -1. */
    private int sliceAt(float x, float y) {
        RectF area = chartArea();
        float dx = x - area.centerX(), dy = y - area.centerY(), total = total();
        if (total <= 0 || Math.hypot(dx, dy) > radius(area)) return -1;
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - 270) % 360 + 360) % 360;
        float end = 0;
        List<PieEntry> entries = data.dataSet.entries;
        for (int i = 0; i < entries.size(); i++) {
            end += 360 * entries.get(i).getValue() / total;
            if (angle < end) return i;
        }
        return -1;
    }

    /**
     * A tap only calls the listener, on release. No slice is drawn highlighted, a second tap on
     * the same slice does not deselect it, and dragging does not rotate the pie, though the
     * library does all of these by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTap || listener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int i = sliceAt(event.getX(), event.getY());
            if (i < 0) listener.onNothingSelected();
            else listener.onValueSelected(data.dataSet.entries.get(i), new Highlight(i));
        }
        return true;
    }
}
