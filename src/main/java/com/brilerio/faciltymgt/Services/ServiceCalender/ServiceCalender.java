/*
 * Shows a month calendar of booking load for a facility service chosen through two spinners, and
 * opens the slot-booking screen for a tapped date. Loading is a chain of GET requests, each
 * started from the previous step's callback: project names fill the first spinner, a project
 * selection fetches its service names, and a service selection fetches the service's daily open
 * hours and then its booked slots. The slots are cached in bookedSlotModelArrayList, and
 * onNextMonthClicked turns them into per-day statuses for whichever month is shown, both after
 * loading and on month navigation. That method also keeps the shown month's slots for onDateTap,
 * which callTimeSlotActivity uses to pass the tapped day's slots on to TimeBookingActivity.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Services.ServiceCalender.Model.BookedDatesModel;
import com.brilerio.faciltymgt.Services.ServiceCalender.Model.BookedSlotModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.naishadhparmar.zcustomcalendar.CustomCalendar;
import org.naishadhparmar.zcustomcalendar.OnDateSelectedListener;
import org.naishadhparmar.zcustomcalendar.OnNavigationButtonClickedListener;
import org.naishadhparmar.zcustomcalendar.Property;

/**
 * Acts as its own navigation listener, so a month change recomputes day statuses from the cached
 * slots without any network call.
 */
public class ServiceCalender extends AppCompatActivity implements OnNavigationButtonClickedListener {

    Toolbar toolbar;
    Spinner PropertySpinner, ServiceSpinner;
    ScrollView scrollView;
    HashMap<Integer, Object> changesMap;
    /**
     * Project labels from the server, appended once by callFetchProjectName; the project spinner's
     * adapter is built over this list.
     */
    private ArrayList<String> projectNameList = new ArrayList<String>();
    /**
     * Service labels for the selected project; replaced by a new list on each project selection
     * and filled by callFetchServiceType.
     */
    private ArrayList<String> serviceType = new ArrayList<String>();
    private SharedPrefManager sharedPrefManager;
    /**
     * Each request reassigns this to the dialog it shows, and every callback dismisses whichever
     * dialog it holds at that moment.
     */
    private ProgressDialog mWaiting;
    LinearLayout lvPropertyDetails;
    TextView tvTitleDate;
    CustomCalendar customCalendar;
    /**
     * Both are sent with the min/max hour request and to the slot screen; service_name is also
     * what onRestart reloads bookings for.
     */
    private String project_name, service_name;
    /**
     * open_hrs is the daily hour capacity from callFetchMinMaxHour, 0 until that arrives.
     * final_present_year and final_present_month hold the current year and 1-based month, set when
     * booked dates load.
     */
    private int open_hrs, final_present_year, final_present_month;
    /**
     * Every slot of the selected service across all months, kept as raw start and end strings.
     */
    private ArrayList<BookedSlotModel> bookedSlotModelArrayList;
    /**
     * Slots of the month last passed to onNextMonthClicked, with repeated entries removed;
     * onDateTap searches only this list.
     */
    ArrayList<BookedSlotModel> monthBookedSlotModelArrayList;
    /**
     * Day-level entries for that month: one per slot, plus one "old" entry for each past day.
     */
    ArrayList<BookedDatesModel> bookedDatesModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_calender);
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Service Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();

        customCalendar = findViewById(R.id.custom_calendar);
        // The keys are the status strings onNextMonthClicked writes into the date map; "default"
        // styles the days that have no entry.
        Map<Object, Property> mapDescToProp = new HashMap<>();
        Property defaultProperty = new Property();
        defaultProperty.layoutResource = R.layout.available_dates;
        defaultProperty.dateTextViewResource = R.id.tv_avaliable_dates;
        mapDescToProp.put("default", defaultProperty);

        Property oldProperty = new Property();
        oldProperty.layoutResource = R.layout.old_dates;
        oldProperty.dateTextViewResource = R.id.tv_old_dates;
        mapDescToProp.put("old", oldProperty);

        Property unavailableProperty = new Property();
        unavailableProperty.layoutResource = R.layout.booked_dates;
        unavailableProperty.dateTextViewResource = R.id.tv_booked_dates;
        unavailableProperty.enable = false;
        mapDescToProp.put("unavailable", unavailableProperty);

        Property holdProperty = new Property();
        holdProperty.layoutResource = R.layout.hold_dates;
        holdProperty.dateTextViewResource = R.id.tv_hold_dates;
        mapDescToProp.put("hold", holdProperty);

        customCalendar.setMapDescToProp(mapDescToProp);

        // Both arrows are handled by onNavigationButtonClicked below.
        customCalendar.setOnNavigationButtonClickedListener(CustomCalendar.NEXT, this);
        customCalendar.setOnNavigationButtonClickedListener(CustomCalendar.PREVIOUS, this);
        customCalendar.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(View view, Calendar selectedDate, Object desc) {

                // desc is the status stored for the tapped day. Days with no entry (null), default
                // days and "hold" days open the slot screen; fully booked and past days only show
                // a message.
                if (desc == null) callTimeSlotActivity(selectedDate);
                else if (desc.equals("hold")) callTimeSlotActivity(selectedDate);
                else if (desc.equals("unavailable"))
                    Snackbar.make(scrollView, "This date is already booked", Snackbar.LENGTH_SHORT).show();
                else if (desc.equals("old"))
                    Snackbar.make(scrollView, "This date is passed Date", Snackbar.LENGTH_SHORT).show();
                else callTimeSlotActivity(selectedDate);
            }
        });

    }

    private void init() {
        PropertySpinner = findViewById(R.id.property_spinner);
        ServiceSpinner = findViewById(R.id.service_spn);
        scrollView = findViewById(R.id.serviceCalenderSv);
        // Supplies the server URL, cloud code and token that every request in this class puts in
        // its query.
        sharedPrefManager = SharedPrefManager.getInstance();
        mWaiting = new ProgressDialog(this);
        // Must exist before any response arrives, because onNextMonthClicked iterates it, and
        // onDateTap the month's one.
        bookedSlotModelArrayList = new ArrayList<>();
        monthBookedSlotModelArrayList = new ArrayList<>();
        // Starts the loading chain; every later request waits on the responses before it.
        callFetchProjectName();
    }

    private void setProjectSpinnerData() {
        ArrayAdapter<String> projectAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, projectNameList);
        // Once the spinner holds items it selects the first one and calls the listener set next,
        // so services load without a tap.
        PropertySpinner.setAdapter(projectAdapter);
        PropertySpinner.setOnItemSelectedListener(new projectSelection());
    }

    class projectSelection implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A new project starts a fresh service list and clears the chosen service before the
            // new project's services are fetched. A new list, as the shown adapter still holds the old one.
            serviceType = new ArrayList<String>();
            project_name = parent.getSelectedItem().toString();
            service_name = "";
            callFetchServiceType(parent.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private void setServiceSpinnerData() {
        // Built over the list just filled by callFetchServiceType; with no services nothing gets
        // selected, so no hours or bookings are fetched.
        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, serviceType);
        ServiceSpinner.setAdapter(serviceAdapter);
        ServiceSpinner.setOnItemSelectedListener(new serviceSelection());
    }

    class serviceSelection implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A service selection fetches its open hours, and that callback then loads the
            // bookings; the order matters because day statuses are computed from open_hrs.
            service_name = parent.getSelectedItem().toString();
            callFetchMinMaxHour();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /** Back from the slot screen: reloads the service's bookings, so that new ones are marked. */
    @Override
    protected void onRestart() {
        super.onRestart();
        callFetchBookDatesApi(service_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Map<Integer, Object>[] onNavigationButtonClicked(int whichButton, Calendar newMonth) {
        // Only index 0 is filled, mapping day of month to status string.
        Map<Integer, Object>[] maps = new HashMap[2];
        ArrayList<BookedDatesModel> thisMonthArray = new ArrayList<>();

        int thisYear = newMonth.get(Calendar.YEAR);
        int thisMonth = newMonth.get(Calendar.MONTH) + 1;
        // Day count of the shown month, e.g. 29 for a leap-year February, bounding the status pass
        // in onNextMonthClicked.
        int daysInMonth = newMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Today's day of month: in the current month the days before it are marked "old".
        int startDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Uses the slots already cached. It also replaces the month slots used by date taps with
        // those of the newly shown month.
        thisMonthArray = onNextMonthClicked(thisYear, thisMonth, daysInMonth, startDate);
        maps[0] = new HashMap<>();
        // Several entries can share a day and put keeps the last, so the final propagated booking
        // status wins, and "old" entries, appended last, override any booking status.
        for (int i = 0; i < thisMonthArray.size(); i++) {
            maps[0].put(thisMonthArray.get(i).getStart_date(), thisMonthArray.get(i).getStatus());
        }
        return maps;
    }

    private void callFetchProjectName() {
        // Not cancelable; it stays until the response or error callback dismisses it.
        mWaiting = ProgressDialog.show(this, "", getString(R.string.loading_message), false);
        String projectName_URL = sharedPrefManager.getClientServerUrl() + "pages/facilitybooking.jsp?" + "action=getprojectname" + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Log.e("clientserver url", sharedPrefManager.getClientServerUrl());
        Log.e("callFetchProjectName", projectName_URL);
        // A fresh queue per request, stopped in both callbacks once its single request has
        // finished.
        RequestQueue projectName_Queue = Volley.newRequestQueue(this);
        StringRequest projectName_Request = new StringRequest(Request.Method.GET, projectName_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                projectName_Queue.stop();
                Log.e("Response", "callFetchProjectName Response =" + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Only the label is kept: the spinner shows labels, and later requests
                            // send the label as the project name.
                            String projectName = jsonObject.getString("label");
                            String project_code = jsonObject.getString("value");
                            projectNameList.add(projectName);
                        }
                    }
                    // Runs for an empty array too, giving an empty spinner.
                    setProjectSpinnerData();
                    mWaiting.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mWaiting.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                projectName_Queue.stop();
                mWaiting.dismiss();
            }
        });

        // 3-second timeout with Volley's default retry count and backoff multiplier; all four
        // requests here use this policy.
        projectName_Request.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        projectName_Queue.add(projectName_Request);
    }

    /*Call Fetch Service Type*/
    private void callFetchServiceType(String project_name) {
        mWaiting = ProgressDialog.show(this, "", getString(R.string.loading_message), false);
        // The project label is URL-encoded so spaces or ampersands in it cannot split the query.
        String serviceType_URL = sharedPrefManager.getClientServerUrl() + "pages/facilitybooking.jsp?" + "action=getservicenameapi&projectname=" + Uri.encode(project_name) + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Log.e("clientserver url", sharedPrefManager.getClientServerUrl());
        Log.e("callFetchServiceType", serviceType_URL);
        RequestQueue serviceType_Queue = Volley.newRequestQueue(this);
        StringRequest serviceType_Request = new StringRequest(Request.Method.GET, serviceType_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                serviceType_Queue.stop();
                Log.e("Response", "callFetchServiceType Response =" + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String serviceName = jsonObject.getString("label");
                            String service_code = jsonObject.getString("value");
                            // Adds to the list the project listener just replaced, so one
                            // project's services never mix with another's.
                            serviceType.add(serviceName);
                        }
                    }
                    setServiceSpinnerData();
                    mWaiting.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mWaiting.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                serviceType_Queue.stop();
                mWaiting.dismiss();
            }
        });

        serviceType_Request.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        serviceType_Queue.add(serviceType_Request);
    }

    /*Call FetchBook Dates API*/
    private void callFetchBookDatesApi(String ServiceName) {
        mWaiting = ProgressDialog.show(this, "", getString(R.string.loading_message), false);
        String bookDates_URL = sharedPrefManager.getClientServerUrl() + "pages/facilitybooking.jsp?" + "action=getservicedateapi&servicename=" + Uri.encode(ServiceName) + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Log.e("clientserver url", sharedPrefManager.getClientServerUrl());
        Log.e("callFetchBookDatesApi", bookDates_URL);
        RequestQueue bookDates_Queue = Volley.newRequestQueue(this);
        StringRequest bookDates_Request = new StringRequest(Request.Method.GET, bookDates_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                bookDates_Queue.stop();
                Log.e("Response", "callFetchBookDatesApi Response =" + response);
                try {
                    // Cleared first so a reload replaces the cached slots instead of adding to
                    // them.
                    bookedSlotModelArrayList.clear();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String start_date = jsonObject.getString("start_date");
                        String end_date = jsonObject.getString("end_date");
                        // Kept as raw strings; onNextMonthClicked and onDateTap split them into
                        // date and time parts.
                        bookedSlotModelArrayList.add(new BookedSlotModel(start_date, end_date));
                    }

                    ArrayList<BookedDatesModel> thisMonthArray = new ArrayList<>();

                    Calendar cal = Calendar.getInstance();
                    int thisYear = cal.get(Calendar.YEAR);
                    int thisMonth = cal.get(Calendar.MONTH) + 1;
                    int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // The day of month of now; onNextMonthClicked marks days below it as old.
                    int startDate = cal.getTime().getDate();

                    // Set before onNextMonthClicked runs, since it compares the passed month with
                    // these to choose the old days.
                    final_present_year = thisYear;
                    final_present_month = thisMonth;

                    System.out.println("This Year: " + thisYear + "This Month: " + thisMonth);
                    System.out.println("start Date: " + startDate);

                    thisMonthArray = onNextMonthClicked(thisYear, thisMonth, daysInMonth, startDate);

                    HashMap<Integer, Object> dateStatusMap = new HashMap<>();

                    Calendar calendar = Calendar.getInstance();

                    // As on navigation, a later entry for a day overwrites an earlier one in this
                    // map.
                    for (int i = 0; i < thisMonthArray.size(); i++) {
                        dateStatusMap.put(thisMonthArray.get(i).getStart_date(), thisMonthArray.get(i).getStatus());
                    }

                    // calendar holds now, so after each load, including the reload in onRestart,
                    // the view shows the current month.
                    customCalendar.setDate(calendar, dateStatusMap);

                    mWaiting.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mWaiting.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                bookDates_Queue.stop();
                mWaiting.dismiss();
            }
        });

        bookDates_Request.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        bookDates_Queue.add(bookDates_Request);
    }

    /**
     * Builds the calendar status list for one month from bookedSlotModelArrayList. Each date
     * string must look like "yyyy-MM-dd HH:..." with a space before the time, or the split and
     * parse calls throw. Also replaces monthBookedSlotModelArrayList, which onDateTap later
     * reads, with this month's slots.
     */
    public ArrayList<BookedDatesModel> onNextMonthClicked(int thisYear, int thisMonth, int daysInMonth, int startDate) {

        ArrayList<BookedSlotModel> thisMonthArray = new ArrayList<>();

        // Keeps slots whose start year and 1-based month match the request; a start of
        // "yyyy-03-..." passes only when thisMonth is 3.
        for (int i = 0; i < bookedSlotModelArrayList.size(); i++) {

            String date_part = bookedSlotModelArrayList.get(i).getStart_date().split(" ")[0];
            String[] parts = date_part.split("-");
            int yearPart = Integer.parseInt(parts[0]);
            int monthPart = Integer.parseInt(parts[1]);

            if (yearPart == thisYear && monthPart == thisMonth) {
                thisMonthArray.add(bookedSlotModelArrayList.get(i));
            }
        }

        Log.d("Original array", String.valueOf(bookedSlotModelArrayList.size()));
        Log.d("This Month array", String.valueOf(thisMonthArray.size()));

        //Remove Duplicate
        monthBookedSlotModelArrayList = new ArrayList<>();

        for (BookedSlotModel fBookedDate : thisMonthArray) {

            // contains relies on BookedSlotModel.equals, so what counts as a duplicate is decided
            // by that class.
            if (!monthBookedSlotModelArrayList.contains(fBookedDate)) {
                monthBookedSlotModelArrayList.add(fBookedDate);
            }
        }

        Log.d("removeDuplicated", String.valueOf(monthBookedSlotModelArrayList.size()));

        Gson gson = new Gson();
        String slotsJson = gson.toJson(monthBookedSlotModelArrayList); // return the json string
        System.out.println("removeDuplicated array : " + slotsJson);

        bookedDatesModelArrayList = new ArrayList<>();
        // Every day of the month starts from the service's open hours, open_hrs.

        String status = null;
        Log.i("unsorted List", String.valueOf(monthBookedSlotModelArrayList.size()));
        // Each entry starts with no status and with open_hrs as its remaining hours; the pass
        // below fills both in.
        for (int i = 0; i < monthBookedSlotModelArrayList.size(); i++) {
            String start_date_string = monthBookedSlotModelArrayList.get(i).getStart_date().split(" ")[0];
            String[] st_parts = start_date_string.split("-");

            int st_day_part = Integer.parseInt(st_parts[2]);

            // Only the hour is read: a slot from 09:30 to 11:00 counts as 11 - 9 = 2 hours.
            String start_time_string = monthBookedSlotModelArrayList.get(i).getStart_date().split(" ")[1];
            String[] t_parts = start_time_string.split(":");
            int st_hour_part = Integer.parseInt(t_parts[0]);

            String end_date_string = monthBookedSlotModelArrayList.get(i).getEnd_date().split(" ")[0];
            String[] ed_parts = end_date_string.split("-");
            // The end day is stored, but the status pass below groups slots by start day only.
            int ed_day_part = Integer.parseInt(ed_parts[2]);

            String end_time_string = monthBookedSlotModelArrayList.get(i).getEnd_date().split(" ")[1];
            String[] et_parts = end_time_string.split(":");
            int et_hour_part = Integer.parseInt(et_parts[0]);

            bookedDatesModelArrayList.add(new BookedDatesModel(st_day_part, ed_day_part, st_hour_part, et_hour_part, status, open_hrs));
        }

        // Subtract each booking's hours from the day's remaining hours and mark the day as hold or unavailable
        for (int i = 1; i <= daysInMonth; i++) {

            for (int j = 0; j < bookedDatesModelArrayList.size(); j++) {
                if (bookedDatesModelArrayList.get(j).getStart_date() == i) {
                    // Example with open_hrs 10 and three slots on day 5 of 3, 4 and 3 hours: the
                    // first leaves 7 (hold), the second 3 (hold), the third 0 (unavailable), so
                    // the day's last entry carries the final status.
                    int hours = bookedDatesModelArrayList.get(j).getEnd_time() - bookedDatesModelArrayList.get(j).getStart_time();
                    int remaining_hours = bookedDatesModelArrayList.get(j).getRemaining_hours() - hours;
                    // With open_hrs still 0, any slot of one hour or more makes its day
                    // unavailable.
                    if (remaining_hours <= 0) status = "unavailable";
                    else if (remaining_hours > 0) status = "hold";
                    bookedDatesModelArrayList.get(j).setStatus(status);
                    bookedDatesModelArrayList.get(j).setRemaining_hours(remaining_hours);

                    // Copies the running total to later slots of the same day, so each one
                    // subtracts from what is left rather than from open_hrs; earlier slots keep
                    // their older values.
                    for (int k = 0; k < bookedDatesModelArrayList.size(); k++) {
                        if (k > j && (bookedDatesModelArrayList.get(k).getStart_date() == bookedDatesModelArrayList.get(j).getStart_date())) {
                            bookedDatesModelArrayList.get(k).setStatus(status);
                            bookedDatesModelArrayList.get(k).setRemaining_hours(remaining_hours);
                        }
                    }
                }
            }
        }

        System.out.println("Present Year: " + final_present_year + " pass year: " + thisYear);
        System.out.println("Present Month: " + final_present_month + " pass month: " + thisMonth);

        // Days before startDate in the current month are marked "old" and given no hours. For an
        // earlier month, every day is marked "old". Both checks need
        // final_present_year and final_present_month, which are set only after the booked dates
        // have loaded.
        if (final_present_year == thisYear && final_present_month == thisMonth) {
            for (int i = 1; i < startDate; i++) {
                // Zero hours and zero remaining keep these entries out of any hour count; they
                // only carry the "old" status.
                bookedDatesModelArrayList.add(new BookedDatesModel(i, i, 0, 0, "old", 0));
            }
        }

        if (final_present_year > thisYear || (final_present_year == thisYear && final_present_month > thisMonth)) {
            for (int i = 1; i <= daysInMonth; i++) {
                bookedDatesModelArrayList.add(new BookedDatesModel(i, i, 0, 0, "old", 0));
            }
        }
        // The returned list is the same object stored in bookedDatesModelArrayList.
        return bookedDatesModelArrayList;
    }


    /**
     * Returns the time parts of the slots on selected_date, taken from the month last computed; if
     * that month is not the one containing selected_date, the result is empty.
     */
    public ArrayList<BookedSlotModel> onDateTap(String selected_date) {

        ArrayList<BookedSlotModel> specificDatesArray = new ArrayList<>();
        System.out.println("ON tap sorted array :" + monthBookedSlotModelArrayList.size());
        for (int i = 0; i < monthBookedSlotModelArrayList.size(); i++) {

            String start_date_string = monthBookedSlotModelArrayList.get(i).getStart_date().split(" ")[0];

            // matches treats selected_date as a pattern, but a yyyy-MM-dd string holds only digits
            // and hyphens, so this is a whole-string equality test.
            if (start_date_string.matches(selected_date)) {
                String start_time = monthBookedSlotModelArrayList.get(i).getStart_date().split(" ")[1];
                String end_time = monthBookedSlotModelArrayList.get(i).getEnd_date().split(" ")[1];

                // Here the model's start and end fields hold only times, not full date-times.
                specificDatesArray.add(new BookedSlotModel(start_time, end_time));
            }
        }
        System.out.println("ON tap date array :" + specificDatesArray.size());
        return specificDatesArray;
    }

    /**
     * Builds the tapped date as zero-padded yyyy-MM-dd, the form the slot strings use, because
     * onDateTap compares whole strings.
     */
    public void callTimeSlotActivity(Calendar selectedDate) {

        ArrayList<BookedSlotModel> specificDatesArray = new ArrayList<>();

        int month = selectedDate.get(Calendar.MONTH) + 1;
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int year = selectedDate.get(Calendar.YEAR);

        // Month and day are not padded yet: month 3 and day 7 end the string in "-3-7".
        String shortformat = year + "-" + month + "-" + day;

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        String date = "";
        try {
            // Parsing accepts one-digit fields and formatting pads them, turning "-3-7" into
            // "-03-07"; if parsing fails, date stays empty and no slots match it.
            date = outputFormat.format(inputFormat.parse(shortformat));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println("Date Selected : " + date);

        specificDatesArray = onDateTap(date); //get date slots
        System.out.println("specificDatesArray size: " + specificDatesArray.size());

        Intent i = new Intent(this, TimeBookingActivity.class);
        Gson gson = new Gson();
        String slotsJson = gson.toJson(specificDatesArray); // return the json string
        // The slots travel as a JSON string under the key "Date Slots", with the date, project and
        // service under their own keys.
        i.putExtra("Date Slots", slotsJson);
        i.putExtra("Date", date);
        i.putExtra("project_name", project_name);
        i.putExtra("service_name", service_name);
        startActivity(i);
    }

    /*Call Fetch MinMax Hour OF Service */
    private void callFetchMinMaxHour() {
        mWaiting = ProgressDialog.show(this, "", getString(R.string.loading_message), false);
        // Needs both project_name and service_name, which the two spinner listeners set before
        // this runs.
        String minMax_URL = sharedPrefManager.getClientServerUrl() + "pages/facilitybooking.jsp?" + "action=getminmaxapi&projectname=" + Uri.encode(project_name) + "&servicename=" + Uri.encode(service_name) + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Log.e("TimeBookingActivity", minMax_URL);
        RequestQueue minMax_Queue = Volley.newRequestQueue(this);
        StringRequest minMax_Request = new StringRequest(Request.Method.GET, minMax_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                minMax_Queue.stop();
                Log.e("Response", "TimeBookingActivity Response =" + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array leaves open_hrs at its previous value, 0 at first.
                    if (jsonArray.length() != 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String min_hrs = jsonObject.getString("min_hrs");
                        String max_hrs_string = jsonObject.getString("max_hrs");

                        // The hours the service is open a day, from min_hrs to max_hrs: its
                        // slots. Throws NumberFormatException if either is not a whole number.
                        // JSONException does not catch that.
                        open_hrs = Integer.parseInt(max_hrs_string) - Integer.parseInt(min_hrs);
                    }
                    // Dismissed before the bookings request, which shows its own dialog.
                    mWaiting.dismiss();
                    // Bookings load only once open_hrs is set; after a failed request or parse the
                    // calendar keeps its last statuses.
                    callFetchBookDatesApi(service_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mWaiting.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                minMax_Queue.stop();
                mWaiting.dismiss();
            }
        });

        minMax_Request.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        minMax_Queue.add(minMax_Request);
    }
}
