/*
 * Wraps the app's one private SharedPreferences file for the session and the values the screens
 * share. Every instance opens the same file through the application context, so a manager from
 * getInstance and one built from any activity read and write the same data. Each setter saves with
 * apply. logout clears the file but carries over the two remembered mobile numbers and resets the
 * server URL to the default customer server.
 */
package com.brilerio.faciltymgt.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilerio.faciltymgt.networks.Apis;
import com.brilerio.faciltymgt.xApplication;

/**
 * The signed-in session and the values the screens share, kept in one SharedPreferences file.
 * Getters of values never set give "" (or false), never null.
 */
public class SharedPrefManager {

    /**
     * The file name every instance opens; a different name would start from an empty file and not
     * see the values already stored.
     */
    private static final String PREF_NAME = "faciltymgt_pref";

    private static final String KEY_IS_USER_LOGGED_IN = "is_user_logged_in";
    private static final String KEY_CLIENT_SERVER_URL = "client_server_url";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_CLOUD_CODE = "cloud_code";
    private static final String KEY_USER_NUMBER = "user_number";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_ADDRESS = "user_address";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_PROJECT_NAME = "project_name";
    private static final String KEY_AGREEMENT_NO = "agreement_no";
    private static final String KEY_DATE = "date";
    private static final String KEY_FORM_ID = "form_id";
    private static final String KEY_V_FORM_ID = "v_form_id";
    private static final String KEY_SAVE_ISSUE_LIST = "save_issue_list";
    private static final String KEY_REMEMBERED_ERP_MOBILE = "remembered_erp_mobile";
    private static final String KEY_REMEMBERED_MOBILE = "remembered_mobile";

    private final SharedPreferences preferences;

    public SharedPrefManager(Context context) {
        // The application context is used so the manager holds no activity, and the file is the
        // same whichever context is passed in.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new manager on each call; the data is shared through the preferences file, not
     * through a single instance.
     */
    public static SharedPrefManager getInstance() {
        return new SharedPrefManager(xApplication.getContext());
    }

    /**
     * A missing key reads as "", so callers get an empty string instead of null.
     */
    private String get(String key) {
        return preferences.getString(key, "");
    }

    /**
     * apply changes the in-memory values at once, so a read right after sees the new value, while
     * the disk write happens in the background.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * False until setIsUserLoggedIn(true) has been stored, and false again after logout.
     */
    public boolean getIsUserLoggedIn() {
        return preferences.getBoolean(KEY_IS_USER_LOGGED_IN, false);
    }

    public void setIsUserLoggedIn(boolean isUserLoggedIn) {
        preferences.edit().putBoolean(KEY_IS_USER_LOGGED_IN, isUserLoggedIn).apply();
    }

    /**
     * FileHelper puts this URL directly in front of a relative file path with no separator added.
     */
    public String getClientServerUrl() {
        return get(KEY_CLIENT_SERVER_URL);
    }

    public void setClientServerUrl(String clientServerUrl) {
        put(KEY_CLIENT_SERVER_URL, clientServerUrl);
    }

    public String getAuthToken() {
        return get(KEY_AUTH_TOKEN);
    }

    public void setAuthToken(String authToken) {
        put(KEY_AUTH_TOKEN, authToken);
    }

    public String getCloudCode() {
        return get(KEY_CLOUD_CODE);
    }

    public void setCloudCode(String cloudCode) {
        put(KEY_CLOUD_CODE, cloudCode);
    }

    public String getUserNumber() {
        return get(KEY_USER_NUMBER);
    }

    public void setUserNumber(String userNumber) {
        put(KEY_USER_NUMBER, userNumber);
    }

    public String getUserName() {
        return get(KEY_USER_NAME);
    }

    public void setUserName(String userName) {
        put(KEY_USER_NAME, userName);
    }

    public String getUserEmail() {
        return get(KEY_USER_EMAIL);
    }

    public void setUserEmail(String userEmail) {
        put(KEY_USER_EMAIL, userEmail);
    }

    public String getUserAddress() {
        return get(KEY_USER_ADDRESS);
    }

    public void setUserAddress(String userAddress) {
        put(KEY_USER_ADDRESS, userAddress);
    }

    public String getUserType() {
        return get(KEY_USER_TYPE);
    }

    public void setUserType(String userType) {
        put(KEY_USER_TYPE, userType);
    }

    public String getKeyProjectName() {
        return get(KEY_PROJECT_NAME);
    }

    public void setKeyProjectName(String projectName) {
        put(KEY_PROJECT_NAME, projectName);
    }

    public String getKeyAgreementNo() {
        return get(KEY_AGREEMENT_NO);
    }

    public void setKeyAgreementNo(String agreementNo) {
        put(KEY_AGREEMENT_NO, agreementNo);
    }

    public String getKeyDate() {
        return get(KEY_DATE);
    }

    public void setKeyDate(String date) {
        put(KEY_DATE, date);
    }

    public void setFormId(String formId) {
        put(KEY_FORM_ID, formId);
    }

    public String getVFormId() {
        return get(KEY_V_FORM_ID);
    }

    public void setVFormId(String vFormId) {
        put(KEY_V_FORM_ID, vFormId);
    }

    public String getSaveIssueList() {
        return get(KEY_SAVE_ISSUE_LIST);
    }

    public void setSaveIssueList(String saveIssueList) {
        put(KEY_SAVE_ISSUE_LIST, saveIssueList);
    }

    /**
     * Kept through logout, unlike the session values.
     */
    public String getRememberedErpMobile() {
        return get(KEY_REMEMBERED_ERP_MOBILE);
    }

    public void setRememberedErpMobile(String erpMobile) {
        put(KEY_REMEMBERED_ERP_MOBILE, erpMobile);
    }

    public String getRememberedMobile() {
        return get(KEY_REMEMBERED_MOBILE);
    }

    public void setRememberedMobile(String mobile) {
        put(KEY_REMEMBERED_MOBILE, mobile);
    }

    /**
     * Signs out: forgets the session and every stored value but the remembered login numbers, and
     * stores the customer server of a logged-out start.
     */
    public void logout() {
        // Both numbers are read before the edit, because clear() in an editor is applied first
        // when the edit is committed, whatever order the calls are written in; the put calls in
        // the same editor therefore still stick.
        String erpMobile = getRememberedErpMobile(), mobile = getRememberedMobile();
        // After sign-out getClientServerUrl returns Apis.instance()._clientServer, not "".
        preferences.edit().clear().putString(KEY_REMEMBERED_ERP_MOBILE, erpMobile)
                .putString(KEY_REMEMBERED_MOBILE, mobile)
                .putString(KEY_CLIENT_SERVER_URL, Apis.instance()._clientServer).apply();
    }
}
