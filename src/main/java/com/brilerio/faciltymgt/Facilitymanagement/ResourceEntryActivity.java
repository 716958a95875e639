/*
 * Shows one checklist task for a chosen date and lets the signed-in role fill its own column: a
 * yes/no/not-applicable status, a remark and a location-stamped photo. onCreate decodes the task
 * and the viewer's role from Intent extras. setInitialData then locks every column and reopens
 * only the one that role may edit. Submitting posts a short status update through ApiRepository
 * for a task already in a state, or sends the whole form as JSON over OkHttp for a new entry.
 * Photos pass through permissions, a location-settings check, one location fix, a
 * camera-or-gallery popup and stamping of address, coordinates and time, then an upload followed
 * by a save of the image name, with taskItem as the state every step reads and updates.
 */
package com.brilerio.faciltymgt.Facilitymanagement;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.brilerio.faciltymgt.BaseActivity;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Utils.AppException;
import com.brilerio.faciltymgt.Utils.DatePick;
import com.brilerio.faciltymgt.Utils.StaticMethods;
import com.brilerio.faciltymgt.Utils.StaticVariables;
import com.brilerio.faciltymgt.Utils.cropper.CropImage;
import com.brilerio.faciltymgt.databinding.ActivityResourceEntryBinding;
import com.brilerio.faciltymgt.enums.UserType;
import com.brilerio.faciltymgt.networks.ApiRepository;
import com.brilerio.faciltymgt.networks.CallbackProcess;
import com.brilerio.faciltymgt.networks.ErrorBody;
import com.brilerio.faciltymgt.networks.response.TaskItem;
import com.brilerio.faciltymgt.networks.response.UserTypeRes;
import com.brilerio.faciltymgt.xApplication;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Relies on helpers it inherits rather than defines here, among them showToast, showCustomToast,
 * checkPermission and resultOk.
 */
public class ResourceEntryActivity extends BaseActivity {
    /**
     * Set in onCreate before any other method touches a view; every method below reaches the views
     * through it.
     */
    private ActivityResourceEntryBinding binding;

    /**
     * Both come from Intent extras; selectedDate is later parsed with previewSDF, so it must
     * arrive in that format, and department is only written into the new-entry JSON.
     */
    private String department = "", selectedDate = "";
    /**
     * These defaults are replaced in onCreate by the objects Gson decodes from the extras, so
     * every later read uses the decoded versions.
     */
    private TaskItem taskItem = new TaskItem();
    private UserTypeRes userTypeRes = new UserTypeRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate and set the content view first, because setInitialData and every click handler
        // read views through binding.
        binding = ActivityResourceEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue1));
        // Four extras by position: the date text, the department, the task as JSON and the
        // viewer's role as JSON. Both JSON strings are decoded before setInitialData runs, since
        // it reads both objects.
        selectedDate = getIntent().getStringExtra("arg_one");
        department = getIntent().getStringExtra("arg_two");
        String json = getIntent().getStringExtra("arg_three");
        taskItem = new Gson().fromJson(json, TaskItem.class);
        String userRes = getIntent().getStringExtra("arg_four");
        userTypeRes = new Gson().fromJson(userRes, UserTypeRes.class);
        setInitialData();
    }

    /**
     * Fills every view from taskItem, disables all three columns and hides submit, then re-enables
     * at most one column according to the viewer's and the task's roles. The whole body sits in
     * one try, so an exception such as a null field stops the remaining setup but does not close
     * the screen.
     */
    private void setInitialData() {
        try {
            binding.tvName.setText("Task Details");
            binding.tvGroupName.setText(taskItem.group_name);
            binding.tvCreateDate.setText(selectedDate);
            binding.tvFrequency.setText(taskItem.frequency);
            binding.tvTaskName.setText(taskItem.task_name);
            binding.tvManagerName.setText(taskItem.manager_name);
            binding.tvHodName.setText(taskItem.hod_name);
            binding.etRemark3.setText(taskItem.hod_remark);
            binding.etRemark2.setText(taskItem.manager_remark);
            binding.etRemark1.setText(taskItem.resource_remark);
            // A daily task without a stored start shows the selected date, as given, for both
            // start and end; otherwise the stored dates are converted from requestSDF into
            // previewSDF for display.
            if (taskItem.start_date.isEmpty() && taskItem.frequency.equalsIgnoreCase("daily")) {
                try {
                    binding.tvStartDate.setText(selectedDate);
                    binding.tvEndDate.setText(selectedDate);
                } catch (Exception e) {
                    AppException.print(e);
                }
            } else {
                String startDate = StaticMethods.getDate(taskItem.start_date, StaticVariables.requestSDF, StaticVariables.previewSDF);
                String endDate = StaticMethods.getDate(taskItem.end_date, StaticVariables.requestSDF, StaticVariables.previewSDF);
                binding.tvStartDate.setText(startDate);
                binding.tvEndDate.setText(endDate);
            }
            // Only the first true flag is checked, in the order yes, no, not applicable; with none
            // set the group stays unchecked.
            if (taskItem.resource_yes) {
                binding.rbYes1.setChecked(true);
            } else if (taskItem.resource_no) {
                binding.rbNo1.setChecked(true);
            } else if (taskItem.resource_na) {
                binding.rbNa1.setChecked(true);
            }

            if (taskItem.manager_yes) {
                binding.rbYes2.setChecked(true);
            } else if (taskItem.manager_no) {
                binding.rbNo2.setChecked(true);
            } else if (taskItem.manager_na) {
                binding.rbNa2.setChecked(true);
            }

            if (taskItem.hod_yes) {
                binding.rbYes3.setChecked(true);
            } else if (taskItem.hod_no) {
                binding.rbNo3.setChecked(true);
            } else if (taskItem.hod_na) {
                binding.rbNa3.setChecked(true);
            }

            setImagePreview(binding.viewImage1, taskItem.resource_img);
            setImagePreview(binding.viewImage2, taskItem.manager_img);
            setImagePreview(binding.viewImage3, taskItem.hod_image);
            // Lock all three columns first so the block below only has to unlock one of them; the
            // submit button stays hidden unless a column is unlocked.
            for (int i = 0; i < binding.rgStatus1.getChildCount(); i++) {
                binding.rgStatus1.getChildAt(i).setEnabled(false);
            }
            for (int i = 0; i < binding.rgStatus2.getChildCount(); i++) {
                binding.rgStatus2.getChildAt(i).setEnabled(false);
            }
            for (int i = 0; i < binding.rgStatus3.getChildCount(); i++) {
                binding.rgStatus3.getChildAt(i).setEnabled(false);
            }
            binding.etRemark1.setEnabled(false);
            binding.etRemark2.setEnabled(false);
            binding.etRemark3.setEnabled(false);
            binding.camera1.setAlpha(0.5f);
            binding.camera2.setAlpha(0.5f);
            binding.camera3.setAlpha(0.5f);
            binding.submit.setVisibility(View.GONE);
            // Unlocks only when the viewer's role equals the role the task currently waits on:
            // manager opens column 2, HOD column 3, resource column 1. When the roles differ and
            // the task is a draft, column 1 opens instead. Every other case leaves all columns
            // read-only with no submit button.
            if (userTypeRes.get() == taskItem.getUserType()) {
                if (userTypeRes.get() == UserType.MANAGER) {
                    for (int i = 0; i < binding.rgStatus2.getChildCount(); i++) {
                        binding.rgStatus2.getChildAt(i).setEnabled(true);
                    }
                    binding.etRemark2.setEnabled(true);
                    binding.camera2.setAlpha(1.0f);
                    binding.camera2.setOnClickListener(this::captureImage);
                    binding.submit.setVisibility(View.VISIBLE);
                } else if (userTypeRes.get() == UserType.HOD) {
                    for (int i = 0; i < binding.rgStatus3.getChildCount(); i++) {
                        binding.rgStatus3.getChildAt(i).setEnabled(true);
                    }
                    binding.etRemark3.setEnabled(true);
                    binding.camera3.setAlpha(1.0f);
                    binding.camera3.setOnClickListener(this::captureImage);
                    binding.submit.setVisibility(View.VISIBLE);
                } else if (userTypeRes.get() == UserType.RESOURCE) {
                    for (int i = 0; i < binding.rgStatus1.getChildCount(); i++) {
                        binding.rgStatus1.getChildAt(i).setEnabled(true);
                    }
                    binding.etRemark1.setEnabled(true);
                    binding.camera1.setAlpha(1.0f);
                    binding.camera1.setOnClickListener(this::captureImage);
                    binding.submit.setVisibility(View.VISIBLE);
                }
            } else if (taskItem.getUserType() == UserType.DRAFT) {
                for (int i = 0; i < binding.rgStatus1.getChildCount(); i++) {
                    binding.rgStatus1.getChildAt(i).setEnabled(true);
                }
                binding.etRemark1.setEnabled(true);
                binding.camera1.setAlpha(1.0f);
                binding.camera1.setOnClickListener(this::captureImage);
                binding.submit.setVisibility(View.VISIBLE);
            }
            // Panel visibility is decided apart from editing. A draft shows only the first panel;
            // otherwise the viewer's own panel shows plus every panel that already holds an image,
            // so earlier roles' photos stay visible.
            binding.llDetails1.setVisibility(View.GONE);
            binding.llDetails2.setVisibility(View.GONE);
            binding.llDetails3.setVisibility(View.GONE);
            if (taskItem.getUserType() == UserType.DRAFT) {
                binding.llDetails1.setVisibility(View.VISIBLE);
            } else {
                if (userTypeRes.get() == UserType.RESOURCE) {
                    binding.llDetails1.setVisibility(View.VISIBLE);
                } else if (userTypeRes.get() == UserType.MANAGER) {
                    binding.llDetails2.setVisibility(View.VISIBLE);
                } else if (userTypeRes.get() == UserType.HOD) {
                    binding.llDetails3.setVisibility(View.VISIBLE);
                }
                if (!taskItem.resource_img.isEmpty()) {
                    binding.llDetails1.setVisibility(View.VISIBLE);
                }
                if (!taskItem.manager_img.isEmpty()) {
                    binding.llDetails2.setVisibility(View.VISIBLE);
                }
                if (!taskItem.hod_image.isEmpty()) {
                    binding.llDetails3.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            AppException.print(e);
        }

    }

    /**
     * An empty path hides the preview; a non-empty one shows it and opens ImageZoomActivity with
     * the full path on tap. The listener captures the path given at this call, so after an upload
     * the previews are bound again with the new names.
     */
    private void setImagePreview(ImageView view, String path) {
        if (!path.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                Intent i = new Intent(this, ImageZoomActivity.class);
                i.putExtra("arg_one", taskItem.getFullImagePath(path));
                startActivity(i);
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Works only while the task has no stored start date. DatePicker months are zero-based, so one
     * is added and month and day are zero-padded: month index 2 and day 5 become "03" and "05",
     * joined year-month-day, then reformatted with previewSDF for display.
     */
    public void onStartDateTap(View view) {
        if (taskItem.start_date.isEmpty()) {
            DatePick dp = new DatePick("", (picker, year, month, dayOfMonth) -> {
                month = month + 1;
                String m = (month < 10 ? "0" : "") + month;
                String d = dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth);
                String pickedDate = year + "-" + m + "-" + d;
                String date = StaticMethods.getDate(pickedDate, StaticVariables.responseSDF, StaticVariables.previewSDF);
                binding.tvStartDate.setText(date);
                // The end date is derived from the start by frequency, matched without regard to
                // case. Daily adds nothing, Weekly seven days, Monthly, Quarterly and Half Yearly
                // one, three and six months, and Yearly one year, so the fifth of March on a
                // Quarterly task ends on the fifth of June. Calendar.add keeps the day inside the
                // month, so 31 January plus one month gives the last day of February. An unknown
                // frequency leaves the end equal to the start.
                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(Objects.requireNonNull(StaticVariables.responseSDF.parse(pickedDate)));
                    if (taskItem.frequency.equalsIgnoreCase("Daily")) {
                        cal.add(Calendar.DAY_OF_YEAR, 0);
                    } else if (taskItem.frequency.equalsIgnoreCase("Weekly")) {
                        cal.add(Calendar.DAY_OF_YEAR, 7);
                    } else if (taskItem.frequency.equalsIgnoreCase("Monthly")) {
                        cal.add(Calendar.MONTH, 1);
                    } else if (taskItem.frequency.equalsIgnoreCase("Quarterly")) {
                        cal.add(Calendar.MONTH, 3);
                    } else if (taskItem.frequency.equalsIgnoreCase("Half Yearly")) {
                        cal.add(Calendar.MONTH, 6);
                    } else if (taskItem.frequency.equalsIgnoreCase("Yearly")) {
                        cal.add(Calendar.YEAR, 1);
                    }
                    String nextDate = StaticVariables.previewSDF.format(cal.getTime());
                    binding.tvEndDate.setText(nextDate);
                } catch (Exception e) {
                    AppException.print(e);
                }
            });
            dp.show(getSupportFragmentManager(), "datepicker");
        }
    }

    /**
     * Works only while the task has no stored end date. It writes the pick straight into the view
     * as zero-padded day/month/year, so month index 2 and day 5 show as 05/03 followed by the
     * year, and submit later parses this text with previewSDF.
     */
    public void onEndDateTap(View view) {
        if (taskItem.end_date.isEmpty()) {
            DatePick dp = new DatePick("", (picker, year, month, dayOfMonth) -> {
                month = month + 1;
                String m = (month < 10 ? "0" : "") + month;
                String d = dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth);
                String pickedDate = d + "/" + m + "/" + year;
                binding.tvEndDate.setText(pickedDate);
            });
            dp.show(getSupportFragmentManager(), "datepicker");
        }
    }

    /**
     * Checks run in order: both date texts must be non-empty, then an entry already in a state
     * (state above zero) needs a checked status. For such an entry, a resource or manager task
     * must also have its own image uploaded before updateStatus runs; other roles skip that check.
     * A state of zero or below marks a new entry, which is saved whole through
     * processSaveResource.
     */
    public void submitClick(View view) {
        int selectedPosition = getRadiobuttonCheckedPosition();
        if (binding.tvStartDate.getText().toString().isEmpty()) {
            Toast.makeText(this, "Select start date", Toast.LENGTH_SHORT).show();
        } else if (binding.tvEndDate.getText().toString().isEmpty()) {
            Toast.makeText(this, "Select end date", Toast.LENGTH_SHORT).show();
        } else if (taskItem.state > 0 && selectedPosition < 0) {
            Toast.makeText(this, "Select a status", Toast.LENGTH_SHORT).show();
        } else if (taskItem.state > 0) {
            if (taskItem.getUserType() == UserType.RESOURCE && taskItem.resource_img.isEmpty()) {
                showToast("Upload image first");
            } else if (taskItem.getUserType() == UserType.MANAGER && taskItem.manager_img.isEmpty()) {
                showToast("Upload image first");
            } else {
                updateStatus();
            }
        } else {
            String requestParam = getResourceSaveRequestString();
            processSaveResource(requestParam);
        }
    }

    private void updateStatus() {
        // The checked index picks which of the three booleans is true; any other index, including
        // -1, falls to the third.
        String value1 = getRadiobuttonCheckedPosition() == 0 ? "true@j@false@j@false@j@"
                : (getRadiobuttonCheckedPosition() == 1 ? "false@j@true@j@false@j@" : "false@j@false@j@true@j@");
        // The id groups follow the task's role: manager, HOD, or anything else such as resource or
        // draft. A manager choosing index 1 with remark "done" sends editids
        // "65647/65648/65649/65652/65708/65709/" and jvals "false@j@true@j@false@j@done@j@"
        // followed by both dates, each ended by "@j@".
        String eid1 = taskItem.getUserType() == UserType.MANAGER ? "65647/65648/65649/" : (taskItem.getUserType() == UserType.HOD ? "65654/65655/65656/" : "65642/65643/65644/");
        String eid2 = taskItem.getUserType() == UserType.MANAGER ? "65652/" : (taskItem.getUserType() == UserType.HOD ? "65658/" : "65651/");
        String value2 = (taskItem.getUserType() == UserType.MANAGER ? binding.etRemark2.getText().toString() : (taskItem.getUserType() == UserType.HOD ? binding.etRemark3.getText().toString() : binding.etRemark1.getText().toString())) + "@j@";
        // Both date texts are converted from previewSDF to requestSDF before sending.
        String value3 = StaticMethods.getDate(binding.tvStartDate.getText().toString(), StaticVariables.previewSDF, StaticVariables.requestSDF) + "@j@" + StaticMethods.getDate(binding.tvEndDate.getText().toString(), StaticVariables.previewSDF, StaticVariables.requestSDF) + "@j@";
        Map<String, String> map = new HashMap<>();
        map.put("actn", "SaveDynamicStatePending");
        map.put("formid", "3999");
        map.put("selectedids", "" + taskItem.bid);
        map.put("editids", eid1 + eid2 + "65708/65709/");
        map.put("jvals", value1 + value2 + value3);
        Call call = ApiRepository.SaveFormField(map);
        // Only success is handled here, closing the screen through the inherited resultOk.
        new CallbackProcess().request(call, (status, message, data) -> {
            if (status) {
                resultOk();
            }
        });
    }

    /**
     * Picks the group from the task's role, the same rule updateStatus uses, so the index refers
     * to the column that was unlocked; a draft maps to group 1. With nothing checked the id is -1,
     * findViewById returns null and indexOfChild gives -1. The index counts every child of the
     * group, not only radio buttons.
     */
    private int getRadiobuttonCheckedPosition() {
        RadioGroup radioGroup = taskItem.getUserType() == UserType.MANAGER ? binding.rgStatus2 : (taskItem.getUserType() == UserType.HOD ? binding.rgStatus3 : binding.rgStatus1);
        RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());
        return radioGroup.indexOfChild(rb);
    }

    private String getResourceSaveRequestString() {
        // This fixed form template is parsed and then overwritten with the signed-in user's name and
        // cloud code and this task's values below. The app keeps no user id or company name.
        SharedPrefManager spm = new SharedPrefManager(xApplication.getContext());
        String jsonData = "{\"originaluserid\": \"537\",\"originalusername\": \"Test User\",\"otherusersloginoption\": \"\",\"otherusersloginoptionnames\": \"\",\"strategicerpversion\": \"1802\",\"matchingFields\": \"\",\"companyname\": \"Example Company\",\"formid\": \"3998\",\"relationform\": \"0\",\"showformid\": \"0\",\"reportid\": \"0\",\"historyid\": \"0\",\"telephoneext\": \"\",\"clicktocallurl\": \"\",\"clicktocallaccount\": \"\",\"cloudcode\": \"examplecompany\",\"gfileids\": \"\",\"permission\": \"\",\"recordpermission\": \"co-ordinator\",\"firststate\": \"NOSTATE/0\",\"username\": \"Test User\",\"companysubheading\": \"ERP for Example Co.\",\"userid\": \"537\",\"fieldValue\": \"\",\"idselected\": \"0\",\"idhidden\": \"0\",\"csrftoken\": \"YOUR_CSRF_TOKEN\",\"savelisthidden\": \"\",\"changevalues\": \"\",\"nameofcompany\": \"\",\"dcomboeditid\": \"\",\"dcombomasterid\": \"0\",\"formidpending\": \"0\",\"reportidpending\": \"0\",\"stateidpending\": \"0\",\"reportvalues\": \"\",\"showmobile\": \"true\",\"showEmail\": \"true\",\"GoogleApiKey\": \"YOUR_GOOGLE_API_KEY\",\"generalsettingsfy\": \"\",\"generalsettingscurrency\": \"\",\"fieldid\": \"0\",\"field65710\": \"\",\"field65696\": \"\",\"field65635\": \"" + spm.getUserName() + "\",\"field65634\": \"" + department + "\",\"field65636\": \"03/05/2024\",\"fieldids65637\": \",id,65639,65640,65641,65659,65708,65709,65642,65643,65644,65645,65651,65646,65647,65648,65649,65650,65652,65653,65654,65655,65656,65657,65658,\",\"contentrows65637\": \",1,\",\"deletedrows65637\": \"\",\"noofrows65637\": \"1\",\"searchids65637\": \",0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,\",\"stateids65637\": \",,,,,,,,,,,,,,s3881s3882s3883s,s3881s3882s3883s,s3881s3882s3883s,s3881s3882s3883s,s3881s3882s3883s,,s3882s3883s,s3882s3883s,s3882s3883s,s3882s3883s,s3882s3883s,\",\"scrollwidth65637\": \"200\",\"islonglist65637\": \"0\",\"dlistsumfunctions65637\": \"\",\"fieldid65637_1\": \"0\",\"field65639_1\": \"1\",\"field65640_1\": \"Cleaning Work\",\"field65641_1\": \"APP Testing\",\"field65659_1\": \"Daily\",\"field65708_1\": \"03/05/2024\",\"field65709_1\": \"03/05/2024\",\"field65642_1\": \"on\",\"field65651_1\": \"ok\",\"field65646_1\": \"Sample Manager\",\"field65652_1\": \"\",\"field65653_1\": \"exampleadmin\",\"field65658_1\": \"\",\"fieldid65637_0\": \"0\",\"field65639_0\": \"\",\"field65640_0\": \"\",\"field65641_0\": \"\",\"field65659_0\": \"\",\"field65708_0\": \"\",\"field65709_0\": \"\",\"field65651_0\": \"  \",\"field65646_0\": \"\",\"field65652_0\": \"  \",\"field65653_0\": \"\",\"field65658_0\": \"  \",\"field65688\": \"0.00\",\"field65689\": \"0.00\",\"field65690\": \"0.00\",\"field65703\": \"\",\"field65704\": \"\",\"statefield\": \"\",\"rows\": \"15\"}";
        try {
            // Chooses the key that marks the checked status: index 0 and 1 select the first two
            // keys, and anything else, including -1 when nothing is checked, the third.
            String statusId = getRadiobuttonCheckedPosition() == 0 ? "field65642_1" : (getRadiobuttonCheckedPosition() == 1 ? "field65643_1" : "field65644_1");
            // Parsing the fixed template and overwriting keys keeps every other field in the
            // request; any parse or put failure falls to the catch and the caller receives an
            // empty string.
            JSONObject object = new JSONObject(jsonData);
            object.put("originalusername", spm.getUserName());
            object.put("username", spm.getUserName());
            object.put("cloudcode", spm.getCloudCode());
            // selectedDate and both date texts go from previewSDF to requestSDF before being
            // written into the date fields.
            String requestDate = StaticMethods.getDate(selectedDate, StaticVariables.previewSDF, StaticVariables.requestSDF);
            String startDate = StaticMethods.getDate(binding.tvStartDate.getText().toString(), StaticVariables.previewSDF, StaticVariables.requestSDF);
            String endDate = StaticMethods.getDate(binding.tvEndDate.getText().toString(), StaticVariables.previewSDF, StaticVariables.requestSDF);
            object.put("field65636", requestDate);
            object.put("fieldid65637_1", taskItem.bid);
            object.put("field65639_1", "1");
            object.put("field65640_1", binding.tvGroupName.getText());
            object.put("field65641_1", binding.tvTaskName.getText());
            object.put("field65659_1", binding.tvFrequency.getText());
            object.put("field65708_1", startDate);
            object.put("field65709_1", endDate);
            // The template already marks the first status key "on"; removing it before putting the
            // chosen key leaves exactly one status marked.
            object.remove("field65642_1");
            object.put(statusId, "on");
            object.put("field65651_1", binding.etRemark1.getText());
            object.put("field65646_1", binding.tvManagerName.getText());
            object.put("field65652_1", binding.etRemark2.getText());
            object.put("field65653_1", binding.tvHodName.getText());
            object.put("field65658_1", binding.etRemark3.getText());
            object.put("field656881", "100.0");
            object.put("field656891", "100.0");
            object.put("field656901", "100.0");
            // The save time, formatted in the default locale as day/month/year hours:minutes.
            object.put("field657031", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
            object.put("field657041", "");
            object.put("statefield", "3880");
            return object.toString();
        } catch (Exception e) {
            AppException.print(e);
        }
        return "";
    }

    /**
     * Shows a progress dialog on the calling UI thread before the request leaves, then does the
     * network work off that thread.
     */
    private void processSaveResource(String json) {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.show();
        // OkHttp's execute() blocks, and Android forbids network calls on the main thread, so the
        // request runs on a new background thread.
        new Thread(() -> {
            try {
                SharedPrefManager spm = new SharedPrefManager(xApplication.getContext());
                // The server address, cloud code and auth token all come from SharedPrefManager,
                // the token travelling as a query parameter while the form JSON goes in the body.
                String urlString = spm.getClientServerUrl() + "SaveFormField.do?actn=SaveData&id=3998&globalvar=0&moduleconditions=&submissiontype=jsoninbody&cloudcode=" + spm.getCloudCode() + "&token=" + spm.getAuthToken();
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(mediaType, json);
                Request request = new Request.Builder().url(urlString).method("POST", body).addHeader("Content-Type", "application/json").addHeader("Cookie", "JSESSIONID=YOUR_SESSION_ID").build();
                // execute() blocks until the response arrives or the call fails; an IOException
                // lands in the catch below.
                Response response = client.newCall(request).execute();
                // string() reads the whole answer and closes it.
                String answer = response.body().string();
                System.out.println(answer);
                // The dialog is dismissed whatever the status, before the result is acted on.
                if (pd.isShowing()) pd.dismiss();
                // Only a success status closes the screen; an error status shows the server's
                // message, and an exception a network error, and the entry stays open.
                if (response.isSuccessful()) resultOk();
                else runOnUiThread(() -> showToast(new ErrorBody(answer).getMessage()));
            } catch (Exception e) {
                // Any failure, including a network error or a missing body, dismisses the dialog
                // and shows the network-error string on the UI thread.
                AppException.print(e);
                if (pd.isShowing()) pd.dismiss();
                runOnUiThread(() -> showToast(R.string.error_network_error));
            }
        }).start();
    }

    /**
     * Proceeds to the settings check only when fine location is already granted; without the grant
     * nothing happens, as captureImage asks for it beforehand.
     */
    private void enableMyLocationIfPermitted() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        } else {
            checkLocationEnableDisable();
        }
    }

    /**
     * Request code handed to startResolutionForResult when the user must change location settings.
     */
    static final int REQUEST_LOCATION = 199;

    /**
     * Builds a high-accuracy request (1 s interval, at most 1.5 s delay) only to ask the settings
     * client whether the device settings can satisfy it. If they can, initLocationClient starts
     * real updates; if the user can fix them, the system dialog is shown; other failures and
     * cancellation end the flow quietly.
     */
    public void checkLocationEnableDisable() {
        try {
            LocationRequest.Builder lBuilder = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000);
            lBuilder.setMaxUpdateDelayMillis(1500);
            LocationRequest rLocationRequest = lBuilder.build();
            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(rLocationRequest);
            // Asks the service to always show the resolution dialog when settings need changing.
            builder.setAlwaysShow(true);
            SettingsClient client = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
            task.addOnSuccessListener(locationSettingsResponse -> initLocationClient());
            task.addOnFailureListener(e -> {
                int statusCode = ((ApiException) e).getStatusCode();
                if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult(ResourceEntryActivity.this, REQUEST_LOCATION);

                    } catch (Exception sie) {
                        AppException.print(sie);
                    }
                }
            });

            task.addOnCanceledListener(() -> {

            });
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    /**
     * Shared between initLocationClient, which shows it, and the location callback, which hides it
     * once a fix arrives.
     */
    private ProgressDialog pdLocation;

    /**
     * No-op when no dialog was created or it is already closed.
     */
    private void hideLocationProgress() {
        if (pdLocation != null && pdLocation.isShowing()) pdLocation.dismiss();
    }

    /**
     * Shows "Fetching Location..." then registers a 20-second high-accuracy request. The callback
     * acts on the first non-null fix only: it stops updates first so no later fix opens a second
     * popup, hides the dialog and opens the image picker anchored on the tapped camera.
     */
    private void initLocationClient() {
        try {
            pdLocation = new ProgressDialog(this);
            pdLocation.setMessage("Fetching Location...");
            pdLocation.show();
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 20 * 1000L).build();
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    try {
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            stopUpdate();
                            hideLocationProgress();
                            openImagePickerPopup(location);
                        }
                    } catch (Exception e) {
                        AppException.print(e);
                    }
                }
            };
            startUpdate();
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    /**
     * The three fields start null and are filled by initLocationClient; startUpdate does nothing
     * until all are set.
     */
    public FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    /**
     * Removes any earlier registration of the callback before requesting again, keeping a single
     * registration. A Handler made on the calling thread supplies its looper, so when called from
     * the UI thread the results arrive there, where openImagePickerPopup can show its window.
     */
    public void startUpdate() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mFusedLocationClient != null && mLocationCallback != null && mLocationRequest != null) {
            stopUpdate();
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, new Handler().getLooper());
        }
    }

    /**
     * No-op while client or callback is unset; otherwise unregisters the callback.
     */
    public void stopUpdate() {
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /** A fix still awaited when the screen goes would open the popup on its dead window. */
    @Override
    protected void onDestroy() {
        stopUpdate();
        super.onDestroy();
    }

    /**
     * The camera button that was tapped, kept as the anchor for the popup that opens after the
     * location fix.
     */
    private View cameraView;

    /**
     * Every camera click lands here. Camera, storage and fine-location permissions are requested
     * together; in the callback, only an entry the server has saved (aid above zero) moves on to
     * location, otherwise the user is told to save first.
     */
    public void captureImage(View v) {
        this.cameraView = v;
        checkPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, () -> {
            if (taskItem.aid > 0) {
                enableMyLocationIfPermitted();
            } else {
                showCustomToast("Save the entry first");
            }
        });
    }

    /**
     * The fix that opened the popup; drawTextToBitmap reads it later to stamp coordinates and
     * address.
     */
    private Location currentLocation;

    /**
     * The popup is a quarter of the app width and drops 5 px below the tapped camera, with the
     * screen behind dimmed. Camera writes the full-size photo to the cached IMAGE_NAME file,
     * gallery returns a picked image, and both results come back through the launchers below. Left
     * untouched, the popup closes itself after ten seconds.
     */
    private void openImagePickerPopup(Location location) {
        try {
            currentLocation = location;
            LayoutInflater layoutInflater = getLayoutInflater();
            View popupView = layoutInflater.inflate(R.layout.menu_image_picker, null);
            int width = xApplication.getWidth() / 4;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            boolean focusable = true; // lets taps outside the popup also dismiss it
            PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
            popupWindow.showAsDropDown(cameraView, 0, 5);
            StaticMethods.dimBehind(popupWindow);
            popupView.findViewById(R.id.camera).setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image to this URI instead of
                // returning a thumbnail, and ProcessCameraBitmap reads the same URI back.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, StaticMethods.getCacheImagePath(IMAGE_NAME));
                launcherCaptureImage.launch(intent);
            });
            popupView.findViewById(R.id.gallery).setOnClickListener(v -> {
                popupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                launcherOpenGallery.launch(intent);
            });
            popupView.findViewById(R.id.cancel).setOnClickListener(v -> popupWindow.dismiss());
            // dismiss() on an already closed popup does nothing, so this timer may fire after a
            // choice was made.
            new Handler().postDelayed(popupWindow::dismiss, 10 * 1000);
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    /**
     * One fixed cache file name, so each capture overwrites the previous one.
     */
    private final String IMAGE_NAME = "task_image.jpg";

    /**
     * Returns a mutable ARGB copy of the image with white text stamped along its bottom, from the
     * bottom up: current date, longitude, latitude and the geocoded address wrapped to the width.
     * The address lookup is synchronous. With no result, get(0) throws and the method returns
     * null, as it does for any failure, and the input bitmap is never drawn on.
     */
    private Bitmap drawTextToBitmap(Bitmap bitmap) {
        try {
            Log.i("Latitude: ", " " + currentLocation.getLatitude());
            Log.i("Longitude: ", " " + currentLocation.getLongitude());
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
            String cityName = addresses.get(0).getAddressLine(0);
            String lat = "Lat:  " + currentLocation.getLatitude();
            String lng = "Lng: " + currentLocation.getLongitude();
            String date = "" + new Date();
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mutableBitmap);
            // Create a background paint
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.parseColor("#66000000")); // Black with 40% opacity
            // Create a text paint for white text
            int textBaseSize = 1;
            // Text size scales with the image at 1.6 % of its height, truncated, so a 4000 px tall
            // image uses 64 px text.
            int textSize = (int) (bitmap.getHeight() * 1.6 / 100);
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(ResourcesCompat.getFont(this, R.font.medium));

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontSize = textPaint.measureText(cityName);
            // From here fontSize holds the line height, bottom minus top of the font metrics,
            // which also spaces the stamped lines.
            fontSize = fontMetrics.bottom - fontMetrics.top;
            // Four lines cover date, longitude, latitude and one address line. For a 4000 px image
            // the background height below is four line heights plus 80 px (1 % twice) plus 120 px
            // (3 %), all in integer arithmetic.
            int lineCount = 4;
            // Define the size of the opaque layer (e.g., a rectangle at the bottom)
            int opaqueHeight = (int) (fontSize * lineCount) + bitmap.getHeight() * textBaseSize / 100 * 2 + bitmap.getHeight() * 3 / 100;
            // Draw the opaque layer
            int opaqueTop = bitmap.getHeight() - opaqueHeight;
            canvas.drawRect(0, bitmap.getHeight(), bitmap.getWidth(), opaqueTop, backgroundPaint);
            // Bottom padding and left margin are both 2 % of the height: on a 4000 px image the
            // date's baseline sits 80 px above the bottom and the text starts 80 px from the left.
            int pading = bitmap.getHeight() * 2 / 100;
            float y = bitmap.getHeight() - pading;
            float x = bitmap.getHeight() * 2 / 100.0f;
            canvas.drawText(date, x, y, textPaint);
            int textHeight = (int) fontSize;
            // Each line goes one line height above the previous, so date, longitude and latitude
            // stack upward from the bottom.
            y = y - textHeight;
            canvas.drawText(lng, x, y, textPaint);
            y = y - textHeight;
            canvas.drawText(lat, x, y, textPaint);
            y = y - textHeight;
            // A further 1 % of the height separates the address from the latitude.
            y = y - bitmap.getHeight() * 1 / 100;
            // Define maximum width for text within opaque layer
            String text = cityName;
            int maxWidth = bitmap.getWidth() - 20;
            // breakText returns how many characters fit in maxWidth. The address is drawn in
            // chunks of that size until none remain, downward: the first chunk goes up one line for
            // each chunk after it, so the last stays above the latitude.
            int chunks = 0;
            for (String rest = text; !rest.isEmpty(); chunks++) rest = rest.substring(textPaint.breakText(rest, true, maxWidth, null));
            y -= (chunks - 1) * textPaint.getFontSpacing();
            while (!text.isEmpty()) {
                int count = textPaint.breakText(text, true, maxWidth, null);
                canvas.drawText(text.substring(0, count), x, y, textPaint);
                text = text.substring(count);
                y += textPaint.getFontSpacing();
            }
            return mutableBitmap;
        } catch (Exception e) {
            AppException.print(e);
        }
        return null;
    }

    /**
     * Reads back the full-size photo the camera wrote to the cache URI and hands it to
     * stampAndUpload.
     */
    private void ProcessCameraBitmap() {
        try {
            Uri uri = StaticMethods.getCacheImagePath(IMAGE_NAME);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            stampAndUpload(bitmap);
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    /**
     * Decodes the picked image from the content URI in the picker's result and passes it on.
     */
    private void ProcessGalleryBitmap(Intent data) {
        try {
            Uri uri = data.getData();
            String imagePath = uri.getPath();
            Bitmap bitmap = getBitmapFromUri(uri);
            stampAndUpload(bitmap);
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    /**
     * decodeStream returns null for data it cannot decode, which stampAndUpload reports as
     * "Something went wrong".
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        InputStream inputStream = this.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    /**
     * A null input and a null stamped copy both show the same toast; only a successfully stamped
     * image is uploaded.
     */
    private void stampAndUpload(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                Bitmap mutableBitmap = drawTextToBitmap(bitmap);
                if (mutableBitmap != null) {
                    uploadImageRequest(mutableBitmap);
                } else {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    public Bitmap getResizedBitmap(Bitmap bm, int newHeight) {
        int reqWidth = 1000;
        int width = bm.getWidth();
        int nHeight = bm.getHeight() * reqWidth / width;
        return Bitmap.createScaledBitmap(bm, reqWidth, nHeight, true);
    }

    /**
     * Launchers are registered as field initialisers, during construction, because
     * registerForActivityResult must run before the activity is started. Only RESULT_OK is
     * handled, so a cancelled capture does nothing.
     */
    ActivityResultLauncher<Intent> launcherCaptureImage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ProcessCameraBitmap();
                }
            });

    /**
     * The picker's result Intent carries the image URI that ProcessGalleryBitmap decodes.
     */
    ActivityResultLauncher<Intent> launcherOpenGallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ProcessGalleryBitmap(result.getData());
                }
            });

    ActivityResultLauncher<Intent> launcherCropper = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    drawTextToBitmap(CropImage.cropedBitmap);
                }
            });

    /**
     * Two calls run in sequence: the image is uploaded under a fresh name, and only after that
     * succeeds is the name saved into the task's image column, using the same editids/jvals
     * pairing as updateStatus with one id and one value. The dialog stays up across both and
     * closes when the save answers or the upload fails.
     */
    private void uploadImageRequest(Bitmap bitmap) {
        try {
            ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            pd.show();
            Map<String, String> map = new HashMap<>();
            map.put("actn", "upload");
            map.put("formid", "3999");
            map.put("reportid", String.valueOf(taskItem.bid));
            map.put("type", "json");
            // The name joins the role's image column, the current time in milliseconds and ".jpg",
            // so successive uploads get distinct names.
            String imageName = taskItem.getUserType().imageColumn + "_" + System.currentTimeMillis() + ".jpg";
            Call call = ApiRepository.uploadImage(bitmap, map, imageName);
            new CallbackProcess().request(call, (status, message, data) -> {
                if (status) {
                    Map<String, String> saveMap = new HashMap<>();
                    saveMap.put("actn", "SaveDynamicStatePending");
                    saveMap.put("formid", "3999");
                    saveMap.put("selectedids", "" + taskItem.bid);
                    saveMap.put("editids", taskItem.getUserType().imageColumn + "/");
                    saveMap.put("jvals", imageName + "@j@");
                    Call saveCall = ApiRepository.SaveFormField(saveMap);
                    new CallbackProcess().request(saveCall, (saveStatus, saveMessage, saveData) -> {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        // On success the local task takes the new name for its role, which lets
                        // submitClick pass its image check, and all three previews are bound again
                        // so a tap opens the new file. A role other than resource, manager or HOD
                        // changes nothing.
                        if (saveStatus) {
                            switch (taskItem.getUserType()) {
                                case RESOURCE:
                                    taskItem.resource_img = imageName;
                                    break;
                                case MANAGER:
                                    taskItem.manager_img = imageName;
                                    break;
                                case HOD:
                                    taskItem.hod_image = imageName;
                                    break;
                                default:
                                    break;
                            }
                            setImagePreview(binding.viewImage1, taskItem.resource_img);
                            setImagePreview(binding.viewImage2, taskItem.manager_img);
                            setImagePreview(binding.viewImage3, taskItem.hod_image);
                        }
                    });
                } else if (pd.isShowing()) {
                    pd.dismiss();
                }
            });
        } catch (Exception e) {
            AppException.print(e);
        }
    }
}
