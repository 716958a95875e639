// Stand-in for MPAndroidChart (not served here): the place of a chosen value, its index in the data set.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;

    public Highlight(float x) {
        this.x = x;
    }
}
