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
import java.util.Collections;

/**
 * There is one row per PieEntry: each row charts its own entry, labelled with that entry's label.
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
        // Views are recycled here, so a reused row keeps its old views and has its label and chart
        // data replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.payment_home_items, parent, false);
        }
        final TextView tv_home_payment_item = convertView.findViewById(R.id.tv_home_payment_item);
        PieChart payment_chart=convertView.findViewById(R.id.payment_chart);

        tv_home_payment_item.setText(getItem(position).getLabel());
        PieDataSet dataSet = new PieDataSet(new ArrayList<>(Collections.singletonList(getItem(position))), "");
        dataSet.setSliceSpace(2f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Seven colors are given; a row charts one entry, which takes the first.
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
