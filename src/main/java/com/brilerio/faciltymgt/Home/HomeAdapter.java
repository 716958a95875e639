/*
 * Feeds a two-kind RecyclerView dashboard: the row at position 0 is drawn as a pie chart card, and
 * every later row is drawn as a tile with a name, an icon and usually a count. The adapter works
 * on the host's own list, and its constructor appends one more tile to that list. Clicks leave
 * through three callbacks set after construction: tile taps, the chart's filter icon and taps on
 * chart slices. The chart row draws only once its HomeResponse carries chart data, so the host
 * fills that entry and then rebinds row 0.
 */
package com.brilerio.faciltymgt.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brilerio.faciltymgt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The view types are 304 for the chart card and 303 for a tile, and getItemViewType decides them
 * by position alone, so whatever entry sits at index 0 is always bound as the chart.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so the appended tile and any
     * later setChartData on index 0 are visible to the caller too.
     */
    ArrayList<HomeResponse> homeResponseArrayList;
    private ItemClickListener mClickListener;
    private FilterClickListener filterClickListener;
    /**
     * This listener is called from every chart slice selection without a null check, so it has to
     * be set before the chart row is bound.
     */
    private OnChartLabelClicked onChartLabelClicked;

    /**
     * Appending here puts the "Facility\nManagement" tile last, after whatever entries the caller
     * already added; its total of 0 is never shown because that branch of onBindViewHolder sets
     * only the icon.
     */
    HomeAdapter(Context context, ArrayList<HomeResponse> homeResponseArrayList) {
        this.context = context;
        this.homeResponseArrayList = homeResponseArrayList;
        homeResponseArrayList.add(new HomeResponse("Facility\nManagement",0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Must match the value getItemViewType returns for position 0, or the chart row would be
        // inflated from the tile layout and the cast in onBindViewHolder would fail.
        if(viewType == 304){
            view = LayoutInflater.from(context).inflate(R.layout.chart_item, parent, false);
            return new ChartViewHolder(view,context);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.home_item, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 304) {
            ChartViewHolder chart = (ChartViewHolder) holder;
            // Until the chart request has filled the map, the card is left as inflated, with no
            // data and no title.
            if (homeResponseArrayList.get(position).getChartData() != null) {
                chart.setPieChartData(homeResponseArrayList.get(position).getChartData());
                chart.tvChartTitle.setText(homeResponseArrayList.get(position).getStatus().toString());
            }
        } else {
            ViewHolder itemsHolder = (ViewHolder) holder;
            itemsHolder.tvItemName.setText(homeResponseArrayList.get(position).getStatus().trim());
            // "Due payment" and "Facility\nManagement" set only the icon, so a recycled holder's
            // count is cleared first.
            itemsHolder.tvItemCount.setText("");
            // Status strings are compared case-insensitively against fixed names, so a status the
            // server sends under any other name keeps whatever icon the recycled holder last
            // showed.
            if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Due payment")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.due_payment));
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("pending Issues")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.pending_issue));
                // For the issue statuses, the count is the Total the fragment parsed from the
                // server; for example, Total 7 displays "7".
                itemsHolder.tvItemCount.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("WIP Issues")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.wip_issue));
                itemsHolder.tvItemCount.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Closed")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.closed_issue));
                itemsHolder.tvItemCount.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Untouched Issue")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.untouched_issue));
                itemsHolder.tvItemCount.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Resolved")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.resolved_issue));
                itemsHolder.tvItemCount.setText(String.valueOf(homeResponseArrayList.get(position).getTotal()));
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Suggestions")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.suggestions));
                itemsHolder.tvItemCount.setText("3");
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Upcoming Events")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.upcoming_event));
                itemsHolder.tvItemCount.setText("6");
            } else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Promotions")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.promotions));
                itemsHolder.tvItemCount.setText("2");
            }
            else if ((homeResponseArrayList.get(position).getStatus()).equalsIgnoreCase("Facility\nManagement")) {
                itemsHolder.ivItemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.fmanagement));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is treated as the chart, which matches the two-column span given to
        // position 0 by the fragment's GridLayoutManager.
        return position == 0 ? 304 : 303;
    }

    @Override
    public int getItemCount() {
        return homeResponseArrayList.size();
    }

    /**
     * Holds the views of one tile, and its click handler reports which tile was tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvItemName;
        ImageView ivItemIcon;
        TextView tvItemCount;
        CardView cvDashboardItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_home_item);
            ivItemIcon = itemView.findViewById(R.id.iv_home_item_icon);
            tvItemCount = itemView.findViewById(R.id.tv_item_count);
            cvDashboardItem = itemView.findViewById(R.id.dashboard_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the Status field of the entry at the holder's current adapter position, which
            // the fragment uses to choose the screen to open.
            if (mClickListener != null)
                mClickListener.onItemClick(v, getAdapterPosition(),homeResponseArrayList.get(getAdapterPosition()).Status);
        }
    }

    /**
     * Holds the pie chart, its title and the filter icon, and only the filter icon reports clicks
     * to the host.
     */
    public class ChartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PieChart transactionChart;
        TextView tvChartTitle;
        ImageView ivFilter;
        Context context;

        public ChartViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            transactionChart = view.findViewById(R.id.dashboard_chart);
            ivFilter = view.findViewById(R.id.iv_dashboard_chart_filter);
            tvChartTitle = view.findViewById(R.id.dashboard_chart_title);
            ivFilter.setOnClickListener(this);
        }

        /**
         * Builds one slice per map key and shows each slice as a share of the total. For example,
         * {A: 30.0, B: 90.0} draws slices labelled 25 % and 75 %.
         */
        public void setPieChartData(Map<String, Double> chartData){
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            // Slices are added in the copy's HashMap iteration order, so slice order, and with it
            // which colour a label gets, is not tied to the order the server sent.
            Map<String, Double> chartDataCopy = new HashMap<>();
            chartDataCopy.putAll(chartData);
            for (String key : chartDataCopy.keySet()) {
                pieEntries.add(new PieEntry(chartDataCopy.get(key).floatValue(), key));
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setSliceSpace(2);
            pieDataSet.setValueTextSize(12);
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(context.getResources().getColor(R.color.reddish_shade));
            colors.add(context.getResources().getColor(R.color.magenta));
            colors.add(context.getResources().getColor(R.color.yellowish_shade));
            colors.add(context.getResources().getColor(R.color.sea_blue));
            // Only four colours are given, so with more than four slices the library reuses them
            // in turn.
            pieDataSet.setColors(colors);
            transactionChart.setHoleRadius(30f);
            transactionChart.setTransparentCircleRadius(0f);
            transactionChart.setDrawEntryLabels(false);
            transactionChart.getDescription().setEnabled(false);
            transactionChart.getLegend().setWordWrapEnabled(true);
            // The listener is replaced on every bind, so only the latest one is active.
            transactionChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    PieEntry pie = (PieEntry) e;
                    String label = pie.getLabel();
                    // This is the raw entry value taken from the map, not the displayed
                    // percentage; in the example above, tapping A passes 30.0.
                    Float value = pie.getValue();
                    onChartLabelClicked.onLabelClicked(label,value);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            PieData pieData = new PieData(pieDataSet);
            // The percent formatter and setUsePercentValues work together: the library turns each
            // value into its share of the sum, and the formatter appends the percent sign.
            pieData.setValueFormatter(new PercentFormatter(transactionChart));
            transactionChart.setUsePercentValues(true);
            transactionChart.setData(pieData);
            transactionChart.refreshDrawableState();
            transactionChart.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Reports the tap only when a filter listener has been set.
            if (filterClickListener != null)
                filterClickListener.onFilterClick(v, getAdapterPosition());
        }
    }
    // allows click events to be caught
    public void setClickListener(ItemClickListener mClickListener) {
        // Replaces any earlier tile listener; only one is held at a time.
        this.mClickListener = mClickListener;
    }

    /**
     * Receives taps on the chart card's filter icon.
     */
    public void setFilterClickListener(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }
    /**
     * Must be set before the chart is shown, because slice taps call it directly.
     */
    public void setOnChartLabelClicked(OnChartLabelClicked onChartLabelClicked) {
        this.onChartLabelClicked = onChartLabelClicked;
    }

    // the host implements this method to respond to click events
    public interface ItemClickListener {
        /**
         * The title is the tapped entry's Status, so the host can tell the "Facility\nManagement"
         * tile apart from the issue tiles.
         */
        void onItemClick(View view, int position, String title);
    }

    public interface FilterClickListener {
        /**
         * The position is the chart holder's adapter position, which is 0 while the chart stays
         * first.
         */
        void onFilterClick(View view, int position);
    }

    public interface OnChartLabelClicked{
       /**
        * The label is the slice's map key and the value is its raw amount, not its percentage.
        */
       void onLabelClicked(String label, Float value);
    }
}
