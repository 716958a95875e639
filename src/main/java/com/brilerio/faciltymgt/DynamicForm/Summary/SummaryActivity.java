/*
 * Shows the rows of a field's summary query as a list. onCreate reads the Field from the intent,
 * titles the screen with its label, attaches an adapter that renders each JSON row as one "name:
 * value" line per key, and then requests the query's JSON from the client server with Volley. The
 * response handler replaces the adapter's data, toggles the empty view and refreshes the list, so
 * the list stays empty until the response is parsed.
 */
package com.brilerio.faciltymgt.DynamicForm.Summary;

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
import com.brilerio.faciltymgt.databinding.ItemVlistBinding;
import com.brilerio.faciltymgt.databinding.RecyclerviewBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A field's summary (extras "extra_obj", the field, "entry" and "data"): the rows of its onclicksummary, a
 * sqlfieldid of the server, each as its "name: value" lines.
 */
public class SummaryActivity extends AppCompatActivity {

    private RecyclerviewBinding binding;
    /**
     * Starts as an empty array, so getItemCount returns 0 and nothing is bound before the server
     * responds.
     */
    private JSONArray rows = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Field field = (Field) getIntent().getSerializableExtra("extra_obj");
        // Falls back to the field's name when it has no display label.
        setTitle(field.getShowfieldname().isEmpty() ? field.getField_name() : field.getShowfieldname());
        binding.recylerviewForm.setLayoutManager(new LinearLayoutManager(this));
        binding.recylerviewForm.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemVlistBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Cast to a LinearLayout because the item binding's root is used directly as the
                // row.
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(16, 16, 16, 16);
                // Recycled rows still hold the lines of an earlier row, so they are cleared before
                // the new lines are added.
                row.removeAllViews();
                JSONObject values = rows.optJSONObject(position);
                // Adds one TextView per key, in the order the JSONObject's key iterator gives
                // them; a row {"qty": 3} becomes the line "qty: 3".
                for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                    String name = names.next();
                    TextView line = new TextView(SummaryActivity.this);
                    line.setText(name + ": " + values.optString(name));
                    row.addView(line);
                }
            }

            @Override
            public int getItemCount() {
                return rows.length();
            }
        });
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        // The summary's sqlfieldid comes from the field's onclicksummary, and the cloud code and
        // token are added as query parameters.
        String url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getsqljsondata&sqlfieldid=" + field.getOnclicksummary()
                + "&cloudcode=" + sharedPrefManager.getCloudCode() + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                // Replaces the whole array instead of appending to it, so the adapter shows only
                // the latest response.
                rows = new JSONArray(response);
                binding.noItemsView.setVisibility(rows.length() == 0 ? View.VISIBLE : View.GONE);
                binding.recylerviewForm.getAdapter().notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(this, error)));
    }
}
