// Stand-in for MPAndroidChart (not served here): what its charts share. A chart holds its data and draws it
// plainly above a legend; with no data it says so.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;
import java.util.Locale;

public abstract class Chart<D> extends View {
    D data;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float dp;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The legend's labels; legendColor(i) is the colour of label i. */
    abstract List<String> legendLabels();

    abstract int legendColor(int i);

    abstract void drawChart(Canvas canvas, RectF area);

    static String format(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** The area above the legend. */
    RectF chartArea() {
        return new RectF(0, 0, getWidth(), getHeight() - drawLegend(null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * dp);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas, chartArea());
        drawLegend(canvas);
    }

    /** Lays the legend out at the bottom, a square and a label per entry, and draws it on a canvas if given; answers its height. */
    private float drawLegend(Canvas canvas) {
        if (data == null) return 0;
        paint.setTextSize(11 * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        List<String> labels = legendLabels();
        float line = 16 * dp, x = 0;
        int rows = 1;
        float[] xs = new float[labels.size()];
        int[] row = new int[labels.size()];
        for (int i = 0; i < labels.size(); i++) {
            float w = 14 * dp + paint.measureText(labels.get(i)) + 10 * dp;
            if (legend.wordWrap && x > 0 && x + w > getWidth()) {
                rows++;
                x = 0;
            }
            xs[i] = x;
            row[i] = rows - 1;
            x += w;
        }
        float top = getHeight() - rows * line;
        for (int i = 0; canvas != null && i < labels.size(); i++) {
            float y = top + row[i] * line;
            paint.setColor(legendColor(i));
            canvas.drawRect(xs[i] + 2 * dp, y + 4 * dp, xs[i] + 10 * dp, y + 12 * dp, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(labels.get(i), xs[i] + 14 * dp, y + 12 * dp, paint);
        }
        return rows * line;
    }
}
