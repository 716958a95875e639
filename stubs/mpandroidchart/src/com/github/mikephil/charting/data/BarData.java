// Stand-in for MPAndroidChart (not served here): a bar chart's data, one data set.
package com.github.mikephil.charting.data;

public class BarData {
    public final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
