// Stand-in for MPAndroidChart (not served here): what an axis of a bar chart draws.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    public boolean drawAxisLine = true, drawGridLines = true;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
