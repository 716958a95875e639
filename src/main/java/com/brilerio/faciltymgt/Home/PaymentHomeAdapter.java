package com.brilerio.faciltymgt.Home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.brilerio.faciltymgt.R;

import java.util.ArrayList;

/**
 * There is one row per PieEntry, but each row charts the whole paymentArrayList. With three
 * entries the same pie is drawn three times.
 */
public class PaymentHomeAdapter extends ArrayAdapter<PieEntry> {
    private Context context;
    private ArrayList<PieEntry> paymentArrayList;

    public PaymentHomeAdapter(Context context, ArrayList<PieEntry> paymentArrayList) {
        super(context, 0, paymentArrayList);
        this.context = context;
        this.paymentArrayList=paymentArrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are recycled here, so a reused row keeps its old views and only has its chart data
        // replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.payment_home_items, parent, false);
        }
        final TextView tv_home_payment_item = (TextView) convertView.findViewById(R.id.tv_home_payment_item);
        PieChart payment_chart=(PieChart)convertView.findViewById(R.id.payment_chart);

        PieDataSet dataSet = new PieDataSet(paymentArrayList, "");
        dataSet.setSliceSpace(2f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Seven colors are given, and they cycle by index once there are more than seven entries.
        colors.add(Color.GRAY);
        colors.add(Color.BLUE);
        colors.add(Color.RED);
        colors.add(Color.GREEN);
        colors.add(Color.CYAN);
        colors.add(Color.YELLOW);
        colors.add(Color.MAGENTA);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        payment_chart.setData(data);
        payment_chart.invalidate();
        return convertView;
    }
}
