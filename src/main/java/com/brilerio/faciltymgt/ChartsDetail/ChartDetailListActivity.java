/*
 * Fetches the detail records behind one chart label and lists them. The label arrives as an intent
 * extra and is URL-encoded into a GET request built from the server URL, cloud code and token held
 * in SharedPrefManager. A progress dialog stays up until Volley answers. A JSON array reply
 * becomes a list of objects handed to ChartDetailAdapter, an empty array swaps the list for a
 * not-found message, and a network error is shown through VolleyErrorUtil. Each call builds its
 * own request queue and stops it after the single reply or error.
 */
package com.brilerio.faciltymgt.ChartsDetail;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartDetailListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressDialog mWaiting;
    private SharedPrefManager sharedPrefManager;
    private ChartDetailAdapter chartDetailAdapter;
    private String label;
    private Float value;
    private TextView tvNoItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_detail_list);
        Bundle extras = getIntent().getExtras();
        // The extras are read before init, because init ends by calling callPieChartDetailApi,
        // which puts label into the request URL.
        label = extras.getString("label");
        value = extras.getFloat("value");
        init();
        setActionBar();
    }

    public boolean onOptionsItemSelected(MenuItem menu) {
        // The Up arrow enabled in setActionBar arrives as android.R.id.home and is handled like
        // Back.
        if (menu.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menu);
    }

    private void init(){

        // callPieChartDetailApi, which init calls last, replaces this with the dialog returned by
        // ProgressDialog.show.
        mWaiting= new ProgressDialog(this);

        sharedPrefManager = SharedPrefManager.getInstance();

        recyclerView = findViewById(R.id.rv_charts_detail);

        tvNoItem = findViewById(R.id.tv_chart_details_not_found);


        callPieChartDetailApi();

    }

    private void setActionBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Charts Reports");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    public void callPieChartDetailApi(){

        // Because cancelable is false, the user cannot close the dialog, so only the response or
        // error callback dismisses it.
        mWaiting= ProgressDialog.show(this, "", getString(R.string.loading_message), false);

        // Uri.encode keeps spaces and reserved characters in label from breaking the query. For
        // example, "North Wing" becomes "North%20Wing". The cloud code and token are appended as
        // they are.
        String pieChartDetailUrl = sharedPrefManager.getClientServerUrl() +"getFunction.do?actn=getsqljsondata&hidden=t&sqlfieldid=58792&chartcolumns=&link=Voucher%20No@20243&indMoney=Bill%20Amount,Paid%20Bill%20Amount,Balance%20Amt&total=Bill_Amount,Paid_Bill_Amount,Balance_Amt&realtime=true&nameofcompany=%25&projectname=%25&clickvalue=Bill_Wise_Receipt_Details%40%40"+Uri.encode(label)+"%22%40j%40"+"&cloudcode="+sharedPrefManager.getCloudCode()+"&token="+sharedPrefManager.getAuthToken()+"&type=json" ;
        // Log the URL without the auth token
        Log.e("callPieChartDetailApi", pieChartDetailUrl.substring(0, pieChartDetailUrl.indexOf("&token=")));

        // Each call gets a new queue, and both callbacks stop it once their single reply has been
        // handled.
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                pieChartDetailUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers listener callbacks on the main thread, so views can be changed
                // here directly.
                Log.e("Response", "callPieChartDetailApi Response ="+response);

                try {

                    List<JSONObject> listJSonObject = new ArrayList<>();

                    // The reply must be a top-level JSON array. Anything else throws
                    // JSONException, which is caught below, so the dialog closes without setting
                    // an adapter or showing a message.
                    JSONArray jsonArray = new JSONArray(response);


                    // An empty array still goes on to setChartAdapter with an empty list. A
                    // non-empty reply does not touch visibility, so the layout's default state
                    // applies.
                    if(jsonArray.length() == 0){
                        tvNoItem.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        listJSonObject.add(jsonArray.getJSONObject(i));
                    }
                    setChartAdapter(listJSonObject);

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
                VolleyErrorUtil.showVolleyError(ChartDetailListActivity.this, error);
                queue.stop();

            }
        });

        // Adding request to request queue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The retry policy set above gives a 3000 ms initial timeout with Volley's default retry
        // count and backoff multiplier.
        queue.add(stringRequest);

    }

    /**
     * Each call creates a new adapter and layout manager and replaces whatever the RecyclerView
     * held before.
     */
    private void setChartAdapter(List<JSONObject> listJSonObject){

        chartDetailAdapter = new ChartDetailAdapter(listJSonObject, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Sizing the view cache to the row count lets every row's views be kept when scrolled off,
        // so returning to a position reuses them instead of binding again.
        recyclerView.setItemViewCacheSize(listJSonObject.size());
        recyclerView.setAdapter(chartDetailAdapter);
    }

}
