/*
 * Gets the date, project, service and a JSON list of bookings from the intent, then asks the
 * server for the service's opening hours. setSlots turns those hours into one-hour entries in
 * timeSlotArray, each marked Booked or Available. timeSlotArray is the list TimeSlotAdapter draws
 * from. Taps toggle isSelected on free entries. getSelectedSlots turns the chosen entries into
 * "HH:00 - HH:00" strings for both the bottom sheet and the booking request. A reply from the
 * booking request closes the activity.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Services.ServiceCalender.BottomSheet.TimeSlotBottomSheet;
import com.brilerio.faciltymgt.Services.ServiceCalender.Model.BookedSlotModel;
import com.brilerio.faciltymgt.databinding.ActivityTimeBookingBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The hourly slots of one date between the service's minimum and maximum hours. Slots booked on
 * that date ("Date Slots") are marked and can't be chosen; Done lists the chosen slots in a bottom
 * sheet and Book books them.
 */
public class TimeBookingActivity extends AppCompatActivity implements TimeSlotAdapter.ItemClickListener {

    private ActivityTimeBookingBinding binding;
    private SharedPrefManager sharedPrefManager;
    private ProgressDialog mWaiting;
    private String date, project_name, service_name;
    /**
     * setSlots reads the text before the first colon of each start and end as the hour, so these
     * entries must hold time parts such as "10:00".
     */
    private ArrayList<BookedSlotModel> bookedSlots;
    /**
     * This list is shared with the adapter. It is cleared and refilled but never reassigned, so
     * the adapter keeps seeing the same list.
     */
    private final ArrayList<TimeSlotBookingResponse> timeSlotArray = new ArrayList<>();
    private TimeSlotAdapter timeSlotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimeBookingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        date = getIntent().getStringExtra("Date");
        project_name = getIntent().getStringExtra("project_name");
        service_name = getIntent().getStringExtra("service_name");
        // Gson maps the JSON objects onto BookedSlotModel by their start_date and end_date field
        // names.
        bookedSlots = new Gson().fromJson(getIntent().getStringExtra("Date Slots"), new TypeToken<ArrayList<BookedSlotModel>>() {}.getType());
        setTitle(date);
        sharedPrefManager = SharedPrefManager.getInstance();

        // The adapter starts with an empty list; callFetchMinMaxHour fills it later.
        timeSlotAdapter = new TimeSlotAdapter(this, timeSlotArray);
        timeSlotAdapter.setClickListener(this);
        binding.gvTimeBooking.setLayoutManager(new GridLayoutManager(this, 2));
        binding.gvTimeBooking.setAdapter(timeSlotAdapter);
        binding.btDoneSlot.setOnClickListener(v -> showSelectedSlots());
        binding.btBookSlot.setOnClickListener(v -> callBookSlots());
        // Runs after the adapter is attached, so setSlots' notifyDataSetChanged reaches a bound
        // RecyclerView.
        callFetchMinMaxHour();
    }

    @Override
    public void onItemClick(View view, int position, String start_time, String end_time, ArrayList<Integer> bookedPositions) {
        // A tap on a booked position returns without changing anything.
        if (bookedPositions.contains(position)) return;
        // A second tap on the same slot deselects it.
        timeSlotArray.get(position).isSelected = !timeSlotArray.get(position).isSelected;
        timeSlotAdapter.notifyItemChanged(position);
    }

    private ArrayList<String> getSelectedSlots() {
        ArrayList<String> slots = new ArrayList<>();
        for (TimeSlotBookingResponse slot : timeSlotArray)
            if (slot.isSelected) slots.add(slot.start_time + " - " + slot.end_time);
        return slots;
    }

    private void showSelectedSlots() {
        Bundle args = new Bundle();
        // The chosen slots go to the sheet as a JSON string array; an empty selection still opens
        // the sheet, with "[]".
        args.putString("slots", new Gson().toJson(getSelectedSlots()));
        TimeSlotBottomSheet bottomSheet = new TimeSlotBottomSheet();
        bottomSheet.setArguments(args);
        bottomSheet.show(getSupportFragmentManager(), "TimeSlotBottomSheet");
    }

    /** One slot per hour from min_hrs to max_hrs; a slot inside a booking of the date is "Booked". */
    private void setSlots(int min_hrs, int max_hrs) {
        // The list is cleared first so a repeated call does not add slots twice.
        timeSlotArray.clear();
        // max_hrs is exclusive. With min 9 and max 12 the slots are 09–10, 10–11 and 11–12. If max
        // is not above min, there are no slots.
        for (int hour = min_hrs; hour < max_hrs; hour++) {
            String status = "Available";
            // Each hour is checked against every booking on a half-open range: a booking from
            // 10:00 to 12:00 marks hours 10 and 11 as Booked and leaves 12 free. Minutes are
            // ignored, so 10:30 counts as hour 10.
            for (BookedSlotModel booked : bookedSlots)
                if (hour >= Integer.parseInt(booked.getStart_date().split(":")[0]) && hour < Integer.parseInt(booked.getEnd_date().split(":")[0]))
                    status = "Booked";
            // %02d pads single digits, so 9 becomes "09:00"; when max_hrs is 24 the last end time
            // is "24:00".
            timeSlotArray.add(new TimeSlotBookingResponse(String.format("%02d:00", hour), String.format("%02d:00", hour + 1), status));
        }
        timeSlotAdapter.notifyDataSetChanged();
    }

    private void callFetchMinMaxHour() {
        mWaiting = ProgressDialog.show(this, "", getString(R.string.loading_message), false);
        // The project and service names are URL-encoded; the cloud code and token are appended as
        // they are.
        String minMax_URL = sharedPrefManager.getClientServerUrl() + "pages/facilitybooking.jsp?" + "action=getminmaxapi&projectname=" + Uri.encode(project_name) + "&servicename=" + Uri.encode(service_name) + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Log.e("TimeBookingActivity", minMax_URL);
        RequestQueue minMax_Queue = Volley.newRequestQueue(this);
        StringRequest minMax_Request = new StringRequest(Request.Method.GET, minMax_URL, response -> {
            // This queue was made for this one request, so it is stopped once the reply arrives.
            minMax_Queue.stop();
            try {
                JSONArray jsonArray = new JSONArray(response);
                // An empty array leaves the grid empty and the hours label unchanged.
                if (jsonArray.length() != 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String min_hrs = jsonObject.getString("min_hrs");
                    String max_hrs = jsonObject.getString("max_hrs");
                    // For example, min_hrs "8" and max_hrs "20" give "Open 08:00 - 20:00".
                    binding.tvMinMax.setText(String.format("Open %02d:00 - %02d:00", Integer.parseInt(min_hrs), Integer.parseInt(max_hrs)));
                    setSlots(Integer.parseInt(min_hrs), Integer.parseInt(max_hrs));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dismiss comes after the try block, so it also runs when a JSONException was
            // caught.
            mWaiting.dismiss();
        }, error -> {
            minMax_Queue.stop();
            mWaiting.dismiss();
        });
        // Each try times out after 3000 ms, with Volley's default retry count and backoff.
        minMax_Request.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        minMax_Queue.add(minMax_Request);
    }

    /** Books the chosen slots of the date; the calendar then counts their hours for that day. */
    private void callBookSlots() {
        ArrayList<String> slots = getSelectedSlots();
        // The check comes before the progress dialog, so an empty selection only shows the toast.
        if (slots.isEmpty()) {
            Toast.makeText(this, "Please select a time slot", Toast.LENGTH_SHORT).show();
            return;
        }
        mWaiting = ProgressDialog.show(this, "", getString(R.string.loading_message), false);
        // The slots are joined with commas, for example "09:00 - 10:00,10:00 - 11:00", and then
        // encoded as one parameter; the date is appended unencoded.
        String book_URL = sharedPrefManager.getClientServerUrl() + "pages/facilitybooking.jsp?" + "action=bookslotapi&projectname=" + Uri.encode(project_name) + "&servicename=" + Uri.encode(service_name) + "&date=" + date + "&slots=" + Uri.encode(TextUtils.join(",", slots)) + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        RequestQueue book_Queue = Volley.newRequestQueue(this);
        // The reply body is not read: any response that reaches this listener is reported as
        // booked, and the activity closes.
        StringRequest book_Request = new StringRequest(Request.Method.GET, book_URL, response -> {
            book_Queue.stop();
            mWaiting.dismiss();
            Toast.makeText(this, "Slots booked", Toast.LENGTH_SHORT).show();
            finish();
        }, error -> {
            book_Queue.stop();
            mWaiting.dismiss();
            // The activity stays open with the selection kept, so the user can press Book again.
            Toast.makeText(this, "The slots could not be booked", Toast.LENGTH_SHORT).show();
        });
        book_Request.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        book_Queue.add(book_Request);
    }
}
