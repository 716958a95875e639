// Stand-in for MPAndroidChart (not served here): a bar chart's value axis, labelled from 0 to the highest
// bar; the top label can be left out.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean drawTopLabel = true;

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopLabel = enabled;
    }
}
