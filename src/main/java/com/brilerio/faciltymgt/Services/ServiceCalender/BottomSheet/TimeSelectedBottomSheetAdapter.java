/*
 * Renders a list of slot strings as a numbered RecyclerView list with one row per entry. Each row
 * inflates selected_time_slots_item, and binding builds a new TextView in code and places it
 * inside the row's lv_time container instead of using a text view from the layout. The caller's
 * list is kept as given, not copied, so the row count is whatever that list holds when the
 * RecyclerView asks.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender.BottomSheet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.R;

import java.util.ArrayList;

public class TimeSelectedBottomSheetAdapter extends RecyclerView.Adapter<TimeSelectedBottomSheetAdapter.ViewHolder> {

    private ArrayList<String> selectedSlots;

    private Context context;

    public TimeSelectedBottomSheetAdapter(Context context, ArrayList<String> selectedSlots) {
        this.context = context;
        this.selectedSlots = selectedSlots;
    }

    @NonNull
    @Override
    public TimeSelectedBottomSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_time_slots_item, parent, false);

        return new TimeSelectedBottomSheetAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TimeSelectedBottomSheetAdapter.ViewHolder holder, int position) {
        // Numbering is one-based: the entry at position 2 is shown as "3) " followed by that
        // entry's text.
        holder.onBind((position+1) + ") " + selectedSlots.get(position));

    }

    @Override
    public int getItemCount() {
        return selectedSlots.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSlotsItem;
        private LinearLayout lvTime;

        public ViewHolder(View view) {
            super(view);

            lvTime = view.findViewById(R.id.lv_time);
        }

        /**
         * Builds the row label in code: setTextSize with a single argument is in sp, so 16sp,
         * while setPadding is 10 pixels on each side, with start gravity and wrap-content size
         * inside the container.
         */
        public void onBind(String time) {
            TextView textView = new TextView(context);
            textView.setText(time);
            textView.setTextSize(16);
            textView.setGravity(Gravity.START);
            textView.setPadding(10,10,10,10);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // recycled holders still hold the previous item's text view
            lvTime.removeAllViews();
            lvTime.addView(textView);
        }

    }


}
