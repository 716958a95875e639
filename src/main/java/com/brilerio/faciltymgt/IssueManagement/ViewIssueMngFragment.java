/*
 * Loads the issues for one status from the client server and shows them in a list, or a no-issue
 * message when there are none. onCreateView passes the "selectedTitle" argument to
 * callIssueListApi. That method builds the query URL from session values in SharedPrefManager and,
 * when a "startdate" argument is present, adds a date range. The JSON array in the reply becomes a
 * list of JSONObjects for IssueListAdapter. Picks from the adapter go to the host activity's
 * onIssuePicked, so the fragment has to be hosted by ViewIssueManagement.
 */
package com.brilerio.faciltymgt.IssueManagement;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.FragmentViewIssueMngBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The list of ViewIssueManagement: the "Issue Details" drill-down of the dashboard's issue tiles, for one status or all. */
public class ViewIssueMngFragment extends Fragment {

    /**
     * Inflated in onCreateView and also used later by the response listener to fill the list.
     */
    private FragmentViewIssueMngBinding binding;
    private ProgressDialog mWaiting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewIssueMngBinding.inflate(inflater, container, false);
        // getArguments() must not be null here; a missing "selectedTitle" becomes an empty status.
        callIssueListApi(getArguments().getString("selectedTitle", ""));
        return binding.getRoot();
    }

    private void callIssueListApi(String status) {
        mWaiting = ProgressDialog.show(getActivity(), "", getString(R.string.loading_message), false);
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getActivity());
        String url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getsqljsondata&hidden=t&sqlfieldid=58771&chartcolumns=&realtime=true&nameofcompany=%25&projectname=%25&clickvalue=Issue_Details%40%40" + Uri.encode(status) + "%22%40j%40&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        // The end date is added only together with the start date, so a range is sent whole or not
        // at all.
        if (getArguments().getString("startdate") != null) url += "&startdate=" + getArguments().getString("startdate") + "&enddate=" + getArguments().getString("enddate");
        // Only the part before "&token=" is logged, which keeps the auth token out of the log.
        Log.e("callIssueListApi", url.substring(0, url.indexOf("&token=")));
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // The dialog is dismissed before parsing, so it closes even when the JSON is bad.
            mWaiting.dismiss();
            try {
                JSONArray jsonArray = new JSONArray(response);
                List<JSONObject> issues = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) issues.add(jsonArray.getJSONObject(i));
                // Exactly one of the empty message and the list is visible: an empty array shows
                // noIssue and hides the list.
                binding.noIssue.setVisibility(issues.isEmpty() ? View.VISIBLE : View.GONE);
                binding.rvIssueMgList.setVisibility(issues.isEmpty() ? View.GONE : View.VISIBLE);
                binding.rvIssueMgList.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The cast binds the click callback to the current activity and throws if the host
                // is not ViewIssueManagement.
                binding.rvIssueMgList.setAdapter(new IssueListAdapter(issues, ((ViewIssueManagement) getActivity())::onIssuePicked));
            } catch (JSONException e) {
                // When parsing fails, the views are left as they were and nothing is shown to the
                // user.
                e.printStackTrace();
            }
        }, error -> mWaiting.dismiss());
        // Each try times out after 3000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
