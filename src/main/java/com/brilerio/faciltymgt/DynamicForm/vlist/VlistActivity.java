/*
 * Lists the records of a vlist field's form as a table. onCreate titles the screen with the
 * field's label, attaches an adapter that lays out one fixed-width cell per value of a record, and
 * requests the records from the client server with Volley. When the response arrives, the header
 * row is built from the first record's keys and the list is refreshed, so the header and the rows
 * share the same cell width.
 */
package com.brilerio.faciltymgt.DynamicForm.vlist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.databinding.ActivityVlistBinding;
import com.brilerio.faciltymgt.databinding.ItemVlistBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The records of a vlist field's form (extras "extra_obj", the field, "entry" and "data"; the form id is the one
 * the form stored with setVFormId): a table of the records' values under their field names.
 */
public class VlistActivity extends AppCompatActivity {

    private ActivityVlistBinding binding;
    /**
     * Starts empty, so nothing is bound until the response has been parsed.
     */
    private JSONArray records = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Field field = (Field) getIntent().getSerializableExtra("extra_obj");
        setTitle(field.getShowfieldname().isEmpty() ? field.getField_name() : field.getShowfieldname());
        binding.recylerviewVform.setLayoutManager(new LinearLayoutManager(this));
        binding.recylerviewVform.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemVlistBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LinearLayout row = (LinearLayout) holder.itemView;
                // Recycled rows are cleared first; otherwise their old cells would stay in front
                // of the new ones.
                row.removeAllViews();
                JSONObject record = records.optJSONObject(position);
                // Cells follow each record's own key order, while the header uses the first
                // record's keys, so a column lines up under its title only when every record lists
                // its keys in the same order.
                for (Iterator<String> columns = record.keys(); columns.hasNext(); ) row.addView(cell(record.optString(columns.next())));
            }

            @Override
            public int getItemCount() {
                return records.length();
            }
        });
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        // The form id comes from the stored preference getVFormId, not from the Field passed in
        // the extras.
        String url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getvlist&formid=" + sharedPrefManager.getVFormId()
                + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                records = new JSONArray(response);
                binding.noItemsView.setVisibility(records.length() == 0 ? View.VISIBLE : View.GONE);
                // With no records, no header cells are added and only the empty view shows.
                if (records.length() > 0)
                    for (Iterator<String> columns = records.getJSONObject(0).keys(); columns.hasNext(); )
                        binding.linearlayoutHeader.addView(cell(columns.next()));
                binding.recylerviewVform.getAdapter().notifyDataSetChanged();
            } catch (JSONException e) {
                // A body that is not a JSON array only logs the exception, leaving any earlier
                // records and header in place.
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(this, error)));
    }

    private TextView cell(String text) {
        TextView cell = new TextView(this);
        cell.setText(text);
        cell.setPadding(16, 16, 16, 16);
        // The width is 120 dp converted to pixels, for example 240 px at a density of 2.0, so each
        // header cell and each value cell in a column have the same width.
        cell.setLayoutParams(new LinearLayout.LayoutParams((int) (120 * getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }
}
