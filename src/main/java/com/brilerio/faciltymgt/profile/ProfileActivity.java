/*
 * Shows the user's profile in four text fields, filled from values stored in `SharedPrefManager`
 * when the screen is created. The toolbar's home button opens `NavigationDrawer`. `callProfileAPI`
 * builds a GET request from the same stored values through Volley. It parses the first object of
 * the JSON array reply and overwrites the four fields with it.
 */
package com.brilerio.faciltymgt.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    private EditText etName, etAddress, etEmailId, etMobileNumber;
    private Toolbar toolbar;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // `init` must run first, because it binds the fields and creates `sharedPrefManager`, both
        // of which `setUserData` reads.
        init();
        setUserData();
    }

    private void init() {
        etName = findViewById(R.id.et_profile_name);
        etAddress = findViewById(R.id.et_profile_address);
        etEmailId = findViewById(R.id.et_profile_email_id);
        etMobileNumber = findViewById(R.id.et_profile_number);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // `getSupportActionBar` returns the toolbar only after `setSupportActionBar`, so these
        // lines depend on the one above.
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPrefManager = new SharedPrefManager(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Starts a new `NavigationDrawer` activity rather than finishing this one.
                startActivity(new Intent(this, NavigationDrawer.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private void setUserData() {
        etName.setText(sharedPrefManager.getUserName());
        etAddress.setText(sharedPrefManager.getUserAddress());
        etEmailId.setText(sharedPrefManager.getUserEmail());
        etMobileNumber.setText(sharedPrefManager.getUserNumber());
    }

    private void callProfileAPI() {
        // The value string joins the user name, the user number and a fixed token segment with
        // "@j@". The cloud code, auth token and type=json follow as separate parameters.
        String url = sharedPrefManager.getClientServerUrl() +
                "getFunction.do?actn=getsqljsondata&sqlfieldid=58298&ids=clientname/clientmobileno/token/&valuestring=" +
                sharedPrefManager.getUserName() + "@j@" + sharedPrefManager.getUserNumber() + "@j@YOUR_API_TOKEN@j@&cloudcode=" +
                sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";

        Log.e("UserNumber", sharedPrefManager.getUserNumber());
        // The auth token is left out of the log
        Log.e("URL for Profile", url.substring(0, url.indexOf("&token=")));

        // A new request queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Profile Response", "profile Response=" + response);
                try {
                    // The reply must be a JSON array, and only element 0 is used. An empty array
                    // or any missing key throws `JSONException` before the first `setText`. In
                    // that case none of the four fields change.
                    JSONObject object = new JSONArray(response).getJSONObject(0);
                    String name = object.getString("Client_Name");
                    String email = object.getString("Email");
                    String mobile = object.getString("Mobile");
                    String address = object.getString("Address");

                    etName.setText(name);
                    etAddress.setText(address);
                    etEmailId.setText(email);
                    etMobileNumber.setText(mobile);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the fields keep the values loaded from preferences.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Volley's backoff adds timeout × multiplier on each retry. The first try therefore waits
        // 3000 ms and the single retry 6000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0f));
        queue.add(stringRequest);
    }
}
