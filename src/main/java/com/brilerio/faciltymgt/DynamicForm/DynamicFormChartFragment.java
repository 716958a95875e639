/*
 * Shows a form whose fields, rules and buttons come from the server for one chart id. It fetches
 * the form JSON over HTTP, or uses the copy kept in the local database when offline, and stores
 * each response under the chart id. It then parses the stored copy into the static lists
 * formArrayList and additionalFieldDataList and the static form, and binds them to a RecyclerView
 * adapter. The adapter reports edits and scripts back through the FormFieldInterface callbacks.
 * onChange splits a field's onchange script into calls and hands each one to a helper, and several
 * helpers fetch values and write them into the shared field list. Buttons loaded after parsing
 * drive clear, attach, view files and state-change saves, and a successful save or a picked record
 * sets RECORD_ID and reloads the values through FetchRecordHelper.
 */
package com.brilerio.faciltymgt.DynamicForm;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.brilerio.faciltymgt.DynamicForm.BottomSheet.BottomSheetDropdown;
import com.brilerio.faciltymgt.DynamicForm.DynamicButton.DynamicButtonAdapter;
import com.brilerio.faciltymgt.DynamicForm.DynamicButton.DynamicButtonHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicButton.DynamicButtonListClass;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.CheckPatternFunction;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.CheckRepeatHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.CheckSaveHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.DateRangeFunction;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.CustomDateTimePicker;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.DListFieldHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.DateUtil;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.EvaluateFunctionHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.FetchRecordHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.FieldHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.FunctionHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.SaveRecordHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.WorkFlowMandatory;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DList;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DListItem;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Form;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.OptionModel;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CommunicatorInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CustomDateTimePickerInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.FormFieldInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;
import com.brilerio.faciltymgt.DynamicForm.vlist.AttachFileHelpler;
import com.brilerio.faciltymgt.DynamicForm.vlist.ValidateFormHelper;
import com.brilerio.faciltymgt.Helper.Constant;
import com.brilerio.faciltymgt.Helper.DialogUtil;
import com.brilerio.faciltymgt.Helper.FetchCheckRepeatDataHelper;
import com.brilerio.faciltymgt.Helper.FileUtil;
import com.brilerio.faciltymgt.Helper.NetworkUtil;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.database.DatabaseManager;
import com.brilerio.faciltymgt.viewUploadedFile.ViewUploadedFileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is built with this fragment as its FormFieldInterface and with
 * loadCustomDateTimePicker as its date callback, so every row event comes back here by adapter
 * position.
 */
public class DynamicFormChartFragment extends Fragment implements FormFieldInterface, CustomDateTimePickerInterface {

    /**
     * The fully qualified class name serves as the log tag for the request logs below.
     */
    private final String DEBUG_TAG = DynamicFormChartFragment.class.getName();

    /**
     * The server-side form id, which is not the chart id. It stays empty until parsing meets a
     * short field object whose id is "formid", ignoring case. Buttons, saves, fetches, uploads and
     * check-repeat URLs all use this value, so none of them has a form id before a parse.
     */
    private String formId = "";
    /**
     * Starts as the formTitle argument. Parsing replaces it with the text after "-->" in the
     * stored charttitle.
     */
    private String formmTitle = "";
    /**
     * Rebuilt on each parse from the form-level keys of the JSON. Saves read formsave,
     * formsavecheck and formsavechecknames from it.
     */
    public static Form form = new Form();
    /**
     * Replaced by a new adapter on every setAdapter call. It is static, so code holding an older
     * reference keeps notifying a list view that is no longer shown.
     */
    public static FormFragmentAdapter adapter;
    /**
     * The rows of the form, indexed by adapter position. All DLIST fields are folded into one
     * wrapper entry, so a position here is not the index of a field in the JSON.
     */
    public static ArrayList<Field> formArrayList;
    /**
     * Field objects with five or fewer keys are kept here instead of in the visible list. They
     * include the formid entry and the entry that getMandatory looks up.
     */
    public static ArrayList<Field> additionalFieldDataList;

    /**
     * The adapter and the DynamicButtonHelper are handed this same list object, so both work on
     * one shared list.
     */
    private List<DynamicButtonListClass> buttonList = new ArrayList<>();
    /**
     * "0" means no record is selected: attach refuses to run and saves are not sent as edits. from
     * is "view" when the fragment opens an existing record, and "menu" when the argument is
     * missing.
     */
    private String RECORD_ID = "0", from = "";
    /**
     * A static copy of the last record id reported by a successful save.
     */
    public static String RECORD_ID_REF = "0";
    String linkUrl = "", cloudCode = "", authToken = "";
    /**
     * Values of dlist columns whose id contains "dlistsumfunctions", gathered by buildFormUI.
     * Being a set, repeated values are kept once.
     */
    private Set<String> dlistsumfunctionsSet;
    /**
     * Nothing in this class changes it from 0, so the guard in checkRepeats passes whenever the
     * built URL is non-empty.
     */
    private int fetchCounter = 0;
    /**
     * The index in formArrayList of the DLIST wrapper, or -1 when the form has none. It is
     * recomputed after each parse and handed to every helper that has to skip or walk that entry.
     */
    public static int dlistArrayPosition = -1;
    /**
     * Set by pickFile and read when the picked file comes back, so the path lands in the field
     * that asked for it.
     */
    private int fileFieldPosition = -1;
    /**
     * The size of the last picked file in megabytes. It is compared with 2.0 to refuse larger
     * files.
     */
    private double FILE_SIZE = 0.0;
    SharedPrefManager sharedPrefManager;
    /**
     * The loading dialog shown while callAPI waits for an answer.
     */
    private ProgressDialog progressDialog;
    private DatabaseManager dbManager;
    private LinearLayout linearLayoutForm;
    private CustomDateTimePicker custom;
    private DynamicButtonAdapter buttonAdapter;
    private RecyclerView recyclerViewDynButton;
    private ShimmerFrameLayout shimmerFrameLayout;
    public RecyclerView recyclerviewForm;
    /**
     * The "Validating Input ..." dialog. It is created on the UI thread but handed to helpers that
     * run on worker threads.
     */
    private ProgressDialog vWaiting;
    private ValidateFormHelper validateHelper;
    private ProgressDialog validateProgressDialog;
    private AttachFileHelpler attachFileHelpler;
    private DynamicButtonHelper dynamicButtonHelper;
    private CommunicatorInterface communicatorListener;
    private FunctionHelper functionHelper;
    private CheckSaveHelper checkSaveHelper;
    private Toolbar toolbar;
    /**
     * The chart id that keys the form in the database and in the form URL. In view mode it is set
     * to 100057, and only that id turns on the options menu.
     */
    private String chartId = "";


    /**
     * The framework recreates fragments through this no-argument constructor, so after recreation
     * communicatorListener is null and the helpers are given null.
     */
    public DynamicFormChartFragment() {
        Log.e("DynamicForm", "without comm interface");
    }

    /**
     * The listener is passed on to DynamicButtonHelper and FetchRecordHelper.
     */
    public DynamicFormChartFragment(CommunicatorInterface communicatorListener) {
        Log.e("DynamicForm", "with comm interface");
        this.communicatorListener = communicatorListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle is read without a null check, so this fragment has to be created
        // with arguments.
        Bundle arguments = getArguments();
        functionHelper = new FunctionHelper();
        // A missing "from" falls back to "menu", which treats the formId argument as the chart id.
        from = arguments.getString("from");
        if (from == null) {
            from = "menu";
        }
        // The view path opens an existing record: recordId becomes RECORD_ID, so formData loads
        // its values and shows its buttons. The chart id is fixed rather than taken from the
        // formId argument, which is only logged.
        if (from.equalsIgnoreCase("view")) {
            String form_id = arguments.getString("formId");
            String record_id = arguments.getString("recordId");
            formmTitle = arguments.getString("formTitle");
            chartId = "100057";
            Log.e("Selcted Id", form_id + "----Record Id :- " + record_id);
            RECORD_ID = record_id;
        } else {
            // Outside view mode the formId argument is the chart id itself.
            chartId = arguments.getString("formId");
            formmTitle = arguments.getString("formTitle");
        }
        // The options menu opens the record list. It is enabled only for this chart id, so
        // onCreateOptionsMenu and onOptionsItemSelected never run for other forms.
        if (chartId.equals("100057")) {
            setHasOptionsMenu(true);
        }
    }


    /**
     * Returns false, asking for both storage permissions unless a rationale is due for both, only
     * when neither is granted. If either one is granted it returns true. The request's answer is
     * not handled in this class, so after a request the caller gets false and the picker does not
     * open on that tap.
     */
    private boolean hasPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale
                    (getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 201);

            }
            return false;
        } else {
            if (Constant.LOG) {
                Log.e("Else", "Else");
            }
            return true;
        }
    }

    /**
     * The order of the init calls matters. Prefs, the database, the lists, the form RecyclerView
     * and the button helper all have to exist before loadForm, because when offline loadForm
     * parses the stored form at once and then calls setAdapter and showDynamicButtons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_form_chart, container, false);
        linearLayoutForm = view.findViewById(R.id.form_list);
        sharedPrefManager = new SharedPrefManager(getActivity());
        validateHelper = new ValidateFormHelper(getActivity(), false);
        attachFileHelpler = new AttachFileHelpler(getActivity(), attachFileListener);
        // Opening the database also deletes every stored dlist row, so rows left by another form
        // do not show up in this one.
        initDatabase();
        initShimmer(view);
        setTitle();
        getSharedData();
        // New lists replace the static ones on each view creation. Helpers created after this
        // point hold the new list objects, which parsing later fills in place.
        initList();
        initRecyclerView(view);
        buttonAdapter(view);
        // It has to exist before loadForm, since showDynamicButtons does nothing while
        // dynamicButtonHelper is null.
        initDynamicHelper(view);
        loadForm();
        // Built after loadForm is started, but it gets the same list objects that parsing fills,
        // so the fields parsed later are still seen by it.
        initCheckSaveHelper();

        return view;
    }

    /**
     * Runs before parsing, so the activity title is the argument title. The parsed charttitle only
     * replaces formmTitle, which buttons and saves then use.
     */
    private void setTitle() {
        if (getActivity() != null) {
            getActivity().setTitle(formmTitle);
        }
        System.out.println("Form Title " + formmTitle);
    }

    /**
     * The shimmer runs until formData finishes parsing, or until the form request fails or returns
     * an empty body.
     */
    private void initShimmer(View view) {
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        shimmerFrameLayout.startShimmerAnimation();
    }

    /**
     * Only cached here. loadForm builds its URL from the preferences directly.
     */
    private void getSharedData() {
        cloudCode = sharedPrefManager.getCloudCode();
        authToken = sharedPrefManager.getAuthToken();
    }

    private void initDatabase() {
        dbManager = new DatabaseManager(getActivity());
        dbManager.open();
        // This runs on each onCreateView, so a form opened again starts with no dlist rows.
        deleteDlistRowsFromDb();
    }

    private void deleteDlistRowsFromDb() {
        dbManager.deleteDList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Hands the helper the form id, the record, the button list and views, then asks the server
     * for the buttons. RECORD_ID "-1" is passed for a new form and the real id for an opened
     * record. inputInTagField is true only after a successful save. formId is empty until a parse
     * has set it.
     */
    private void showDynamicButtons(String RECORD_ID, boolean inputInTagField) {
        if (dynamicButtonHelper != null) {
            dynamicButtonHelper.setFormId(formId);
            dynamicButtonHelper.setCommunicatorInterface(communicatorListener);
            dynamicButtonHelper.setRecordId(RECORD_ID);
            dynamicButtonHelper.setButtonList(buttonList);
            dynamicButtonHelper.setRecyclerView(recyclerViewDynButton);
            dynamicButtonHelper.setButtonAdapter(buttonAdapter);
            dynamicButtonHelper.setInputInTagField(inputInTagField);
            dynamicButtonHelper.setFormTitle(formmTitle);
            dynamicButtonHelper.callGetDynamicButtonsAPI(formId);
        }

    }

    /**
     * A three-column grid. Clicks go to mDynamicButtonClickListener, which chooses an action by
     * the button's value.
     */
    private void buttonAdapter(View v) {
        System.out.println("Button List data in FormFragment" + buttonList);
        recyclerViewDynButton = v.findViewById(R.id.recyclerview_buttons);
        recyclerViewDynButton.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        buttonAdapter = new DynamicButtonAdapter(getActivity(), buttonList, mDynamicButtonClickListener);
        recyclerViewDynButton.setAdapter(buttonAdapter);
    }

    /**
     * Takes the second argument of a SaveNextState call as the mandatory field list. For
     * "SaveNextState('x','field12','Closed')", the text after the name loses its parentheses,
     * splits on commas into 'x', 'field12' and 'Closed', and gives "field12". A string without
     * SaveNextState is returned unchanged. The split is on every comma, so a string with fewer
     * than three arguments throws, and a list that itself holds commas keeps only its first item.
     */
    private String separateMandatory(String functionName) {
        String mandatory = "";
        if (functionName.contains("SaveNextState")) {
            // The first and third parts are read but only the second is returned.
            String[] splitManFunString = functionName.split("SaveNextState")[1].replaceAll("[\\(\\)]", "").split(",");
            String removeManFieldQuotation = splitManFunString[0].replace("'", "");
            mandatory = splitManFunString[1].replace("'", "");
            String saveNextStatus = splitManFunString[2].replace("'", "");

        } else {
            mandatory = functionName;
        }
        return mandatory;
    }


    /**
     * The "save" path of a state change. It runs off the UI thread because showValidationDialog
     * blocks the caller until the dialog exists, and the helpers then run their checks against
     * that dialog.
     */
    private void callSaveDlistAPI(final String buttonTitle) {
        if (NetworkUtil.isNetworkOnline(getActivity())) {
            // Each failed check below dismisses the dialog and returns without saving. Only a pass
            // through every check reaches callSaveFormRecordAPI.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    showValidationDialog("Validating Input ...");
                    validateHelper.setValidationDialog(vWaiting);
                    validateHelper.setAdditionalFieldDataList(additionalFieldDataList);
                    validateHelper.setFieldsList(formArrayList);
                    validateHelper.setDlistArrayPosition(dlistArrayPosition);
                    // First every save-required field must be filled. The empty string passed to
                    // checkMandatory next means no extra workflow fields are required.
                    if (validateHelper.areSaveRequiredFieldsValidated()) {
                        if (validateHelper.checkMandatory("")) {
                            checkSaveHelper.setDlistArrayPosition(dlistArrayPosition);
                            checkSaveHelper.setFormSaveCheck(form.getFormSaveCheck());
                            checkSaveHelper.setFormSaveCheckNames(form.getFormSaveCheckNames());
                            checkSaveHelper.setValidationDialog(vWaiting);
                            // checkSave returns true when the form's save checks stop the save, so
                            // the save goes ahead only on false.
                            if (!checkSaveHelper.checkSave()) {
                                SaveRecordHelper saveRecordHelper = new SaveRecordHelper(getActivity(), mResponseInterface);
                                saveRecordHelper.setFormId(formId);
                                saveRecordHelper.setFormSave(form.getFormSave());
                                saveRecordHelper.setVlist(false);
                                saveRecordHelper.setFieldsList(formArrayList);
                                saveRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
                                saveRecordHelper.setDlistArrayPosition(dlistArrayPosition);
                                // The edit flags and the next state are set only when a record is
                                // loaded. A new record keeps the helper's defaults, so buttonTitle
                                // has no effect on it.
                                if (!RECORD_ID.equals("0")) {
                                    saveRecordHelper.setRecordId(RECORD_ID);
                                    saveRecordHelper.setFlag(false);
                                    saveRecordHelper.setChangeState(true);
                                    saveRecordHelper.setEditRecord(true);
                                    saveRecordHelper.setFormTitle(formmTitle);
                                    saveRecordHelper.setNextState(buttonTitle);
                                }

                                // The dialog is dismissed before the request, because the result
                                // comes back later through mResponseInterface.onSuccessResponse.
                                dismissValidationDialog();
                                saveRecordHelper.callSaveFormRecordAPI();
                            } else {
                                dismissValidationDialog();
                            }
                        } else {
                            dismissValidationDialog();
                        }
                    } else {
                        dismissValidationDialog();
                    }
                }
            }).start();
        } else {
            DialogUtil.showAlertDialog(getActivity(), "No Internet Connection!",
                    "Please check your internet connection and try again", false, false);
        }
    }

    /**
     * vWaiting is set on the UI thread; the calling worker waits for it, since the helpers are
     * handed it next.
     */
    private void showValidationDialog(String dialog_message) {
        CountDownLatch shown = new CountDownLatch(1);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vWaiting = ProgressDialog.show(getActivity(), "", dialog_message, false);
                shown.countDown();
            }
        });
        // An interrupt ends the wait early, so vWaiting may still hold the previous dialog or null
        // when the helpers are handed it.
        try {
            shown.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * vlist false tells the helper it works on this main form and not on a view list.
     */
    private void initCheckSaveHelper() {
        checkSaveHelper = new CheckSaveHelper(getActivity());
        checkSaveHelper.setVlist(false);
        checkSaveHelper.setFieldsList(formArrayList);
        checkSaveHelper.setAdditionalFieldDataList(additionalFieldDataList);
    }

    /**
     * Posted to the UI thread because the callers are workers. When the fragment is detached
     * nothing is posted and the dialog stays up.
     */
    private void dismissValidationDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (vWaiting != null) {
                        vWaiting.dismiss();
                    }

                }
            });
        }

    }


    /**
     * Replaces the static lists with empty ones, so a new view never starts with fields from a
     * form opened earlier.
     */
    private void initList() {
        dlistsumfunctionsSet = new HashSet<>();
        formArrayList = new ArrayList<>();
        additionalFieldDataList = new ArrayList<>();
    }

    /** An earlier dialog still showing is dismissed first: closeProgressDailog dismisses only the latest. */
    private void callProgressDailog() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Called only from callAPI's listeners, after callProgressDailog has set progressDialog.
     */
    private void closeProgressDailog() {
        progressDialog.dismiss();
    }


    /**
     * Can be called from any thread: the first hop reaches the UI thread and the Handler post
     * delays the notify to a later pass of the main loop, so it does not happen while the list is
     * being laid out.
     */
    private void notifyAdapter(int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is created only when parsing finishes, so early callbacks
                        // find nothing to notify.
                        if(adapter != null)
                            adapter.notifyItemChanged(position);
                    }
                });

            }
        });

    }


    /**
     * Returns the index of the first field whose child list is non-empty, or -1. Parsing uses it
     * to append every later DLIST column set to the first wrapper, so a form has at most one DLIST
     * row.
     */
    private int getDListArray() {
        for (int i = 0; i < formArrayList.size(); i++) {
            if (!formArrayList.get(i).getdListArray().isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When online the form is always requested, with a sync time that tells the server whether a
     * local copy exists. When offline the stored copy is shown, or a toast if none exists.
     */
    private void loadForm() {
        try {
            // chartId is parsed as an integer here and in every database call. A non-numeric id
            // throws, the catch below only prints it, and the shimmer keeps running.
            boolean isFormAvailable = dbManager.checkIfFormExists(Integer.parseInt(chartId));
            // This fixed value is sent as lastlocalstoragetime whenever nothing is stored for the
            // chart.
            String lastFormSyncDate = "1991-10-03%2011:20:00";
            if (NetworkUtil.isNetworkOnline(getActivity())) {
                if (!isFormAvailable) {
                    lastFormSyncDate = "1991-10-03%2011:20:00";
                } else {
                    // The space between date and time is URL-encoded here too; the hour is of the day.
                    lastFormSyncDate = DateUtil.getCurrentDate("yyyy-MM-dd'%20'HH:mm:ss");
                }
                String FORM_URL = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getapphtmljs" + "&chartid="
                        + chartId + "&lastlocalstoragetime=" + lastFormSyncDate + "&cloudcode=" + sharedPrefManager.getCloudCode()
                        + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
                // the auth token is left out of the log
                Log.e("FORM_URL", FORM_URL.split("&token=")[0]);
                callFormFieldApi(FORM_URL);
            } else {

                // Offline with a stored copy, the form is built at once on the calling thread,
                // before onCreateView returns.
                if (isFormAvailable) {
                    // Show the form stored in the database
                    formData(chartId);
                } else {
                    ToastUtil.showToastMessage(getResources().getString(R.string.no_internet_message), getActivity());
                }
            }


        } catch (Exception e) {
            // Any failure here, JSON or parsing, leaves the form empty and the shimmer running.
            e.printStackTrace();
        }
    }

    /**
     * Each call makes its own RequestQueue. The reply is written to the database, and the form is
     * built from the stored copy, so online and offline runs parse the same source.
     */
    private void callFormFieldApi(String FORM_URL) {
        RequestQueue mQueue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FORM_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                Log.i(DEBUG_TAG, "callFormFieldAPI Response Received");
                // An existing row is updated and a new one is inserted with the title, so each
                // chart id has one stored form.
                if (!response.isEmpty()) {
                    if (dbManager != null) {
                        boolean isFormAvailable = dbManager.checkIfFormExists(Integer.parseInt(chartId));
                        if (isFormAvailable) {
                            dbManager.updateForm(Integer.parseInt(chartId), response);
                        } else {
                            dbManager.insertForm(Integer.parseInt(chartId), formmTitle, response);
                        }


                    }
                    //build form
                    formData(chartId);
                } else if (response.equals("")) {
                    // An empty body builds nothing. The shimmer is removed so the blank screen
                    // does not look as if it were still loading.
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ToastUtil.showToastMessage("Empty Response", getActivity());
                }

            }
        }, new Response.ErrorListener() {
            // On failure no stored copy is shown, even if one exists. Only the error and a toast
            // appear.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorUtil.showVolleyError(getActivity(), error);
                shimmerFrameLayout.stopShimmerAnimation();
                shimmerFrameLayout.setVisibility(View.GONE);
                ToastUtil.showToastMessage("Error Response", getActivity());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // No parameters are sent: every value travels in the query string of FORM_URL.
                HashMap<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        mQueue.add(stringRequest);
        // Timeout Constant.TIME_OUT, up to 5 retries, backoff multiplier 1.0, so each retry waits
        // the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constant.TIME_OUT, 5, 1.0f));
    }

    /**
     * Parses the stored form the same way formData does, with some differences. A state hides a
     * field and keeps its original type as field_type, sql${self} or $username adds the current
     * user as an option, ${today} and ${now} fill the value, dlistsumfunctions values are
     * gathered, and the adapter is rebuilt after each field instead of once at the end.
     */
    private void buildFormUI(String formId) {
        try {
            String formResponse = "";
            if (dbManager != null) {
                formResponse = dbManager.getFormJson(Integer.parseInt(formId));
            }
            // An empty string, which is the result when dbManager is null, is not valid JSON, so
            // the catch below runs with nothing parsed.
            JSONObject chart = new JSONObject(formResponse);
            JSONObject json = chart.getJSONObject("json");
            formmTitle = chart.getString("charttitle");
            // Only the text after the first "-->" is kept. For "Group-->Inspection" the title
            // becomes "Inspection". A title without "-->" throws ArrayIndexOutOfBoundsException,
            // which this method's JSONException catch does not handle.
            String[] title = formmTitle.split("-->");
            formmTitle = title[1];
            System.out.println(title[1]);
            // Accessing Form Tag
            String formSaveCheck = "";
            String formSaveCheckNames = "";
            // Both save-check keys are optional and default to empty strings. The other form keys
            // read next are required, and a missing one throws JSONException.
            if (json.has("formsavecheck")) {
                formSaveCheck = json.getString("formsavecheck");
            }
            if (json.has("formsavechecknames")) {
                formSaveCheckNames = json.getString("formsavechecknames");
            }

            form = new Form(json.getString("enctype"),
                    json.getString("data-title"),
                    json.getString("form-method"),
                    json.getString("form-id"),
                    json.getString("id"),
                    json.getString("form-save"),
                    formSaveCheck,
                    formSaveCheckNames);

            // Field objects with more than five keys are real form fields. Smaller ones, such as
            // the formid entry, go to additionalFieldDataList and are never shown.
            JSONArray fieldArray = json.getJSONArray("fields");
            for (int i = 0; i < fieldArray.length(); i++) {
                JSONObject jsonFormFields = fieldArray.getJSONObject(i);
                if (jsonFormFields.length() > 5) {
                    String showfieldname = "";
                    String name = "";
                    String id = "";
                    String type = "";
                    String value = "";
                    String watermark = "";
                    String save_required = "";
                    String websave_required = "";
                    String jfunction = "";
                    String onchange = "";
                    String onkeydown = "";
                    String default_value = "";
                    String sql_value = "";
                    String field_name = "";
                    String relation = "";
                    String states = "";
                    String relation_field = "";
                    String onClickVList = "";
                    String field_type = "";
                    String dataType = "";
                    String jidlist = "";
                    String newrecord = "";
                    String width = "";
                    String search_required = "";
                    String placeholder = "";
                    String rightButton = "";
                    String vlistreltaionIds = "";
                    String vlistdefaultIds = "";
                    String onClickSummary = "";
                    String options = "";
                    List<OptionModel> optionsArrayList = new ArrayList<>();

                    if (jsonFormFields.has("showfieldname")) {
                        showfieldname = jsonFormFields.getString("showfieldname");
                    }
                    if (jsonFormFields.has("watermark")) {
                        watermark = jsonFormFields.getString("watermark");
                    }
                    if (jsonFormFields.has("save_required")) {
                        save_required = jsonFormFields.getString("save_required");
                    }
                    if (jsonFormFields.has("websave_required")) {
                        websave_required = jsonFormFields.getString("websave_required");
                    }
                    if (jsonFormFields.has("jfunction")) {
                        jfunction = jsonFormFields.getString("jfunction");
                    }
                    if (jsonFormFields.has("onchange")) {
                        onchange = FieldHelper.replaceUpdatetview(jsonFormFields.getString("onchange"));
                    }
                    if (jsonFormFields.has("onkeydown")) {
                        onkeydown = jsonFormFields.getString("onkeydown");
                    }
                    if (jsonFormFields.has("default_value")) {
                        default_value = jsonFormFields.getString("default_value");
                    }
                    if (jsonFormFields.has("sql_value")) {
                        sql_value = jsonFormFields.getString("sql_value");
                    }
                    if (jsonFormFields.has("field_name")) {
                        field_name = jsonFormFields.getString("field_name");
                    }
                    if (jsonFormFields.has("relation")) {
                        relation = jsonFormFields.getString("relation");
                    }
                    if (jsonFormFields.has("type")) {
                        type = jsonFormFields.getString("type");
                    }
                    if (jsonFormFields.has("field_type")) {
                        field_type = jsonFormFields.getString("field_type");
                        dataType = jsonFormFields.getString("field_type");
                    }

                    // A non-empty state hides the field. Its original type moves into field_type
                    // so that the state logic can restore it later.
                    if (jsonFormFields.has("states")) {
                        states = jsonFormFields.getString("states");
                        if (!states.isEmpty()) {
                            field_type = type;
                            type = "hidden";
                        }
                    }

                    if (jsonFormFields.has("relation_field")) {
                        relation_field = jsonFormFields.getString("relation_field");
                    }
                    if (jsonFormFields.has("jidlist")) {
                        jidlist = jsonFormFields.getString("jidlist");
                    }
                    if (jsonFormFields.has("name")) {
                        name = jsonFormFields.getString("name");
                    }
                    if (jsonFormFields.has("width")) {
                        width = jsonFormFields.getString("width");
                    }

                    // Options arrive as "{a:Alpha},{b:Beta}". Splitting on commas and then on
                    // colons, with quotes and braces stripped, gives a→Alpha and b→Beta, and a
                    // blank option is put first as the hint. A pair without a colon throws, and a
                    // value holding a comma or colon is cut.
                    if (jsonFormFields.has("options")) {
                        options = jsonFormFields.getString("options");
                        if ((!options.isEmpty()) && (!options.equals(""))) {
                            String[] ArrayFields;
                            ArrayFields = options.split(",");
                            if (ArrayFields.length > 0) {
                                //add items to arrayList objects
                                for (int j = 0; j < ArrayFields.length; j++) {
                                    String value_id[] = ArrayFields[j].split(":");
                                    String key = value_id[0].trim().replaceAll("[\"\\{\\}]", "");
                                    String optionValue = value_id[1].trim().replaceAll("[\"\\{\\}]", "");
                                    OptionModel m = new OptionModel(key, optionValue);
                                    optionsArrayList.add(m); //Adding To Options ArrayList
                                }
                                optionsArrayList.add(0, new OptionModel("", ""));
                            }
                        }
                    }
                    // The match is on the whole lower-cased default value, so only exactly
                    // sql${self} or $username adds the current user's name as an option.
                    if (default_value.toLowerCase().matches("sql\\$\\{self\\}|\\$username")) {
                        optionsArrayList.add(new OptionModel(sharedPrefManager.getUserName(), sharedPrefManager.getUserName()));
                    }
                    if (jsonFormFields.has("search_required")) {
                        search_required = jsonFormFields.getString("search_required");
                    }
                    if (jsonFormFields.has("vlistrelationids")) {
                        vlistreltaionIds = jsonFormFields.getString("vlistrelationids");
                    }
                    if (jsonFormFields.has("vlistdefaultids")) {
                        vlistdefaultIds = jsonFormFields.getString("vlistdefaultids");
                    }
                    if (jsonFormFields.has("id")) {
                        id = jsonFormFields.getString("id");

                    }
                    if (jsonFormFields.has("placeholder")) {
                        placeholder = jsonFormFields.getString("placeholder");

                    }
                    // A default of ${today} gives yyyy-MM-dd and ${now} gives yyyy-MM-dd HH:mm, in
                    // place of the JSON value. These apply only when a value key exists.
                    if (jsonFormFields.has("value")) {
                        if (default_value.matches("\\$\\{today\\}|field\\$\\{today\\}")) {
                            value = DateUtil.getCurrentDate("yyyy-MM-dd");
                        } else if (default_value.matches("\\$\\{now\\}|field\\$\\{now\\}")) {
                            value = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
                        } else {
                            value = jsonFormFields.getString("value");
                        }

                    }
                    if (jsonFormFields.has("onclicksummary")) {
                        onClickSummary = jsonFormFields.getString("onclicksummary");
                    }
                    if (jsonFormFields.has("onclickvlist")) {
                        onClickVList = jsonFormFields.getString("onclickvlist");
                    }
                    if (jsonFormFields.has("newrecord")) {
                        newrecord = jsonFormFields.getString("newrecord");
                    }
                    if (jsonFormFields.has("onclickrightbutton")) {
                        rightButton = jsonFormFields.getString("onclickrightbutton");
                    }

                    List<Field> dListChildObjectsArrayList = new ArrayList<>();
                    List<DList> dListFieldObjectArrayList = new ArrayList<>();

                    //--------------------------DLIST IMPLEMENTATION-----------------------------------------

                    if (jsonFormFields.has("dlistfields")) {

                        // Each entry in dlistfields is one column of the detail list, and srno
                        // orders the columns.
                        JSONArray dlistfieldsArray = jsonFormFields.getJSONArray("dlistfields");
                        for (int j = 0; j < dlistfieldsArray.length(); j++) {
                            JSONObject dlistField = dlistfieldsArray.getJSONObject(j);
                            // Before the first column a hidden id column is added. For id
                            // "field123" it is "fieldid123_0", with value "0" and srNo 0, so every
                            // row carries its own id column.
                            if (j == 0) {
                                DList dList = new DList();
                                String fieldid = (id.replace("field", "fieldid")).concat("_0");
                                dList.setName(fieldid);
                                dList.setFieldName(fieldid);
                                dList.setSrNo(0);
                                dList.setId(fieldid);
                                dList.setType("hidden");
                                dList.setValue("0");
                                dList.setFieldName(fieldid);
                                dListFieldObjectArrayList.add(dList);
                            }
                            // A column hides itself when its states start with "s". Options use
                            // the same {key:value} format as form fields, with a blank hint first.
                            DList dList = new DList();
                            if (dlistField.has("dropdownclick")) {
                                dList.setDropDownClick(dlistField.getString("dropdownclick"));
                            }
                            List<OptionModel> arrayList = new ArrayList<>();
                            if (dlistField.has("options")) {
                                // options in the form {key:value},{key:value} ....
                                String options_dlist = dlistField.getString("options");
                                if (!options_dlist.isEmpty()) {
                                    Log.e("dOptions = ", options_dlist);
                                    String[] ArrayFields;
                                    ArrayFields = options_dlist.split(",");
                                    if (ArrayFields.length > 0) {
                                        //add items to arrayList objects
                                        for (int k = 0; k < ArrayFields.length; k++) {
                                            String value_id[] = ArrayFields[k].split(":");
                                            String key = value_id[0].trim().replaceAll("[\"\\{\\}]", "");
                                            String optionValue = value_id[1].trim().replaceAll("[\"\\{\\}]", "");
                                            OptionModel m = new OptionModel(key, optionValue);
                                            arrayList.add(m); //Adding To Options ArrayList
                                        }
                                        arrayList.add(0, new OptionModel("", "")); //For Hint
                                    }

                                }
                                dList.setOptionsArrayList(arrayList);

                            }
                            if (dlistField.has("defaultvalue")) {
                                dList.setDefaultValue(dlistField.getString("defaultvalue"));
                            }
                            if (dlistField.has("readonly")) {
                                dList.setReadOnly(dlistField.getString("readonly"));
                            }
                            if (dlistField.has("save_required")) {
                                dList.setSaveRequired(dlistField.getString("save_required"));
                            }
                            if (dlistField.has("search_required")) {
                                dList.setSearchRequired(dlistField.getString("search_required"));
                            }
                            if (dlistField.has("srno")) {
                                dList.setSrNo(dlistField.getInt("srno"));
                            }
                            if (dlistField.has("name")) {
                                dList.setName(dlistField.getString("name"));
                            }
                            if (dlistField.has("id")) {
                                dList.setId(dlistField.getString("id"));
                                // The values of sum-function columns are collected once each and
                                // are not added to any field.
                                if (dlistField.getString("id").toLowerCase().contains("dlistsumfunctions")) {
                                    if (!dlistField.getString("value").isEmpty()) {
                                        dlistsumfunctionsSet.add(dlistField.getString("value"));
                                    }
                                }

                            }
                            if (dlistField.has("addfunction")) {
                                dList.setAddFunction(dlistField.getString("addfunction"));
                            }
                            if (dlistField.has("onkeydown")) {
                                dList.setOnKeyDown(dlistField.getString("onkeydown"));
                            }
                            if (dlistField.has("type")) {
                                dList.setType(dlistField.getString("type"));
                            }
                            if (dlistField.has("value")) {
                                dList.setValue(dlistField.getString("value"));
                            }
                            if (dlistField.has("field_type")) {
                                dList.setFieldType(dlistField.getString("field_type"));
                            }
                            if (dlistField.has("field_name")) {
                                dList.setFieldName(dlistField.getString("field_name"));
                            }
                            if (dlistField.has("states")) {
                                if (dlistField.getString("states").startsWith("s")) {
                                    dList.setType("hidden");
                                }
                                dList.setStates(dlistField.getString("states"));
                            }

                            dListFieldObjectArrayList.add(dList);
                        }
                    }

                    //Check if record contain dlist field
                    if (field_type.equalsIgnoreCase("DLIST")) {
                        // A DLIST field without dlistfields is dropped.
                        if (jsonFormFields.has("dlistfields")) {

                            Field f = new Field(watermark, showfieldname, save_required, jfunction,
                                    onchange, onkeydown, default_value, type, sql_value, field_name,
                                    relation, states, relation_field, onClickVList, jidlist,
                                    name, width, search_required, id, placeholder, value,
                                    field_type, onClickSummary, options, newrecord, dListFieldObjectArrayList,
                                    optionsArrayList, "", "", dataType, "", "");

                            dListChildObjectsArrayList.add(f);
                            Field fDList = new Field(watermark, showfieldname, save_required, jfunction,
                                    "", onkeydown, default_value, "DLIST", sql_value, field_name,
                                    relation, "", relation_field, onClickVList, jidlist,
                                    "", search_required, "", placeholder, value,
                                    field_type, onClickSummary, newrecord, dListChildObjectsArrayList,
                                    rightButton, websave_required, dataType);
                            // The first DLIST field adds the wrapper fDList, whose child list
                            // holds f. Each later DLIST field is appended to that wrapper as
                            // another column set.
                            int dListArrayPosition = getDListArray();
                            if (dListArrayPosition != -1) {
                                formArrayList.get(dListArrayPosition).getdListArray().add(f);
                            } else {
                                formArrayList.add(fDList);
                            }

                        }
                    } else {
                        // A plain field keeps every value read above, including the view-list
                        // relation and default ids.
                        Field f = new Field(watermark, showfieldname, save_required, jfunction,
                                onchange, onkeydown, default_value, type, sql_value, field_name,
                                relation, states, relation_field, onClickVList, jidlist,
                                name, width, search_required, id, placeholder, value,
                                field_type, onClickSummary, newrecord, options, dListFieldObjectArrayList,
                                optionsArrayList, rightButton, websave_required, dataType, vlistreltaionIds, vlistdefaultIds);

                        formArrayList.add(f);
                    }

                } else {
                    // when length of jsonFormFields Object is not greater than 5
                    String showfieldname = "";
                    // Only five properties are read from a short field object, and an absent key
                    // stays an empty string.
                    String name = "";
                    String id = "";
                    String type = "";
                    String value = "";

                    if (jsonFormFields.has("showfieldname")) {
                        showfieldname = jsonFormFields.getString("showfieldname");
                    }
                    if (jsonFormFields.has("name")) {
                        name = jsonFormFields.getString("name");
                    }
                    if (jsonFormFields.has("id")) {
                        id = jsonFormFields.getString("id");

                    }
                    if (jsonFormFields.has("type")) {
                        type = jsonFormFields.getString("type");
                    }
                    if (jsonFormFields.has("value")) {
                        // The value of the field with id "formid", ignoring case, becomes formId
                        // and is saved in the preferences, so buttons, saves and fetches can use
                        // it.
                        if (id.toLowerCase().equals("formid")) {
                            String form_id = jsonFormFields.getString("value");
                            this.formId = form_id;
                            sharedPrefManager.setFormId(form_id);
                        }
                        value = jsonFormFields.getString("value");
                    }

                    Field field = new Field(showfieldname, name, id, type, value);

                    additionalFieldDataList.add(field);

                }
                // Rebuilt inside the loop, so the adapter is recreated once per field object.
                dlistArrayPosition = getDListArray();
                setAdapter();
            }
            // Shown for RECORD_ID even outside view mode, where formData passes "-1" instead.
            showDynamicButtons(RECORD_ID, false);


        } catch (JSONException e) {
            // A JSON error still shows whatever fields were parsed before it.
            e.printStackTrace();
            setAdapter();
        }
    }
    /**
     * The parser used by loadForm and the form request. It reads the stored JSON for the chart,
     * fills form and the two field lists, sets the adapter, loads the buttons, and in view mode
     * loads the record's values. The lists are appended to and never cleared here, so calling it
     * twice for one view shows every field twice.
     */
    public void formData(String formId) {
        try {
            String formResponse = "";
            if (dbManager != null) {
                // Without a database the string stays empty and the JSON constructor throws into
                // the catch below.
                formResponse = dbManager.getFormJson(Integer.parseInt(formId));
            }
            JSONObject chart = new JSONObject(formResponse);
            JSONObject json = chart.getJSONObject("json");

            // A form with no field array stops here with a toast, before the title or form object
            // is read.
            if (!json.has("fields")) {
                shimmerFrameLayout.stopShimmerAnimation();
                shimmerFrameLayout.setVisibility(View.GONE);
                ToastUtil.showToastMessage("Filed Response Missing", getActivity());
                return;
            }

            // Accessing Field Tag
            JSONArray fieldArray = json.getJSONArray("fields");

            // As in buildFormUI, the title is the part after the first "-->", and a title without
            // it throws into the catch below.
            formmTitle = chart.getString("charttitle");
            String[] title = formmTitle.split("-->");
            formmTitle = title[1];
            System.out.println(title[1]);
            // Accessing Form Tag
            String formSaveCheck = "";
            String formSaveCheckNames = "";
            if (json.has("formsavecheck")) {
                formSaveCheck = json.getString("formsavecheck");
            }
            if (json.has("formsavechecknames")) {
                formSaveCheckNames = json.getString("formsavechecknames");
            }

            // The form-level keys other than the two save checks are required. A missing one
            // throws and nothing is shown.
            form = new Form(json.getString("enctype"),
                    json.getString("data-title"),
                    json.getString("form-method"),
                    json.getString("form-id"),
                    json.getString("id"),
                    json.getString("form-save"),
                    formSaveCheck,
                    formSaveCheckNames);

            // The loop decides each field object by its key count: more than five keys makes a
            // form row, five or fewer makes an entry of additionalFieldDataList.
            for (int i = 0; i < fieldArray.length(); i++) {

                JSONObject jsonFormFields = fieldArray.getJSONObject(i);
                if (jsonFormFields.length() > 5) {
                    String showfieldname = "";
                    String name = "";
                    String id = "";
                    String type = "";
                    String value = "";
                    String watermark = "";
                    String save_required = "";
                    String websave_required = "";
                    String jfunction = "";
                    String onchange = "";
                    String onkeydown = "";
                    String default_value = "";
                    String sql_value = "";
                    String field_name = "";
                    String relation = "";
                    String states = "";
                    String relation_field = "";
                    String onClickVlist = "";
                    String field_type = "";
                    String jidlist = "";
                    String newrecord = "";
                    String width = "";
                    String search_required = "";
                    String placeholder = "";
                    String rightButton = "";
                    String vListRelationIds = null;
                    String vListDefaultIds = null;
                    String onClickSummary = "";
                    String options = "";
                    List<OptionModel> optionsArrayList = new ArrayList<>();
                    if (jsonFormFields.has("showfieldname")) {
                        if (!jsonFormFields.getString("showfieldname").equals("")) {
                            showfieldname = jsonFormFields.getString("showfieldname");
                        }
                    }
                    if (jsonFormFields.has("field_name")) {
                        if (jsonFormFields.getString("field_name") != "") {
                            field_name = jsonFormFields.getString("field_name");
                        }
                    }

                    if (jsonFormFields.has("type")) {
                        if (jsonFormFields.getString("type") != "") {
                            type = jsonFormFields.getString("type");
                        }
                    }
                    if (jsonFormFields.has("field_type")) {
                        if (jsonFormFields.getString("field_type") != "") {
                            field_type = jsonFormFields.getString("field_type");
                        }
                    }
                    if (jsonFormFields.has("onclickrightbutton")) {
                        rightButton = jsonFormFields.getString("onclickrightbutton");
                    }
                    if (jsonFormFields.has("onchange")) {
                        onchange = FieldHelper.replaceUpdatetview(jsonFormFields.getString("onchange"));
                    }
                    if (jsonFormFields.has("id")) {

                        id = jsonFormFields.getString("id");
                        // For users of type "Customer" these three field ids are hidden, keeping
                        // their JSON type as field_type.
                        if ((id.equals("field57544") && sharedPrefManager.getUserType().equals("Customer"))
                                || (id.equals("field57581") && sharedPrefManager.getUserType().equals("Customer"))
                                || (id.equals("field57652") && sharedPrefManager.getUserType().equals("Customer"))) {
                            field_type = type;
                            type = "hidden";
                        }
                    }
                    if (jsonFormFields.has("value")) {
                        // An empty value is filled from the preferences when the label is Project
                        // Name, Date or Agreement No, ignoring case. Any other empty value stays
                        // empty.
                        if (jsonFormFields.getString("value").isEmpty()) {
                            if (jsonFormFields.getString("showfieldname").equalsIgnoreCase("Project Name")) {
                                value = sharedPrefManager.getKeyProjectName();
                            } else if (jsonFormFields.getString("showfieldname").equalsIgnoreCase("Date")) {
                                value = sharedPrefManager.getKeyDate();
                            } else if (jsonFormFields.getString("showfieldname").equalsIgnoreCase("Agreement No")) {
                                value = sharedPrefManager.getKeyAgreementNo();
                            } else {
                                value = jsonFormFields.getString("value");
                            }
                        } else {
                            value = jsonFormFields.getString("value");
                        }

                    }
                    if (jsonFormFields.has("save_required")) {
                        save_required = jsonFormFields.getString("save_required");
                    }
                    if (jsonFormFields.has("websave_required")) {
                        websave_required = jsonFormFields.getString("websave_required");
                    }
                    if (jsonFormFields.has("jfunction")) {
                        jfunction = jsonFormFields.getString("jfunction");
                    }

                    if (jsonFormFields.has("onkeydown")) {
                        onkeydown = jsonFormFields.getString("onkeydown");
                    }
                    if (jsonFormFields.has("default_value")) {
                        default_value = jsonFormFields.getString("default_value");
                    }
                    if (jsonFormFields.has("sql_value")) {

                        sql_value = jsonFormFields.getString("sql_value");
                    }
                    if (jsonFormFields.has("relation")) {
                        relation = jsonFormFields.getString("relation");
                    }

                    // Unlike buildFormUI, a state only hides the field here. field_type keeps the
                    // JSON value.
                    if (jsonFormFields.has("states")) {
                        states = jsonFormFields.getString("states");
                        if (!states.isEmpty()) {
                            type = "hidden";
                        }
                    }

                    if (jsonFormFields.has("relation_field")) {

                        relation_field = jsonFormFields.getString("relation_field");
                    }
                    if (jsonFormFields.has("jidlist")) {
                        jidlist = jsonFormFields.getString("jidlist");
                    }
                    if (jsonFormFields.has("name")) {
                        name = jsonFormFields.getString("name");
                    }

                    if (jsonFormFields.has("width")) {
                        width = jsonFormFields.getString("width");
                    }

                    if (jsonFormFields.has("search_required")) {
                        search_required = jsonFormFields.getString("search_required");
                    }

                    if (jsonFormFields.has("vlistrelationids")) {
                        vListRelationIds = jsonFormFields.getString("vlistrelationids");
                    }
                    if (jsonFormFields.has("vlistdefaultids")) {
                        vListDefaultIds = jsonFormFields.getString("vlistdefaultids");
                    }

                    if (jsonFormFields.has("placeholder")) {
                        placeholder = jsonFormFields.getString("placeholder");
                    }
                    if (jsonFormFields.has("onclickvlist")) {
                        onClickVlist = jsonFormFields.getString("onclickvlist");
                    }
                    if (jsonFormFields.has("onclicksummary")) {
                        onClickSummary = jsonFormFields.getString("onclicksummary");
                    }
                    if (jsonFormFields.has("onclickvlist")) {
                        onClickVlist = jsonFormFields.getString("onclickvlist");
                    }
                    if (jsonFormFields.has("newrecord")) {
                        newrecord = jsonFormFields.getString("newrecord");
                    }
                    if (jsonFormFields.has("watermark")) {
                        watermark = jsonFormFields.getString("watermark");
                    }

                    // The same {key:value} option parsing as buildFormUI. For "{a:Alpha},{b:Beta}"
                    // the list becomes blank, a, b.
                    if (jsonFormFields.has("options")) {
                        options = jsonFormFields.getString("options");
                        if ((!options.isEmpty()) && (!options.equals(""))) {
                            String[] ArrayFields;
                            ArrayFields = options.split(",");
                            if (ArrayFields.length > 0) {
                                //add items to arrayList objects
                                for (int j = 0; j < ArrayFields.length; j++) {
                                    String value_id[] = ArrayFields[j].split(":");
                                    String key = value_id[0].trim().replaceAll("[\"\\{\\}]", "");
                                    String optionValue = value_id[1].trim().replaceAll("[\"\\{\\}]", "");
                                    OptionModel m = new OptionModel(key, optionValue);
                                    optionsArrayList.add(m); //Adding To Options ArrayList
                                }
                                optionsArrayList.add(0, new OptionModel("", ""));
                            }
                        }
                    }

                    List<Field> dListChildObjectsArrayList = new ArrayList<>();
                    List<DList> dListFieldObjectArrayList = new ArrayList<>();

                    //--------------------------DLIST IMPLEMENTATION-----------------------------------------

                    if (jsonFormFields.has("dlistfields")) {

                        // Column parsing matches buildFormUI except that sum-function values are
                        // not collected here.
                        JSONArray dlistfieldsArray = jsonFormFields.getJSONArray("dlistfields");
                        for (int j = 0; j < dlistfieldsArray.length(); j++) {
                            JSONObject dlistField = dlistfieldsArray.getJSONObject(j);
                            // The hidden id column is added before the first real column. For id
                            // "field123" it is "fieldid123_0", with value "0".
                            if (j == 0) {
                                DList dList = new DList();
                                String fieldid = (id.replace("field", "fieldid")).concat("_0");
                                dList.setName(fieldid);
                                dList.setFieldName(fieldid);
                                dList.setSrNo(0);
                                dList.setId(fieldid);
                                dList.setType("hidden");
                                dList.setValue("0");
                                dList.setFieldName(fieldid);
                                dListFieldObjectArrayList.add(dList);
                            }

                            System.out.println(dListFieldObjectArrayList.size() + "dlistField size");
                            DList dList = new DList();
                            if (dlistField.has("dropdownclick")) {
                                dList.setDropDownClick(dlistField.getString("dropdownclick"));
                            }
                            List<OptionModel> arrayList = new ArrayList<>();
                            if (dlistField.has("options")) {
                                // options in the form {key:value},{key:value} ....
                                String options_dlist = dlistField.getString("options");
                                if (!options_dlist.isEmpty()) {
                                    Log.e("dOptions = ", options_dlist);
                                    String[] ArrayFields;
                                    ArrayFields = options_dlist.split(",");
                                    if (ArrayFields.length > 0) {
                                        //add items to arrayList objects
                                        for (int k = 0; k < ArrayFields.length; k++) {
                                            String value_id[] = ArrayFields[k].split(":");
                                            String key = value_id[0].trim().replaceAll("[\"\\{\\}]", "");
                                            String optionValue = value_id[1].trim().replaceAll("[\"\\{\\}]", "");
                                            OptionModel m = new OptionModel(key, optionValue);
                                            arrayList.add(m); //Adding To Options ArrayList
                                        }
                                        arrayList.add(0, new OptionModel("", "")); //For Hint
                                    }

                                }
                                dList.setOptionsArrayList(arrayList);

                            }
                            if (dlistField.has("defaultvalue")) {
                                dList.setDefaultValue(dlistField.getString("defaultvalue"));
                            }
                            if (dlistField.has("readonly")) {
                                dList.setReadOnly(dlistField.getString("readonly"));
                            }
                            if (dlistField.has("save_required")) {
                                dList.setSaveRequired(dlistField.getString("save_required"));
                            }
                            if (dlistField.has("search_required")) {
                                dList.setSearchRequired(dlistField.getString("search_required"));
                            }
                            if (dlistField.has("srno")) {
                                dList.setSrNo(dlistField.getInt("srno"));
                            }
                            if (dlistField.has("name")) {
                                dList.setName(dlistField.getString("name"));
                            }
                            if (dlistField.has("id")) {
                                dList.setId(dlistField.getString("id"));
                            }
                            if (dlistField.has("addfunction")) {
                                dList.setAddFunction(dlistField.getString("addfunction"));
                            }
                            if (dlistField.has("onkeydown")) {
                                dList.setOnKeyDown(dlistField.getString("onkeydown"));
                            }
                            if (dlistField.has("type")) {
                                dList.setType(dlistField.getString("type"));
                            }
                            if (dlistField.has("value")) {
                                dList.setValue(dlistField.getString("value"));
                            }
                            if (dlistField.has("field_type")) {
                                dList.setFieldType(dlistField.getString("field_type"));
                            }
                            if (dlistField.has("field_name")) {
                                dList.setFieldName(dlistField.getString("field_name"));
                            }
                            // Any state starting with "s" hides the column, whatever else the
                            // state says.
                            if (dlistField.has("states")) {
                                if (dlistField.getString("states").startsWith("s")) {
                                    dList.setType("hidden");
                                }
                                dList.setStates(dlistField.getString("states"));
                            }
                            dListFieldObjectArrayList.add(dList);

                        }
                    }
                    // Added a field with different scenarios- Mainly Dlist
                    if (field_type.equalsIgnoreCase("DLIST")) {
                        // The first DLIST field becomes the wrapper row and later ones are
                        // appended to it as more column sets, so at most one DLIST row is shown.
                        if (jsonFormFields.has("dlistfields")) {
                            Field f = new Field(watermark, showfieldname, save_required, jfunction,
                                    onchange, onkeydown, default_value, type, sql_value, field_name,
                                    relation, states, relation_field, onClickVlist, jidlist,
                                    name, width, search_required, id, placeholder, value,
                                    field_type, onClickSummary, options, newrecord, dListFieldObjectArrayList,
                                    optionsArrayList, "", "", field_type, "", "");

                            dListChildObjectsArrayList.add(f);
                            Field fDList = new Field(watermark, showfieldname, save_required, jfunction,
                                    "", onkeydown, default_value, "DLIST", sql_value, field_name,
                                    relation, "", relation_field, onClickVlist, jidlist,
                                    "", search_required, "", placeholder, value,
                                    field_type, onClickSummary, newrecord, dListChildObjectsArrayList,
                                    rightButton, websave_required, field_type);
                            int dListArrayPosition = getDListArray();
                            if (dListArrayPosition != -1) {
                                formArrayList.get(dListArrayPosition).getdListArray().add(f);
                            } else {
                                formArrayList.add(fDList);
                            }

                        }
                    } else {
                        // Only the properties set below reach a plain field. Name, width,
                        // jfunction, onkeydown, default value and the other values read above are
                        // not passed to it.
                        Field f = new Field();
                        f.setShowfieldname(showfieldname);
                        f.setField_name(field_name);
                        f.setType(type);
                        f.setOnclickrightbutton(rightButton);
                        f.setField_type(field_type);
                        f.setOnChange(onchange);
                        f.setId(id);
                        f.setStates(states);
                        f.setWatermark(watermark);
                        f.setSaveRequired(save_required);
                        f.setValue(value);
                        f.setSaveRequired(save_required);
                        f.setWebSaveRequired(websave_required);
                        f.setOptionsArrayList(optionsArrayList);
                        f.setRelation(relation);
                        f.setOnClickVList(onClickVlist);
                        f.setOnclicksummary(onClickSummary);
                        // Adding object into formArrayList
                        formArrayList.add(f);
                    }

                } else {
                    // when length of jsonFormFields Object is not greater than 5

                    String showfieldname = "";
                    // Short field objects carry hidden values such as the formid, which also sets
                    // formId and the preference.
                    String name = "";
                    String id = "";
                    String type = "";
                    String value = "";

                    if (jsonFormFields.has("showfieldname")) {
                        showfieldname = jsonFormFields.getString("showfieldname");
                    }
                    if (jsonFormFields.has("name")) {
                        name = jsonFormFields.getString("name");
                    }
                    if (jsonFormFields.has("id")) {
                        id = jsonFormFields.getString("id");

                    }
                    if (jsonFormFields.has("type")) {
                        type = jsonFormFields.getString("type");
                    }
                    if (jsonFormFields.has("value")) {
                        if (id.toLowerCase().equals("formid")) {
                            String form_id = jsonFormFields.getString("value");
                            this.formId = form_id;
                            sharedPrefManager.setFormId(form_id);
                        }
                        value = jsonFormFields.getString("value");

                    }
                    // The five-argument Field holds only the label, name, id, type and value.
                    Field field = new Field(showfieldname, name, id, type, value);

                    additionalFieldDataList.add(field);

                }

            }//CLOSING JSON FIELDS ARRAY OBJECT

            System.out.println("Form Data" + formArrayList.toString());
            // Computed after the whole list is built, so the helpers and the adapter get the
            // wrapper's final index.
            dlistArrayPosition = getDListArray();
            setAdapter();
            // A new form shows its buttons for "-1", and an opened record for its own id.
            if (from.equalsIgnoreCase("view")) {
                showDynamicButtons(RECORD_ID, false);
                // Loads the record's values, as after a state change.
                mResponseInterface.onChangeState("");
            } else {
                showDynamicButtons("-1", false);
            }
            // The shimmer stops only after a complete parse. On an exception it keeps running.
            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            // A failure anywhere in parsing leaves the fields parsed so far without an adapter and
            // keeps the shimmer running.
            e.printStackTrace();

        }
    }

    /**
     * The helper reports results through mResponseInterface, and vlist false marks it as serving
     * the main form.
     */
    private void initDynamicHelper(View view) {
        dynamicButtonHelper = new DynamicButtonHelper(getActivity(), mResponseInterface);
        dynamicButtonHelper.setVlist(false);
    }

    /**
     * Empties every value, the wrapper's value included, clears the rows of each DLIST column set
     * and deletes the stored dlist rows. It runs before a record's values are fetched, so old
     * values never mix with new ones.
     */
    public void clearFields() {
        for (int i = 0; i < formArrayList.size(); i++) {
            formArrayList.get(i).setValue("");
            // Only the wrapper at dlistArrayPosition has rows to clear. Its column sets keep their
            // definitions and lose only their rows.
            if (i == dlistArrayPosition) {
                List<Field> FieldList = formArrayList.get(i).getdListArray();
                for (int f = 0; f < FieldList.size(); f++) {
                    List<DList> dListItemList = FieldList.get(f).getDListItemList();
                    dListItemList.clear();

                }
            }
        }
        // Deletes dlist rows for every field, not just this form's, and notifies the adapter
        // directly, so it has to run on the UI thread.
        dbManager.deleteDList(); //Deleting rows added for the dlist.
        adapter.notifyDataSetChanged();
    }

    /**
     * The layout manager is set here, but the adapter is attached only after parsing, in
     * setAdapter.
     */
    public void initRecyclerView(View view) {
        //Defining recycler view and it's properties
        recyclerviewForm = view.findViewById(R.id.rv_form_filed);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerviewForm.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds a new adapter with the RECORD_ID of this moment and gives FunctionHelper the current
     * lists and DLIST position. onChange, loadSpinner and checkHideShow rely on those being set
     * before they run.
     */
    public void setAdapter() {
        adapter = new FormFragmentAdapter(formArrayList, getActivity(), this, this::loadCustomDateTimePicker, RECORD_ID);
        recyclerviewForm.setAdapter(adapter);
        functionHelper.setAdditionalFieldDataList(additionalFieldDataList);
        functionHelper.setFieldsList(formArrayList);
        functionHelper.setDlistArrayPosition(dlistArrayPosition);
    }



    /**
     * The hint is ignored, and the picker always writes into the field at position.
     */
    @Override
    public void loadCustomDateTimePicker(final int position, String hint) {
        displayCustomDateTimePicker(position);
    }

    /**
     * Stores the chosen date as dd/MM/yyyy. Hour and minute are padded but left out of the value,
     * although the picker is in 24-hour mode.
     */
    private void displayCustomDateTimePicker(final int position) {
        custom = new CustomDateTimePicker(getActivity(), new CustomDateTimePicker.ICustomDateTimeListener() {
            @Override
            public void onSet(Dialog dialog, Calendar calendarSelected,
                              Date dateSelected, int year, String monthFullName,
                              String monthShortName, int monthNumber, int date,
                              String weekDayFullName, String weekDayShortName,
                              int hour24, int hour12, int min, int sec,
                              String AM_PM, long timeInMillis) {


                String day = CustomDateTimePicker.pad(calendarSelected.get(Calendar.DAY_OF_MONTH));
                // monthNumber is counted from zero, so the 1 is added. Day 5 of monthNumber 2
                // gives "05/03/" followed by the year.
                String month = CustomDateTimePicker.pad((monthNumber + 1));
                String hrs = CustomDateTimePicker.pad((hour24));
                String mins = CustomDateTimePicker.pad((min));

                String date_time = day + "/" + month + "/" + year;
                formArrayList.get(position).setValue(date_time);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
                // After the value is stored, the field's onchange script runs with the new date,
                // and then the hide and show rules are applied again.
                String onChange = formArrayList.get(position).getOnChange();
                if (!onChange.isEmpty()) {
                    onChange(position, onChange, date_time, "");
                    checkHideShow(onChange);
                }

            }

            @Override
            public void onCancel() {

            }
        });
        custom.set24HourFormat(true);
        custom.setDate(Calendar.getInstance());
        custom.showDialog();
    }

    /**
     * Reads the four arguments of fn(...). For "fn('p','u','c','field12'" the text after "fn"
     * splits on commas into p, u, c and field12, and FunctionHelper turns them into a fetch URL.
     * Only the text up to a second "fn" is read, and an argument holding a comma shifts the
     * others.
     */
    private void callFetchFormField(String fnFunction, String value, int position) {
        String splitFetchFormFn = fnFunction.split("fn")[1];
        String[] arrayFetchField = splitFetchFormFn.split(",");
        String url_propName = arrayFetchField[0].replaceAll("['\\(\\)]", "");
        String url_prop = arrayFetchField[1].replaceAll("'", "");
        String andCondString = arrayFetchField[2].replaceAll("['\\(\\)]", "");
        String field_id = arrayFetchField[3].replaceAll("['\\(\\)]", "");

        // The callAPI answer sets every field whose id is a key of the returned object.
        String fetchUrl = functionHelper.fn(formId, url_propName, url_prop, andCondString, field_id, value);
        callAPI(fetchUrl, false);
    }


    /**
     * Reads checkunique(...): the first argument is dropped and the second is passed as the
     * function name to fetchRecord, with the field's value.
     */
    private void splitCheckUnique(int position, String checkUniFunction, String value) {
        if (!checkUniFunction.isEmpty()) {
            String splitCheckUniFun = checkUniFunction.split("checkunique")[1];
            String[] arrayCheckUni = splitCheckUniFun.split(",");
            String fieldName = arrayCheckUni[0].replaceAll("['\\(\\)]", "");
            String FunName = arrayCheckUni[1].replaceAll("'", "");
            fetchRecord(position, value, FunName);
        }

    }

    @Override
    public void fetchRecord(int position,String value,String function_name) {
        // A tag field holds a record's number: that record opens in the form, as one picked from
        // the issue list does.
        if (formArrayList.get(position).getDataType().equalsIgnoreCase("TAG")) {
            RECORD_ID = value;
            showDynamicButtons(RECORD_ID, false);
            mResponseInterface.onChangeState("");
        }
    }

    /**
     * Reads only the first argument, which is a single field id. For "clearfieldids('field7','x'"
     * it clears field7.
     */
    private void clearFieldIds(String function) {
        System.out.println("Clear field function with fun string " + function);
        String splitString = function.split("clearfieldids")[1];
        String fieldIds = splitString.split(",")[0].replaceAll("['\\(\\);]", "");
        clearfieldids(fieldIds);
    }

    /**
     * Matches ids exactly and does not notify the adapter, so the cleared value shows on the next
     * redraw.
     */
    private void clearfieldids(String fieldIds) {
        for (int i = 0; i < formArrayList.size(); i++) {
            if (fieldIds.equals(formArrayList.get(i).getId())) {
                formArrayList.get(i).setValue("");
            }
        }

    }

    /**
     * Reads evaluatesql(dest, sql, onEmpty) by splitting on commas, so the SQL argument must not
     * contain a comma. The fields list is handed over again first, because the URL is built from
     * the current values.
     */
    public void evaluateSQL(String function, String value, int position, boolean vlist) {
        String splitString = function.split("evaluatesql")[1];
        String[] arrayOfParams = splitString.split(",");
        String destID = arrayOfParams[0].replaceAll("['\\(\\)]", "");
        String sql = arrayOfParams[1].replaceAll("'", "");
        String onEmpty = arrayOfParams[2].replaceAll("['\\(\\)]", "");
        functionHelper.setFieldsList(formArrayList);
        String evaluatesqlUrl = functionHelper.evaluatesql(destID, sql, onEmpty, value, false);

        callAPI(evaluatesqlUrl, vlist);
    }

    /**
     * Sends a GET built by a script helper and writes the answer into the form. Each key of the
     * returned JSON that equals a field id sets that field, and a "filldlistvalues" array refills
     * the detail rows. The token is masked in every log line.
     */
    private void callAPI(String FINAL_URL, boolean vlist) {
        Log.i(DEBUG_TAG, "callAPI URL === " + FINAL_URL.replaceAll("token=[^&]*", "token=***"));
        // Anything that Patterns.WEB_URL does not match as a whole, an empty string included, is
        // only logged.
        boolean valid = ((FINAL_URL != null) && (!FINAL_URL.isEmpty())) ? Patterns.WEB_URL.matcher(FINAL_URL).matches() : false;
        if (valid) {
            if (NetworkUtil.isNetworkOnline(getActivity())) {
                callProgressDailog();
                Log.v(DEBUG_TAG, "Array RESPONSE === " + formArrayList.toArray().toString());
                Log.i(DEBUG_TAG, "callAPI URL === " + FINAL_URL.replaceAll("token=[^&]*", "token=***"));
                // A new queue per call, stopped in both listeners once the single request is
                // answered.
                final RequestQueue mQueue = Volley.newRequestQueue(getActivity());
                StringRequest stringRequest = new StringRequest(Request.Method.GET, FINAL_URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mQueue.stop();
                        try {
                            Log.v(DEBUG_TAG, "callAPI RESPONSE === " + response);

                            // The answer must be a JSON object. An array or plain text throws into
                            // the catch, which closes the loading dialog.
                            JSONObject result = new JSONObject(response);

                            if (result.length() != 0) {
                                System.out.println("Line 1753" + formArrayList.size());

                                if (formArrayList != null) {
                                    String dlistFieldId = "", dlistFieldKey = "";
                                    int dlistNumberOfRows = 0;
                                    // Every key is compared with every field id. A key matching
                                    // several fields sets all of them, and a key matching none is
                                    // skipped, except filldlistvalues, which is handled below.
                                    for (int j = 0; j < result.names().length(); j++) {
                                        for (int i = 0; i < formArrayList.size(); i++) {
                                            Field field = formArrayList.get(i);
                                            if (field.getId().equals(result.names().getString(j))) {
                                                // The cast needs a string value. A number or object
                                                // under a field id throws and ends the whole update.
                                                String resultValue = (String) result.get(result.names().getString(j).trim());
                                                // A value with "< select >" markers loses every
                                                // "select", "<", ">", ":" and "#" and is trimmed. If
                                                // its two halves are then equal, one half is kept:
                                                // "< select >PumpPump" becomes "PumpPump" and then
                                                // "Pump".
                                                if (resultValue.contains("< select >")) {
                                                    resultValue = resultValue.replaceAll("select|\\<|\\:|\\#|\\>", "").trim();
                                                    int length = resultValue.length();
                                                    int half = length / 2;
                                                    String first = resultValue.substring(0, half);
                                                    String second = resultValue.substring(half, length);
                                                    if (first.equals(second)) {
                                                        resultValue = first;
                                                    }
                                                }
                                                field.setValue(resultValue);
                                                notifyAdapter(i);
                                            }
                                        }
                                    }
                                    // Each entry names a dlist field id, a row count and the row
                                    // values. Rows for "field"+id are replaced in the database
                                    // with at most 25 new ones.
                                    if (result.has("filldlistvalues")) {
                                        JSONArray filldlistvaluesJsonArray = result.getJSONArray("filldlistvalues");
                                        for (int i = 0; i < filldlistvaluesJsonArray.length(); i++) {
                                            JSONObject jsonObject = filldlistvaluesJsonArray.getJSONObject(i);
                                            dlistFieldId = jsonObject.getString("id");
                                            dlistFieldKey = "field" + dlistFieldId;
                                            try {
                                                // A non-numeric row count keeps the previous entry's
                                                // count, or 0 for the first entry.
                                                dlistNumberOfRows = Integer.parseInt(jsonObject.getString("rows"));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }

                                            JSONObject values = jsonObject.getJSONObject("values");

                                            // Called once for every entry, before its rows are
                                            // written.
                                            functionHelper.onLoadChangeIds("");
                                            if (dlistNumberOfRows != 0) {
                                                if (dlistNumberOfRows > 25) {
                                                    dlistNumberOfRows = 25;
                                                }
                                                if (dbManager != null) {
                                                    // The old rows of that one field are deleted before
                                                    // the insert, so the new rows replace them rather
                                                    // than adding to them.
                                                    dbManager.deleteDListWithFieldId(dlistFieldKey, true);
                                                }
                                                FetchRecordHelper fetchRecordHelper = new FetchRecordHelper(getActivity(), null);
                                                fetchRecordHelper.setFieldsList(formArrayList);
                                                fetchRecordHelper.setDlistArrayPosition(dlistArrayPosition);
                                                fetchRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
                                                fetchRecordHelper.insertDListRows(dbManager, dlistFieldKey, dlistNumberOfRows, values);
                                            }
                                        }
                                        // This runs once after the loop, with the id and row count
                                        // of the last entry only.
                                        if (dlistNumberOfRows != 0) {
                                            int dlistRowsCount = dbManager.getDlistRowsCount("field" + dlistFieldId);
                                            new DListFieldHelper().updateContentRows(dlistFieldId, dlistRowsCount);
                                        }
                                    }
                                }

                            } else {
                                Log.v(DEBUG_TAG, "Array RESPONSE === " + formArrayList.toArray().toString());
                            }
                            // The loading dialog closes on every outcome: success, an empty
                            // object, an exception or a network error.
                            closeProgressDailog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeProgressDailog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mQueue.stop();
                        closeProgressDailog();
                    }
                });
                mQueue.add(stringRequest);
            } else {
                ToastUtil.showToastMessage("Please check your internet connection and try again", getActivity());
            }

        } else {
            // A rejected URL shows no message to the user.
            Log.e(DEBUG_TAG, "#line553-- BAD URL =" + FINAL_URL.replaceAll("token=[^&]*", "token=***"));
        }
    }



    /**
     * Reads evaluatefunction(fieldId, functions, extension, jcodes) by splitting on commas, so
     * none of the four arguments may hold a comma. The helper then runs on a new thread.
     */
    public void evaluateFunction(String function, String value) {
        String splitEvaluatefunction[] = function.split("evaluatefunction");
        String strCleaned[] = splitEvaluatefunction[1].split(",");
        String fieldId = strCleaned[0].replaceAll("['\\(\\)]", "");
        String functionList = strCleaned[1].replaceAll("'", "");
        String extension = strCleaned[2].replaceAll("['\\(\\)]", "");
        String jcodeList = strCleaned[3].replaceAll("['\\(\\)]", "");
        // The helper is given the adapter so it can redraw the fields it changes, from whatever
        // thread it uses for that.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EvaluateFunctionHelper evaluateFunctionHelper = new EvaluateFunctionHelper(getActivity());
                evaluateFunctionHelper.setDlistArrayPosition(dlistArrayPosition);
                evaluateFunctionHelper.setFieldsList(formArrayList);
                evaluateFunctionHelper.setAdditionalFieldDataList(additionalFieldDataList);
                evaluateFunctionHelper.setAdapter(adapter);
                evaluateFunctionHelper.evaluateFunction(fieldId, functionList, extension, jcodeList, value);
            }


        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Splits on "','", so arguments may contain single commas. For
     * "checkpattern('field5','3','10','Bad value'" the parts are "('field5", "3", "10" and "Bad
     * value'", which clean to field5, 3, 10 and Bad value.
     */
    public void checkPattern(String function, String value, int position) {

        String[] getValues = function.split("checkpattern")[1].split("','");

        String digit = getValues[0].replaceAll("['\\(\\)]", "");
        String min = getValues[1].replaceAll("'", "");
        String max = getValues[2].replaceAll("'", "");
        String errMsg = getValues[3].replaceAll("'", "");
        Log.e("CHECKPATTERN", digit + "@J@" + min + "@J@" + max + "@J@" + errMsg);
        CheckPatternFunction checkPatternFunction = new CheckPatternFunction();
        checkPatternFunction.setFieldsList(formArrayList);
        checkPatternFunction.setAdditionalFieldDataList(additionalFieldDataList);
        int pos = checkPatternFunction.checkPattern(digit, min, max, errMsg, false);
        // The helper returns the position of a field it changed, or -1 when there is nothing to
        // redraw.
        if (pos != -1) {
            notifyAdapter(pos);
        }
    }


    /**
     * The helper turns the script into a URL. An empty URL means nothing is fetched, and the fetch
     * reports back through mResponseInterface.
     */
    private void checkRepeats(String function) {
        CheckRepeatHelper checkRepeatHelper = new CheckRepeatHelper(getActivity(), formId);
        checkRepeatHelper.setFieldsList(formArrayList);
        checkRepeatHelper.setAdditionalFieldDataList(additionalFieldDataList);
        String checkrepeatUrl = checkRepeatHelper.splitCheckRepeats(function);
        if ((fetchCounter >= 0) && (!checkrepeatUrl.equals(""))) {
            FetchCheckRepeatDataHelper fetchCheckRepeatDataHelper = new FetchCheckRepeatDataHelper(getActivity(), mResponseInterface);
            fetchCheckRepeatDataHelper.setAdditionalFieldDataList(additionalFieldDataList);
            fetchCheckRepeatDataHelper.setFieldsList(formArrayList);
            fetchCheckRepeatDataHelper.callFetchCheckRepeatData(checkrepeatUrl);

        }
    }

    /**
     * Reads daterange(start, end, interval). The helper gets the adapter and the position so it
     * can update and redraw the related date fields.
     */
    private void splitDateRange(int position, String datefunction, String value) {
        if (!datefunction.isEmpty()) {
            String[] splitStrDate = datefunction.split("daterange")[1].split(",");

            String startField = splitStrDate[0].replaceAll("['\\(\\)]", ""); // start field id
            // Only quotes are stripped from the middle argument, since parentheses appear only at
            // the ends of the call.
            String endField = splitStrDate[1].replaceAll("[']", ""); // end field id
            String dateInterVal = splitStrDate[2].replaceAll("['\\(\\)]", "");
            DateRangeFunction dateRangeFunction = new DateRangeFunction(getActivity());
            dateRangeFunction.setAdapter(adapter);
            dateRangeFunction.setFieldsList(formArrayList);
            dateRangeFunction.dateRange(startField, endField, dateInterVal, value, position, false);
        }
    }

    /**
     * Key presses are ignored on this form.
     */
    @Override
    public void onKeyDown(int position, Field field) {

    }

    /**
     * Runs the calls of an onchange script in order. Every call's value is the new value of the
     * field at position. An exception in one call skips the rest, because the catch wraps the
     * whole loop.
     */
    @Override
    public void onChange(int position, String functionName, String value, String onItemListName) {
        try {
            if ((!functionName.isEmpty()) && (formArrayList != null))
            {
                // Splitting on ");" cuts the script into calls.
                // "clearfieldids('field7');fn('p','u','c','field9');" gives two calls and drops
                // the trailing empty part.
                String[] eachFunctionArry = functionName.split("\\);");
                for (int i = 0; i < eachFunctionArry.length; i++) {
                    // The tests run in this order and the first match wins. Any call containing
                    // "fn" that is not an evaluatefunction or clearfieldids call is taken as fn,
                    // even if "fn" is part of a longer word.
                    if (eachFunctionArry[i].contains("evaluatefunction")) {
                        evaluateFunction(eachFunctionArry[i], value);
                    } else if (eachFunctionArry[i].contains("clearfieldids")) {
                        clearFieldIds(eachFunctionArry[i]);
                    } else if (eachFunctionArry[i].contains("fn")) {
                        callFetchFormField(eachFunctionArry[i], value, position);
                    } else if (eachFunctionArry[i].contains("checkpattern")) {
                        // The pattern is checked only for a visible, editable field with a
                        // non-empty value.
                        boolean isReadOnly = formArrayList.get(position).isReadOnly();
                        if ((!formArrayList.get(position).isHidden() && !isReadOnly) && !value.isEmpty()) {
                            checkPattern(eachFunctionArry[i], value, position);
                        }
                    } else if (eachFunctionArry[i].contains("checkrepeats")) {
                        checkRepeats(eachFunctionArry[i]);
                    } else if (eachFunctionArry[i].contains("evaluatesql")) {
                        evaluateSQL(eachFunctionArry[i], value, position, false);
                    } else if (eachFunctionArry[i].contains("daterange")) {

                        splitDateRange(position, eachFunctionArry[i], value);
                    } else if (eachFunctionArry[i].contains("checkunique")) {
                        splitCheckUnique(position, eachFunctionArry[i], value);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bottom sheet opens only when the field has no onkeydown script. The choice comes back by
     * position through bottomSheetClickListener.
     */
    @Override
    public void onClickRightButton(int position, String onkeyDown, String onClickRightButton, String type, String fieldName) {
        if (onkeyDown.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_onKeydown", onkeyDown);
            bundle.putString("extra_onClickRightButton", onClickRightButton);
            bundle.putString("extra_type", type);
            bundle.putString("extra_field_name", fieldName);
            bundle.putInt("extra_position", position);
            // isDlist false tells the sheet the position belongs to formArrayList and not to a
            // detail row.
            bundle.putBoolean("isDlist", false);

            final BottomSheetDropdown fragment = new BottomSheetDropdown(bottomSheetClickListener, true);
            fragment.setArguments(bundle);
            fragment.show(getChildFragmentManager(), fragment.getTag());

        }
    }


    @Override
    public void loadDatePicker(int position, String value) {


    }

    /**
     * A combo without options asks the server for its choices: value is its onclickrightbutton, the
     * list "fid@@fid/fid" of the field and the fields its choices hang on (retrieveDComboList).
     */
    @Override
    public void loadSpinner(int position, String value) {
        // The numeric part of the id, "field42" giving 42, identifies the field to the server. An
        // id of any other form throws NumberFormatException.
        Field field = formArrayList.get(position);
        String url = functionHelper.load(Integer.parseInt(field.getId().replace("field", "")), null, true, "", value, "", true, false);
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            return;
        }
        // The answer must be a JSON array of objects with id and value keys. A blank option comes
        // first, as in parsed options.
        Volley.newRequestQueue(getActivity()).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray choices = new JSONArray(response);
                List<OptionModel> options = new ArrayList<>();
                options.add(new OptionModel("", ""));
                for (int i = 0; i < choices.length(); i++) {
                    options.add(new OptionModel(choices.getJSONObject(i).getString("id"), choices.getJSONObject(i).getString("value")));
                }
                // No choices leave the combo empty, so that it does not redraw without end.
                if (choices.length() > 0) {
                    field.setOptionsArrayList(options);
                    notifyAdapter(position);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(getActivity(), error)));
    }

    @Override
    public void onValueChanged(int position, String value, String type) {
        try {
            if (!formArrayList.isEmpty()) {
                // Stores the value without redrawing. The type argument is ignored, and an
                // out-of-range position is caught and only printed.
                formArrayList.get(position).setValue(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields that hang on the form's checkhideshowids follow their values; the list is redrawn
     * only when one was hidden or shown, since rows call this while they are drawn.
     */
    @Override
    public void checkHideShow(String function) {
        // The function argument is ignored. Visibility is read before and after the rules run, for
        // example "ssh" before and "shh" after, and the redraw happens only when the two differ.
        String hidden = hiddenFields();
        functionHelper.onLoadChangeIdsInMainForm("");
        if (!hidden.equals(hiddenFields())) {
            // Posted to the list view so that the redraw happens after the current layout pass and
            // not during the row binding that called this.
            recyclerviewForm.post(() -> adapter.notifyDataSetChanged());
        }
    }

    /**
     * One character per field, in list order: 'h' for hidden and 's' for shown.
     */
    private String hiddenFields() {
        StringBuilder hidden = new StringBuilder();
        for (Field field : formArrayList) {
            hidden.append(field.isHidden() ? 'h' : 's');
        }
        return hidden.toString();
    }

    @Override
    public void pickFile(int position) {
        // Saved before the permission check, so when the permission is granted and the picker
        // returns, the path goes to this field.
        fileFieldPosition = position;
        if (hasPermission()) {
            chooseFile();
        }
    }


    /**
     * Payload-driven SQL is ignored on this form.
     */
    @Override
    public void evaluateSqlWithPayload(int position, String payload) {
    }




    /**
     * Shared by the save, button, fetch and check-repeat helpers, which report through it.
     */
    private ResponseInterface mResponseInterface = new ResponseInterface() {
        @Override
        public void onSuccessResponse(String recordId, boolean updateRecordIdInVlist) {
            // After a save, RECORD_ID and RECORD_ID_REF both hold the new record, so later saves
            // are sent as edits and attach is enabled.
            RECORD_ID_REF = recordId;
            RECORD_ID = recordId;
            if (adapter != null) {
                adapter.setRecordId(RECORD_ID);
            }

            // The buttons are reloaded for the saved record, with inputInTagField true.
            showDynamicButtons(RECORD_ID, true);
        }

        // The nextState argument is ignored. The form is cleared and then filled with RECORD_ID's
        // values.
        @Override
        public void onChangeState(String nextState) {
            Log.e(DEBUG_TAG, "onChangeState Called");
            // Clearing comes first so that fields the record leaves empty do not keep older
            // values.
            clearFields();
            FetchRecordHelper fetchRecordHelper = new FetchRecordHelper(getActivity(), null);
            fetchRecordHelper.setFormId(formId);
            fetchRecordHelper.setRecordId(RECORD_ID);
            fetchRecordHelper.setInputInTagField(false);
            fetchRecordHelper.setCommunicatorInterface(communicatorListener);
            fetchRecordHelper.setFieldsList(formArrayList);
            fetchRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
            fetchRecordHelper.setDlistArrayPosition(dlistArrayPosition);
            fetchRecordHelper.setAdapter(adapter);
            // The helper is given the adapter so it can redraw once the values arrive.
            fetchRecordHelper.callFetchRecordAPI();
        }
    };


    /**
     * Receives the value chosen in the field's bottom sheet.
     */
    private BottomSheetDropdown.BottomSheetClickListener bottomSheetClickListener = new BottomSheetDropdown.BottomSheetClickListener() {
        @Override
        public void getSelectValues(String item_name, int position) {

            // The value is trimmed before being stored and before being passed to the onchange
            // script.
            onValueChanged(position, item_name.trim(), "");

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });


            // The field's data type goes in as onItemListName, which onChange does not use.
            String function_name = formArrayList.get(position).getOnChange();
            String type = formArrayList.get(position).getDataType();
            if (formArrayList != null) {
                onChange(position, function_name, item_name.trim(), type);
                checkHideShow(function_name);
            }

        }


    };


    /**
     * After an upload the buttons are reloaded for the current record.
     */
    AttachFileHelpler.AttachFileListener attachFileListener = new AttachFileHelpler.AttachFileListener() {
        @Override
        public void onFileUpload() {
            showDynamicButtons(RECORD_ID, false);

        }
    };
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    public ActivityResultLauncher<Intent> recordPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    try {
                        // A cancelled pick returns another result code and changes nothing.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();

                            // The chosen record replaces RECORD_ID, while the returned formId is
                            // only logged. The buttons and the values are loaded for that record.
                            String form_id = data.getExtras().getString("formId");

                            String record_id = data.getExtras().getString("recordId");
                            Log.e("Selcted Id", form_id + "----Record Id :- " + record_id);
                            RECORD_ID = record_id;
                            showDynamicButtons(RECORD_ID, false);
                            mResponseInterface.onChangeState("");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    /**
     * The result code is not checked. A missing Intent means nothing was picked.
     */
    public ActivityResultLauncher<Intent> fileActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri selectedFileUri = data.getData();
                            //SIZE OF A FILE
                            if (data.getData().getScheme().equals("file")) {
                                // For a file URI the size comes from the file on disk, in bytes.
                                double file_size = (new File(selectedFileUri.getPath())).length();
                                if (Constant.LOG) {
                                    Log.e("fileSize =>", "This is the file size: " + file_size);
                                }
                                // Bytes divided by 1048576 gives megabytes. 3145728 bytes gives
                                // 3.0 and is refused, while 2097152 bytes gives exactly 2.0 and
                                // passes, since only sizes above 2.0 are refused.
                                FILE_SIZE = file_size / 1048576.0;
                                System.out.println("FileSize check in MB" + FILE_SIZE);
                            } else if (data.getData().getScheme().equals("content")) {
                                // For a content URI the size comes from the provider's
                                // OpenableColumns.SIZE column, which is also in bytes.
                                Cursor returnCursor = getActivity().getContentResolver().query(selectedFileUri, null, null, null, null);
                                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                                returnCursor.moveToFirst();
                                double file_size = returnCursor.getDouble(sizeIndex);
                                returnCursor.close();
                                if (Constant.LOG) {
                                    Log.e("content =>", "This is the content size: " + file_size);
                                }


                                // CONVERTING INTO MEGA BYTE
                                FILE_SIZE = file_size / 1048576.0;
                                System.out.println("FileSize check in MB = " + FILE_SIZE);
                            }

                            // A URI of any other scheme leaves FILE_SIZE at the size of the
                            // previous pick.
                            if (FILE_SIZE > 2.0) {
                                ToastUtil.showToastMessage("Please select a file which is less than 2MB", getActivity());
                            } else {
                                // FileUtil turns the URI into a path, which is what the upload and
                                // the field store.
                                String fileName = new FileUtil(getActivity()).getPath(selectedFileUri);
                                if (Constant.LOG) {
                                    Log.e("FILE_PATH", fileName);
                                }
                                File file = new File(fileName);
                                // The flag set by the attach button routes the file to an upload
                                // for the current record. Otherwise the path becomes the value of
                                // the file field that called pickFile.
                                if (attachFileHelpler.isAttachFileClicked()) {
                                    attachFileHelpler.setFileName(fileName);
                                    attachFileHelpler.setFormId(formId);
                                    attachFileHelpler.setRecordId(RECORD_ID);

                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Attach")
                                            .setMessage("Are you sure you want to continue ?")
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The flag is reset on both buttons, so the next
                                                            // pick goes back to the file field unless attach is
                                                            // pressed again.
                                                            attachFileHelpler.setAttachFileClicked(false);
                                                            attachFileHelpler.uploadFile();
                                                        }
                                                    }).start();
                                                }
                                            })
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    attachFileHelpler.setAttachFileClicked(false);
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .show();

                                } else {
                                    // The path is stored as the field's value and only that row is
                                    // redrawn.
                                    if (formArrayList != null) {
                                        formArrayList.get(fileFieldPosition).setValue(fileName);
                                        Log.e("File name", fileName);
                                        adapter.notifyItemChanged(fileFieldPosition);

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, such as a provider without a size column, is only printed.
                        System.out.println(e);
                    }
                }
            });

    /**
     * Used by the clear button. Unlike clearFields(), it keeps the value of the DLIST wrapper and
     * clears only its rows, and it can confirm with a toast.
     */
    public void clearFields(boolean clearMessage) {
        ProgressDialog clearProgress = ProgressDialog.show(getActivity(), "", "Clearing fields data ...", false);
        for (int i = 0; i < formArrayList.size(); i++) {
            // The wrapper's column sets lose their rows. Every other field is set to an empty
            // string.
            if (i == dlistArrayPosition) {
                List<Field> FieldList = formArrayList.get(i).getdListArray();
                for (int f = 0; f < FieldList.size(); f++) {
                    List<DList> dListItemList = FieldList.get(f).getDListItemList();
                    dListItemList.clear();

                }
            } else {
                formArrayList.get(i).setValue("");

            }
        }
        // Every stored dlist row is deleted, so the detail lists start empty on the next edit.
        if (dbManager != null) {
            dbManager.deleteDList(); //Deleting rows added for the dlist.
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (clearProgress != null) {
            clearProgress.dismiss();

        }
        if (clearMessage) {
            ToastUtil.showToastMessage("Cleared Fields", getContext());
        }
    }

    /**
     * Clears the same way as clearFields(false) but without the progress dialog, for use after a
     * save.
     */
    public void clearFiledAfterSave() {
        for (int i = 0; i < formArrayList.size(); i++) {
            if (i == dlistArrayPosition) {
                List<Field> FieldList = formArrayList.get(i).getdListArray();
                for (int f = 0; f < FieldList.size(); f++) {
                    List<DList> dListItemList = FieldList.get(f).getDListItemList();
                    dListItemList.clear();

                }
            } else {
                formArrayList.get(i).setValue("");

            }
        }
        if (dbManager != null) {
            dbManager.deleteDList(); //Deleting rows added for the dlist.
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }



    /**
     * Returns the value of the first additional field whose name, lower-cased, is exactly
     * "mandatory", since matches needs the whole string to match. It returns an empty string when
     * there is none.
     */
    private String getMandatory() {
        String mandatory_fields = "";
        for (int x = 0; x < additionalFieldDataList.size(); x++) {
            Field field = additionalFieldDataList.get(x);
            if (field.getName().toLowerCase().matches("mandatory")) {
                mandatory_fields = field.getValue();
                break;
            }
        }
        return mandatory_fields;
    }

    /**
     * Uploads need a saved or opened record, so RECORD_ID "0" stops here with a message.
     */
    private void onAttachPressed() {
        if (RECORD_ID.equals("0")) {
            DialogUtil.showAlertDialog(getActivity(), "", "You must select a record before uploading attachment", false, false);
        } else {
            // The flag makes the picker result go to an upload instead of into a field. It is set
            // before the permission check, so it stays set if the picker does not open.
            attachFileHelpler.setAttachFileClicked(true);
            if (hasPermission()) {
                chooseFile();
            }


        }

    }

    /**
     * Opens a chooser for openable documents. The result goes to fileActivityResultLauncher, which
     * handles both attach uploads and file fields.
     */
    public void chooseFile() {

        final String[] mMimeTypes = new String[]{
                "image/*", // .jpg .png
                "application/pdf", // .pdf
                "application/msword", // .doc .docx
                "application/vnd.ms-powerpoint", // .ppt .pptx
                "application/vnd.ms-excel", // .xls .xlsx
                "text/plain" // .txt
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mMimeTypes);
        getActivity().setResult(4, intent);
        // The chooser wraps the intent, so the user can pick between the apps that can return a
        // file.
        fileActivityResultLauncher.launch(Intent.createChooser(intent, "ChooseFile"));
    }

    /**
     * Runs only when onCreate turned on the options menu for chart 100057.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.issue_mng_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_issue_mng_view) {
            Intent intent = new Intent(getActivity(), ViewIssueManagement.class);
            intent.putExtra("from", "DynamicForm");
            intent.putExtra("selectedTitle", "");
            // The chosen record comes back to recordPickerLauncher.
            recordPickerLauncher.launch(intent);

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Chooses an action by the button's value, lower-cased. Clear, attach and view files are
     * handled here, the print values do nothing, and any other value opens the status sheet.
     */
    private DynamicButtonAdapter.DynamicButtonClickListener mDynamicButtonClickListener = new DynamicButtonAdapter.DynamicButtonClickListener() {
        @Override
        public void onDynamicButtonClicked(DynamicButtonListClass dynamicButtonListClass) {

            // The equals and matches tests compare whole strings, so a value such as "attach file"
            // falls through to the status sheet.
            if (dynamicButtonListClass.getValue().toLowerCase().equals("clear")) {
                clearFields(true);
            } else if (dynamicButtonListClass.getValue().toLowerCase().matches("print \\(1\\)|print")) {

            } else if (dynamicButtonListClass.getValue().toLowerCase().matches("attach")) {
                onAttachPressed();
            } else if (dynamicButtonListClass.getValue().toLowerCase().matches("view files")) {
                // The button's file data goes to the viewer as the "data" extra.
                Intent intent = new Intent(getActivity(), ViewUploadedFileActivity.class);
                intent.putExtra("data", dynamicButtonListClass.getFileData());
                getActivity().startActivity(intent);

            } else {
                // The sheet gets the button's title and its onclick script, and its answer comes
                // back to mStatusBottomSheetClickListener.
                Bundle bundle = new Bundle();
                bundle.putString("extra_title", dynamicButtonListClass.getValue());
                bundle.putString("click", dynamicButtonListClass.getOnClick());

                final BottomSheetStatusDialogFragment fragment = new BottomSheetStatusDialogFragment(mStatusBottomSheetClickListener);
                fragment.setArguments(bundle);
                fragment.show(getChildFragmentManager(), fragment.getTag());

            }
        }
    };

    /**
     * Receives the chosen status. Here nextState carries the full script string, and a
     * SaveNextState(...) call names the fields that this state change requires.
     */
    private BottomSheetStatusDialogFragment.StatusBottomSheetClickListener mStatusBottomSheetClickListener = new BottomSheetStatusDialogFragment.StatusBottomSheetClickListener() {
        @Override
        public void changeStatus(String buttonTitle, String nextState) {
            if (NetworkUtil.isNetworkOnline(getActivity())) {
                // "save" goes through the full validation in callSaveDlistAPI, with nextState as
                // its button title. Other buttons check only the mandatory fields named in
                // SaveNextState, and save as an edit of RECORD_ID once the record has one.
                if (buttonTitle.toLowerCase().matches("save")) {//direct
                    // For save, the script goes to callSaveDlistAPI as the button title, which
                    // sets it as the next state only when a record is loaded.
                    callSaveDlistAPI(nextState);
                } else {
                    // On a worker thread because showValidationDialog waits for the dialog, and
                    // the checks below use it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            showValidationDialog("Validating Input ...");
                            // The mandatory field list named in the SaveNextState call, or the
                            // whole string when there is none.
                            String mandatoryFields = separateMandatory(nextState);
                            // Marks the listed fields as required in the form and redraws them
                            // through the adapter, so the check below and the user see the same
                            // set.
                            WorkFlowMandatory workFlowMandatory = new WorkFlowMandatory(getActivity(), formArrayList, adapter);
                            workFlowMandatory.showMandatoryFields(mandatoryFields, dlistArrayPosition);

                            validateHelper.setAdditionalFieldDataList(additionalFieldDataList);
                            validateHelper.setFieldsList(formArrayList);
                            validateHelper.setDlistArrayPosition(dlistArrayPosition);
                            validateHelper.setValidationDialog(vWaiting);
                            // Only the listed mandatory fields are checked here, not the
                            // save-required fields that the save path checks.
                            if (validateHelper.checkMandatory(mandatoryFields)) {

                                checkSaveHelper.setDlistArrayPosition(dlistArrayPosition);
                                checkSaveHelper.setFormSaveCheck(form.getFormSaveCheck());
                                checkSaveHelper.setFormSaveCheckNames(form.getFormSaveCheckNames());
                                checkSaveHelper.setValidationDialog(vWaiting);
                                // checkSave returns true when the form's save checks stop the
                                // save, which then ends with the dialog dismissed.
                                if (!checkSaveHelper.checkSave()) {
                                    SaveRecordHelper saveRecordHelper = new SaveRecordHelper(getActivity(), mResponseInterface);
                                    saveRecordHelper.setVlist(false);
                                    saveRecordHelper.setFormId(formId);
                                    saveRecordHelper.setRecordId(RECORD_ID);
                                    saveRecordHelper.setFlag(false);
                                    // A record that is already loaded is saved as an edit, and a
                                    // new one as an insert that moves to nextState.
                                    saveRecordHelper.setEditRecord(!RECORD_ID.equals("0"));
                                    saveRecordHelper.setChangeState(true);
                                    saveRecordHelper.setNextState(nextState);

                                    saveRecordHelper.setFormSave(form.getFormSave());
                                    saveRecordHelper.setButtonTitle(buttonTitle);
                                    saveRecordHelper.setFieldsList(formArrayList);
                                    saveRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
                                    saveRecordHelper.setDlistArrayPosition(dlistArrayPosition);
                                    dismissValidationDialog();
                                    saveRecordHelper.callSaveFormRecordAPI();
                                } else {
                                    dismissValidationDialog();
                                }

                            } else {
                                dismissValidationDialog();

                            }
                        }
                    }).start();
                }
            } else {
                // Offline, the status change is not sent and nothing is validated.
                DialogUtil.showAlertDialog(getActivity(), "No Internet Connection!",
                        "Please check yours internet connection and try again", false, false);
            }

        }
    };
}
