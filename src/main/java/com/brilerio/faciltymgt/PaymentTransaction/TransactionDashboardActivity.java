/*
 * Shows a payment dashboard: a pie chart of amounts by type, fetched from the client server for a
 * chosen date range, plus two bar charts and a list of detail rows filled with fixed sample
 * values. The range is kept in the start_date and end_date fields. The year, month and week chips
 * and the month spinner set those fields through setYear, setMonth or setWeek, and each of those
 * then calls callPaymentPieChartApi. That call sends the range in the request URL and parses the
 * returned JSON array into a type-to-amount map for setPieChartData, or hides the chart on
 * failure. The year range is fetched once on creation.
 */
package com.brilerio.faciltymgt.PaymentTransaction;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.chip.ChipGroup;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionDashboardActivity extends AppCompatActivity {

    BarChart transactionIncome,transactionOutCome;
    private Spinner spnDate;
    PieChart transactionChart;
    private RecyclerView recyclerView;
    private TransactionDetailAdapter adapter;
    private ArrayList<TransactionDetailModel> transactionDetailModelArrayList;
    private ProgressDialog mWaiting;
    private SharedPrefManager sharedPrefManager;
    Calendar calendar;
    private Toolbar toolbar;
    private ChipGroup chipGroup;
    /**
     * The range sent to the server, as yyyy-MM-dd strings. Both stay empty until setYear runs in
     * onCreate.
     */
    private String start_date = "" ,end_date = "";
    /**
     * Spinner entries, filled by setDate: a "Select" placeholder at index 0, followed by month
     * names.
     */
    private ArrayList<String> dates;
    /**
     * Spinner position treated as already shown. Nothing here changes it, so only the placeholder
     * at position 0 is skipped.
     */
    int currentItem = 0;
    /**
     * Index i holds the name for month number i as Calendar and Date count months, with 0 for
     * January.
     */
    private String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_dashboard);

        // init must run first, because every later step uses the views, list and calendar it sets
        // up. setYear then gives the default range and starts the first request.
        init();
        setToolBar();
        setYear();

        // The bar charts and the detail list get fixed sample values. Server data goes only to the
        // pie chart.
        showBarChart();
        setDummyData();
        setDate();

        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Single selection is on, so the checked chip picks the range. Any other id leaves
                // the range and the chart as they are.
                if (checkedId == R.id.chip_year)
                    setYear();
                else if (checkedId == R.id.chip_month)
                    setMonth();
                else if (checkedId == R.id.chip_week)
                    setWeek();

            }
        });

        // Maps a chosen month name back to its month number and fetches that month.
        spnDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
                                       long id) {
                // Position 0 is the "Select" placeholder, so returning here means choosing it
                // never starts a request.
                if (currentItem == position)
                    return;

                System.out.println("value selected in drop down "+position);
                // For example, choosing "September" in March matches index 8, and setMonth(8)
                // fetches September of last year.
                String selectedMonth = dates.get(position);
                System.out.println("selectedMonth "+selectedMonth);
                // The month name is matched back to its index 0 to 11, and that index is passed to
                // setMonth(int), which works out the year.
                for (int i = 0; i < monthNames.length; i++){
                    if (monthNames[i].equalsIgnoreCase(selectedMonth)){
                        System.out.println("Final Selected month " + i);
                        setMonth(i);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * The layout's toolbar becomes the action bar, so the title and up arrow set here appear on
     * it. Tapping the arrow reaches onOptionsItemSelected, which finishes the activity.
     */
    private void setToolBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transaction Dashboard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Looks up the views, creates the list and dialog objects, and hides the pie chart until data
     * arrives. Single selection on the chip group lets only one range chip be checked at a time.
     */
    private void init() {
        recyclerView = findViewById(R.id.transaction_detail_recyleview);
        transactionIncome = findViewById(R.id.barchart_income);
        transactionChart = findViewById(R.id.transaction_dashboard_chart);
        transactionOutCome = findViewById(R.id.barchart_outcome);
        spnDate = findViewById(R.id.spn_date);
        chipGroup = findViewById(R.id.chipGroup);
        transactionDetailModelArrayList = new ArrayList<>();
        sharedPrefManager = SharedPrefManager.getInstance();
        mWaiting = new ProgressDialog(TransactionDashboardActivity.this);
        transactionChart.setVisibility(View.GONE);
        calendar = Calendar.getInstance();
        chipGroup.setSingleSelection(true);
    }

    /**
     * The range is Y-01-01 to Y-12-31, Y being this year: the shared calendar is reset first, since
     * setMonth and setWeek replace and move it.
     */
    private void setYear(){
        calendar = Calendar.getInstance();
        int Year = calendar.get(Calendar.YEAR);
        System.out.println("year "+Year);
        start_date = Year + "-01-01";
        end_date = Year + "-12-31";
        callPaymentPieChartApi();
    }

    /**
     * Sets the range to the current month, from its first day to its last. getActualMaximum gives
     * 28 to 31 according to the month, so a 30-day month ends on day 30.
     */
    private void setMonth(){

        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date startDate = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date endDate = calendar.getTime();
        // The pattern pads month and day to two digits, matching the yyyy-MM-dd form that setYear
        // builds by hand.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String firstDateOfMonth = format.format(startDate);
        String lastDateOfMonth = format.format(endDate);
        Log.e("DateFirstLast", firstDateOfMonth + " " + lastDateOfMonth);
        start_date = firstDateOfMonth;
        end_date = lastDateOfMonth;
        callPaymentPieChartApi();
    }
    /**
     * Sets the range to the whole of the given month, where month runs from 0 for January to 11
     * for December, as matched from monthNames.
     */
    private void setMonth(int month){
        calendar = Calendar.getInstance();

        // The spinner holds the six months before this one, so a month after this one is last year's.
        calendar.set(calendar.get(Calendar.YEAR) - (month > calendar.get(Calendar.MONTH) ? 1 : 0), month, 1);
        // Day 1 is already set above. This step and the ones after it find the month's first and
        // last day, for example 1 to 30 for September.
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date startDate = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date endDate = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String firstDateOfMonth = format.format(startDate);
        String lastDateOfMonth = format.format(endDate);
        Log.e("DateFirstLast", firstDateOfMonth + " " + lastDateOfMonth);
        start_date = firstDateOfMonth;
        end_date = lastDateOfMonth;
        callPaymentPieChartApi();
    }

    /**
     * Sets the range to the Sunday-to-Saturday week that holds today. If today is a Wednesday, the
     * start is the Sunday three days back, and the end, six days after it, is the Saturday three
     * days ahead.
     */
    private void setWeek(){
        calendar = Calendar.getInstance();
        Log.v("Current Week", String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)));

        calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.getFirstDayOfWeek();

        // week runs from Sunday to Saturday, whatever day the locale's week starts on
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        System.out.println("Current week = " + Calendar.DAY_OF_WEEK);
        // These locals shadow the fields of the same name. They are copied into the fields just
        // before the request.
        String start_date, end_date;

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
         start_date = sdf.format(calendar.getTime());

        // Adding six days crosses a month or year end correctly, because Calendar rolls the larger
        // fields over.
        calendar.add(Calendar.DATE, 6);
        end_date = sdf.format(calendar.getTime());
        System.out.println("Start Date = "+start_date);
        System.out.println("End Date = "+end_date);
        this.start_date = start_date;
        this.end_date = end_date;
        callPaymentPieChartApi();

    }

    /**
     * Builds a fresh adapter over the shared list each time it is called. The view cache is sized
     * to the list, 13 rows here, so up to that many off-screen rows are kept without rebinding.
     */
    private void setAdapter() {
        adapter = new TransactionDetailAdapter(TransactionDashboardActivity.this, transactionDetailModelArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(transactionDetailModelArrayList.size());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns each type-to-amount pair into a pie slice labelled with its type. Slice order follows
     * HashMap iteration, not the order of the response.
     */
    private void setPieChartData(Map<String, Double> values) {
        List<PieEntry> transactionChartEntries = new ArrayList<>();
        Map<String, Double> map = new HashMap<>();
        map.putAll(values);
        for (String key : map.keySet()) {

            transactionChartEntries.add(new PieEntry(map.get(key).floatValue(), key));
        }
        PieDataSet dataSet = new PieDataSet(transactionChartEntries, "");
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextSize(12f);

        // Four colours are given. With more slices the chart reuses them in turn, so a fifth slice
        // takes the first colour again.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(getResources().getColor(R.color.reddish_shade));
        colors.add(getResources().getColor(R.color.magenta));
        colors.add(getResources().getColor(R.color.yellowish_shade));
        colors.add(getResources().getColor(R.color.sea_blue));

        dataSet.setColors(colors);

        // A hole radius of 80 percent draws the pie as a thin ring. Slice labels are off and the
        // legend wraps, so the types are read from the legend.
        transactionChart.setHoleRadius(80f);
        transactionChart.setTransparentCircleRadius(0f);

        transactionChart.setDrawEntryLabels(false);
        transactionChart.getDescription().setEnabled(false);
        transactionChart.getLegend().setWordWrapEnabled(true);

        PieData data = new PieData(dataSet);
        transactionChart.setData(data);
        transactionChart.refreshDrawableState();
        // The chart is hidden from init(), and after a failed request, until a successful response.
        transactionChart.setVisibility(View.VISIBLE);
    }
    /**
     * Draws the income and outcome bar charts from the same six sample values, i * 100.1 for i
     * from 0 to 5: 0, 100.1, 200.2 up to 500.5, placed at x positions 0 to 5.
     */
    private void showBarChart() {

        List<Double> barChartArrayList = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();

        for (int i = 0; i < 6; i++) {
            barChartArrayList.add(i * 100.1);
        }

        for (int i = 0; i < barChartArrayList.size(); i++) {
            barEntries.add(new BarEntry(i, barChartArrayList.get(i).floatValue()));
        }

        BarDataSet inComeDataSet = new BarDataSet(barEntries, "InCome");
        inComeDataSet.setColors(new int[]{ContextCompat.getColor(this, R.color.magenta)});
        // Both data sets wrap the same entry list, so the two charts show identical bars and
        // differ only in colour and label.
        BarDataSet outComeDataSet = new BarDataSet(barEntries, "OutCome");
        outComeDataSet.setColors(new int[]{ContextCompat.getColor(this, R.color.reddish_shade)});

        XAxis inComexAxis = transactionIncome.getXAxis();
        inComexAxis.setDrawAxisLine(false);
        inComexAxis.setDrawGridLines(false);

        YAxis inComeYAxis = transactionIncome.getAxisLeft();
        inComeYAxis.setDrawAxisLine(false);
        inComeYAxis.setDrawTopYLabelEntry(false);
        inComeYAxis.setDrawGridLines(false);

        // Borders, grid background and above-bar values are turned off on both charts, which then
        // draw plain bars.
        transactionIncome.setDrawBorders(false);
        transactionIncome.setDrawValueAboveBar(false);
        transactionIncome.setDrawGridBackground(false);
        transactionIncome.setDuplicateParentStateEnabled(false);

        XAxis outComeXAxis = transactionOutCome.getXAxis();
        outComeXAxis.setDrawAxisLine(false);
        outComeXAxis.setDrawGridLines(false);

        YAxis outComeYAxis = transactionOutCome.getAxisLeft();
        outComeYAxis.setDrawAxisLine(false);
        outComeYAxis.setDrawTopYLabelEntry(false);
        outComeYAxis.setDrawGridLines(false);

        transactionOutCome.setDrawBorders(false);
        transactionOutCome.setDrawValueAboveBar(false);
        transactionOutCome.setDrawGridBackground(false);
        transactionOutCome.setDuplicateParentStateEnabled(false);

        BarData inComedata = new BarData(inComeDataSet);
        BarData outComedata = new BarData(outComeDataSet);
        transactionIncome.setData(inComedata);
        transactionIncome.invalidate();
        transactionOutCome.setData(outComedata);
        transactionOutCome.invalidate();
    }

    /**
     * Fills the list with 13 identical sample rows, then attaches the adapter. The list must
     * already have been created by init.
     */
    private void setDummyData() {
        for (int i=0; i<13; i++) {
            TransactionDetailModel transactionDetailModel = new TransactionDetailModel();
            transactionDetailModel.setTitle("Maintainence Charge");
            transactionDetailModel.setAmount("- ₹ 3000");
            transactionDetailModelArrayList.add(transactionDetailModel);
        }
        setAdapter();
    }

    /**
     * Builds the spinner entries: "Select", then the six months before the current one, oldest
     * first. The Date constructor normalises a negative month into the previous year. In March
     * (month 2), i = 6 gives month -4, which is September, so the list reads September through
     * February.
     */
    private void setDate() {

        dates = new ArrayList<>();
        Date date=new Date ();
        dates.add("Select");
        for (int i =6; i > 0;i--){
            Date DateValue=new Date (date.getYear(),date.getMonth()-i,1);
            String stringPeriod = monthNames[DateValue.getMonth()];
            int dateDigit = DateValue.getYear();
            System.out.println(stringPeriod);
            System.out.println(dateDigit);
            dates.add(stringPeriod);
        }
        ArrayAdapter<String> spnAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, dates);

        spnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDate.setAdapter(spnAdapter);
    }


    /**
     * Fetches the pie data for the current start_date and end_date. A progress dialog is shown
     * until the response listener or the error listener dismisses it.
     */
    private void callPaymentPieChartApi() {
        // Every call stores a new dialog here, replacing the one made in init.
        mWaiting = ProgressDialog.show(TransactionDashboardActivity.this, "",
                getString(R.string.loading_message), false);

        // valuestring holds one value for each name in ids, joined by @j@, so start_date and
        // end_date fill the third and fourth places. The cloud code and the auth token come from
        // SharedPrefManager.
        String URL = sharedPrefManager.getClientServerUrl() + "getFunction.do?" +
                "actn=" + "getsqljsondata" + "&"
                + "sqlfieldid=" + "58791" + "&"
                + "chartcolumns=" + "" + "&"
                + "ids=" + "nameofcompany/projectname/startdate/enddate/" + "&"
                + "valuestring=" + "%25" + "@j@" + "%25" + "@j@" + start_date + "@j@" + end_date + "@j@" + "&"
                + "drilldown=" + "Bill%20Wise%20Receipt%20Details" + "&"
                + "indMoney=" + "Amount" + "&"
                + "realtime=" + "true" + "&"
                + "cloudcode=" + sharedPrefManager.getCloudCode() + "&"
                + "token=" + sharedPrefManager.getAuthToken() + "&"
                + "type=json";
        // the auth token is left out of the log
        Log.e("callPaymentPieChartApi", URL.substring(0, URL.lastIndexOf("&token=")));
        // A new request queue is created for every call and stopped once its request ends.
        RequestQueue mRequestQueue = Volley.newRequestQueue(TransactionDashboardActivity.this);
        // Volley delivers both callbacks on the main thread, so they can update the chart and show
        // messages directly.
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Response", "callPaymentPieChartApi Response =" + response);
                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            System.out.println(jsonArray.toString());
                            Map<String, Double> values = new HashMap<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each element must have "Type" and "Amount". If one is missing,
                                // or the body is not a JSON array, a JSONException is thrown, the
                                // chart is hidden and the user told. A repeated Type keeps its
                                // last Amount.
                                String key = jsonObject.getString("Type");
                                Double value = jsonObject.getDouble("Amount");
                                values.put(key, value);
                            }
                            System.out.println("values "+values.size());
                            // The chart is drawn before the dialog is dismissed. An empty array
                            // gives an empty map, and the empty chart is still made visible.
                            setPieChartData(values);
                            mWaiting.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mWaiting.dismiss();
                            // Hiding the chart on a parse failure keeps the chart for an earlier
                            // range from staying on screen under the new selection.
                            transactionChart.setVisibility(View.GONE);
                            ToastUtil.showToastMessage(getString(R.string.error_parse_error), TransactionDashboardActivity.this);

                        }
                        // Runs after both the success branch and the parse-failure branch.
                        mRequestQueue.stop();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the previous range's chart is hidden and
                        // the user told.
                        mWaiting.dismiss();
                        transactionChart.setVisibility(View.GONE);
                        VolleyErrorUtil.showVolleyError(TransactionDashboardActivity.this, error);
                        mRequestQueue.stop();
                    }
                }
        );
        // The first attempt times out after 3000 ms, and Volley's default retry count and backoff
        // multiplier apply to later attempts.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

}
