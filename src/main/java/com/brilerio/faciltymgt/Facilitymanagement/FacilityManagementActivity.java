/*
 * Lists the tasks of a chosen date and department, lets the user open one, and previews the first
 * task that has not started. Loading happens in a chain of server queries: onCreate asks for the
 * user's role, whose result then triggers the department query; filling the department spinner
 * selects its first entry, and that selection triggers the task query. Changing the date or the
 * department reruns the task query, and so does a RESULT_OK returned from the task screen. Every
 * query goes through getRows, which parses the answer as a JSON array and shows the server's error
 * message on failure.
 */
package com.brilerio.faciltymgt.Facilitymanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.BaseActivity;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Utils.AppException;
import com.brilerio.faciltymgt.Utils.DatePick;
import com.brilerio.faciltymgt.Utils.StaticMethods;
import com.brilerio.faciltymgt.Utils.StaticVariables;
import com.brilerio.faciltymgt.databinding.ActivityFacilityManagementBinding;
import com.brilerio.faciltymgt.databinding.CreateTaskBinding;
import com.brilerio.faciltymgt.databinding.ItemTaskBinding;
import com.brilerio.faciltymgt.enums.UserType;
import com.brilerio.faciltymgt.networks.ApiRepository;
import com.brilerio.faciltymgt.networks.CallbackProcess;
import com.brilerio.faciltymgt.networks.ErrorBody;
import com.brilerio.faciltymgt.networks.response.TaskItem;
import com.brilerio.faciltymgt.networks.response.UserTypeRes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tasks of a date and department, each with its stage. A row opens the task in
 * ResourceEntryActivity, and the list reloads when that screen saves.
 */
public class FacilityManagementActivity extends BaseActivity {
    /**
     * Set in onCreate before any view is used.
     */
    private ActivityFacilityManagementBinding binding;

    // selectedDate is in previewSDF, the form ResourceEntryActivity takes as arg_one.
    private String selectedDate = "", department = "";
    /**
     * Stays an empty UserTypeRes when the role query returns no rows, and is passed in that state
     * to the task screen.
     */
    private UserTypeRes userTypeRes = new UserTypeRes();
    /**
     * Backs the department spinner; a spinner position indexes this list directly.
     */
    private final List<String> departments = new ArrayList<>();
    /**
     * Filled only by getTasks, and read by the adapter and by createTask.
     */
    private final List<TaskItem> taskItems = new ArrayList<>();
    private final TaskAdapter adapter = new TaskAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFacilityManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue1));
        binding.tvName.setText("Facility Management");
        // Starts at today, so the task query that follows the first department selection uses
        // today's date.
        selectedDate = StaticVariables.previewSDF.format(new Date());
        binding.tvDate.setText(selectedDate);
        binding.tvDate.setOnClickListener(v -> new DatePick(selectedDate, (view, year, month, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            // Only the date is set, so the calendar keeps the current time of day; the month comes
            // from the picker and is passed through unchanged.
            cal.set(year, month, dayOfMonth);
            selectedDate = StaticVariables.previewSDF.format(cal.getTime());
            binding.tvDate.setText(selectedDate);
            getTasks();
        }).show(getSupportFragmentManager(), "datepicker"));
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContacts.setAdapter(adapter);
        binding.spnDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position maps straight to a department name, because the spinner's
                // adapter wraps this same list.
                department = departments.get(position);
                getTasks();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.createTask.setOnClickListener(this::createTask);
        // Starts the load chain; tasks are fetched only after both the role and the department
        // queries have answered.
        getUserType();
    }

    /** Runs a query of the server's (sqlfieldid) with values ids=a/b/, valuestring=x@j@y@j@, and hands on its rows. */
    private void getRows(String sqlFieldId, String ids, String values, RowsListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("actn", "getsqljsondata");
        map.put("sqlfieldid", sqlFieldId);
        map.put("ids", ids);
        map.put("valuestring", values);
        new CallbackProcess().request(ApiRepository.getFunction(map), (status, message, data) -> {
            try {
                // On success, message is parsed as a JSON array of rows; on failure, data holds
                // the error body whose message is shown in a toast.
                if (status) {
                    listener.onRows(new JSONArray(message));
                } else {
                    showToast(new ErrorBody(data).getMessage());
                }
            } catch (Exception e) {
                AppException.print(e);
            }
        });
    }

    private interface RowsListener {
        /**
         * Declared with throws Exception so the row lambdas can call the checked JSON getters
         * directly.
         */
        void onRows(JSONArray rows) throws Exception;
    }

    /** The signed-in user's role (name, r, m, h), then the departments. */
    private void getUserType() {
        getRows("65711", "", "", rows -> {
            if (rows.length() > 0) {
                userTypeRes = new UserTypeRes(rows.getJSONObject(0));
            }
            // Called even when the role query returns no rows, so the departments still load.
            getDepartments();
        });
    }

    private void getDepartments() {
        getRows("65712", "", "", rows -> {
            // Cleared before refilling so that repeated loads do not duplicate departments in the
            // spinner.
            departments.clear();
            for (int i = 0; i < rows.length(); i++) {
                departments.add(StaticMethods.getString("department", rows.getJSONObject(i)));
            }
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, departments);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Selecting the first department loads its tasks.
            binding.spnDepartment.setAdapter(spinnerAdapter);
        });
    }

    /**
     * The tasks of the date and department: task entries in the flat keys, and tasks not yet
     * started in the group keys, which have no entry (aid 0) and read as DRAFT.
     */
    private void getTasks() {
        // Each id in ids pairs with the value at the same place in valuestring, for example date
        // with selectedDate and department with the department name, each one followed by its
        // separator.
        getRows("65713", "date/department/", selectedDate + "@j@" + department + "@j@", rows -> {
            taskItems.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject jo = rows.getJSONObject(i);
                // The flag is true when the row's aid is 0, meaning the task has no entry yet.
                taskItems.add(new TaskItem(jo, StaticMethods.getInt("aid", jo) == 0));
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private final ActivityResultLauncher<Intent> launcherTask = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result, such as a back press, leaves the list as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    getTasks();
                }
            });

    private void openTask(TaskItem taskItem) {
        Intent intent = new Intent(this, ResourceEntryActivity.class);
        intent.putExtra("arg_one", selectedDate);
        intent.putExtra("arg_two", department);
        // The task and the user's role are passed as Gson JSON strings, so the task screen has to
        // parse them back into the same types.
        intent.putExtra("arg_three", new Gson().toJson(taskItem));
        intent.putExtra("arg_four", new Gson().toJson(userTypeRes));
        launcherTask.launch(intent);
    }

    /** Shows the details of the first task not yet started in the create_task sheet. */
    public void createTask(View view) {
        for (TaskItem taskItem : taskItems) {
            // Stops at the first task whose type is DRAFT; if there is none, the tap does nothing.
            if (taskItem.getUserType() == UserType.DRAFT) {
                CreateTaskBinding sheet = CreateTaskBinding.inflate(getLayoutInflater());
                sheet.tvGroupName.setText(taskItem.group_name);
                sheet.tvTaskName.setText(taskItem.getTaskName());
                sheet.tvFrequency.setText(taskItem.frequency);
                // Dates arrive in requestSDF and are shown in previewSDF.
                sheet.tvStartDate.setText(StaticMethods.getDate(taskItem.start_date, StaticVariables.requestSDF, StaticVariables.previewSDF));
                sheet.tvEndDate.setText(StaticMethods.getDate(taskItem.end_date, StaticVariables.requestSDF, StaticVariables.previewSDF));
                sheet.tvManagerName.setText(taskItem.manager_name);
                sheet.tvHodName.setText(taskItem.hod_name);
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                dialog.setContentView(sheet.getRoot());
                dialog.show();
                return;
            }
        }
    }

    private class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTaskBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The click listener captures this item, so the list must be refreshed whenever
            // taskItems changes for a tap to open the right task.
            TaskItem taskItem = taskItems.get(position);
            holder.row.tvName.setText(taskItem.getTaskName());
            holder.row.tvDescription.setText(taskItem.getDescription());
            holder.row.tvFrequency.setText(taskItem.frequency);
            // Shows the task's stage, using the preview label of its UserType.
            holder.row.tvStatus.setText(taskItem.getUserType().preview);
            // Marks a task whose current stage already has its yes/no/na.
            holder.row.tvStatusUpdated.setVisibility(taskItem.hasYesNoNa() ? View.VISIBLE : View.GONE);
            holder.row.clBody.setOnClickListener(v -> openTask(taskItem));
        }

        @Override
        public int getItemCount() {
            return taskItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemTaskBinding row;

            Holder(ItemTaskBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
