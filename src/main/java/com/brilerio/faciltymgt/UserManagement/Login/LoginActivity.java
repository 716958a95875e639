/*
 * Signs the user in with two requests in a row. login checks the three fields, shows progress and
 * calls findServer. findServer sends the ERP mobile number in a ServerListReq and stores the first
 * server's URL. signIn then sends the mobile number and password and stores the returned session
 * fields. Progress stays on screen from login until signIn's reply, a failed lookup or a parse
 * error. The remember-me box decides whether both mobile numbers are saved for the next launch or
 * cleared.
 */
package com.brilerio.faciltymgt.UserManagement.Login;

import android.content.Intent;
import android.os.Bundle;

import com.brilerio.faciltymgt.BaseActivity;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.UserManagement.Signup.SignUpActivity;
import com.brilerio.faciltymgt.Utils.AppException;
import com.brilerio.faciltymgt.databinding.ActivityLoginBinding;
import com.brilerio.faciltymgt.networks.ApiRepository;
import com.brilerio.faciltymgt.networks.CallbackProcess;
import com.brilerio.faciltymgt.networks.ErrorBody;
import com.brilerio.faciltymgt.networks.requests.ServerListReq;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in screen. The ERP mobile number finds the customer's server in the server list; the
 * user's mobile number and password then sign in there, and the session is stored. Sign up opens the
 * sign-up form.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPrefManager = new SharedPrefManager(this);

        // Only the plain mobile number is checked, which is enough because both numbers are saved
        // or cleared together after sign-in.
        if (!sharedPrefManager.getRememberedMobile().isEmpty()) {
            binding.etLoginMobileNumbererp.setText(sharedPrefManager.getRememberedErpMobile());
            binding.etLoginMobileNumber.setText(sharedPrefManager.getRememberedMobile());
            binding.ckRememberme.setChecked(true);
        }
        binding.btLogin.setOnClickListener(v -> login());
        binding.btSignup.setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
    }

    private void login() {
        // The two mobile numbers are trimmed but the password is not, so spaces in the password
        // count.
        String erpMobile = binding.etLoginMobileNumbererp.getText().toString().trim();
        String mobile = binding.etLoginMobileNumber.getText().toString().trim();
        String password = binding.etLoginPassword.getText().toString();
        // The fields are checked in order, and only the first empty field's message is shown.
        if (erpMobile.isEmpty()) {
            showToast("Please enter the ERP mobile number");
            return;
        }
        if (mobile.isEmpty()) {
            showToast("Please enter the mobile number");
            return;
        }
        if (password.isEmpty()) {
            showToast("Please enter the password");
            return;
        }
        showProgress();
        findServer(erpMobile, mobile, password);
    }

    /** Asks the server list for the customer's server and stores it as the client server URL. */
    private void findServer(String erpMobile, String mobile, String password) {
        ServerListReq req = new ServerListReq();
        Gson gson = new Gson();
        // Serializing the request and parsing it back gives a map from its field names to their
        // values, which becomes the query parameters.
        Map<String, String> params = gson.fromJson(gson.toJson(req), new TypeToken<Map<String, String>>() {
        }.getType());
        // The "{mobile}" placeholder in valuestring is replaced with the ERP number.
        params.put("valuestring", req.valuestring.replace("{mobile}", erpMobile));
        new CallbackProcess().request(ApiRepository.serverListReq(params), (success, response, errorBody) -> {
            try {
                // A failed request is treated as an empty list, so one branch handles both cases:
                // mobile_not_found on success, the server's error message on failure.
                JSONArray servers = success ? new JSONArray(response) : new JSONArray();
                if (servers.length() == 0) {
                    dismissProgress();
                    showToast(success ? getString(R.string.mobile_not_found) : new ErrorBody(errorBody).getMessage());
                    return;
                }
                // Only the first matching server is used, and it is saved before signIn runs.
                sharedPrefManager.setClientServerUrl(servers.getJSONObject(0).getString("Server_Url"));
                // The progress dialog stays open; signIn dismisses it when its reply arrives.
                signIn(erpMobile, mobile, password);
            } catch (Exception e) {
                dismissProgress();
                // A parse error closes the progress and logs the error, with no message to the
                // user.
                AppException.print(e);
            }
        });
    }

    private void signIn(String erpMobile, String mobile, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobile);
        params.put("password", password);
        params.put("type", "json");
        new CallbackProcess().request(ApiRepository.loginRequest(params), (success, response, errorBody) -> {
            // Progress is dismissed first, so it closes on success and on failure.
            dismissProgress();
            if (!success) {
                showToast(new ErrorBody(errorBody).getMessage());
                return;
            }
            try {
                JSONObject user = new JSONObject(response);
                // getString throws when a key is missing, so a missing field skips
                // setIsUserLoggedIn and the move to the drawer.
                sharedPrefManager.setAuthToken(user.getString("token"));
                sharedPrefManager.setCloudCode(user.getString("cloudcode"));
                sharedPrefManager.setUserNumber(user.getString("mobile"));
                sharedPrefManager.setUserName(user.getString("name"));
                sharedPrefManager.setUserEmail(user.getString("email"));
                sharedPrefManager.setUserAddress(user.getString("address"));
                sharedPrefManager.setUserType(user.getString("usertype"));
                sharedPrefManager.setIsUserLoggedIn(true);
                boolean remember = binding.ckRememberme.isChecked();
                // When the box is unchecked both numbers are set to empty, so the next launch
                // starts with blank fields.
                sharedPrefManager.setRememberedErpMobile(remember ? erpMobile : "");
                sharedPrefManager.setRememberedMobile(remember ? mobile : "");
                startActivity(new Intent(LoginActivity.this, NavigationDrawer.class));
                // Finishing removes the login screen, so Back from the drawer does not return to
                // it.
                finish();
            } catch (Exception e) {
                AppException.print(e);
            }
        });
    }
}
