// Stand-in for MPAndroidChart (not served here): writes a pie chart's values as percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter {

    public PercentFormatter(PieChart chart) {
    }

    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
