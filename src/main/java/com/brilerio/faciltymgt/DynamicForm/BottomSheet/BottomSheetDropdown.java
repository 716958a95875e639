/*
 * Shows a server-supplied list of choices for one form field in a bottom sheet and reports the
 * pick through BottomSheetClickListener. onCreateView reads the arguments, inflates one of two
 * layouts, attaches the adapter and then calls load, whose Volley answer fills choices. filter
 * copies the choices that match the search into shown and refreshes the adapter, which draws only
 * shown. In single mode a tap reports that row at once. In multiple mode the check boxes add to
 * and remove from chosen, and OK reports all of chosen, so ticks survive any change of the search
 * text.
 */
package com.brilerio.faciltymgt.DynamicForm.BottomSheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.FragmentBottomSheetAdcomboBinding;
import com.brilerio.faciltymgt.databinding.FragmentBottomSheetMdcomboBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The choices the server gives for a field, in a bottom sheet; the chosen one goes back to the form. The
 * field's onclickrightbutton names the server's list (a sqlfieldid; a choice is a row's first column). An
 * MDCOMBO field takes several, searched and ticked, handed back as "a,b,".
 */
public class BottomSheetDropdown extends BottomSheetDialogFragment {

    /**
     * position is the "extra_position" argument passed back unchanged, so the caller can tell
     * which field row opened the sheet.
     */
    public interface BottomSheetClickListener {
        void getSelectValues(String item, int position);
    }

    private final BottomSheetClickListener listener;
    private final boolean isForm;
    /**
     * choices holds every loaded value in server order. shown is the subset whose lower-cased text
     * contains search, and it is the only list the adapter indexes.
     */
    private final List<String> choices = new ArrayList<>(), shown = new ArrayList<>();
    /**
     * A value is kept once even if ticked again, and the LinkedHashSet keeps first-tick order.
     * Ticking "B" and then "A" hands back "B,A,".
     */
    private final Set<String> chosen = new LinkedHashSet<>();
    /**
     * Starts empty, and every string contains "", so before any typing every choice is shown.
     */
    private String search = "";
    private boolean multiple;
    private int position;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public BottomSheetDropdown(BottomSheetClickListener listener, boolean isForm) {
        this.listener = listener;
        this.isForm = isForm;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Any other type, or a missing one, gives the single-choice layout.
        multiple = args.getString("extra_type", "").equalsIgnoreCase("MDCOMBO");
        position = args.getInt("extra_position");
        View root;
        RecyclerView list;
        TextView title;
        if (multiple) {
            FragmentBottomSheetMdcomboBinding binding = FragmentBottomSheetMdcomboBinding.inflate(inflater, container, false);
            binding.etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is lower-cased here and each choice is lower-cased in filter, so
                    // matching ignores case; "Pump" is found by "pu".
                    search = s.toString().trim().toLowerCase();
                    filter();
                }
            });
            binding.btnOk.setOnClickListener(v -> {
                StringBuilder items = new StringBuilder();
                // Each value is followed by a comma, so ticks "a" and "b" give "a,b," and no ticks
                // give "".
                for (String item : chosen) items.append(item).append(',');
                dismiss();
                listener.getSelectValues(items.toString(), position);
            });
            binding.btnCancel.setOnClickListener(v -> dismiss());
            root = binding.getRoot();
            list = binding.recyclerview;
            title = binding.txtFieldName;
        } else {
            FragmentBottomSheetAdcomboBinding binding = FragmentBottomSheetAdcomboBinding.inflate(inflater, container, false);
            root = binding.getRoot();
            list = binding.recyclerview;
            title = binding.txtFieldName;
        }
        title.setText(args.getString("extra_field_name"));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned before load starts, so filter has an adapter to notify when the
        // answer arrives.
        list.setAdapter(adapter = new ChoiceAdapter());
        // A missing argument sends an empty sqlfieldid.
        load(args.getString("extra_onClickRightButton", ""));
        return root;
    }

    /**
     * Builds the getsqljsondata URL from the stored server URL, cloud code and token. On success
     * it appends one value per row; on error it shows the error only while the sheet still has a
     * context.
     */
    private void load(String list) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());
        String url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getsqljsondata&sqlfieldid=" + list
                + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Volley.newRequestQueue(requireContext()).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray rows = new JSONArray(response);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Only the value under the row's first key is used; any other columns in the
                    // row are ignored.
                    choices.add(row.getString(row.keys().next()));
                }
                // The current search is applied, so text typed before the answer arrived still
                // narrows the list.
                filter();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // The sheet may be dismissed before the answer comes, and then getContext is null.
            if (getContext() != null) VolleyErrorUtil.showVolleyError(getContext(), error);
        }));
    }

    private void filter() {
        // shown is rebuilt from scratch each time, so a value that no longer matches drops out.
        shown.clear();
        for (String choice : choices)
            if (choice.toLowerCase().contains(search)) shown.add(choice);
        adapter.notifyDataSetChanged();
    }

    private class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; the row layout follows
            // the mode.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(multiple
                    ? R.layout.item_bottom_sheet_dropdown_multiselect : R.layout.item_bottom_sheet_dropdown, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            String item = shown.get(i);
            if (multiple) {
                CheckBox box = holder.itemView.findViewById(R.id.checkbox);
                // The old listener is removed before setChecked. Otherwise a recycled box would
                // add or remove its previous row's value when its state is restored.
                box.setOnCheckedChangeListener(null);
                box.setText(item);
                box.setChecked(chosen.contains(item));
                box.setOnCheckedChangeListener((button, checked) -> {
                    // chosen changes only through these ticks, never through filtering.
                    if (checked) chosen.add(item);
                    else chosen.remove(item);
                });
            } else {
                TextView text = holder.itemView.findViewById(R.id.txt_item);
                text.setText(item);
                text.setOnClickListener(v -> {
                    // The sheet is dismissed before the listener runs, so it is already closing
                    // when the form reacts.
                    dismiss();
                    listener.getSelectValues(item, position);
                });
            }
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
