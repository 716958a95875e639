// Stand-in for MPAndroidChart (not served here): the entries of one series, its label and its colours,
// which repeat in turn when there are more entries than colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    public final List<T> entries;
    public final String label;
    final List<Integer> colors = new ArrayList<>(List.of(0xFF8CEAFF));

    DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int color(int index) {
        return colors.get(index % colors.size());
    }
}
