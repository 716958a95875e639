/*
 * Shows a list of JSON records as RecyclerView rows, one row for each object. Each row's holder
 * turns every field of its object into its own TextView reading "key : value", with the key in
 * bold black, and appends these to a LinearLayout from the item layout. The adapter keeps the list
 * it was given and reads it by position, so the list's size and order decide the rows.
 */
package com.brilerio.faciltymgt.ChartsDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.R;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ChartDetailAdapter extends RecyclerView.Adapter<ChartDetailAdapter.TextViewHolder> {
    Gson gson;
    Context context;
    /**
     * Backs both getItemCount and onBindViewHolder: index i of this list becomes row i.
     */
    List<JSONObject> listJSonObject;
    SharedPrefManager sharedPrefManager;

    public ChartDetailAdapter(List<JSONObject> listJSonObject, Context context){
        this.listJSonObject = listJSonObject;
        this.context = context;
        sharedPrefManager = new SharedPrefManager(context);
        gson = new Gson();
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the XML layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_detail_item, parent, false);

        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, final int position) {
        holder.bind(listJSonObject.get(position));
    }

    @Override
    public int getItemCount() {
        System.out.println(listJSonObject.size());
        return listJSonObject.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lv_chart_item_text;

        public TextViewHolder(View view) {
            super(view);

            lv_chart_item_text = view.findViewById(R.id.chart_item_text);

        }

        /**
         * Adds one TextView per field to lv_chart_item_text in the object's key order. Form_Id and Record_Id
         * are left out.
         */
        public void bind(JSONObject jsonObject){

            try {


                // Lines appear in the order this JSONObject iterates its keys.
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();

                    Log.e("TAG", "key:"+key+"--Value::"+jsonObject.optString(key));

                    // The match is exact and case-sensitive, so a key spelled "form_id" would
                    // still be shown.
                    if(!key.equals("Form_Id") && !key.equals("Record_Id")){

                        TextView textView = new TextView(context);

                        String headerText = key+" : "+jsonObject.optString(key);

                        SpannableStringBuilder span = new SpannableStringBuilder();

                        SpannableString styledText = new SpannableString(headerText);
                        // Both spans cover only [0, key.length()), which is the key. For example,
                        // key "Amount" with value "50" gives "Amount : 50", where characters 0–5
                        // are bold and black and " : 50" keeps the default style.
                        styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        styledText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, key.length(), 0);

                        span.append(styledText);
                        textView.setText(span);

                        textView.setTextSize(16);
                        textView.setGravity(Gravity.START);
                        textView.setPadding(10,10,10,10);
                        // WRAP_CONTENT in both directions sizes each line to its text rather than
                        // stretching it across the row.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT

                        );
                        textView.setLayoutParams(layoutParams);
                        lv_chart_item_text.addView(textView);

                    }
                }

            }catch (Exception e){

                System.out.println(e);
            }

        }
    }
}
