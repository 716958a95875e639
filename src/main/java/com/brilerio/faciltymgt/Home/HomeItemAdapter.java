/*
 * Builds each row of the home dashboard list from a HomeResponse, picking the row's icon, count
 * text and optional pie chart by matching the response's status string. getView inflates a
 * home_item row and sets the trimmed status as its title. It then wires the two charts and the
 * card to open other activities and runs the status checks in order, with later checks overwriting
 * what earlier ones set. Of the two PieEntry lists given to the constructor, one feeds the chart
 * on an Issues row and the other the chart on a Payments row.
 */
package com.brilerio.faciltymgt.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.PaymentTransaction.TransactionDashboardActivity;
import com.brilerio.faciltymgt.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends ArrayAdapter {
    /**
     * Entries charted on a Payments row (anyChart), kept as the reference passed in.
     */
    private List<PieEntry> pieChartData;
    private Context context;
    private ArrayList<String> homeItemArray;
    /**
     * Entries charted on an Issues row (payment_chart), kept as the reference passed in.
     */
    private ArrayList<PieEntry> paymentArrayList;
    private HomeResponse homeResponse;
    private ArrayList<HomeResponse> homeResponseArrayList;
    private int closed;

    public HomeItemAdapter(Context context, ArrayList<String> homeItemArray, ArrayList<PieEntry> paymentArrayList, List<PieEntry> pieChartData, ArrayList<HomeResponse> homeResponseArrayList) {
        // Handing homeResponseArrayList to the superclass makes its size the row count, so each
        // getView position indexes that same list.
        super(context, 0, homeResponseArrayList);
        this.context = context;
        this.homeItemArray=homeItemArray;
        this.paymentArrayList=paymentArrayList;
        this.pieChartData=pieChartData;
        this.homeResponseArrayList=homeResponseArrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing from a
        // previous row carries over and every text and visibility set below starts from the layout
        // defaults.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item, parent, false);

        final TextView tvHomeItem = itemView.findViewById(R.id.tv_home_item);
        ImageView iv_home_item_icon = itemView.findViewById(R.id.iv_home_item_icon);
        LinearLayout lv_item_count_rep = itemView.findViewById(R.id.lv_item_count_rep);
        TextView tv_item_count=itemView.findViewById(R.id.tv_item_count);
        CardView dashboard_item=itemView.findViewById(R.id.dashboard_item);
        // A null status throws here. The checks below compare the status case-insensitively as
        // stored; only this displayed title is trimmed.
        tvHomeItem.setText(homeResponseArrayList.get(position).getStatus().trim());
        PieChart payment_chart=itemView.findViewById(R.id.payment_chart_home);
        PieChart anyChart=itemView.findViewById(R.id.anychart_home);
        // Both charts get listeners on every row, but each is given data and made visible below
        // only for its own status. Tapping a slice of this one opens ViewIssueManagement.
        payment_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Intent i=new Intent(context, ViewIssueManagement.class);
                context.startActivity(i);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Tapping a slice of the Payments chart opens TransactionDashboardActivity.
        anyChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Intent i=new Intent(context, TransactionDashboardActivity.class);
                context.startActivity(i);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Chooses the icon by status. Issue statuses also show their total as the count. The Due
        // payment branch sets only the icon because the later check sets its text. A status
        // matching none of these keeps the layout's default icon and count.
        if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Due payment")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.due_payment));
        } else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("pending Issues")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.pending_issue));
            tv_item_count.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
        } else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("WIP Issues")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.wip_issue));
            tv_item_count.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
        }else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Closed")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.closed_issue));

            tv_item_count.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
        } else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Untouched Issue")) {
                iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.untouched_issue));

            tv_item_count.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
        } else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Resolved")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.resolved_issue));
            tv_item_count.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
        }else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Suggestions")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.suggestions));
            // Suggestions, Upcoming Events and Promotions show fixed counts, not getTotal().
            tv_item_count.setText("3");
        }else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Upcoming Events")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.upcoming_event));
            tv_item_count.setText("6");
        }else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Promotions")) {
            iv_home_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.promotions));
            tv_item_count.setText("2");
        }
        // Runs after the icon chain, so for Due Payment it replaces the count with a fixed rupee
        // amount on a red background. "Payment" gets a fixed amount but no icon from the chain
        // above.
        if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Due Payment")) {
            tv_item_count.setText("\u20b9 100");
            tv_item_count.setBackgroundColor(context.getResources().getColor(R.color.red));
        }else if (homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Payment")) {
            tv_item_count.setText("\u20b9 500");
        }
        // Every row's card opens TransactionDashboardActivity, whatever its status.
        dashboard_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, TransactionDashboardActivity.class);
                context.startActivity(i);
            }
        });
        // An Issues row trades its icon and count for a pie chart of paymentArrayList. Its four
        // colors are given to the slices in order.
        if(homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Issues")){

            PieDataSet dataSet = new PieDataSet(paymentArrayList, "");
            dataSet.setSliceSpace(2f);
            dataSet.setValueTextSize(12f);

            // slice colors
            ArrayList<Integer> colors = new ArrayList<Integer>();

            colors.add(context.getResources().getColor(R.color.reddish_shade));
            colors.add(context.getResources().getColor(R.color.magenta));
            colors.add(context.getResources().getColor(R.color.yellowish_shade));
            colors.add(context.getResources().getColor(R.color.sea_blue));
            dataSet.setColors(colors);

            // A hole radius of 2 leaves an almost solid pie. Tap highlighting lets a slice tap
            // reach the listener set above, and entry labels and the description are hidden.
            payment_chart.setHoleRadius(2F);
            payment_chart.setTransparentCircleRadius(0F);
            payment_chart.setHighlightPerTapEnabled(true);
            payment_chart.setEntryLabelColor(Color.BLACK);
            payment_chart.setDrawEntryLabels(false);
            Description description = payment_chart.getDescription();
            description.setEnabled(false);
            PieData data = new PieData(dataSet);
            payment_chart.setData(data);
            // invalidate() makes the chart redraw with the data just set.
            payment_chart.invalidate();
            // Hiding the icon and the count area leaves the chart as the row's only graphic beside
            // the title.
            iv_home_item_icon.setVisibility(View.GONE);
            payment_chart.setVisibility(View.VISIBLE);
            lv_item_count_rep.setVisibility(View.GONE);
        }
        // A Payments row does the same with pieChartData on anyChart, using three colors.
        if(homeResponseArrayList.get(position).getStatus().equalsIgnoreCase("Payments")){

            PieDataSet dataSet = new PieDataSet(pieChartData, "");
            dataSet.setSliceSpace(2f);
            dataSet.setValueTextSize(12f);

            // slice colors
            ArrayList<Integer> colors = new ArrayList<Integer>();

            colors.add(context.getResources().getColor(R.color.reddish_shade));
            colors.add(context.getResources().getColor(R.color.magenta));
            colors.add(context.getResources().getColor(R.color.yellowish_shade));
            dataSet.setColors(colors);

            anyChart.setHoleRadius(2F);
            anyChart.setTransparentCircleRadius(0F);
            anyChart.setHighlightPerTapEnabled(true);
            anyChart.setEntryLabelColor(Color.BLACK);
            anyChart.setDrawEntryLabels(false);
            Description description = anyChart.getDescription();
            description.setEnabled(false);
            PieData data = new PieData(dataSet);
            anyChart.setData(data);
            anyChart.invalidate();
            iv_home_item_icon.setVisibility(View.GONE);
            anyChart.setVisibility(View.VISIBLE);
            lv_item_count_rep.setVisibility(View.GONE);
        }
        return itemView;
    }
}
