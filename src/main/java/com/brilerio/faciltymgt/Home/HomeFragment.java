/*
 * Shows the dashboard: it loads per-status issue totals for the current calendar year, lays them
 * out as a grid below a payments pie chart, and passes taps on to other screens. The shared list
 * starts with a placeholder entry that becomes the chart row. The first request appends the
 * statuses whose total is not zero, builds the adapter and then starts the chart request, which
 * fills that first entry's map and rebinds row 0. start_date and end_date are shared by both
 * requests; the filter sheet replaces them and reloads only the chart.
 */
package com.brilerio.faciltymgt.Home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.ChartsDetail.ChartDetailListActivity;
import com.brilerio.faciltymgt.Facilitymanagement.FacilityManagementActivity;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for every callback the adapter and the bottom sheet offer, so each tap on
 * the dashboard lands in one of the methods below.
 */
public class HomeFragment extends Fragment implements HomeAdapter.ItemClickListener, HomeAdapter.FilterClickListener, BottomSheetFragment.getDates, HomeAdapter.OnChartLabelClicked {

    private RecyclerView recyclerView;
    /**
     * Index 0 is always the chart entry. Status tiles follow it, and the adapter appends the
     * facility tile last.
     */
    ArrayList<HomeResponse> homeResponseArrayList;
    SharedPrefManager sharedPrefManager;
    HomeAdapter homeAdapter;
    Calendar calendar;
    /**
     * The dates are in day/month/year form and are written straight into both request URLs.
     */
    public String start_date = "", end_date = "";
    private ProgressDialog mWaiting;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The order matters: init creates the calendar that setYear reads, and setYear sets the
        // dates the request URL is built from.
        init(view);
        setTitle();
        setYear();
        callDashboardDataAPI();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Also creates the list and the SharedPrefManager that both requests depend on, so it must run
     * before either request.
     */
    private void init(View view) {
        recyclerView = view.findViewById(R.id.rv_home_items);
        sharedPrefManager = new SharedPrefManager(getContext());
        homeResponseArrayList = new ArrayList<>();
        // This placeholder sits at index 0, which the adapter always draws as the pie chart, and
        // the chart request later stores its map on this entry.
        homeResponseArrayList.add(new HomeResponse("Payments",0));
        mWaiting = new ProgressDialog(getActivity());
        calendar = Calendar.getInstance();
    }

    /**
     * Covers the whole current year, from the first of January to the last of December, in the
     * same dd/MM/yyyy form that setMonth produces.
     */
    private void setYear() {
        int year = calendar.get(Calendar.YEAR);
        System.out.println("year " + year);
        start_date = "01/01/" + year;
        end_date = "31/12/" + year;
    }

    /**
     * Resets the shared calendar to now and sets the dates to the first and last day of the
     * current month; in a 30-day month this gives 01/MM/yyyy to 30/MM/yyyy.
     */
    private void setMonth() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date firstDateOfMonth = calendar.getTime();

        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        Date lastDateOfMonth = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        String firstDateOfMonthString = sdf.format(firstDateOfMonth);
        String lastDateOfMonthString = sdf.format(lastDateOfMonth);
        Log.e("DateFirstLast", firstDateOfMonthString + " " + lastDateOfMonthString);

        start_date = firstDateOfMonthString;
        end_date = lastDateOfMonthString;
    }

    private void setTitle() {
        if (getActivity() != null) {
            getActivity().setTitle("Dashboard");
        }
    }

    /**
     * Fetches the per-status totals for the current date range; a successful answer builds the
     * grid and then chains the chart request.
     */
    private void callDashboardDataAPI() {
        mWaiting = ProgressDialog.show(getActivity(), "", getString(R.string.loading_message), false);
        // The dates are used twice, once inside valuestring joined by "@j@" and again as the
        // startdate and enddate parameters.
        String Url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getsqljsondata&sqlfieldid=58770&chartcolumns=&height=350px&multi=5" +
                "&icon=bullhorn,briefcase,briefcase,thumbs-up,thumbs-up&labellimit=15&ids=nameofcompany/projectname/startdate/enddate/&valuestring=%25@j@%25@j@" + start_date + "@j@" + end_date + "@j@&drilldown=Issue+Details" +
                "&realtime=true&0=0&nameofcompany=%25&projectname=%25&startdate=" + start_date + "&enddate=" + end_date + "&nameofcompany=%25&projectname=%25" +
                "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";

        // the auth token is masked before logging
        Log.e("callDashboardDataAPI", Url.replace("&token=" + sharedPrefManager.getAuthToken() + "&", "&token=***&"));
        // A new queue is made for each call and stopped in both the success and error paths once
        // the single request finishes.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", "callDashboardDataAPI Response =" + response);
                try {
                    // Expects a JSON array of objects carrying Status and Total. A missing key or
                    // a non-array body goes to the catch, which tells the user the answer could not
                    // be read; neither the grid nor the chart request is set up.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HomeResponse homeResponse = new HomeResponse();
                        homeResponse.setStatus(jsonObject.getString("Status"));
                        homeResponse.setTotal(jsonObject.getInt("Total"));
                        // Statuses with a total of zero are left out, so they get no tile; for
                        // example, a Total of 0 for "Closed" means no Closed tile appears.
                        if (jsonObject.getInt("Total") != 0) homeResponseArrayList.add(homeResponse);
                    }

                    System.out.println(homeResponseArrayList.toArray());
                    System.out.println(homeResponseArrayList.size());

                    mWaiting.dismiss();

                    // The adapter is created only here, so homeAdapter is null until the first
                    // dashboard answer has been read.
                    setGridAdapter(homeResponseArrayList);

                    // A fragment left before this answer came has no context for the chart request.
                    if (isAdded()) callPieChartApi();

                } catch (JSONException e) {
                    e.printStackTrace();
                    mWaiting.dismiss();
                    if (getContext() != null) ToastUtil.showToastMessage(getString(R.string.error_parse_error), getContext());
                }
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mWaiting.dismiss();
                queue.stop();
            }
        }
        );
        // Uses a 3000 ms timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Loads the payment amounts by type for start_date through end_date and puts them into the
     * chart row; it is called after the first grid build and again each time the filter sheet
     * returns new dates.
     */
    public void callPieChartApi() {
        mWaiting = ProgressDialog.show(getActivity(), "", getString(R.string.loading_message), false);
        String Url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getsqljsondata&sqlfieldid=58791&" +
                "chartcolumns=&ids=nameofcompany/projectname/startdate/enddate/&valuestring=%25@j@%25@j@" + start_date + "@j@" + end_date + "@j@" +
                "&drilldown=Bill%20Wise%20Receipt%20Details&indMoney=Amount" +
                "&realtime=true&cloudcode=" + sharedPrefManager.getCloudCode() +
                "&token=" + sharedPrefManager.getAuthToken() +
                "&startdate=" + start_date + "&enddate=" + end_date + "&type=json";

        // the auth token is masked before logging
        Log.e("callPaymentPieChartApi", Url.replace("&token=" + sharedPrefManager.getAuthToken() + "&", "&token=***&"));
        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", "callPaymentPieChartApi Response =" + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    System.out.println(jsonArray.toString());
                    // Keyed by Type, so if a type appears twice, the later amount replaces the
                    // earlier one.
                    HashMap<String, Double> chartMap = new HashMap<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        double amt = 0;
                        try {
                            // An empty Amount string counts as 0; otherwise the value is read as a
                            // number, so "120.5" becomes 120.5.
                            amt = object.getString("Amount").equalsIgnoreCase("") ? 0 : object.getDouble("Amount");
                        } catch (Exception exception) {
                            // If the empty-string check itself throws, the amount is read as a
                            // number directly; if that also fails, the outer catch ends the parse
                            // and the chart is not updated.
                            amt = object.getDouble("Amount");
                            exception.printStackTrace();
                        }

                        chartMap.put(object.getString("Type"), amt);
                    }
                    System.out.println("values " + chartMap.size());
                    if (homeResponseArrayList != null) {
                        // Only the chart entry is changed, and notifyItemChanged(0) rebinds just
                        // that row, so the tiles keep their counts.
                        homeResponseArrayList.get(0).setChartData(chartMap);
                        homeAdapter.notifyItemChanged(0);
                    }
                    mWaiting.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mWaiting.dismiss();
                }
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mWaiting.dismiss();
                queue.stop();
            }
        }
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Spans position 0 across both columns so the chart is full width, with the tiles two per row
     * below it.
     */
    private void setGridAdapter(ArrayList<HomeResponse> homeResponseArrayList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 ? 2 : 1);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter appends the facility tile to this same list as it is constructed.
        homeAdapter = new HomeAdapter(getContext(), homeResponseArrayList);
        homeAdapter.setClickListener(this::onItemClick);
        homeAdapter.setFilterClickListener(this::onFilterClick);
        homeAdapter.setOnChartLabelClicked(this::onLabelClicked);
        recyclerView.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(View view, int position, String title) {
        // Must match the tile text the adapter adds, including the line break, to reach the
        // facility screen.
        if (title.equalsIgnoreCase("Facility\nManagement")){
            Intent intent = new Intent(getContext(), FacilityManagementActivity.class);
            getContext().startActivity(intent);
        } else {
            Intent i = new Intent(getContext(), ViewIssueManagement.class);
            i.putExtra("from", "Dashboard");
            i.putExtra("selectedTitle", homeResponseArrayList.get(position).getStatus());
            // The range the tiles were counted over (setYear's); the filter sheet changes only the chart's.
            i.putExtra("startdate", "01/01/" + calendar.get(Calendar.YEAR));
            i.putExtra("enddate", "31/12/" + calendar.get(Calendar.YEAR));
            getContext().startActivity(i);
        }
    }

    @Override
    public void onFilterClick(View view, int position) {
        // The sheet gets getSetDates as its callback, so the dates it returns go straight into the
        // chart reload.
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(this::getSetDates);
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "Dialog");
    }

    @Override
    public void getSetDates(String startDate, String endDate) {
        this.start_date = startDate;
        this.end_date = endDate;
        callPieChartApi();
    }

    @Override
    public void onLabelClicked(String label, Float value) {
        System.out.println(label + " " + value);
        Intent intent = new Intent(getActivity(), ChartDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("label",label);
        bundle.putFloat("value",value);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
