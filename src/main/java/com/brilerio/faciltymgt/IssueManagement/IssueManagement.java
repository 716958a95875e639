/*
 * Runs the issue form. Spinners pick values from fixed arrays, text fields take the date, priority
 * and incident id, and saving appends the issue to a JSON list kept through SharedPrefManager.
 * onCreate reads the intent's "from" extra: "Nav" opens a new entry with the save button shown,
 * and any other value hides save and loads the stored list. init must run before setSpinnerData
 * and setonButtonClick, because it finds the views and builds the adapters they use. Saving runs
 * through onClick, validation and saveIssue, then finishes.
 */
package com.brilerio.faciltymgt.IssueManagement;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilerio.faciltymgt.Dashboard.DashboardActivity;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IssueManagement extends AppCompatActivity implements View.OnClickListener  {
     Spinner spnProjectName,spnFacilityId,spnDamage,spnAgreementNo,spnResourceCode;
     Button btIssueManagementAnalysis,btSaveIssueManagement;
     ArrayAdapter<String> adapter,adapter_analysis,adapter_status;
     EditText etDate,etFacilityName,etFacilityDamageMore,etPriority,etIncidentId;
     DatePickerDialog datePicker;
     /**
      * Taken when the activity is created; init reads its day, month and year as the picker's
      * start and uses its time as the earliest date that can be chosen.
      */
     final Calendar myCalendar = Calendar.getInstance();
     /**
      * projectname starts as "" so validation can tell no selection was made. The other selections
      * stay null until their spinners report a choice.
      */
     String agreementno,resourcecode,facilityid,projectname="",damage,from="";
    /**
     * Backs the project, facility, agreement and resource code spinners through the single
     * adapter, so all four offer the same three values.
     */
    String[] items = new String[]{"6467DGG", "588FHH", "5859HHF"};
    String[] analysis = new String[]{"Short", "Long", "Not Sure"};
    /**
     * Backs the damage spinner; the selected entry becomes the issue's damage.
     */
    String[] status = new String[]{"Open", "Closed", "Working"};
    /**
     * One instance per activity, filled and appended in saveIssue.
     */
    IssueListResponse issueListResponse;
    Gson gson;
    SharedPrefManager sharedPrefManager;
    /**
     * Loaded only when the screen is not opened from "Nav" and a list is stored; otherwise null.
     */
    List<IssueListResponse> savedIssues;
    int position=0;
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear+1);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etDate.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_management);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Issue Management");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaced by a new dialog each time the date field is tapped.
        datePicker=new DatePickerDialog(IssueManagement.this);
        issueListResponse=new IssueListResponse();
        gson=new Gson();
        sharedPrefManager=new SharedPrefManager(this);
        // getStringExtra returns null when the extra is absent, and the check below then throws,
        // so every caller must pass "from".
        from=getIntent().getStringExtra("from");
        System.out.println("from value"+from);
        // init must come first: the branches below use the adapters and buttons it sets up.
        init();
        if(from.equalsIgnoreCase("Nav")) {
            btSaveIssueManagement.setVisibility(View.VISIBLE);
            setSpinnerData();
        }else {
            // Defaults to 0 when the launching intent has no "position" extra.
            position=getIntent().getIntExtra("position",0);
            Type type = new TypeToken<ArrayList<IssueListResponse>>(){}.getType();
            // The JSON is parsed only when the stored string is non-empty. Otherwise savedIssues
            // stays null.
            String json=sharedPrefManager.getSaveIssueList();
            if(!json.equals("") && !json.equals(null)){
                savedIssues=gson.fromJson(json,type);
                System.out.println(savedIssues);
            }
            btSaveIssueManagement.setVisibility(View.GONE);
            setSpinnerData();
            for(int i=0;i<items.length;i++){
            }

        }
        // Runs after init in both branches, so both buttons already exist.
        setonButtonClick();
    }

    private void init() {
        adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, items);
        adapter_analysis = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, analysis);
        adapter_status = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, status);
        spnProjectName=findViewById(R.id.spn_project_name);
        spnFacilityId=findViewById(R.id.spn_analysis_facility_id);
        spnDamage=findViewById(R.id.spn_issue_management_demage);
        spnAgreementNo=findViewById(R.id.spn_agreement_no);
        spnResourceCode=findViewById(R.id.spn_resource_code);
        etDate=findViewById(R.id.date);
        btIssueManagementAnalysis=findViewById(R.id.bt_issue_management_analysis);
        btSaveIssueManagement=findViewById(R.id.bt_issue_management_save);
        etFacilityName=findViewById(R.id.et_facility_name);
        etFacilityDamageMore=findViewById(R.id.et_issue_mg_damage_more);
        etPriority=findViewById(R.id.et_priority);
        etIncidentId=findViewById(R.id.et_incident_id);
        // Read once, so the picker always opens at the creation date, not the last date chosen.
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        int mYear = myCalendar.get(Calendar.YEAR);
        int mMonth = myCalendar.get(Calendar.MONTH);
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new DatePickerDialog(IssueManagement.this, R.style.DialogTheme,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months count from zero, so monthOfYear 0 is shown as 1.
                        etDate.setText(dayOfMonth + "/" + (monthOfYear+1) + "/" + year);
                    }
                }, mYear, mMonth, mDay);
                // myCalendar holds the activity's creation time, so days before it can't be
                // picked.
                datePicker.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
                datePicker.show();
                // The dialog's buttons exist only once it is shown, so the coloring has to follow
                // show().
                datePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.light_sky));
                datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.light_sky));
            }
        });

    }

    /**
     * Both buttons go through this activity's onClick, which tells them apart by id.
     */
    private void setonButtonClick() {
        btIssueManagementAnalysis.setOnClickListener(this);
        btSaveIssueManagement.setOnClickListener(this);


    }

    /**
     * Each listener copies the chosen entry into a field by indexing the array its adapter was
     * built from, so the adapter and array of each spinner must stay in step.
     */
    private void setSpinnerData() {
        spnProjectName.setAdapter(adapter);
        spnProjectName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                projectname=items[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Facility, agreement and resource code share the project adapter and its three values.
        spnFacilityId.setAdapter(adapter);
        spnFacilityId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                facilityid=items[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The damage spinner uses the status array, not the items array.
        spnDamage.setAdapter(adapter_status);
        spnDamage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                damage=status[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnAgreementNo.setAdapter(adapter);
        spnAgreementNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                agreementno=items[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnResourceCode.setAdapter(adapter);
        spnResourceCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                resourcecode=items[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Up returns to DashboardActivity and finishes this form. The view menu item opens
     * ViewIssueManagement without finishing, so going back returns here. Either way the
     * superclass's result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            Intent i=new Intent(IssueManagement.this, DashboardActivity.class);
            startActivity(i);
            finish();
        }else if(item.getItemId()==R.id.item_issue_mng_view){
            Intent i=new Intent(IssueManagement.this, ViewIssueManagement.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies item_issue_mng_view, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.issue_mng_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        // Analysis opens its own screen; save only goes as far as validation, which calls
        // saveIssue when the checks pass.
        if(v.getId()==R.id.bt_issue_management_analysis){
            Intent i=new Intent(IssueManagement.this, AnalysisIssueManagement.class);
            startActivity(i);
        }else if(v.getId()==R.id.bt_issue_management_save){
            validation();
        }
    }

    private void validation() {
        // projectname stays "" until its spinner reports a selection. The checks run in order and
        // report only the first missing field.
        if(projectname.equals("") || projectname.isEmpty()){
            Toast.makeText(this,"Please select the project name",Toast.LENGTH_SHORT).show();
        }else {
            // Only the project name, date and priority are required; the incident id and the other
            // spinners are not checked.
            if(etDate.getText().toString().equals("")){
                Toast.makeText(this,"Please enter  the date",Toast.LENGTH_SHORT).show();
            }
            else if(etPriority.getText().toString().equals("")){
                Toast.makeText(this,"Please enter the priority",Toast.LENGTH_SHORT).show();
            }
            else {
                saveIssue();
            }
        }
    }

    /** Adds the form's issue to the saved issue list, says so and returns. */
    private void saveIssue() {
        Type type = new TypeToken<ArrayList<IssueListResponse>>(){}.getType();
        String json=sharedPrefManager.getSaveIssueList();
        // An empty stored string starts a new list. Otherwise the stored JSON is parsed and the
        // new issue is appended to it.
        List<IssueListResponse> issues = json.equals("") ? new ArrayList<>() : gson.fromJson(json, type);
        // The record takes the spinner choices and the incident id. The date and priority are
        // checked in validation but not stored in it.
        issueListResponse.setAgreement_No(agreementno);
        issueListResponse.setIncident_ID(etIncidentId.getText().toString());
        issueListResponse.setDamage(damage);
        issueListResponse.setFacility_ID(facilityid);
        issueListResponse.setTechnician_and_Resource_Code(resourcecode);
        issues.add(issueListResponse);
        // The whole list is serialized again and replaces the stored string, so earlier issues are
        // kept.
        sharedPrefManager.setSaveIssueList(gson.toJson(issues));
        Toast.makeText(this,"Issue saved",Toast.LENGTH_SHORT).show();
        // Closes the form after saving, returning to the screen that opened it.
        finish();
    }

}
