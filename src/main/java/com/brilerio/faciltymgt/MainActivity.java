/*
 * Splash screen that goes fullscreen, forces light mode, enables Firebase Messaging auto-init and,
 * after a fixed delay, sends the user on by a saved login flag. A logged-in user goes to
 * NavigationDrawer, and a GET request is also started whose JSON reply stores project name,
 * agreement number and date in SharedPrefManager. Otherwise the default client server URL from
 * Apis is saved and LoginActivity opens. Because the next screen starts right away, the request
 * finishes on its own, after the splash screen has been closed.
 */
package com.brilerio.faciltymgt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.UserManagement.Login.LoginActivity;
import com.brilerio.faciltymgt.networks.Apis;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the splash screen moves on.
     */
    static int SPLASH_SCREEN_TIME_OUT = 3000;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Fullscreen, no-title and night-mode settings are applied before super.onCreate and
        // setContentView, so the window is configured before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPrefManager = new SharedPrefManager(MainActivity.this);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        /* New Handler to start the Menu-Activity
         * and close this Splash-Screen after some seconds.*/

        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                Intent i;

                // Read when the delayed task runs, not at onCreate, so the flag is the one saved
                // 3000 ms later.
                boolean isLoggedIn = sharedPrefManager.getIsUserLoggedIn();

                if (isLoggedIn)
                {
                    i = new Intent(MainActivity.this, NavigationDrawer.class);

                    // Started without waiting for a reply, so NavigationDrawer may open before the
                    // static data has been saved.
                    callFetchStaticDataAPI();
                }
                else
                    {
                        // Saves the default server URL before login, so getClientServerUrl has a
                        // value on the next screen.
                        sharedPrefManager.setClientServerUrl(Apis.instance()._clientServer);

                        Log.e("ClientServerUrl", sharedPrefManager.getClientServerUrl());
                        i = new Intent(MainActivity.this, LoginActivity.class);

                    }

                // finish removes the splash screen from the back stack, so pressing back from the
                // next screen does not return here.
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_SCREEN_TIME_OUT);


    }

    private void callFetchStaticDataAPI() {

        // The URL joins the saved client server URL with query parameters taken from
        // SharedPrefManager: the user number and auth token in valuestring, the cloud code, the
        // token again, and type=json.
        String str_url = sharedPrefManager.getClientServerUrl() +
                "getFunction.do?actn=getsqljsondata&sqlfieldid=58751&ids=clientmobileno/token/&valuestring=" +
                sharedPrefManager.getUserNumber() + "@j@" + sharedPrefManager.getAuthToken() + "@j@&cloudcode="
                + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() +
                "&type=json";

        Log.e("UserNumber", sharedPrefManager.getUserNumber());

        // A new queue is created for each call. Both listeners stop it once the single request has
        // settled.
        final RequestQueue queue = Volley.newRequestQueue(MainActivity.this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, str_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();

                        // response
                        Log.e("Response", "callFetchStaticDataAPI Response =" + response);

                        try {
                            // response is a json array
                            JSONArray jsonArray = new JSONArray(response);

                            // An empty array leaves the saved values unchanged.
                            if (jsonArray.length() != 0)
                            {
                                // Only the first entry is used
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    //Static Data
                                    String projectName = jsonObject.getString("Project_Name");
                                    // All three getString calls run before any setter. So if a key
                                    // is missing, a JSONException is thrown and none of the three
                                    // values is saved.
                                    String agreementNo = jsonObject.getString("Aggrement_No");
                                    String lastUpdatedDate = jsonObject.getString("Date");

                                    //set the static Data
                                    sharedPrefManager.setKeyProjectName(projectName);
                                    sharedPrefManager.setKeyAgreementNo(agreementNo);
                                    sharedPrefManager.setKeyDate(lastUpdatedDate);
                                    break;
                                }

                            }

                        }
                        catch (JSONException e)
                        {
                            // A body that is not a JSON array, or that lacks a key, is only
                            // printed.
                            e.printStackTrace();
                        }

                    }
                }
                , new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, only the queue is stopped, and the saved static data stays as it
                // was.
                queue.stop();
            }
        }
        );

        // Each attempt may take 3000 ms, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                //in milliseconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

}
