/*
 * Shows a list of form Field objects as RecyclerView rows. Each row's layout is picked from the
 * field's data type, and the row is bound with the field's label, value, read-only state and
 * visibility. getItemViewType maps the data type string to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder from the Field
 * at the same position. Edits go back out through the FormFieldInterface listener: onValueChanged
 * stores a value for a position, onChange runs the field's function, and checkHideShow
 * re-evaluates visibility. Pickers, spinner option loading, file picking and record fetches are
 * also passed to the listeners, while summary, vlist and dlist rows start other activities.
 */
package com.brilerio.faciltymgt.DynamicForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.ClearableAutoCompleteTextView;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.DateUtil;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.FieldHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.FunctionHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.ReadEditableHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.SaveRequiredHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.SpannableStringBuilderUtil;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.SpinnerHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.OptionModel;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CustomDateTimePickerInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.FormFieldInterface;
import com.brilerio.faciltymgt.DynamicForm.Summary.SummaryActivity;
import com.brilerio.faciltymgt.DynamicForm.vlist.VlistActivity;
import com.brilerio.faciltymgt.Helper.Constant;
import com.brilerio.faciltymgt.Helper.ExtensionUtil;
import com.brilerio.faciltymgt.Helper.FileHelper;
import com.brilerio.faciltymgt.Helper.JsonUtil;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.vistdlist.TabDlistActivity;

import java.util.List;

/**
 * Holder listeners are set once, when the holder is created, and look up their field through
 * getAdapterPosition when they fire, so a recycled holder reaches the field it currently shows.
 * Several of these callbacks skip their work when the position is NO_POSITION.
 */
public class FormFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives value changes, onChange calls, hide/show checks, date picker and spinner load
     * requests, file picks and record fetches raised by the rows.
     */
    private FormFieldInterface listener;
    /**
     * Only the date row uses this listener, for the datetime, datetime-local and date types. The
     * constructor that takes the context first does not set it, so setCustomDateTimePickerListener
     * must be called before such a row can be tapped.
     */
    private CustomDateTimePickerInterface customDateTimePickerListener;
    /**
     * The adapter holds the caller's list itself, not a copy, and reads fields by position on
     * every bind and callback. Changes the listener makes to these Field objects therefore appear
     * on the next bind of that row.
     */
    private List<Field> fieldList;
    private Context context;
    private SharedPrefManager sharedPrefManager;
    /**
     * recordId starts as "0", and the file row opens an attached file only when it differs from
     * "0". The second constructor leaves it at "0" until setRecordId is called. formId is only
     * stored and returned here.
     */
    private String recordId = "0", formId = "";
    /**
     * Gates the hide/show and onChange calls in the text-area typing timer. Nothing in this class
     * changes it from true.
     */
    private boolean isCallFunction = true;
    private FileHelper fileHelper;
    private ReadEditableHelper readEditableHelper;
    /**
     * Set only by the second constructor. The autocomplete row sends a TAG value to fetchRecord
     * only while this is null, so that happens with the first constructor, or with the second when
     * null is passed.
     */
    private String entryFrom;
    private SaveRequiredHelper saveRequiredHelper;
    /**
     * Shared by all spinner rows. A touch-down on any spinner sets it, and the selection listener
     * installed at bind time reports a selection only while it is true, then clears it. This
     * separates a user's pick from the selection that setSelection makes during binding.
     */
    private boolean isUserAction = false;
    private FunctionHelper function_Helper;

    private  boolean isVlist;

    //Hide or show items based on field ->hidden property
    public void hideShowView(boolean isHidden, RecyclerView.ViewHolder viewHolder) {
        // GONE alone still leaves a RecyclerView row taking its layout params, so 0x0 params are
        // what collapse the slot. The else branch must restore MATCH_PARENT by WRAP_CONTENT
        // because a recycled holder may still carry 0x0 params from a hidden field.
        if (isHidden) {
            viewHolder.itemView.setVisibility(View.GONE);
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The context must be an AppCompatActivity: FileHelper is built from that cast, and
     * notifyAdapter casts the context to Activity. This constructor leaves entryFrom null.
     */
    public FormFragmentAdapter(List<Field> fields, Context context, FormFieldInterface listener, CustomDateTimePickerInterface customDateTimePickerListener, String record_Id) {
        this.fieldList = fields;
        this.context = context;
        this.recordId = record_Id;
        this.listener = listener;
        this.customDateTimePickerListener = customDateTimePickerListener;
        this.readEditableHelper = new ReadEditableHelper(this.context);
        this.sharedPrefManager = new SharedPrefManager(this.context);
        function_Helper = new FunctionHelper();
        fileHelper = new FileHelper((AppCompatActivity) this.context);
    }

    /**
     * Leaves recordId at "0" and the custom date-time picker listener unset. Call setRecordId
     * before file names should open, and setCustomDateTimePickerListener before date rows are
     * tapped.
     */
    public FormFragmentAdapter(Context context, List<Field> fields, FormFieldInterface listener, String entryFrom, boolean isVlist) {
        this.context = context;
        this.fieldList = fields;
        this.listener = listener;
        this.entryFrom = entryFrom;
        function_Helper = new FunctionHelper();
        fileHelper = new FileHelper((AppCompatActivity) this.context);
        this.sharedPrefManager = new SharedPrefManager(this.context);
        this.readEditableHelper = new ReadEditableHelper(this.context);
        this.saveRequiredHelper = new SaveRequiredHelper(this.context);

        this.isVlist=isVlist;
    }

    public void setCustomDateTimePickerListener(CustomDateTimePickerInterface customDateTimePickerListener) {
        this.customDateTimePickerListener = customDateTimePickerListener;
    }

    /**
     * Safe to call from a background thread. It moves to the UI thread, then posts once more,
     * which defers notifyItemChanged to a later message, outside any layout or scroll pass in
     * progress, where RecyclerView refuses change notifications. It does nothing when context is
     * null.
     */
    public void notifyAdapter(final int position) {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Handler is created inside the UI-thread runnable, so it is bound to the
                    // main looper and the inner runnable runs there.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                        }
                    });
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each view type has its own layout and holder class. The final branch inflates an empty
        // layout with a bare TextViewHolder for any other type.
        if (viewType == Constant.TYPE_EDIT_TEXT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_form_edit_text, viewGroup, false);
            return new EditTextViewHolder(view);
        } else if (viewType == Constant.TYPE_SPINNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_form_spinner, viewGroup, false);
            return new SpinnerViewHolder(view);
        } else if (viewType == Constant.TYPE_SUMMARY) {
            View view = LayoutInflater.from(context).inflate(R.layout.summary_holder, viewGroup, false);
            return new SummaryViewHolder(view);
        } else if (viewType == Constant.TYPE_CHECKBOX) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_form_checkbox, viewGroup, false);
            return new CheckboxViewHolder(view);
        } else if (viewType == Constant.TYPE_EDIT_TEXT_AREA) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_form_edit_textarea, viewGroup, false);
            return new EditTextAreaViewHolder(view);
        } else if (viewType == Constant.TYPE_FILE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file, viewGroup, false);
            return new FileViewHolder(view);
        } else if (viewType == Constant.TYPE_ITEM_AUTO_COMPLETE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_form_autocomplete, viewGroup, false);
            return new TextAutoCompleteViewHolder(view);
        } else if (viewType == Constant.TYPE_EDIT_DATE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_form_date, viewGroup, false);
            return new DateViewHolder(view);
        } else if (viewType == Constant.TYPE_DLIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dlist, viewGroup, false);
            return new DlistViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.no_item_layout, viewGroup, false);
            return new FormFragmentAdapter.TextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The whole bind sits in one try block. Any exception, for example a null property on the
        // Field, is printed and leaves the row only partly bound.
        try {
            String field_prefix = "";
            final Field fieldObj = fieldList.get(position);
            // An empty show name falls back to the raw field name: showfieldname "" with
            // field_name "Room" gives the label "Room".
            String field_name = fieldObj.getShowfieldname().equals("") ? fieldObj.getField_name() : fieldObj.getShowfieldname();
            String water_mark = fieldObj.getWatermark();
            String field_value = fieldObj.getValue();
            boolean is_hidden = fieldObj.isHidden();
            final String data_type = fieldObj.getDataType();
            String defaultValue = fieldObj.getDefaultValue();

            System.out.println(getItemViewType(position));
            if (getItemViewType(position) == Constant.TYPE_EDIT_TEXT) {
                final EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
                // A saveRequired of "true" in any letter case styles the label through
                // SpannableStringBuilderUtil with Constant.COLORS. Any other value, such as "yes"
                // or "", shows the plain name.
                if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                    SpannableStringBuilder builder = SpannableStringBuilderUtil.appendString(
                            SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS);
                    editTextViewHolder.txtView.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    editTextViewHolder.txtView.setText(field_name);
                }
                // A value the field's checkpattern refused shows on the label, as on a file row.
                if (fieldObj.showErrorMessage()) displayErrorMessage(editTextViewHolder.txtView, fieldObj);
                else editTextViewHolder.txtView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                // The box shows the field's stored value. The holder's focus listener writes any
                // edit back through onValueChanged when the box loses focus.
                editTextViewHolder.editText.setText(field_value);

                // Read-only state is applied again on every bind because a holder is reused for
                // fields with different settings.
                readEditableHelper.readableEditableEditText(fieldObj.isReadOnly(), editTextViewHolder);

                hideShowView(is_hidden, editTextViewHolder);
            } else if (getItemViewType(position) == Constant.TYPE_FILE) {
                // Visibility is set first. bindFileTypeView then saves the field and position that
                // the holder's click handler uses for picking and viewing.
                final FileViewHolder fileViewHolder = (FileViewHolder) holder;
                hideShowView(fieldObj.isHidden(), fileViewHolder);
                fileViewHolder.bindFileTypeView(fieldObj, position);
            } else if (getItemViewType(position) == Constant.TYPE_SPINNER) {
                final SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) holder;
                if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                    SpannableStringBuilder builder = SpannableStringBuilderUtil.appendString(
                            SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS);
                    spinnerViewHolder.txtView.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    spinnerViewHolder.txtView.setText(field_name);
                }

                // Creating adapter for spinner; if options are empty the listener loads them
                final List<OptionModel> finalOptionsArrayList = fieldObj.getOptionsArrayList();
                if (!finalOptionsArrayList.isEmpty()) {
                    ArrayAdapter<OptionModel> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, finalOptionsArrayList);
                    // The open drop-down uses the same simple_spinner_item layout as the closed
                    // spinner.
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    spinnerViewHolder.spinner.setAdapter(dataAdapter);

                } else {

                    // The listener is given the position and the field's onclickrightbutton value
                    // to load the options. No adapter is set in this pass, so options show only
                    // after a later bind with a non-empty list.
                    listener.loadSpinner(position,fieldObj.getOnclickrightbutton());
                }


                // A view holds one OnItemSelectedListener, so this replaces the one set in the
                // holder's constructor. It closes over this bind's position, field and option
                // list.
                spinnerViewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (((!adapterView.getSelectedItem().toString().toLowerCase().equals("< select >")) ||
                                    (!adapterView.getSelectedItem().toString().toLowerCase().equals("select")) ||
                                    (!adapterView.getSelectedItem().toString().toLowerCase().equals("")))) {

                            // Selections made by setSelection during binding arrive while
                            // isUserAction is false and are ignored. Only a selection that follows
                            // a touch on a spinner is reported, and clearing the flag keeps later
                            // programmatic selections from being reported.
                            if (isUserAction) {

                                // The listener receives the option id, not its label, with an
                                // empty function name. callOnChange then runs the field's onChange
                                // with the same id.
                                listener.onValueChanged(position, finalOptionsArrayList.get(i).getId(), "");
                                callOnChange(position, fieldObj.getOnChange(), finalOptionsArrayList.get(i).getId(), data_type);
                                isUserAction = false;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


                // field_prefix is always "", so fieldValue ends up as the field's value, or ""
                // when that is empty.
                String fieldValue = field_prefix;
                if (!fieldObj.getValue().isEmpty()){
                    fieldValue= fieldObj.getValue();
                }

                // The result of FieldHelper.getValue is looked up among the options by
                // SpinnerHelper.getIndex. When it is empty, the spinner keeps its current
                // selection.
                String spinnerValue = new FieldHelper(context).getValue(fieldValue);
                // A spinner opened and dismissed without a choice leaves the shared flag set.
                isUserAction = false;
                // setSelection with animate true fires onItemSelected, which is ignored because
                // isUserAction was just cleared.
                if(!spinnerValue.isEmpty())
                spinnerViewHolder.spinner.setSelection(SpinnerHelper.getIndex(fieldObj.getOptionsArrayList(), spinnerValue), true);

                hideShowView(is_hidden, spinnerViewHolder);
            } else if (getItemViewType(position) == Constant.TYPE_SUMMARY) {
                // The button's label is the chosen field name. Tapping it passes the whole field
                // on to the next activity.
                final SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                summaryViewHolder.btnSummary.setText(field_name);
                summaryViewHolder.btnSummary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is sent three ways: as the Serializable "extra_obj", as JSON
                        // under "data", and with "form" under "entry".
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_obj", fieldObj);
                        bundle.putString("entry", "form");
                        bundle.putString("data", JsonUtil.objectToJson(fieldObj));
                        Intent intent;
                        // A data type of vlist, in any letter case, stores the trimmed relation as
                        // the V form id in shared preferences before VlistActivity opens. summary,
                        // the other type mapped to this row, opens SummaryActivity.
                        if (fieldObj.getDataType().toLowerCase().matches("vlist")) {

                            sharedPrefManager.setVFormId(fieldObj.getRelation().trim());
                            intent = new Intent(context, VlistActivity.class);
                        } else {
                            intent = new Intent(context, SummaryActivity.class);
                        }
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                hideShowView(is_hidden, summaryViewHolder);
            } else if (getItemViewType(position) == Constant.TYPE_EDIT_TEXT_AREA) {
                final EditTextAreaViewHolder editTextAreaViewHolder = (EditTextAreaViewHolder) holder;
                hideShowView(is_hidden, editTextAreaViewHolder);
                if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                    SpannableStringBuilder builder = SpannableStringBuilderUtil.appendString(
                            SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS);
                    editTextAreaViewHolder.txtView.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    editTextAreaViewHolder.txtView.setText(field_name);
                }
                // For non-empty text, setText runs the holder's afterTextChanged, which posts
                // input_finish_checker with a 2000 ms delay. The next line removes every pending
                // post of that runnable.
                editTextAreaViewHolder.etTxtArea.setText(fieldObj.getValue());
                // The text set here is the field's own, not an edit to commit.
                editTextAreaViewHolder.handler.removeCallbacks(editTextAreaViewHolder.input_finish_checker);

                // Applies the field's read-only state to the text area on every bind, since
                // holders are reused.
                readEditableHelper.readEditTextArea(fieldObj.isReadOnly(), editTextAreaViewHolder);


            } else if (getItemViewType(position) == Constant.TYPE_ITEM_AUTO_COMPLETE) {
                final TextAutoCompleteViewHolder mHolder = (TextAutoCompleteViewHolder) holder;
                // While the text is non-empty, each setText on this box also runs the holder's
                // TextWatcher, which stores the text through onValueChanged.
                mHolder.autoCompleteTextView.setText(fieldObj.getValue());
                if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                    SpannableStringBuilder builder = SpannableStringBuilderUtil.appendString(
                            SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS);
                    mHolder.txtView.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    mHolder.txtView.setText(field_name);
                }


                // FieldHelper.getValue gives the text to show. When it is empty, the stored value
                // is shown instead.
                String aValue = new FieldHelper(context).getValue(fieldObj.getValue());
                if (!aValue.isEmpty()) {
                    mHolder.autoCompleteTextView.setText(aValue);
                } else {
                    mHolder.autoCompleteTextView.setText(fieldObj.getValue());
                }
                // The value from getValue is pushed to the listener with the field's onChange name
                // on every bind, even when it is empty.
                listener.onValueChanged(position, aValue, fieldObj.getOnChange());
                // The stored value is the text finally left in the box, replacing the text set
                // just above. The watermark hint shows only while the box is empty.
                mHolder.autoCompleteTextView.setText(fieldObj.getValue());
                mHolder.autoCompleteTextView.setHint(water_mark);

                readEditableHelper.readEditAutoCompleteTextView(fieldObj.isReadOnly(), mHolder);

                // The right-hand button focuses the box, then passes the field's onKeyDown and
                // onclickrightbutton values, its data type and its label to the listener.
                mHolder.autoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHolder.autoCompleteTextView.requestFocus();
                        listener.onClickRightButton(position, fieldObj.getOnKeyDown(), fieldObj.getOnclickrightbutton(), data_type, field_name);
                    }
                });

                // Clearing marks the field with clearTriggered and moves focus to the label so the
                // box gives it up. It stores "" directly because the TextWatcher stores nothing
                // for empty text, then rebinds the row with notifyItemChanged.
                mHolder.autoCompleteTextView.setOnClearListener(new ClearableAutoCompleteTextView.OnClearListener() {
                    @Override
                    public void onClear() {
                        fieldObj.setClearTriggered(true);
                        mHolder.txtView.setFocusable(true);
                        mHolder.txtView.setFocusableInTouchMode(true);
                        mHolder.txtView.requestFocus();
                        listener.onValueChanged(position, "", "");
                        notifyItemChanged(position);
                    }
                });


                hideShowView(is_hidden, mHolder);

            } else if (getItemViewType(position) == Constant.TYPE_EDIT_DATE) {
                final DateViewHolder mHolder = (DateViewHolder) holder;
                if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                    SpannableStringBuilder builder = SpannableStringBuilderUtil.appendString(
                            SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS);
                    mHolder.txtView.setText(builder, TextView.BufferType.SPANNABLE);

                } else {
                    mHolder.txtView.setText(field_name);
                }


                // With an empty stored value, conversion is skipped and the box is blanked.
                String date = fieldObj.getValue();
                if (!date.isEmpty()) {
                    String convDate = "";

                    // String.matches must match the whole string, so these patterns accept only a
                    // default of exactly "${now}" or "field${now}", and exactly "${today}" or
                    // "field${today}". A default such as "x${now}" matches neither.
                    String regex = "\\$\\{now\\}|field\\$\\{now\\}";

                    String regexToday = "\\$\\{today\\}|field\\$\\{today\\}";

                    // A ${now} default means the stored value carries a time, converted from
                    // yyyy-MM-dd HH:mm to dd/MM/yyyy HH:mm. ${today} and every other default take
                    // the same date-only path, from yyyy-MM-dd to dd/MM/yyyy.
                    if (defaultValue.matches(regex)) {
                        convDate = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm");
                    } else if (defaultValue.matches(regexToday)) {
                        convDate = DateUtil.formatDate(date, "yyyy-MM-dd", "dd/MM/yyyy");
                    } else {
                        convDate = DateUtil.formatDate(date, "yyyy-MM-dd", "dd/MM/yyyy");
                    }

                    // Only the row shows the display form (dd/MM/yyyy); the field keeps its stored
                    // value. The focus listener converts the text back with formatDateTo_yyyyMMdd
                    // before calling onChange.
                    mHolder.etDate.setText(convDate);
                } else {
                    // A recycled row must not keep, and commit, the date of the field it showed before.
                    mHolder.etDate.setText("");
                }
                // Read-only state is set again on each bind, since a holder is reused for fields
                // with different settings.
                readEditableHelper.readEditDate(fieldObj.isReadOnly(), mHolder);

                hideShowView(is_hidden, mHolder);

                // Read-only fields ignore taps.
                mHolder.etDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!fieldObj.isReadOnly()) {
                            // datetime, datetime-local and date, in any letter case, open the
                            // custom picker. createdat is the only other type that reaches this
                            // row, and it uses the listener's plain date picker. Both pickers get
                            // the position and the onChange name.
                            if (fieldObj.getDataType().toLowerCase().matches("datetime|datetime-local|date")) {
                                //calling custom date picker//
                                customDateTimePickerListener.loadCustomDateTimePicker(position, fieldObj.getOnChange());
                            } else {
                                listener.loadDatePicker(position, fieldObj.getOnChange());
                            }

                            // If the date box held focus, moving focus to the label fires the
                            // box's focus-lost listener, which commits the text shown at that
                            // moment.
                            mHolder.txtView.setFocusable(true);
                            mHolder.txtView.setFocusableInTouchMode(true);
                            mHolder.txtView.requestFocus();
                        }
                    }
                });
            } else if (getItemViewType(position) == Constant.TYPE_CHECKBOX) {
                final CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
                // The checkbox's own text is the field label; there is no separate label view.
                checkboxViewHolder.checkBox.setText(field_name);

                hideShowView(fieldObj.isHidden(), checkboxViewHolder);
                is_hidden = fieldObj.isHidden();
                checkboxViewHolder.checkBox.setText(field_name);

                //Load Checkbox; the listener of the row this holder showed before must not hear it
                checkboxViewHolder.checkBox.setOnCheckedChangeListener(null);
                // Boolean.parseBoolean is true only for "true" in any letter case, so null, "",
                // "1" or "yes" leave the box unchecked.
                checkboxViewHolder.checkBox.setChecked(Boolean.parseBoolean(fieldObj.getValue()));

                // A change stores "true" or "false", runs the field's onChange with that value,
                // then re-evaluates hide/show.
                checkboxViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        String checkValue = String.valueOf(isChecked);
                        Log.e("==CHECKBOX", "isChecked =" + checkValue);
                        listener.onValueChanged(position, checkValue, "");
                        callOnChange(position, fieldObj.getOnChange(), checkValue, data_type);
                        listener.checkHideShow(fieldObj.getOnChange());

                    }
                });
                // Hide/show also runs on every bind, so rows whose visibility depends on this
                // checkbox follow its stored value before the user touches it.
                listener.checkHideShow(fieldObj.getOnChange());

            } else if (getItemViewType(position) == Constant.TYPE_DLIST) {
                final DlistViewHolder mHolder = (DlistViewHolder) holder;
                hideShowView(fieldObj.isHidden(), mHolder);
                is_hidden = fieldObj.isHidden();

                // Tapping the button area opens TabDlistActivity with no extras; the intent is
                // built on the application context and started from the adapter's context.
                mHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(context.getApplicationContext(), TabDlistActivity.class);
                        context.startActivity(mIntent);
                    }
                });


            } else {
                // Same binding as the TEXT branch, without the error-message label styling.
                final EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;

                if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                    SpannableStringBuilder builder = SpannableStringBuilderUtil.appendString(
                            SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS);
                    editTextViewHolder.txtView.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    editTextViewHolder.txtView.setText(field_name);
                }
                editTextViewHolder.editText.setText(field_value);

                readEditableHelper.readableEditableEditText(fieldObj.isReadOnly(), editTextViewHolder);
                hideShowView(is_hidden, editTextViewHolder);
            }


        } catch (Exception e) {
            System.out.println(e);
        }


    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        final String dataType = fieldList.get(position).getDataType();
        final String type = fieldList.get(position).getType();

        if (dataType.matches("TEXT")) {
            viewType = Constant.TYPE_EDIT_TEXT;
        } else if (dataType.equalsIgnoreCase("TABS")) {
            viewType = Constant.TYPE_SPINNER;
        } else if (dataType.equalsIgnoreCase("COMBO")) {
            viewType = Constant.TYPE_SPINNER;
        } else if (dataType.equalsIgnoreCase("select")) {
            viewType = Constant.TYPE_SPINNER;
        } else if (dataType.toLowerCase().matches("summary|vlist")) {
            viewType = Constant.TYPE_SUMMARY;
        } else if (dataType.equalsIgnoreCase("TEXTAREA")) {
            viewType = Constant.TYPE_EDIT_TEXT_AREA;
        } else if (dataType.equalsIgnoreCase("DLIST")) {
            viewType = Constant.TYPE_DLIST;
        } else if (dataType.equalsIgnoreCase("TAG")) {
            viewType = Constant.TYPE_ITEM_AUTO_COMPLETE;
        } else if (dataType.equalsIgnoreCase("ADCOMBO")) {
            viewType = Constant.TYPE_ITEM_AUTO_COMPLETE;
        } else if (dataType.equalsIgnoreCase("DCOMBO")) {
            viewType = Constant.TYPE_ITEM_AUTO_COMPLETE;
        } else if (dataType.equalsIgnoreCase("MDCOMBO")) {
            viewType = Constant.TYPE_ITEM_AUTO_COMPLETE;
        } else if (dataType.equalsIgnoreCase("file")) {
            viewType = Constant.TYPE_FILE;
        } else if (dataType.toLowerCase().matches("checkbox|boolean")) {
            viewType = Constant.TYPE_CHECKBOX;
        } else if (dataType.toLowerCase().matches("date|datetime|datetime-local|createdat")) {
            viewType = Constant.TYPE_EDIT_DATE;
        } else {
            viewType = Constant.TYPE_EDIT_TEXT;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return fieldList.size();
    }

    /**
     * Every row passes through this method to reach listener.onChange. The function name is the
     * field's onChange string and may be empty.
     */
    private void callOnChange(final int position, final String functionName, final String value, final String dataType) {
        listener.onChange(position, functionName, value, dataType);
    }


    /**
     * Any value other than "0" lets a tap on a file name open the attached file.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * Holds the label, the text box and an action button for TEXT and unmatched data types.
     */
    public class EditTextViewHolder extends RecyclerView.ViewHolder {

        public EditText editText;
        public TextView txtView;
        ImageButton buttonAction;
        LinearLayout parentlayout;

        public EditTextViewHolder(View itemView) {
            super(itemView);
            parentlayout = itemView.findViewById(R.id.parent);

            txtView = itemView.findViewById(R.id.text_view);
            editText = itemView.findViewById(R.id.edit_text);
            buttonAction = itemView.findViewById(R.id.button_action);

            if (txtView.toString().equalsIgnoreCase("")) {
                editText.setVisibility(View.GONE);
            }
            buttonAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // When the box loses focus, its text is stored with onValueChanged. Only non-empty
            // text also re-runs hide/show and calls onChange, so clearing a box stores "" without
            // running the field's function.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        // NO_POSITION means the holder is no longer tied to a field in the list,
                        // so its text is not committed.
                        if (!hasFocus && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            String data_type = fieldList.get(getAdapterPosition()).getDataType();
                            listener.onValueChanged(getAdapterPosition(), editText.getText().toString(), "");
                            String onChange = fieldList.get(getAdapterPosition()).getOnChange();
                            if (!editText.getText().toString().isEmpty()) {
                                Log.e("edittextonFocus", "********************* called");

                                listener.checkHideShow(onChange);
                                callOnChange(getAdapterPosition(), onChange, editText.getText().toString(), data_type);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // Done, Previous and Next each store the text and pass the field's onChange
                    // name to onValueChanged. They return true, so the default handling, such as
                    // moving focus on Next, does not run; other actions return false.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:
                            Log.e("EDITTEXT", "IME_ACTION_DONE");
                            listener.onValueChanged(getAdapterPosition(), editText.getText().toString(), fieldList.get(getAdapterPosition()).getOnChange());
                            return true;
                        case EditorInfo.IME_ACTION_PREVIOUS:
                            Log.e("EDITTEXT", "IME_ACTION_PREVIOUS");
                            listener.onValueChanged(getAdapterPosition(), editText.getText().toString(), fieldList.get(getAdapterPosition()).getOnChange());
                            return true;
                        case EditorInfo.IME_ACTION_NEXT:
                            Log.e("EDITTEXT", "IME_ACTION_NEXT");
                            listener.onValueChanged(getAdapterPosition(), editText.getText().toString(), fieldList.get(getAdapterPosition()).getOnChange());
                            return true;
                    }
                    return false;
                }
            });
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        public EditText etDate;
        public TextView txtView;

        public DateViewHolder(final View itemView) {
            super(itemView);
            txtView = itemView.findViewById(R.id.text_view);
            etDate = itemView.findViewById(R.id.edit_text_date);

            // When the box loses focus, hide/show runs before onChange, and onValueChanged is not
            // called from here. The position is not checked, so a NO_POSITION index of -1 throws
            // inside fieldList.get and the surrounding try catches it.
            etDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            String data_type = fieldList.get(getAdapterPosition()).getDataType();
                            String formattedDate = DateUtil.formatDateTo_yyyyMMdd(etDate.getText().toString());

                            listener.checkHideShow(fieldList.get(getAdapterPosition()).getOnChange());
                            callOnChange(getAdapterPosition(), fieldList.get(getAdapterPosition()).getOnChange(), formattedDate, data_type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    static class SummaryViewHolder extends RecyclerView.ViewHolder {
        Button btnSummary;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            btnSummary = itemView.findViewById(R.id.button_summary);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the label and spinner for TABS, COMBO and select types.
     */
    public class SpinnerViewHolder extends RecyclerView.ViewHolder {

        public TextView txtView;
        Spinner spinner;
        Field fieldObj;
        List<OptionModel> optionsArrayList;

        public SpinnerViewHolder(View itemView) {
            super(itemView);
            txtView = itemView.findViewById(R.id.text_view);
            spinner = itemView.findViewById(R.id.spinner);


            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                fieldObj = fieldList.get(getAdapterPosition());
                optionsArrayList = fieldObj.getOptionsArrayList();
            } else {
                Log.d("adapter position", String.valueOf(getAdapterPosition()));
            }

            // A touch-down briefly gives the spinner focus and then releases it, so a text box
            // that held focus loses it and commits through its own focus listener before the
            // drop-down opens. It then sets isUserAction so the next selection counts as the
            // user's. Returning false leaves the touch to the spinner's normal handling.
            spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        spinner.setFocusable(true);
                        spinner.setFocusableInTouchMode(true);
                        spinner.requestFocus();
                        spinner.setFocusableInTouchMode(false);
                        spinner.clearFocus();
                        isUserAction = true;

                    }
                    return false;
                }
            });

            // onBindViewHolder sets a new selection listener on every bind, replacing this one.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if ((!adapterView.getSelectedItem().toString().toLowerCase().equals("< select >") ||
                            (!adapterView.getSelectedItem().toString().toLowerCase().equals("select") ||
                                    (!adapterView.getSelectedItem().toString().toLowerCase().equals(""))))) {
                        if (isUserAction) {
                            isUserAction = false;
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    public class CheckboxViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);

            // Uses the same focus trick as the spinner so a focused text box commits before the
            // tap toggles the box. No flag is needed here because the bind detaches the change
            // listener while setting the stored state.
            checkBox.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        checkBox.setFocusable(true);
                        checkBox.setFocusableInTouchMode(true);
                        checkBox.requestFocus();
                        checkBox.setFocusableInTouchMode(false);
                        checkBox.clearFocus();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Commits the text area's value 2000 ms after the latest non-empty edit, and again at once
     * when the box loses focus.
     */
    public class EditTextAreaViewHolder extends RecyclerView.ViewHolder {

        public TextView txtView;
        public EditText etTxtArea;
        long delay = 2000; // 2 seconds after user stops typing
        /**
         * Time in ms of the latest non-empty text change; each scheduled run compares against it.
         */
        long last_text_edit = 0;
        /**
         * Created while the holder is built on the main thread, so input_finish_checker runs there
         * too.
         */
        Handler handler = new Handler();
        /**
         * Every edit posts another copy, so several may fire, and each commits only once more than
         * delay - 500, or 1500 ms, has passed since the last edit. Edits at t=0 and t=1000 post
         * runs at 2000 and 3000: at 2000 only 1000 ms have passed, so nothing happens, and the run
         * at 3000 commits.
         */
        private Runnable input_finish_checker = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() > (last_text_edit + delay - 500) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The text is stored first. Then, while isCallFunction is set, hide/show runs
                    // and onChange is called with the same text.
                    listener.onValueChanged(getAdapterPosition(), etTxtArea.getText().toString(), "");
                    String data_type = fieldList.get(getAdapterPosition()).getDataType();
                    if (isCallFunction) {
                        listener.checkHideShow(fieldList.get(getAdapterPosition()).getOnChange());
                        callOnChange(getAdapterPosition(), fieldList.get(getAdapterPosition()).getOnChange(), etTxtArea.getText().toString(), data_type);
                    }
                }
            }
        };

        public EditTextAreaViewHolder(View itemView) {
            super(itemView);
            txtView = itemView.findViewById(R.id.text_view);
            etTxtArea = itemView.findViewById(R.id.edit_text_area);

            etTxtArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(final Editable s) {

                    // Only non-empty text schedules a commit, so deleting all the text relies on
                    // the focus listener to store "".
                    if (s.length() > 0) {
                        last_text_edit = System.currentTimeMillis();
                        handler.postDelayed(input_finish_checker, delay);
                    }
                }

            });


            // Losing focus commits at once without waiting for the timer. A timer run still
            // pending may fire later and commit the same text again.
            etTxtArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && !hasFocus) {
                        try {
                            listener.onValueChanged(getAdapterPosition(), etTxtArea.getText().toString(), "");
                            String data_type = fieldList.get(getAdapterPosition()).getDataType();

                            listener.checkHideShow(fieldList.get(getAdapterPosition()).getOnChange());
                            callOnChange(getAdapterPosition(), fieldList.get(getAdapterPosition()).getOnChange(), etTxtArea.getText().toString(), data_type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    /**
     * Both the choose button and the file name send their clicks to this holder's onClick, which
     * uses the position and field saved by the latest bindFileTypeView.
     */
    class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtView;
        View view;
        Button btnChooseFile;
        TextView txtFileName;
        /**
         * Set on each bind and passed to pickFile when the choose button is tapped.
         */
        int position;
        Field fieldObj;

        public FileViewHolder(View view) {
            super(view);
            this.view = view;
            txtView = itemView.findViewById(R.id.text_view);
            btnChooseFile = itemView.findViewById(R.id.btn_choose_file);
            txtFileName = itemView.findViewById(R.id.txt_file_name);
            btnChooseFile.setOnClickListener(this);
            txtFileName.setOnClickListener(this);
        }

        /**
         * Method for file type
         *
         * @param fieldObj
         * @param position
         */
        private void bindFileTypeView(Field fieldObj, final int position) {
            this.fieldObj = fieldObj;
            this.position = position;
            //Showing error message
            displayErrorMessage(txtView, fieldObj);

            boolean is_readonly = fieldObj.isReadOnly();


            // The name shown comes from FileHelper.getAttachedFileName applied to the field's
            // stored value.
            String fileName = fileHelper.getAttachedFileName(fieldObj.getValue());
            System.out.println("File name" + fileName);
            setupHyperlink(fileName);

        }

        private void setupHyperlink(String fileName) {

            // A name with a non-empty extension from ExtensionUtil is shown underlined in black;
            // any other name, including an empty one, is shown as plain text.
            if (!ExtensionUtil.getExtension(fileName).isEmpty()) {
                txtFileName.setText(Html.fromHtml("<font color=#000000>  <u>" + fileName + "</u>  </font>"));
            } else {
                txtFileName.setText(fileName);
            }
        }


        @Override
        public void onClick(View view) {
            // Choose asks the listener to pick a file for the saved position. Tapping the name
            // opens the stored file through a new FileHelper, but only when recordId is not "0".
            if (view.getId() == R.id.btn_choose_file) {
                listener.pickFile(position);
            } else if (view.getId() == R.id.txt_file_name) {
                if (!recordId.equals("0")) {
                    new FileHelper((AppCompatActivity) context).viewFile(fieldObj.getValue(), false);
                }
            }
        }
    }

    /**
     * Uses getFieldName, not the show name that onBindViewHolder prefers for labels. With an
     * error, the label uses the error span list and a red background, and the flag given to
     * getErrorTextList is whether the message is "enter a valid" in any letter case. Without one,
     * the normal label is rebuilt and the background cleared, removing red left on a reused
     * holder.
     */
    private void displayErrorMessage(TextView txtView, Field fieldObj) {
        String field_name = fieldObj.getFieldName();

        if (fieldObj.showErrorMessage()) {
            txtView.setText(SpannableStringBuilderUtil.appendString(
                    SpannableStringBuilderUtil.getErrorTextList(field_name, fieldObj.getErrorMessage().toLowerCase().equals("enter a valid")), Constant.ERROR_COLORS),
                    TextView.BufferType.SPANNABLE);
            txtView.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else {
            if (fieldObj.getSaveRequired().toLowerCase().matches("true")) {
                txtView.setText(SpannableStringBuilderUtil.appendString(
                        SpannableStringBuilderUtil.getTextList(field_name), Constant.COLORS),
                        TextView.BufferType.SPANNABLE);
            } else {
                txtView.setText(field_name);
            }
            txtView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        }
    }



    /**
     * Holds the clearable autocomplete box, its label and a right-hand button for TAG, ADCOMBO,
     * DCOMBO and MDCOMBO types.
     */
    public class TextAutoCompleteViewHolder extends RecyclerView.ViewHolder {

        public ClearableAutoCompleteTextView autoCompleteTextView;
        public LinearLayout relativeLayout;
        public TextView txtView;
        public ImageButton autoButton;


        public TextAutoCompleteViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.rel_layout);
            autoCompleteTextView = itemView.findViewById(R.id.autocomplete);
            // Suggestions appear after a single typed character.
            autoCompleteTextView.setThreshold(1);
            txtView = itemView.findViewById(R.id.text_view);
            autoButton = itemView.findViewById(R.id.auto_button);




            autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done, Previous and Next behave the same. When entryFrom is null and the
                    // position is known, a non-empty value in a TAG field is stored, then passed
                    // with the field id to fetchRecord. All three return true even when nothing is
                    // sent.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:
                            Log.e("autoCompleteTextView", "IME_ACTION_DONE");
                            if (entryFrom == null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                String data_type = fieldList.get(getAdapterPosition()).getDataType();
                                String fieldId = fieldList.get(getAdapterPosition()).getId();
                                if (data_type.equalsIgnoreCase("TAG") && !(autoCompleteTextView.getText().toString().equals(""))) {
                                    listener.onValueChanged(getAdapterPosition(), autoCompleteTextView.getText().toString(), "");
                                    listener.fetchRecord(getAdapterPosition(), autoCompleteTextView.getText().toString(), fieldId);
                                }
                            }
                            return true;
                        case EditorInfo.IME_ACTION_PREVIOUS:
                            if (entryFrom == null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                String data_type = fieldList.get(getAdapterPosition()).getDataType();
                                String fieldId = fieldList.get(getAdapterPosition()).getId();
                                if (data_type.equalsIgnoreCase("TAG") && !(autoCompleteTextView.getText().toString().equals(""))) {
                                    listener.onValueChanged(getAdapterPosition(), autoCompleteTextView.getText().toString(), "");
                                    listener.fetchRecord(getAdapterPosition(), autoCompleteTextView.getText().toString(), fieldId);
                                }
                            }
                            return true;
                        case EditorInfo.IME_ACTION_NEXT:
                            if (entryFrom == null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                String data_type = fieldList.get(getAdapterPosition()).getDataType();
                                String fieldId = fieldList.get(getAdapterPosition()).getId();
                                if (data_type.equalsIgnoreCase("TAG") && !(autoCompleteTextView.getText().toString().equals(""))) {
                                    listener.onValueChanged(getAdapterPosition(), autoCompleteTextView.getText().toString(), "");
                                    listener.fetchRecord(getAdapterPosition(), autoCompleteTextView.getText().toString(), fieldId);
                                }
                            }
                            return true;
                    }
                    return false;
                }
            });
            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every non-empty change, typed or set during binding, stores the text with an
                    // empty function name. Emptying the box stores nothing here, which is why
                    // onClear stores "" itself.
                    if (editable.length() > 0)
                        listener.onValueChanged(getAdapterPosition(), autoCompleteTextView.getText().toString(), "");
                }
            });
        }
    }


    class DlistViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRelativeLayout;
        Button btnMore;

        public DlistViewHolder(View viewItem) {
            super(viewItem);
            mRelativeLayout = viewItem.findViewById(R.id.rel_button);
            btnMore = viewItem.findViewById(R.id.btn_show_more);

            // Customers never see the button area. The check runs once when the holder is created,
            // and nothing in this class makes the area visible again, so it stays hidden for the
            // holder's whole life.
            if (sharedPrefManager.getUserType().equalsIgnoreCase("Customer")) {
                mRelativeLayout.setVisibility(View.GONE);
            }

        }
    }
}
