/*
 * Binds each issue JSON object to an issue_list row and reports a tapped row's whole object
 * through OnIssuePicked. Each row gets one TextView per field in issueLay, and the Form_Id and
 * Record_Id keys are skipped. The adapter keeps the caller's list itself, not a copy, so a bind
 * shows whatever that list holds at the time.
 */
package com.brilerio.faciltymgt.IssueManagement;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.databinding.IssueListBinding;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/** One issue a row, on issue_list, with a "key : value" line per field but Form_Id and Record_Id; a tap picks it. */
public class IssueListAdapter extends RecyclerView.Adapter<IssueListAdapter.ViewHolder> {

    public interface OnIssuePicked {
        void onIssuePicked(JSONObject issue);
    }

    private final List<JSONObject> issues;
    private final OnIssuePicked onIssuePicked;

    public IssueListAdapter(List<JSONObject> issues, OnIssuePicked onIssuePicked) {
        this.issues = issues;
        this.onIssuePicked = onIssuePicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(IssueListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject issue = issues.get(position);
        // A recycled row still holds the TextViews of the issue it showed before, so they are
        // removed before the new lines are added.
        holder.binding.issueLay.removeAllViews();
        // Lines follow the order that keys() yields.
        Iterator<String> keys = issue.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("Form_Id") || key.equals("Record_Id")) continue;
            // For example, {"Status":"Open"} becomes the line "Status : Open".
            SpannableString line = new SpannableString(key + " : " + issue.optString(key));
            // Both spans cover 0 to key.length(), so only the key is bold and black; " : " and the
            // value keep the default style.
            line.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            line.setSpan(new ForegroundColorSpan(Color.BLACK), 0, key.length(), 0);
            TextView textView = new TextView(holder.itemView.getContext());
            textView.setText(line);
            // setTextSize takes sp, while the padding is in raw pixels.
            textView.setTextSize(16);
            textView.setPadding(10, 10, 10, 10);
            holder.binding.issueLay.addView(textView);
        }
        // The listener is set on every bind so that a recycled row reports the issue it now shows,
        // not the one it was created for.
        holder.itemView.setOnClickListener(v -> onIssuePicked.onIssuePicked(issue));
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final IssueListBinding binding;

        ViewHolder(IssueListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
