/*
 * Shows a sign-up form whose field layout comes from the bundled SignUp.json asset. onCreate reads
 * the asset; onCreateView opens the local database, stores that JSON under the chart id and parses
 * it back into static field lists that a RecyclerView adapter and several helper classes share. A
 * field edit runs that field's onchange script, split into statements and routed to helpers, some
 * of which send GET requests whose JSON reply fills field values by id. A single Save button opens
 * a status bottom sheet; validation and saving then run on a worker thread, and a successful save
 * finishes the hosting activity.
 */
package com.brilerio.faciltymgt.UserManagement.Signup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.brilerio.faciltymgt.DynamicForm.BottomSheet.BottomSheetDropdown;
import com.brilerio.faciltymgt.DynamicForm.BottomSheetStatusDialogFragment;
import com.brilerio.faciltymgt.DynamicForm.DynamicButton.DynamicButtonAdapter;
import com.brilerio.faciltymgt.DynamicForm.DynamicButton.DynamicButtonHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicButton.DynamicButtonListClass;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.CheckPatternFunction;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction.CheckRepeatHelper;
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
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;
import com.brilerio.faciltymgt.DynamicForm.vlist.ValidateFormHelper;
import com.brilerio.faciltymgt.Helper.Constant;
import com.brilerio.faciltymgt.Helper.DialogUtil;
import com.brilerio.faciltymgt.Helper.FetchCheckRepeatDataHelper;
import com.brilerio.faciltymgt.Helper.NetworkUtil;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.database.DatabaseManager;

import java.io.IOException;
import java.io.InputStream;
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
 * Passes itself to every adapter it builds as both the field-event listener and the date-picker
 * listener, so edits, dropdown taps and date picks inside the list call back into the methods
 * below. loadDatePicker, loadSpinner, fetchRecord, pickFile, onKeyDown, checkHideShow and
 * evaluateSqlWithPayload have empty bodies here, so those events change nothing on this screen.
 */
public class SignUpFragment extends Fragment implements FormFieldInterface, CustomDateTimePickerInterface
{
    private final String DEBUG_TAG = SignUpFragment.class.getName();
    private DynamicButtonHelper dynamicButtonHelper;
    /**
     * Empty until a short field entry (five keys or fewer) whose id lowercases to "formid" is
     * parsed; that entry's value then lands here and in shared preferences. Save, fetch,
     * check-repeat and button helpers all receive this value, so anything they do before the form
     * is parsed sees an empty id.
     */
    private String formId = "";
    /**
     * Starts as the formTitle argument, and parsing replaces it with the text after "-->" in the
     * chart title. formData's first-time database insert happens before parsing, so the insert
     * stores the argument title, not the parsed one.
     */
    private String formmTitle = "";
    /**
     * The very list object that buttonAdapter wraps; showDynamicButtons empties and refills it in
     * place, so assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<DynamicButtonListClass> buttonList = new ArrayList<>();
    private RecyclerView recyclerViewDynButton;
    private DynamicButtonAdapter buttonAdapter;
    /**
     * Holds the formId argument and is the database key for the cached form. Every lookup runs it
     * through Integer.parseInt, so a non-numeric id throws NumberFormatException, which formData's
     * catch absorbs before any field is shown.
     */
    private String chartId = "";
    private ShimmerFrameLayout shimmerFrameLayout;
    private Toolbar toolbar;
    private CommunicatorInterface communicatorListener;
    private DatabaseManager dbManager;
    private CustomDateTimePicker custom;
    private ValidateFormHelper validateHelper;
    /**
     * "0" stands for a record not yet saved: callSaveDlistAPI sends a plain new-record save while
     * it is "0" and an edit carrying a next state otherwise. onSuccessResponse replaces it with
     * the id the save returns.
     */
    private String RECORD_ID = "0";
    /**
     * Assigned only on the UI thread by showValidationDialog and read by worker threads once its
     * latch releases; each call makes a new dialog, and dismissValidationDialog closes whichever
     * is latest.
     */
    private ProgressDialog vWaiting;
    private ProgressDialog validateProgressDialog;
    /**
     * Built once in onCreate and reused if the view is recreated; setAdapter hands it the current
     * lists, and evaluateSQL and fn build their request URLs through it.
     */
    private FunctionHelper functionHelper;
    private ProgressDialog progressDialog;
    /**
     * Static, so every reader sees whichever list the latest initList created. It receives the
     * parsed entries with five or fewer keys, such as the formid entry, and is passed to the
     * validation, save and function helpers alongside formArrayList.
     */
    public static ArrayList<Field> additionalFieldDataList;
    private Gson gson;
    /**
     * Filled only by buildFormUI, with the non-empty values of dlist columns whose id contains
     * dlistsumfunctions; being a set, a repeated value is kept once.
     */
    private Set<String> dlistsumfunctionsSet;
    private LinearLayout linearLayoutForm;
    /**
     * Static and replaced by every setAdapter call, so a holder of an older reference keeps
     * notifying an adapter the RecyclerView no longer shows. Cleared when the view is destroyed.
     */
    public static FormFragmentAdapter adapter;
    /**
     * Static list of the visible form rows in display order; positions reported by the adapter and
     * the bottom sheets are indexes into it. DLIST fields parsed after a DLIST wrapper row exists
     * are added into that wrapper's dlist array instead of becoming rows here.
     */
    public static ArrayList<Field> formArrayList;
    public RecyclerView recyclerviewForm;
    /**
     * Replaced on each parse with the form's attributes; only its form-save value is read in this
     * class, when a save is prepared.
     */
    public static Form form = new Form();
    /**
     * Index in formArrayList of the first row with a non-empty dlist array, or -1. It is
     * recomputed after parsing and passed to every helper so they can tell that row's children
     * apart from plain rows.
     */
    public static int dlistArrayPosition = -1;
    /**
     * Static copy of the last saved record id, set together with RECORD_ID when a save succeeds.
     */
    public static String RECORD_ID_REF = "0";
    /**
     * Only ever 0 in this class, so the fetchCounter >= 0 test in checkRepeats always holds.
     */
    private int fetchCounter = 0;
    SharedPrefManager sharedPrefManager;
    /**
     * Raw text of the SignUp.json asset, or null when reading it failed; formData writes it into
     * the database before parsing it.
     */
    String json;
    String linkUrl = "";
    String cloudCode = "";
    String authToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        functionHelper = new FunctionHelper();
        gson = new Gson();
        // Requires arguments: getArguments() returns null for a fragment created without them, and
        // the first getString below would then throw.
        Bundle b = this.getArguments();
        chartId = b.getString("formId");
        formmTitle = b.getString("formTitle");
        // Read here, before onCreateView, because formData there takes the form JSON from the json
        // field this fills.
        loadJSONFromAsset();
        Log.e("Signup Dummy", String.valueOf(json));
    }
    /**
     * Sizes the buffer from available(), fills it with one read and decodes it as UTF-8; the
     * result is also stored in the json field. An IOException leaves json null and returns null.
     */
    public String loadJSONFromAsset() {
        json = null;
        try {
            InputStream is = getActivity().getAssets().open("SignUp.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        System.out.println("Dummy signup Json" + json);
        return json;

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        linearLayoutForm = view.findViewById(R.id.form_list);
        sharedPrefManager = new SharedPrefManager(getActivity());
        validateHelper = new ValidateFormHelper(getActivity(), false);
        // Order matters from here on. The database is opened before formData, which writes and
        // reads the form JSON through dbManager, and opening it also deletes every stored dlist
        // row, so rows left by an earlier screen do not show up.
        initDatabase();
        initShimmer(view);
        getSharedData();
        setTitle();
        // initList must precede formData, which appends parsed rows to these lists. Calling it
        // again swaps in new static lists, so code still holding the previous lists stops seeing
        // new rows.
        initList();
        // The form RecyclerView needs its layout manager before setAdapter attaches an adapter
        // during formData.
        initRecyclerView(view);
        // Both the button adapter and dynamicButtonHelper must exist before formData, because
        // formData ends in showDynamicButtons, which uses each of them.
        buttonAdapter(view);
        initDynamicHelper(view);
        // Renders the form synchronously from the asset JSON; the shimmer started above stays on
        // if this fails.
        formData(chartId);
        return view;
    }

    /**
     * Shows the argument title; formData later overwrites it through setTitle(String) with the
     * title parsed from the chart JSON.
     */
    private void setTitle() {
        if (getActivity() != null) {
            getActivity().setTitle(formmTitle);
        }
        System.out.println("Form Title " + formmTitle);
    }

    /**
     * The animation keeps running until formData finishes, a missing fields array is reported, or
     * a form download fails or returns nothing.
     */
    private void initShimmer(View view) {
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        shimmerFrameLayout.startShimmerAnimation();
    }

    /**
     * Needs sharedPrefManager, which onCreateView creates just before calling this.
     */
    private void getSharedData() {
        cloudCode = sharedPrefManager.getCloudCode();
        authToken = sharedPrefManager.getAuthToken();
    }

    /**
     * The connection opened here stays open for the life of the view and is closed in
     * onDestroyView.
     */
    private void initDatabase() {
        dbManager = new DatabaseManager(getActivity());
        dbManager.open();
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

    /** Releases what onCreateView took: the database opened by initDatabase and the static adapter. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbManager.close();
        adapter = null;
    }

    /**
     * Shared result callback: SaveRecordHelper, dynamicButtonHelper and the check-repeat fetch are
     * all given this object, so whichever of them reports a saved record triggers the same steps.
     */
    private ResponseInterface mResponseInterface = new ResponseInterface() {
        @Override
        public void onSuccessResponse(String recordId, boolean changeState) {
            // Both copies of the id are updated so that the adapter and the rebuilt Save entry
            // point at the new record before the activity is closed below.
            RECORD_ID_REF = recordId;
            RECORD_ID = recordId;
            if (adapter != null) {
                adapter.setRecordId(RECORD_ID);
            }
            showDynamicButtons(RECORD_ID, true);
            // The sign-up is saved: back to the login screen, unless it was left already.
            if (getActivity() != null) getActivity().finish();
        }

        @Override
        public void onChangeState(String nextState) {
            Log.e(DEBUG_TAG, "onChangeState Called");
            // Everything entered is wiped first. clearFields() reaches adapter and dbManager with
            // no null checks, so this must run while the view exists.
            clearFields();
            // The record is then fetched again under RECORD_ID, with the helper given the shared
            // lists and the adapter so it can refill the rows.
            FetchRecordHelper helper = new FetchRecordHelper(getActivity(), null);
            helper.setFormId(formId);
            helper.setRecordId(RECORD_ID);
            helper.setInputInTagField(false);
            helper.setCommunicatorInterface(communicatorListener);
            helper.setFieldsList(formArrayList);
            helper.setAdditionalFieldDataList(additionalFieldDataList);
            helper.setDlistArrayPosition(dlistArrayPosition);
            helper.setAdapter(adapter);
            helper.callFetchRecordAPI();
        }
    };

    /**
     * Makes a single "Save" entry with an empty onClick the content of buttonList, the same list
     * instance buttonAdapter was built over, then passes the list, record id and form details to
     * dynamicButtonHelper.
     */
    private void showDynamicButtons(String RECORD_ID, boolean changeState) {
        DynamicButtonListClass saveButton = new DynamicButtonListClass();
        saveButton.setValue("Save");
        saveButton.setOnClick("");
        buttonList.clear();
        buttonList.add(saveButton);
        // Requires dynamicButtonHelper to exist already; onCreateView creates it in
        // initDynamicHelper before formData calls this.
        dynamicButtonHelper.setButtonList(buttonList);
        if (dynamicButtonHelper != null) {
            dynamicButtonHelper.setFormId(formId);
            dynamicButtonHelper.setCommunicatorInterface(communicatorListener);
            dynamicButtonHelper.setRecordId(RECORD_ID);
            dynamicButtonHelper.setButtonList(buttonList);
            dynamicButtonHelper.setRecyclerView(recyclerViewDynButton);
            dynamicButtonHelper.setButtonAdapter(buttonAdapter);
            // changeState goes on as the input-in-tag-field flag: false when a form is first
            // shown, true after a successful save.
            dynamicButtonHelper.setInputInTagField(changeState);
            dynamicButtonHelper.setFormTitle(formmTitle);
        }
    }

    /**
     * Compares the lowercased label: "clear" empties the form with a toast, "print" or "print (1)"
     * are ignored, and any other label, including the Save entry, opens the status bottom sheet
     * with the label as title and the button's onClick string, which is empty for Save.
     */
    private DynamicButtonAdapter.DynamicButtonClickListener mDynamicButtonClickListener = new DynamicButtonAdapter.DynamicButtonClickListener() {
        @Override
        public void onDynamicButtonClicked(DynamicButtonListClass dblc) {
            if (dblc.getValue().toLowerCase().equals("clear")) {
                clearFields(true);
            } else if (dblc.getValue().toLowerCase().matches("print \\(1\\)|print")) {
                // print buttons are not handled on this screen
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("extra_title", dblc.getValue());
                bundle.putString("click", dblc.getOnClick());
                BottomSheetStatusDialogFragment statusFragment = new BottomSheetStatusDialogFragment(mStatusBottomSheetClickListener);
                statusFragment.setArguments(bundle);
                statusFragment.show(getChildFragmentManager(), statusFragment.getTag());
            }
        }
    };

    /**
     * Runs when a choice is made in the status sheet. A title that lowercases to exactly "save"
     * goes through callSaveDlistAPI; "Save" qualifies, "Save Draft" does not, because matches
     * needs the whole string. Any other title is a workflow transition whose nextState decides
     * which fields are mandatory before the record is saved with that next state.
     */
    private BottomSheetStatusDialogFragment.StatusBottomSheetClickListener mStatusBottomSheetClickListener = new BottomSheetStatusDialogFragment.StatusBottomSheetClickListener() {
        @Override
        public void changeStatus(String buttonTitle, String nextState) {
            if (NetworkUtil.isNetworkOnline(getActivity())) {
                if (buttonTitle.toLowerCase().matches("save")) {
                    callSaveDlistAPI(nextState);
                } else {
                    // Validation and saving run on a new thread; showValidationDialog posts the
                    // dialog to the UI thread and blocks this thread until the dialog exists.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            showValidationDialog("Validating Input ...");
                            // separateMandatory turns a SaveNextState(...) string into its second
                            // argument; any other string is used as the mandatory state unchanged.
                            String mandatoryState = separateMandatory(nextState);
                            // Hands the state to WorkFlowMandatory together with the rows and the
                            // adapter before checkMandatory evaluates the same state.
                            WorkFlowMandatory workFlowMandatory = new WorkFlowMandatory(getActivity(), formArrayList, adapter);
                            workFlowMandatory.showMandatoryFields(mandatoryState, dlistArrayPosition);
                            validateHelper.setAdditionalFieldDataList(additionalFieldDataList);
                            validateHelper.setFieldsList(formArrayList);
                            validateHelper.setDlistArrayPosition(dlistArrayPosition);
                            validateHelper.setValidationDialog(vWaiting);
                            // Only when the mandatory check passes is a save built, as an edit of
                            // RECORD_ID that also moves the record to nextState; otherwise the
                            // dialog is closed and nothing is sent.
                            if (validateHelper.checkMandatory(mandatoryState)) {
                                SaveRecordHelper saveRecordHelper = new SaveRecordHelper(getActivity(), mResponseInterface);
                                saveRecordHelper.setVlist(false);
                                saveRecordHelper.setFormId(formId);
                                saveRecordHelper.setRecordId(RECORD_ID);
                                saveRecordHelper.setFlag(false);
                                saveRecordHelper.setEditRecord(true);
                                saveRecordHelper.setChangeState(true);
                                saveRecordHelper.setNextState(nextState);
                                saveRecordHelper.setFormSave(form.getFormSave());
                                saveRecordHelper.setButtonTitle(buttonTitle);
                                saveRecordHelper.setFieldsList(formArrayList);
                                saveRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
                                saveRecordHelper.setDlistArrayPosition(dlistArrayPosition);
                                // The dialog is closed before the request goes out; the request
                                // itself is left to SaveRecordHelper, which reports back through
                                // mResponseInterface.
                                dismissValidationDialog();
                                saveRecordHelper.callSaveFormRecordAPI();
                            } else {
                                dismissValidationDialog();
                            }
                        }
                    }).start();
                }
            } else {
                // Nothing is validated or sent while offline.
                DialogUtil.showAlertDialog(getActivity(), "No Internet Connection!", "Please check yours internet connection and try again", false, false);
            }
        }
    };

    /**
     * Lays out the action buttons three per row. The adapter wraps the same buttonList that
     * showDynamicButtons later fills.
     */
    private void buttonAdapter(View view) {
        System.out.println("Button List data in FormFragment" + buttonList);
        recyclerViewDynButton = view.findViewById(R.id.recyclerview_buttons);
        recyclerViewDynButton.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        buttonAdapter = new DynamicButtonAdapter(getActivity(), buttonList, mDynamicButtonClickListener);
        recyclerViewDynButton.setAdapter(buttonAdapter);
    }

    /**
     * Example: "SaveNextState('Open','Manager','Done')" splits after the marker to
     * "('Open','Manager','Done')", loses its parentheses, splits on commas into 'Open', 'Manager'
     * and 'Done', and "Manager" is returned with its quotes stripped. Fewer than three
     * comma-separated arguments throw ArrayIndexOutOfBoundsException. A string without the marker
     * is returned as it is.
     */
    private String separateMandatory(String nextState) {
        String mandatoryState = "";
        if (nextState.contains("SaveNextState")) {
            String[] statesWithChr = nextState.split("SaveNextState");
            String statesWithoutChr = statesWithChr[1];
            String[] nState = statesWithoutChr.replaceAll("[\\(\\)]", "").split(",");
            String state = nState[0].replace("'", "");
            mandatoryState = nState[1].replace("'", "");
            String nState2 = nState[2].replace("'", "");
        } else {
            mandatoryState = nextState;
        }
        return mandatoryState;
    }

    /**
     * Plain save path. On a new thread it shows the validation dialog, then needs both
     * areSaveRequiredFieldsValidated and checkMandatory with an empty state to pass; failing
     * either closes the dialog and sends nothing.
     */
    private void callSaveDlistAPI(String nextState) {
        if (NetworkUtil.isNetworkOnline(getActivity())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    showValidationDialog("Validating Input ...");
                    validateHelper.setValidationDialog(vWaiting);
                    validateHelper.setAdditionalFieldDataList(additionalFieldDataList);
                    validateHelper.setFieldsList(formArrayList);
                    validateHelper.setDlistArrayPosition(dlistArrayPosition);

                    if (validateHelper.areSaveRequiredFieldsValidated()) {
                        if (validateHelper.checkMandatory("")) {
                            SaveRecordHelper saveRecordHelper = new SaveRecordHelper(getActivity(), mResponseInterface);
                            saveRecordHelper.setFormId(formId);
                            saveRecordHelper.setFormSave(form.getFormSave());
                            saveRecordHelper.setVlist(false);
                            saveRecordHelper.setFieldsList(formArrayList);
                            saveRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
                            saveRecordHelper.setDlistArrayPosition(dlistArrayPosition);
                            // While RECORD_ID is "0" the save goes out as a new record with no
                            // record id or next state. Once a save has returned an id, later saves
                            // edit that record and carry nextState and the title.
                            if (!RECORD_ID.equals("0")) {
                                saveRecordHelper.setRecordId(RECORD_ID);
                                saveRecordHelper.setFlag(false);
                                saveRecordHelper.setChangeState(true);
                                saveRecordHelper.setEditRecord(true);
                                saveRecordHelper.setFormTitle(formmTitle);
                                saveRecordHelper.setNextState(nextState);
                            }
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
        } else {
            // The only caller has just checked the network, so this branch is reached only if the
            // connection drops between the two checks.
            DialogUtil.showAlertDialog(getActivity(), "No Internet Connection!", "Please check your internet connection and try again", false, false);
        }
    }

    /**
     * Callers run on worker threads, and a ProgressDialog must be created on the UI thread, so
     * creation is posted; the calling worker waits for it, since the validator is handed vWaiting
     * next.
     */
    private void showValidationDialog(final String message) {
        CountDownLatch shown = new CountDownLatch(1);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vWaiting = ProgressDialog.show(getActivity(), "", message, false);
                shown.countDown();
            }
        });
        try {
            // If the wait is interrupted, the worker carries on and may hand the validator the
            // previous dialog, or null on first use.
            shown.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped once the fragment is detached; the null test covers a dismiss before any dialog was
     * made.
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
     * Called on every view creation, so each build starts from empty lists rather than appending
     * to the previous build's rows.
     */
    private void initList() {
        dlistsumfunctionsSet = new HashSet<>();
        formArrayList = new ArrayList<>();
        additionalFieldDataList = new ArrayList<>();
    }

    /**
     * Receives the choice made in the dropdown sheet opened by onClickRightButton; position is the
     * extra_position that call stored, an index into formArrayList.
     */
    private BottomSheetDropdown.BottomSheetClickListener bottomSheetClickListener = new BottomSheetDropdown.BottomSheetClickListener() {
        @Override
        public void getSelectValues(String value, int position) {
            // The trimmed value is stored before the refresh is posted and before the row's
            // onchange script runs, so the script reads the new value.
            onValueChanged(position, value.trim(), "");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            // The onchange script and data type come from the same row; the type is passed on to
            // onChange.
            String onChange = formArrayList.get(position).getOnChange();
            String type = formArrayList.get(position).getDataType();
            if (formArrayList != null) {
                onChange(position, onChange, value.trim(),type);
                checkHideShow(onChange);
            }
        }
    };

    /**
     * Required by FormFieldInterface; it has no effect on this screen.
     */
    @Override
    public void checkHideShow(String fieldId) {
    }

    /**
     * Online, the form definition is requested again whether or not a copy is cached, with chartId
     * and the cloud code from shared preferences in the URL. Offline, a cached definition goes to
     * formData and a missing one only produces a toast. Any exception, such as a non-numeric
     * chartId, is printed and nothing is shown.
     */
    private void loadForm() {
        try {
            boolean isFormExists = dbManager.checkIfFormExists(Integer.parseInt(chartId));
            if (NetworkUtil.isNetworkOnline(getActivity())) {
                if (isFormExists) {
                    String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd hh:mm:ss");
                }

                String formUrl = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getapphtmljs&chartid=" + chartId + "&lastlocalstoragetime=1991-10-03%2011:20:00&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=YOUR_API_TOKEN&type=json";
                Log.e("FORM_URL", formUrl);
                callFormFieldApi(formUrl);
            } else {
                if (isFormExists) {
                    formData(chartId);
                } else {
                    ToastUtil.showToastMessage(getResources().getString(R.string.no_internet_message), getActivity());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callFormFieldApi(String linkUrl) {
        // A new request queue is made for each download.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, linkUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String linkRes) {

                Log.i(DEBUG_TAG, "callFormFieldAPI Response Received");
                // A non-empty body replaces or inserts the cached definition under chartId and
                // formData then renders it; an empty body stops the shimmer and shows a toast
                // instead.
                if (!linkRes.isEmpty()) {
                    if (dbManager != null) {
                        boolean isFormExists = dbManager.checkIfFormExists(Integer.parseInt(chartId));
                        if (isFormExists) {
                            dbManager.updateForm(Integer.parseInt(chartId), linkRes);
                        } else {
                            dbManager.insertForm(Integer.parseInt(chartId), formmTitle, linkRes);
                        }
                    }
                    formData(chartId);

                } else {
                    if (linkRes.equals("")) {
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        ToastUtil.showToastMessage("Empty Response", getActivity());
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any error the shimmer is stopped so the screen does not stay in its loading
                // state; nothing is cached.
                VolleyErrorUtil.showVolleyError(getActivity(), error);
                shimmerFrameLayout.stopShimmerAnimation();
                shimmerFrameLayout.setVisibility(View.GONE);
                ToastUtil.showToastMessage("Error Response", getActivity());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        requestQueue.add(stringRequest);
        // Each attempt starts with a timeout of Constant.TIME_OUT milliseconds, and up to five
        // retries follow a failed first attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constant.TIME_OUT, 5, 1.0f));
    }


    /**
     * Renders whatever definition is cached under chartId, without first storing the asset.
     * Compared with formData it also expands "${today}" and "${now}" defaults, adds the user name
     * as an option for "sql${self}" or "$username" defaults, records dlistsumfunctions values, and
     * builds plain rows with the full constructor, vlist ids included.
     */
    private void buildFormUI(String chartId) {

        try {
            String json = "";
            Field field = null;

            OptionModel optionModel = null;


            if (dbManager != null) {
                json = dbManager.getFormJson(Integer.parseInt(chartId));
            }
            // If dbManager is null the text is empty, and the JSONException lands in the catch
            // below, which still sets an adapter over the rows parsed so far.
            JSONObject jsonChart = new JSONObject(json);
            JSONObject object = jsonChart.getJSONObject("json");

            String title = jsonChart.getString("charttitle");
            // Example: a chart title "Clients-->Sign Up" gives "Sign Up". A title without "-->"
            // has no second part, and the resulting ArrayIndexOutOfBoundsException is not a
            // JSONException, so it escapes this method.
            String[] titles = title.split("-->");
            formmTitle = titles[1];
            System.out.println(titles[1]);
            setTitle(formmTitle);
            String formSave = "";
            String saveCheckNames = "";
            if (object.has("formsavecheck")) {
                formSave = object.getString("formsavecheck");

            }
            if (object.has("formsavechecknames")) {
                saveCheckNames = object.getString("formsavechecknames");

            }
            // The first six attribute keys must exist, since getString throws JSONException for a
            // missing key; the two save-check values default to empty.
            form = new Form(object.getString("enctype"), object.getString("data-title"), object.getString("form-method"), object.getString("form-id"), object.getString("id"), object.getString("form-save"), formSave, saveCheckNames);

            JSONArray fieldsArray = object.getJSONArray("fields");
            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject currentFieldObj = fieldsArray.getJSONObject(i);
                // Entries with more than five keys become form rows; smaller ones, such as the
                // formid entry, go to additionalFieldDataList in the else branch.
                if (currentFieldObj.length() > 5) {
                    String showFieldName = "";
                    String search_required = "";
                    String watermark = "";
                    String save_required = "";
                    String websave_required = "";
                    String jfunction = "";
                    String onChange = "";
                    String onkeyDown = "";
                    String default_value = "";
                    String sql_value = "";
                    String field_name = "";
                    String relation = "";
                    String type = "";
                    String field_type = "";
                    String field_typeCopy = "";
                    String width = "";
                    String states = "";
                    String relation_field = "";
                    String new_record = "";
                    String value = "";
                    String name = "";
                    String id = "";
                    String vlistRelationIds = "";
                    String vlistDefaultIds = "";
                    String jList = "";
                    String placeholder = "";
                    String onClickSummary = "";
                    String onClickVList = "";
                    String onClickRightButton = "";

                    if (currentFieldObj.has("showfieldname")) {
                        if (!currentFieldObj.getString("showfieldname").equals("")) {
                            showFieldName = currentFieldObj.getString("showfieldname");

                        }
                    }
                    if (currentFieldObj.has("search_required")) {
                        search_required = currentFieldObj.getString("search_required");
                    }
                    if (currentFieldObj.has("watermark")) {
                        watermark = currentFieldObj.getString("watermark");
                    }
                    if (currentFieldObj.has("save_required")) {
                        save_required = currentFieldObj.getString("save_required");
                    }
                    if (currentFieldObj.has("websave_required")) {
                        websave_required = currentFieldObj.getString("websave_required");
                    }
                    if (currentFieldObj.has("jfunction")) {
                        jfunction = currentFieldObj.getString("jfunction");
                    }
                    if (currentFieldObj.has("onchange")) {
                        onChange = FieldHelper.replaceUpdatetview(currentFieldObj.getString("onchange"));
                    }
                    if (currentFieldObj.has("onkeydown")) {
                        onkeyDown = currentFieldObj.getString("onkeydown");
                    }
                    if (currentFieldObj.has("default_value")) {
                        default_value = currentFieldObj.getString("default_value");
                    }
                    if (currentFieldObj.has("sql_value")) {
                        sql_value = currentFieldObj.getString("sql_value");
                    }
                    if (currentFieldObj.has("field_name")) {
                        field_name = currentFieldObj.getString("field_name");
                    }
                    if (currentFieldObj.has("relation")) {
                        relation = currentFieldObj.getString("relation");
                    }
                    if (currentFieldObj.has("type")) {
                        type = currentFieldObj.getString("type");
                    }
                    if (currentFieldObj.has("field_type")) {
                        field_type = currentFieldObj.getString("field_type");
                        field_typeCopy = currentFieldObj.getString("field_type");
                    }
                    if (currentFieldObj.has("states")) {
                        states = currentFieldObj.getString("states");
                        // a field bound to states is shown hidden and keeps its declared type as field type
                        if (!states.isEmpty()) {
                            field_type = type;
                            type = "hidden";
                        }
                    }
                    if (currentFieldObj.has("relation_field")) {
                        relation_field = currentFieldObj.getString("relation_field");
                    }
                    if (currentFieldObj.has("jidlist")) {
                        jList = currentFieldObj.getString("jidlist");
                    }
                    if (currentFieldObj.has("name")) {
                        name = currentFieldObj.getString("name");
                    }
                    if (currentFieldObj.has("width")) {
                        width = currentFieldObj.getString("width");
                    }
                    List<OptionModel> optionsArrayList = new ArrayList<>();
                    String options = "";
                    if (currentFieldObj.has("options")) {
                        options = currentFieldObj.getString("options");
                        if (!options.isEmpty() && !options.equals("")) {
                            // Example: options {"a":"Alpha","b":"Beta"} split on commas into
                            // {"a":"Alpha" and "b":"Beta"}, each piece splits on the colon, and
                            // quotes and braces are stripped, giving a/Alpha and b/Beta; a blank
                            // option then goes in front. A label containing a comma or colon is
                            // cut short, and a piece with no colon throws
                            // ArrayIndexOutOfBoundsException.
                            String[] optionsArray = options.split(",");
                            if (optionsArray.length > 0) {
                                for (int k = 0; k < optionsArray.length; k++) {
                                    String key = "";
                                    String label = "";
                                    String keyValue[] = optionsArray[k].split(":");
                                    key = keyValue[0];
                                    label = keyValue[1];
                                    key = key.trim().replaceAll("[\"\\{\\}]", "");
                                    label = label.trim().replaceAll("[\"\\{\\}]", "");
                                    optionModel = new OptionModel(key, label);
                                    optionsArrayList.add(optionModel);
                                }
                                optionModel = new OptionModel("", "");
                                optionsArrayList.add(0, optionModel);
                            }
                        }
                    }
                    // Matched against the whole lowercased default: "sql${self}" or "$username"
                    // adds the signed-in user name as both key and label, after the blank option
                    // when there is one.
                    if (default_value.toLowerCase().matches("sql\\$\\{self\\}|\\$username")) {
                        optionModel = new OptionModel(sharedPrefManager.getUserName(), sharedPrefManager.getUserName());
                        optionsArrayList.add(optionModel);
                    }

                    if (currentFieldObj.has("search_required")) {
                        search_required = currentFieldObj.getString("search_required");
                    }
                    if (currentFieldObj.has("vlistrelationids")) {
                        vlistRelationIds = currentFieldObj.getString("vlistrelationids");
                    }
                    if (currentFieldObj.has("vlistdefaultids")) {
                        vlistDefaultIds = currentFieldObj.getString("vlistdefaultids");
                    }
                    if (currentFieldObj.has("id")) {
                        id = currentFieldObj.getString("id");
                    }
                    if (currentFieldObj.has("placeholder")) {
                        placeholder = currentFieldObj.getString("placeholder");
                    }
                    if (currentFieldObj.has("value")) {
                        // Defaults are matched case-sensitively and only when the entry has a
                        // value key: "${today}" or "field${today}" becomes the current date as
                        // yyyy-MM-dd, "${now}" or "field${now}" adds HH:mm, and anything else
                        // keeps the supplied value.
                        if (default_value.matches("\\$\\{today\\}|field\\$\\{today\\}")) {
                            value = DateUtil.getCurrentDate("yyyy-MM-dd");
                        } else if (default_value.matches("\\$\\{now\\}|field\\$\\{now\\}")) {
                            value = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
                        } else {
                            value = currentFieldObj.getString("value");
                        }
                    }
                    if (currentFieldObj.has("onclicksummary")) {
                        onClickSummary = currentFieldObj.getString("onclicksummary");
                    }
                    if (currentFieldObj.has("onclickvlist")) {
                        onClickVList = currentFieldObj.getString("onclickvlist");
                    }
                    if (currentFieldObj.has("newrecord")) {
                        new_record = currentFieldObj.getString("newrecord");
                    }
                    if (currentFieldObj.has("onclickrightbutton")) {
                        onClickRightButton = currentFieldObj.getString("onclickrightbutton");
                    }
                    List<Field> dListArrayList = new ArrayList<>();
                    List<DList> dListList = new ArrayList<>();
                    //making dynamic dlist array list
                    if (currentFieldObj.has("dlistfields")) {
                        JSONArray dlistFields = currentFieldObj.getJSONArray("dlistfields");
                        for (int j = 0; j < dlistFields.length(); j++) {
                            JSONObject dlistField = dlistFields.getJSONObject(j);
                            // A hidden serial column with value "0" is put first, named from the
                            // field id with "field" replaced by "fieldid": id "field500" gives
                            // "fieldid500_0". An empty dlistfields array gets no serial column.
                            if (j == 0) {
                                DList dList = new DList();
                                String srId = id.replace("field", "fieldid") + "_" + 0;
                                dList.setName(srId);
                                dList.setFieldName(srId);
                                dList.setSrNo(0);
                                dList.setId(srId);
                                dList.setType("hidden");
                                dList.setValue("0");
                                dList.setFieldName(srId);
                                dListList.add(dList);
                            }
                            DList dList = new DList();
                            if (dlistField.has("dropdownclick")) {
                                dList.setDropDownClick(dlistField.getString("dropdownclick"));
                            }
                            List<OptionModel> dOptionsArrayList = new ArrayList<>();
                            String dOptions = "";
                            if (dlistField.has("options")) {
                                dOptions = dlistField.getString("options");
                                if (!dOptions.isEmpty()) {
                                    Log.e("dOptions = ", dOptions);
                                    String[] dOptionsArray = dOptions.split(",");
                                    if (dOptionsArray.length > 0) {
                                        for (int ii = 0; ii < dOptionsArray.length; ii++) {
                                            String key = "";
                                            String label = "";
                                            String keyValue[] = dOptionsArray[ii].split(":");
                                            key = keyValue[0];
                                            label = keyValue[1];
                                            key = key.trim().replaceAll("[\"\\{\\}]", "");
                                            label = label.trim().replaceAll("[\"\\{\\}]", "");
                                            optionModel = new OptionModel(key, label);
                                            dOptionsArrayList.add(optionModel);
                                        }
                                        optionModel = new OptionModel("", "");
                                        dOptionsArrayList.add(0, optionModel);
                                    }
                                }
                                dList.setOptionsArrayList(dOptionsArrayList);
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
                                // Column ids containing dlistsumfunctions, in any case, add their
                                // non-empty value to dlistsumfunctionsSet; such a column must also
                                // have a value key, or getString throws.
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
                                String columnStates = dlistField.getString("states");
                                // A column whose states text starts with a lowercase "s" is forced
                                // hidden, overriding any type set above, while its states are
                                // still stored.
                                if (columnStates.startsWith("s")) {
                                    dList.setType("hidden");
                                }
                                dList.setStates(dlistField.getString("states"));
                            }
                            dListList.add(dList);
                        }
                    }
                    // DLIST fields are grouped: the first one creates a wrapper row of type DLIST
                    // whose dlist array holds it, and each later DLIST field is added to that
                    // wrapper's array instead of becoming a row. A DLIST field without dlistfields
                    // is not added anywhere.
                    if (field_type.equalsIgnoreCase("DLIST")) {
                        if (currentFieldObj.has("dlistfields")) {
                            field = new Field(watermark, showFieldName, save_required, jfunction, onChange, onkeyDown, default_value, type, sql_value, field_name, relation, states, relation_field, onClickVList, jList, name, width, search_required, id, placeholder, value, field_type, onClickSummary, options, new_record, dListList, optionsArrayList, "", "", field_typeCopy, "", "");


                            dListArrayList.add(field);
                            Field dListField = new Field(watermark, showFieldName, save_required, jfunction, "", onkeyDown, default_value, "DLIST", sql_value, field_name, relation, "", relation_field, onClickVList, jList, "", search_required, "", placeholder, value, field_type, onClickSummary, new_record, dListArrayList, onClickRightButton, websave_required, field_typeCopy);

                            int dListArrayPosition = getDListArray();
                            if (dListArrayPosition != -1) {
                                formArrayList.get(dListArrayPosition).getdListArray().add(field);

                            } else {
                                formArrayList.add(dListField);
                            }
                        }
                    } else {
                        field = new Field(watermark, showFieldName, save_required, jfunction, onChange, onkeyDown, default_value, type, sql_value, field_name, relation, states, relation_field, onClickVList, jList, name, width, search_required, id, placeholder, value, field_type, onClickSummary, new_record, options, dListList, optionsArrayList, onClickRightButton, websave_required, field_typeCopy, vlistRelationIds, vlistDefaultIds);

                        formArrayList.add(field);

                    }
                } else {
                    // Short entries carry form metadata; the one whose id lowercases to "formid"
                    // also sets formId and stores it in shared preferences.
                    String showFieldName = "";
                    String name = "";
                    String id = "";
                    String type = "";
                    String value = "";

                    if (currentFieldObj.has("showfieldname")) {
                        showFieldName = currentFieldObj.getString("showfieldname");
                    }
                    if (currentFieldObj.has("name")) {
                        name = currentFieldObj.getString("name");
                    }
                    if (currentFieldObj.has("id")) {
                        id = currentFieldObj.getString("id");
                    }
                    if (currentFieldObj.has("type")) {
                        type = currentFieldObj.getString("type");
                    }
                    if (currentFieldObj.has("value")) {
                        if (id.toLowerCase().equals("formid")) {
                            formId = currentFieldObj.getString("value");
                            sharedPrefManager.setFormId(formId);
                        }
                        value = currentFieldObj.getString("value");
                    }
                    additionalFieldDataList.add(new Field(showFieldName, name, id, type, value));
                }
                // Both lines sit inside the loop, so the dlist position is recomputed and a new
                // adapter attached after each entry; the last pass leaves the adapter over the
                // complete list.
                dlistArrayPosition = getDListArray();
                setAdapter();
            }
            // Buttons are set against the current RECORD_ID here, where formData passes "0".
            showDynamicButtons(RECORD_ID, false);
        } catch (JSONException e) {
            e.printStackTrace();
            setAdapter();
        }
    }


    /**
     * Builds the sign-up rows in code instead of from JSON: six required text fields and one
     * hidden field whose value is "tenant". Arguments follow the parameter order of the
     * 27-argument Field constructor used for the DLIST wrapper in formData: third is
     * save_required, eighth type, tenth field_name, eighteenth id, twentieth value, twenty-first
     * field_type, twenty-fourth the dlist children (null here) and twenty-seventh the field type
     * copy.
     */
    private void buildStaticForm() {
        try {
            // 1. Client Name
            Field clientNameField = new Field(
                    "",
                    "Client Name",
                    "TRUE",
                    "",
                    "",
                    "",
                    "",
                    "text",
                    "",
                    "Client Name",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field32133",
                    "",
                    "",
                    "text",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(clientNameField);

            // 2. Mobile Number
            Field mobileField = new Field(
                    "",
                    "Mobile Number",
                    "TRUE",
                    "",
                    "",
                    "",
                    "",
                    "text",
                    "",
                    "Mobile Number",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field1234",
                    "",
                    "",
                    "text",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(mobileField);

            // 3. Email
            Field emailField = new Field(
                    "",
                    "Email",
                    "TRUE",
                    "",
                    "",
                    "",
                    "",
                    "text",
                    "",
                    "Email",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field32139",
                    "",
                    "",
                    "text",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(emailField);

            // 4. Address
            Field addressField = new Field(
                    "",
                    "Address",
                    "TRUE",
                    "",
                    "",
                    "",
                    "",
                    "text",
                    "",
                    "Address",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field32134",
                    "",
                    "",
                    "text",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(addressField);

            // 5. Aadhaar Number
            Field aadhaarField = new Field(
                    "",
                    "Aadhaar Number",
                    "TRUE",
                    "",
                    "",
                    "",
                    "",
                    "text",
                    "",
                    "Aadhaar Number",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field50532",
                    "",
                    "",
                    "text",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(aadhaarField);

            // 6. PAN Number
            Field panField = new Field(
                    "",
                    "PAN Number",
                    "TRUE",
                    "",
                    "",
                    "",
                    "",
                    "text",
                    "",
                    "PAN Number",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field32140",
                    "",
                    "",
                    "text",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(panField);

            // 7. Hidden field - Client Type: Tenant
            Field clientTypeField = new Field(
                    "",
                    "Client Type",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "hidden",
                    "",
                    "Client Type",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "field46816",
                    "",
                    "tenant",
                    "hidden",
                    "",
                    "",
                    null,
                    "",
                    "",
                    "text"
            );
            formArrayList.add(clientTypeField);

            // The adapter is attached once all seven rows are in, and the buttons are set against
            // the current RECORD_ID.
            setAdapter();
            showDynamicButtons(RECORD_ID, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Example: a wrapper row at index 3 holding two DLIST children returns 3; a form with no DLIST
     * field returns -1, which dlistArrayPosition then holds.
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
     * Main rendering path. The asset JSON is first written to the database under chartId, updating
     * an existing entry or inserting one with the argument title, then read back and parsed, so
     * the asset replaces any earlier cached definition. Rows are then built much as in
     * buildFormUI, but without its default-value expansion.
     */
    public void formData(String chartId) {
        try {
            String json = this.json;
            if (dbManager != null) {
                boolean isFormExists = dbManager.checkIfFormExists(Integer.parseInt(chartId));
                if (isFormExists) {
                    dbManager.updateForm(Integer.parseInt(chartId), json);
                } else {
                    dbManager.insertForm(Integer.parseInt(chartId), formmTitle, json);
                }
            }

            Field field = null;
            OptionModel optionModel = null;
            // Without a database the text is empty and parsing throws into the catch at the end.
            if (dbManager != null) {
                json = dbManager.getFormJson(Integer.parseInt(chartId));
            } else {
                json = "";
            }
            JSONObject jsonChart = new JSONObject(json);
            JSONObject object = jsonChart.getJSONObject("json");

            JSONArray fieldsArray = null;
            // A definition with no fields array stops the shimmer, shows a toast and returns
            // before any adapter exists.
            if (object.has("fields")) {
                fieldsArray = object.getJSONArray("fields");

            } else {
                shimmerFrameLayout.stopShimmerAnimation();
                shimmerFrameLayout.setVisibility(View.GONE);
                ToastUtil.showToastMessage("Filed Response Missing", getActivity());
                return;
            }
            // Same "-->" split as buildFormUI; a title without it throws
            // ArrayIndexOutOfBoundsException, which the catch here absorbs, leaving the shimmer
            // on.
            String title = jsonChart.getString("charttitle");
            String[] titles = title.split("-->");
            formmTitle = titles[1];
            System.out.println(titles[1]);
            setTitle(formmTitle);
            String formSave = "";
            String saveCheckNames = "";
            if (object.has("formsavecheck")) {
                formSave = object.getString("formsavecheck");

            }
            if (object.has("formsavechecknames")) {
                saveCheckNames = object.getString("formsavechecknames");

            }
            form = new Form(object.getString("enctype"), object.getString("data-title"), object.getString("form-method"), object.getString("form-id"), object.getString("id"), object.getString("form-save"), formSave, saveCheckNames);

            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject currentFieldObj = fieldsArray.getJSONObject(i);
                // Same split as buildFormUI: more than five keys makes a row, fewer go to
                // additionalFieldDataList.
                if (currentFieldObj.length() > 5) {
                    String showFieldName = "";
                    String search_required = "";
                    String watermark = "";
                    String save_required = "";
                    String websave_required = "";
                    String jfunction = "";
                    String onChange = "";
                    String onkeyDown = "";
                    String default_value = "";
                    String sql_value = "";
                    String field_name = "";
                    String relation = "";
                    String relation_field = "";
                    String dataType = "";
                    String fieldType = "";
                    String name = "";
                    String width = "";
                    String id = "";
                    String placeholder = "";
                    String onClickVlist = "";
                    String onclickSummary = "";
                    String onClickRightButton = "";
                    String value = "";
                    String states = "";
                    String vListId = "";
                    String vDefaultIds = "";
                    String newRecord = "";
                    String jList = "";
                    if (currentFieldObj.has("showfieldname")) {
                        if (!currentFieldObj.getString("showfieldname").equals("")) {
                            showFieldName = currentFieldObj.getString("showfieldname");

                        }

                    }
                    if (currentFieldObj.has("field_name")) {
                        if (currentFieldObj.getString("field_name") != "") {
                            field_name = currentFieldObj.getString("field_name");

                        }

                    }
                    if (currentFieldObj.has("type")) {
                        if (currentFieldObj.getString("type") != "") {
                            dataType = currentFieldObj.getString("type");

                        }
                    }
                    if (currentFieldObj.has("field_type")) {
                        if (currentFieldObj.getString("field_type") != "") {
                            fieldType = currentFieldObj.getString("field_type");

                        }
                    }

                    if (currentFieldObj.has("onclickrightbutton")) {
                        onClickRightButton = currentFieldObj.getString("onclickrightbutton");
                    }
                    if (currentFieldObj.has("onchange")) {
                        onChange = FieldHelper.replaceUpdatetview(currentFieldObj.getString("onchange"));
                    }
                    if (currentFieldObj.has("id")) {
                        id = currentFieldObj.getString("id");
                    }
                    if (currentFieldObj.has("value")) {
                        value = currentFieldObj.getString("value");
                    }
                    if (currentFieldObj.has("save_required")) {
                        save_required = currentFieldObj.getString("save_required");
                    }
                    if (currentFieldObj.has("websave_required")) {
                        websave_required = currentFieldObj.getString("websave_required");
                    }
                    if (currentFieldObj.has("jfunction")) {
                        jfunction = currentFieldObj.getString("jfunction");
                    }
                    if (currentFieldObj.has("onkeydown")) {
                        onkeyDown = currentFieldObj.getString("onkeydown");
                    }
                    if (currentFieldObj.has("default_value")) {
                        default_value = currentFieldObj.getString("default_value");
                    }
                    if (currentFieldObj.has("sql_value")) {
                        sql_value = currentFieldObj.getString("sql_value");
                    }
                    if (currentFieldObj.has("relation")) {
                        relation = currentFieldObj.getString("relation");
                    }
                    if (currentFieldObj.has("states")) {
                        states = currentFieldObj.getString("states");
                        // a field bound to states is shown hidden and keeps its declared type as field type
                        if (!states.isEmpty()) {
                            fieldType = dataType;
                            dataType = "hidden";
                        }
                    }
                    if (currentFieldObj.has("relation_field")) {
                        relation_field = currentFieldObj.getString("relation_field");
                    }
                    if (currentFieldObj.has("jidlist")) {
                        jList = currentFieldObj.getString("jidlist");
                    }
                    if (currentFieldObj.has("name")) {
                        name = currentFieldObj.getString("name");
                    }
                    if (currentFieldObj.has("width")) {
                        width = currentFieldObj.getString("width");
                    }
                    if (currentFieldObj.has("search_required")) {
                        search_required = currentFieldObj.getString("search_required");
                    }
                    if (currentFieldObj.has("vlistrelationids")) {
                        vListId = currentFieldObj.getString("vlistrelationids");
                    }
                    if (currentFieldObj.has("vlistdefaultids")) {
                        vDefaultIds = currentFieldObj.getString("vlistdefaultids");
                    }
                    if (currentFieldObj.has("placeholder")) {
                        placeholder = currentFieldObj.getString("placeholder");
                    }
                    if (currentFieldObj.has("onclickvlist")) {
                        onClickVlist = currentFieldObj.getString("onclickvlist");
                    }
                    if (currentFieldObj.has("onclicksummary")) {
                        onclickSummary = currentFieldObj.getString("onclicksummary");
                    }
                    if (currentFieldObj.has("onclickvlist")) {
                        onClickVlist = currentFieldObj.getString("onclickvlist");
                    }
                    if (currentFieldObj.has("newrecord")) {
                        newRecord = currentFieldObj.getString("newrecord");
                    }
                    if (currentFieldObj.has("watermark")) {
                        watermark = currentFieldObj.getString("watermark");
                    }
                    List<OptionModel> optionsArrayList = new ArrayList<>();
                    String options = "";
                    if (currentFieldObj.has("options")) {
                        options = currentFieldObj.getString("options");
                        if (!options.isEmpty() && !options.equals("")) {
                            // Same key:label parsing as buildFormUI, with a blank option inserted
                            // first.
                            String[] optionsArray = options.split(",");
                            if (optionsArray.length > 0) {
                                for (int k = 0; k < optionsArray.length; k++) {
                                    String key = "";
                                    String label = "";
                                    String keyValue[] = optionsArray[k].split(":");
                                    key = keyValue[0];
                                    label = keyValue[1];
                                    key = key.trim().replaceAll("[\"\\{\\}]", "");
                                    label = label.trim().replaceAll("[\"\\{\\}]", "");
                                    optionModel = new OptionModel(key, label);
                                    optionsArrayList.add(optionModel);
                                }
                                optionModel = new OptionModel("", "");
                                optionsArrayList.add(0, optionModel);
                            }
                        }
                    }
                    List<Field> dListArrayList = new ArrayList<>();
                    List<DList> dListList = new ArrayList<>();
                    //making dynamic dlist array list
                    if (currentFieldObj.has("dlistfields")) {
                        JSONArray dlistFields = currentFieldObj.getJSONArray("dlistfields");
                        for (int j = 0; j < dlistFields.length(); j++) {
                            JSONObject dlistField = dlistFields.getJSONObject(j);
                            // Same hidden serial column as in buildFormUI: id "field500" gives
                            // "fieldid500_0".
                            if (j == 0) {
                                DList dList = new DList();
                                String srId = id.replace("field", "fieldid") + "_" + 0;
                                dList.setName(srId);
                                dList.setFieldName(srId);
                                dList.setSrNo(0);
                                dList.setId(srId);
                                dList.setType("hidden");
                                dList.setValue("0");
                                dList.setFieldName(srId);
                                dListList.add(dList);
                            }
                            System.out.println(dListList.size() + "dlistField size");
                            DList dList = new DList();
                            if (dlistField.has("dropdownclick")) {
                                dList.setDropDownClick(dlistField.getString("dropdownclick"));
                            }
                            List<OptionModel> dOptionsArrayList = new ArrayList<>();
                            String dOptions = "";
                            if (dlistField.has("options")) {
                                dOptions = dlistField.getString("options");
                                if (!dOptions.isEmpty()) {
                                    Log.e("dOptions = ", dOptions);
                                    String[] dOptionsArray = dOptions.split(",");
                                    if (dOptionsArray.length > 0) {
                                        for (int ii = 0; ii < dOptionsArray.length; ii++) {
                                            String key = "";
                                            String label = "";
                                            String keyValue[] = dOptionsArray[ii].split(":");
                                            key = keyValue[0];
                                            label = keyValue[1];
                                            key = key.trim().replaceAll("[\"\\{\\}]", "");
                                            label = label.trim().replaceAll("[\"\\{\\}]", "");
                                            optionModel = new OptionModel(key, label);
                                            dOptionsArrayList.add(optionModel);
                                        }
                                        optionModel = new OptionModel("", "");
                                        dOptionsArrayList.add(0, optionModel);
                                    }
                                }
                                dList.setOptionsArrayList(dOptionsArrayList);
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
                            // Unlike buildFormUI, dlistsumfunctions columns are not collected
                            // here.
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
                            if (dlistField.has("states")) {
                                String columnStates = dlistField.getString("states");
                                if (columnStates.startsWith("s")) {
                                    dList.setType("hidden");
                                }
                                dList.setStates(dlistField.getString("states"));
                            }
                            dListList.add(dList);
                        }
                    }

                    // Same grouping as buildFormUI: one DLIST wrapper row holds every DLIST field.
                    if (fieldType.equalsIgnoreCase("DLIST")) {

                        if (currentFieldObj.has("dlistfields")) {
                            field = new Field(watermark, showFieldName, save_required, jfunction, onChange, onkeyDown, default_value, dataType, sql_value, field_name, relation, states, relation_field, onClickVlist, jList, name, width, search_required, id, placeholder, value, fieldType, onclickSummary, options, newRecord, dListList, optionsArrayList, "", "", fieldType, "", "");
                            dListArrayList.add(field);
                            Field dListField = new Field(watermark, showFieldName, save_required, jfunction, "", onkeyDown, default_value, "DLIST", sql_value, field_name, relation, "", relation_field, onClickVlist, jList, "", search_required, "", placeholder, value, fieldType, onclickSummary, newRecord, dListArrayList, onClickRightButton, websave_required, fieldType);

                            int dListArrayPosition = getDListArray();
                            if (dListArrayPosition != -1) {
                                formArrayList.get(dListArrayPosition).getdListArray().add(field);

                            } else {
                                formArrayList.add(dListField);
                            }
                        }
                    } else {
                        // Plain rows are built with setters, so only the properties set below
                        // reach them; name, width, default_value, placeholder and states read
                        // above do not reach a plain row.
                        Field plainField = new Field();
                        plainField.setShowfieldname(showFieldName);
                        plainField.setField_name(field_name);
                        plainField.setType(dataType);
                        plainField.setOnclickrightbutton(onClickRightButton);
                        plainField.setField_type(fieldType);
                        plainField.setOnChange(onChange);
                        plainField.setId(id);
                        plainField.setWatermark(watermark);
                        plainField.setSaveRequired(save_required);
                        plainField.setValue(value);
                        plainField.setSaveRequired(save_required);
                        plainField.setWebSaveRequired(websave_required);
                        plainField.setOptionsArrayList(optionsArrayList);
                        plainField.setRelation(relation);
                        plainField.setOnClickVList(onClickVlist);
                        plainField.setOnclicksummary(onclickSummary);
                        formArrayList.add(plainField);
                    }
                } else {
                    // Metadata entries; the formid handling matches buildFormUI.
                    String showFieldName = "";
                    String name = "";
                    String id = "";
                    String type = "";
                    String value = "";

                    if (currentFieldObj.has("showfieldname")) {
                        showFieldName = currentFieldObj.getString("showfieldname");
                    }
                    if (currentFieldObj.has("name")) {
                        name = currentFieldObj.getString("name");
                    }
                    if (currentFieldObj.has("id")) {
                        id = currentFieldObj.getString("id");
                    }
                    if (currentFieldObj.has("type")) {
                        type = currentFieldObj.getString("type");
                    }
                    if (currentFieldObj.has("value")) {
                        if (id.toLowerCase().equals("formid")) {
                            formId = currentFieldObj.getString("value");
                            sharedPrefManager.setFormId(formId);
                        }
                        value = currentFieldObj.getString("value");
                    }
                    additionalFieldDataList.add(new Field(showFieldName, name, id, type, value));
                }
            }
            System.out.println("Form Data" + formArrayList.toString());
            // The adapter is built once, after all fields have been parsed and the dlist position
            // found.
            dlistArrayPosition = getDListArray();
            setAdapter();
            // Buttons start against record id "0", the new-record value.
            showDynamicButtons("0", false);
            // The shimmer stops only on success. An exception (a missing asset, a non-numeric
            // chartId) leaves it running and no adapter is set.
            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Giving the helper mResponseInterface routes any save it performs through onSuccessResponse,
     * the same path as a save from the status sheet.
     */
    private void initDynamicHelper(View view) {
        dynamicButtonHelper = new DynamicButtonHelper(getActivity(), mResponseInterface);
        dynamicButtonHelper.setVlist(false);
    }

    /**
     * Called from onChangeState before a refetch. Every row's value is blanked, the DLIST
     * wrapper's included, and each DLIST child's item list is emptied; then all stored dlist rows
     * are deleted and the adapter refreshed. adapter and dbManager must both be non-null here.
     */
    public void clearFields()
    {
        for (int i = 0; i < formArrayList.size(); i++) {
            formArrayList.get(i).setValue("");
            if (i == dlistArrayPosition) {
                List<Field> dListField = formArrayList.get(i).getdListArray();
                for (int j = 0; j < dListField.size(); j++) {
                    List<DListItem> dListItemList = dListField.get(j).getDListItemList();
                    dListItemList.clear();
                }
            }
        }
        dbManager.deleteDList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Change animations are off so notifyItemChanged, sent after each value update, redraws the
     * row in place instead of cross-fading it.
     */
    public void initRecyclerView(View view) {
        recyclerviewForm = view.findViewById(R.id.rv_form_filed);
        RecyclerView.ItemAnimator itemAnimator = recyclerviewForm.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        recyclerviewForm.setLayoutManager(manager);
    }


    /**
     * A new adapter replaces the static one on each call, with this fragment as both its field
     * listener and its date-picker listener. functionHelper is given the current lists and dlist
     * position here, which evaluateSQL and fn rely on.
     */
    public void setAdapter() {
        adapter = new FormFragmentAdapter(formArrayList, getActivity(), this, this, RECORD_ID);
        recyclerviewForm.setAdapter(adapter);
        functionHelper.setAdditionalFieldDataList(additionalFieldDataList);
        functionHelper.setFieldsList(formArrayList);
        functionHelper.setDlistArrayPosition(dlistArrayPosition);
    }

    /**
     * Sends a GET to urlWithParams and copies the JSON reply into the form. A null, empty or
     * non-URL string is only logged, and offline only a toast is shown.
     */
    private void callAPI(String urlWithParams, boolean calledFromOnLoad) {
        Log.i(DEBUG_TAG, "callAPI URL === " + urlWithParams);
        if (urlWithParams != null && !urlWithParams.isEmpty()) {
            //checking if url is correct
            boolean urlStatus = Patterns.WEB_URL.matcher(urlWithParams).matches();
            if (urlStatus) {
                if (NetworkUtil.isNetworkOnline(getActivity())) {
                    callProgressDailog();
                    Log.v(DEBUG_TAG, "Array RESPONSE === " + formArrayList.toArray().toString());
                    Log.i(DEBUG_TAG, "callAPI URL === " + urlWithParams);

                    // A fresh queue per call, stopped as soon as its one reply or error arrives.
                    final RequestQueue queue = Volley.newRequestQueue(getActivity());
                    StringRequest postRequest = new StringRequest(Request.Method.GET, urlWithParams, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue.stop();
                            try {
                                Log.v(DEBUG_TAG, "callAPI RESPONSE === " + response);
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.length() != 0) {
                                    System.out.println("Line 1753" + formArrayList.size());
                                    if (formArrayList != null) {
                                        // Each top-level key equal to a row id sets that row's
                                        // value and refreshes just that row. Values must be JSON
                                        // strings; any other type throws ClassCastException,
                                        // caught below.
                                        for (int i = 0; i < jsonObject.names().length(); i++) {
                                            for (int j = 0; j < formArrayList.size(); j++) {
                                                Field currentField = formArrayList.get(j);
                                                if (currentField.getId().equals(jsonObject.names().getString(i))) {

                                                    String value = (String) jsonObject.get(jsonObject.names().getString(i).trim());
                                                    // Values containing "< select >" are cleaned: "<
                                                    // select >Red#Red" loses "select", <, >, : and # and
                                                    // trims to "RedRed", and halves that are equal
                                                    // collapse, giving "Red". Unequal halves, which
                                                    // includes any odd length, keep the whole cleaned
                                                    // text.
                                                    if (value.contains("< select >")) {
                                                        value = value.replaceAll("select|\\<|\\:|\\#|\\>", "");
                                                        value = value.trim();
                                                        int length = value.length();
                                                        int halfLength = length / 2;
                                                        String firstHalf = value.substring(0, halfLength);
                                                        String secondHalf = value.substring(halfLength, length);
                                                        if (firstHalf.equals(secondHalf)) {
                                                            value = firstHalf;
                                                        }
                                                    }
                                                    currentField.setValue(value);
                                                    notifyAdapter(j);
                                                }
                                            }

                                        }
                                        // filldlistvalues holds one entry per dlist: its id names
                                        // the row group as "field" plus that id, rows gives the
                                        // row count, and values holds the cell data.
                                        if (jsonObject.has("filldlistvalues")) {
                                            JSONArray filldlistvalues = jsonObject.getJSONArray("filldlistvalues");
                                            int rows = 0;
                                            String dlistId = "";
                                            String fid = "";
                                            for (int i = 0; i < filldlistvalues.length(); i++) {
                                                JSONObject dlistEntry = filldlistvalues.getJSONObject(i);
                                                dlistId = dlistEntry.getString("id");
                                                fid = "field" + dlistId;
                                                // If rows is not a number, the value from the
                                                // previous entry stays, or 0 for the first entry.
                                                try {
                                                    rows = Integer.parseInt(dlistEntry.getString("rows"));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                // keys look like field32160_1_1
                                                JSONObject values = dlistEntry.getJSONObject("values");
                                                functionHelper.onLoadChangeIds("");
                                                if (rows != 0) {
                                                    // Rows are capped at 25, so a reply of 40 inserts
                                                    // 25. Old rows for that field id are deleted first
                                                    // so the new ones replace them.
                                                    if(rows>25){
                                                        rows=25;
                                                    }
                                                    if (dbManager != null) {
                                                        dbManager.deleteDListWithFieldId(fid, true);
                                                    }

                                                    FetchRecordHelper fetchRecordHelper = new FetchRecordHelper(getActivity(), null);
                                                    fetchRecordHelper.setFieldsList(formArrayList);
                                                    fetchRecordHelper.setDlistArrayPosition(dlistArrayPosition);
                                                    fetchRecordHelper.setAdditionalFieldDataList(additionalFieldDataList);
                                                    fetchRecordHelper.insertDListRows(dbManager, fid, rows, values);
                                                }
                                            }
                                            // Runs once after the loop with the last entry's id
                                            // and rows: with entries 10 and 20, only "field20" is
                                            // recounted from the database and passed to
                                            // updateContentRows.
                                            if (rows != 0) {
                                                int max = dbManager.getDlistRowsCount("field" + dlistId);
                                                DListFieldHelper dListFieldHelper = new DListFieldHelper();
                                                dListFieldHelper.updateContentRows(dlistId, max);
                                            }
                                        }

                                    }

                                } else {
                                    Log.v(DEBUG_TAG, "Array RESPONSE === " + formArrayList.toArray().toString());
                                }
                                // The progress dialog from callProgressDailog is closed on
                                // success, on any exception while applying the reply, and in the
                                // error listener.
                                closeProgressDailog();
                            } catch (Exception e) {
                                e.printStackTrace();
                                closeProgressDailog();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue.stop();
                            closeProgressDailog();
                        }
                    });
                    queue.add(postRequest);
                } else {
                    ToastUtil.showToastMessage("Please check your internet connection and try again", getActivity());
                }
            } else {
                Log.e(DEBUG_TAG, "#line553-- BAD URL =" + urlWithParams);
            }
        } else {
            Log.e(DEBUG_TAG, "#line553-- BAD URL =" + urlWithParams);
        }

    }

    /**
     * Non-cancelable, and a new dialog each call; an earlier one still showing is dismissed first,
     * since closeProgressDailog dismisses only the latest one. It must only run after this has.
     */
    private void callProgressDailog() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void closeProgressDailog() {
        progressDialog.dismiss();
    }

    /**
     * Posts to the UI thread and then once more through a Handler created there, so the notify
     * runs after the UI thread's current work; the null test covers an adapter cleared by
     * onDestroyView in the meantime.
     */
    private void notifyAdapter(final int j) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    public void run() {
                        if (adapter != null)
                            adapter.notifyItemChanged(j);
                    }
                });
            }
        });
    }

    /**
     * Example: "evaluatefunction('field12','f1','true','c1'", as left after onChange splits on
     * ");", yields field12, f1, true and c1. Fewer than four comma parts throw
     * ArrayIndexOutOfBoundsException, which onChange's catch absorbs. methodType carries the
     * changed row's value.
     */
    public void evaluateFunction(String action, String methodType) {
        String fun = action.split("evaluatefunction")[1];
        String[] funSplit = fun.split(",");
        final String fieldId = funSplit[0].replaceAll("['\\(\\)]", "");
        final String functionList = funSplit[1].replaceAll("'", "");
        final String flag = funSplit[2].replaceAll("['\\(\\)]", "");
        final String jCodeList = funSplit[3].replaceAll("['\\(\\)]", "");

        // The helper runs on its own thread and is handed the adapter and lists so it can update
        // rows itself.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                EvaluateFunctionHelper evaluateFunctionHelper = new EvaluateFunctionHelper(getActivity());
                evaluateFunctionHelper.setDlistArrayPosition(dlistArrayPosition);
                evaluateFunctionHelper.setFieldsList(formArrayList);
                evaluateFunctionHelper.setAdditionalFieldDataList(additionalFieldDataList);
                evaluateFunctionHelper.setAdapter(adapter);
                evaluateFunctionHelper.evaluateFunction(fieldId, functionList, flag, jCodeList, methodType);

            }
        };
        Thread thread = new Thread(myRunnable);
        thread.start();

    }

    /**
     * Splits on "','" so commas inside the pattern survive, and only the first part loses
     * parentheses, keeping regex groups intact: "checkpattern('field7','^(a|b)$','msg','x'" gives
     * field7, ^(a|b)$, msg and x. The function reads the lists itself and returns the row index to
     * refresh, or -1.
     */
    public void checkPattern(String action, String value, int position) {
        String[] funSplit = action.split("checkpattern")[1].split("','");
        String first = funSplit[0].replaceAll("['\\(\\)]", "");
        String second = funSplit[1].replaceAll("'", "");
        String third = funSplit[2].replaceAll("'", "");
        String fourth = funSplit[3].replaceAll("'", "");
        Log.e("CHECKPATTERN", first + "@J@" + second + "@J@" + third + "@J@" + fourth);
        CheckPatternFunction checkPatternFunction = new CheckPatternFunction();
        checkPatternFunction.setFieldsList(formArrayList);
        checkPatternFunction.setAdditionalFieldDataList(additionalFieldDataList);
        int changedPosition = checkPatternFunction.checkPattern(first, second, third, fourth, false);
        if (changedPosition != -1) {
            notifyAdapter(changedPosition);
        }
    }

    /**
     * Example: "evaluatesql('field3','f2','1'" gives field3, f2 and 1. functionHelper gets the
     * current rows and builds the request URL, and callAPI applies the reply; a helper result that
     * is null or not a URL is only logged there.
     */
    public void evaluateSQL(String action, String methodType, int itemIndex, boolean flagCheck) {
        String fun = action.split("evaluatesql")[1];

        String[] funSplit = fun.split(",");
        String fieldId = funSplit[0].replaceAll("['\\(\\)]", "");
        String functionList = funSplit[1].replaceAll("'", "");
        String flag = funSplit[2].replaceAll("['\\(\\)]", "");
        functionHelper.setFieldsList(formArrayList);
        callAPI(functionHelper.evaluatesql(fieldId, functionList, flag, methodType, false), flagCheck);
    }

    @Override
    public void evaluateSqlWithPayload(int itemIndex, String methodType) {
    }

    /**
     * Splits on "fn", so the four arguments come from the text between the first "fn" and any
     * later one: "fn('name','field9','last','p1'" gives name, field9, last and p1. The URL also
     * carries formId, so it is built with an empty id until the formid entry has been parsed.
     */
    private void fn(String action, String methodType, int itemIndex) {
        String fun = action.split("fn")[1];
        String[] funSplit = fun.split(",");
        String fieldName = funSplit[0].replaceAll("['\\(\\)]", "");
        String fieldId = funSplit[1].replaceAll("'", "");
        String field_LastParamVal = funSplit[2].replaceAll("['\\(\\)]", "");
        String param_1 = funSplit[3].replaceAll("['\\(\\)]", "");

        String url = functionHelper.fn(formId, fieldName, fieldId, field_LastParamVal, param_1, methodType);
        callAPI(url, false);

    }

    @Override
    public void loadDatePicker(int position, String value) {
    }

    @Override
    public void loadCustomDateTimePicker(int position, String value) {
        // Every custom date-time request on this screen opens the custom picker for that row.
        displayCustomDateTimePicker(position);
    }

    @Override
    public void loadSpinner(int position, String value) {

    }

    @Override
    public void fetchRecord(int fieldPosition, String value, String payLoad) {
    }

    @Override
    public void pickFile(int position) {

    }

    @Override
    public void onKeyDown(int position, Field field) {

    }


    /**
     * Only the date part is stored, as dd/MM/yyyy: monthNumber counts from zero, so 2 becomes
     * "03", and a day of 7 becomes "07". The row is refreshed on the UI thread, then its onchange
     * script, if any, runs with the new text and an empty data type.
     */
    private void displayCustomDateTimePicker(final int position) {
        custom = new CustomDateTimePicker(getActivity(),
                new CustomDateTimePicker.ICustomDateTimeListener() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSet(Dialog dialog, Calendar calendarSelected,
                                      Date dateSelected, int year, String monthFullName,
                                      String monthShortName, int monthNumber, int date,
                                      String weekDayFullName, String weekDayShortName,
                                      int hour24, int hour12, int min, int sec,
                                      String AM_PM, long timeZoneOffset) {
                        String day = CustomDateTimePicker.pad(calendarSelected.get(Calendar.DATE));
                        String mnth = CustomDateTimePicker.pad(monthNumber + 1);
                        String hr = CustomDateTimePicker.pad(hour24);
                        String min1 = CustomDateTimePicker.pad(min);
                        String dateValue = day + "/" + mnth + "/" + year;
                        formArrayList.get(position).setValue(dateValue);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyItemChanged(position);
                                }
                            });
                        }
                        String onChange = formArrayList.get(position).getOnChange();
                        if (!onChange.isEmpty()) {
                            onChange(position, onChange, dateValue, "");
                            checkHideShow(onChange);
                        }

                    }
                });
        // Opens in 24-hour mode, preset to the current moment.
        custom.set24HourFormat(true);
        custom.setDate(Calendar.getInstance());
        custom.showDialog();
    }

    /**
     * CheckRepeatHelper builds a request from the onchange text and the current lists; an empty
     * result sends nothing, and the fetch reports through mResponseInterface.
     */
    private void checkRepeats(String onChange) {
        CheckRepeatHelper checkRepeatHelper = new CheckRepeatHelper(getActivity(), formId);
        checkRepeatHelper.setFieldsList(formArrayList);
        checkRepeatHelper.setAdditionalFieldDataList(additionalFieldDataList);
        String urlWithParams = checkRepeatHelper.splitCheckRepeats(onChange);
        if (fetchCounter >= 0 && !urlWithParams.equals("")) {
            FetchCheckRepeatDataHelper fetchCheckRepeatDataHelper = new FetchCheckRepeatDataHelper(getActivity(), mResponseInterface);
            fetchCheckRepeatDataHelper.setAdditionalFieldDataList(additionalFieldDataList);
            fetchCheckRepeatDataHelper.setFieldsList(formArrayList);
            fetchCheckRepeatDataHelper.callFetchCheckRepeatData(urlWithParams);
        }
    }

    /**
     * Only the first argument is used: "clearfieldids('field4'" becomes field4, with quotes,
     * parentheses and semicolons removed.
     */
    private void clearFieldIds(String clearFieldIds) {
        System.out.println("Clear field function with fun string " + clearFieldIds);
        String fun = clearFieldIds.split("clearfieldids")[1];
        String[] funSplit = fun.split(",");
        String fieldId = funSplit[0].replaceAll("['\\(\\);]", "");
        clearfieldids(fieldId);
    }

    /**
     * Blanks every row whose id equals fieldId; no adapter notification is made here.
     */
    private void clearfieldids(String fieldId) {
        for (int i = 0; i < formArrayList.size(); i++) {
            if (fieldId.equals(formArrayList.get(i).getId())) {
                formArrayList.get(i).setValue("");
            }
        }
    }

    /**
     * The second argument, read into a local formId that hides the field of the same name, is
     * passed with the row and value to fetchRecord.
     */
    private void splitCheckUnique(int lastIndex, String onChange, String value) {
        if (!onChange.isEmpty()) {
            String[] checkUniqueStringArray = onChange.split("checkunique")[1].split(",");
            String functionName = checkUniqueStringArray[0].replaceAll("['\\(\\)]", "");
            String formId = checkUniqueStringArray[1].replaceAll("'", "");
            fetchRecord(lastIndex, value, formId);
        }
    }

    /**
     * Takes three arguments, the first and third stripped of quotes and parentheses, and hands
     * them with the new value and row to DateRangeFunction, which also gets the adapter and the
     * rows.
     */
    private void splitDateRange(int position, String onChange, String onChangeValue) {
        if (!onChange.isEmpty()) {
            String[] dateRangeStringArray = onChange.split("daterange")[1].split(",");
            String first = dateRangeStringArray[0].replaceAll("['\\(\\)]", "");
            String second = dateRangeStringArray[1].replaceAll("'", "");
            String third = dateRangeStringArray[2].replaceAll("['\\(\\)]", "");
            DateRangeFunction dateRangeFunction = new DateRangeFunction(getActivity());
            dateRangeFunction.setAdapter(adapter);
            dateRangeFunction.setFieldsList(formArrayList);
            dateRangeFunction.dateRange(first, second, third, onChangeValue, position, false);
        }
    }

    /**
     * Runs each statement of a row's onchange script. Example:
     * "evaluatefunction('a','b','c','d');clearfieldids('e');" splits on ");" into
     * "evaluatefunction('a','b','c','d'" and "clearfieldids('e'", the trailing empty piece being
     * dropped. Each statement goes to the first test it matches, in the order below, so one
     * mentioning "fn" anywhere goes to fn unless it names evaluatefunction or clearfieldids. An
     * exception stops the remaining statements.
     */
    @Override
    public void onChange(int position, String onChange, String value,String datatype) {
        try {
            if (!onChange.isEmpty()) {
                if (formArrayList != null) {
                    String onChangeArray[] = onChange.split("\\);");
                    for (int j = 0; j < onChangeArray.length; j++) {
                        if (onChangeArray[j].contains("evaluatefunction")) {
                            evaluateFunction(onChangeArray[j], value);
                        } else if (onChangeArray[j].contains("clearfieldids")) {
                            clearFieldIds(onChangeArray[j]);
                        } else if (onChangeArray[j].contains("fn")) {
                            fn(onChangeArray[j], value, position);
                        } else if (onChangeArray[j].contains("checkpattern")) {
                            // Patterns are checked only for visible, editable rows with a
                            // non-empty value.
                            boolean readOnly = formArrayList.get(position).isReadOnly();
                            if (!formArrayList.get(position).isHidden() && !readOnly) {
                                if (!value.isEmpty()) {
                                    checkPattern(onChangeArray[j], value, position);
                                }
                            }
                        } else if (onChangeArray[j].contains("checkrepeats")) {
                            checkRepeats(onChangeArray[j]);
                        } else if (onChangeArray[j].contains("evaluatesql")) {
                            evaluateSQL(onChangeArray[j], value, position, false);
                        } else if (onChangeArray[j].contains("daterange")) {
                            splitDateRange(position, onChangeArray[j], value);
                        } else if (onChangeArray[j].contains("checkunique")) {
                            splitCheckUnique(position, onChangeArray[j], value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dropdown sheet only when the row has no onKeyDown; the choice returns through
     * bottomSheetClickListener with the position stored as extra_position.
     */
    @Override
    public void onClickRightButton(int position, String onKeyDown, String onClickRightButton, String type, String fieldName) {
        if (onKeyDown.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_onKeydown", onKeyDown);
            bundle.putString("extra_onClickRightButton", onClickRightButton);
            bundle.putString("extra_type", type);
            bundle.putString("extra_field_name", fieldName);
            bundle.putInt("extra_position", position);
            bundle.putBoolean("isDlist", false);
            BottomSheetDropdown bottomSheetFragment = new BottomSheetDropdown(bottomSheetClickListener, true);
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
        }
    }

    /**
     * Stores the text in the row without refreshing the list; callers such as the dropdown
     * listener send the refresh themselves. A bad position is caught and printed.
     */
    @Override
    public void onValueChanged(int position, String text, String dataType) {
        try {
            if (!formArrayList.isEmpty()) {
                formArrayList.get(position).setValue(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on the calling thread, so the progress dialog appears and is dismissed within this
     * call. Unlike clearFields(), the DLIST wrapper row keeps its own value while its children's
     * item lists are emptied, and the adapter and database are null-checked.
     */
    public void clearFields(boolean toast) {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Clearing fields data ...", false);
        for (int i = 0; i < formArrayList.size(); i++) {
            if (i == dlistArrayPosition) {
                List<Field> dListField = formArrayList.get(i).getdListArray();
                for (int j = 0; j < dListField.size(); j++) {
                    List<DListItem> dListItemList = dListField.get(j).getDListItemList();
                    dListItemList.clear();
                }
            } else {
                formArrayList.get(i).setValue("");
            }
        }
        if (dbManager != null) {
            dbManager.deleteDList();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (progressDialog != null) progressDialog.dismiss();
        if (toast) {
            ToastUtil.showToastMessage("Cleared Fields", getContext());
        }
    }

    /**
     * Same clearing as clearFields(boolean), without the dialog or toast.
     */
    public void clearFiledAfterSave()
    {
        for (int i = 0; i < formArrayList.size(); i++) {
            if (i == dlistArrayPosition) {
                List<Field> dListField = formArrayList.get(i).getdListArray();
                for (int j = 0; j < dListField.size(); j++) {
                    List<DListItem> dListItemList = dListField.get(j).getDListItemList();
                    dListItemList.clear();
                }
            } else {
                formArrayList.get(i).setValue("");
            }
        }
        if (dbManager != null) {
            dbManager.deleteDList();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the value of the first metadata entry whose lowercased name is exactly "mandatory",
     * or "" when there is none.
     */
    private String getMandatory() {
        String mandatory = "";
        for (int i = 0; i < additionalFieldDataList.size(); i++) {
            Field field = additionalFieldDataList.get(i);
            if (field.getName().toLowerCase().matches("mandatory")) {
                mandatory = field.getValue();
                break;
            }
        }
        return mandatory;
    }

    /**
     * Guards against a detached fragment, where getActivity() returns null.
     */
    private void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }
}
