// Stand-in for MPAndroidChart (not served here): a bar chart's horizontal axis, labelled with the bars' x.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
