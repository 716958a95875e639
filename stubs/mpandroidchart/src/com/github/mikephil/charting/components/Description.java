// Stand-in for MPAndroidChart (not served here): a chart's description. The app sets no description text,
// so the stand-in draws none; it keeps only whether one is enabled.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
