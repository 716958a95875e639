// Stand-in for MPAndroidChart (not served here): a pie chart's data, one data set and how its values read.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    public final PieDataSet dataSet;
    public PercentFormatter formatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.formatter = formatter;
    }
}
