// Stand-in for MPAndroidChart (not served here): a chart's legend, drawn below it; with word wrap its
// entries continue on a new line where one is full.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
