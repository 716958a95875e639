/*
 * Shows bookable time ranges as a list of cards and reports taps to a registered listener. Binding
 * colours each card by state: status "Booked" in any letter case gives a reddish background with
 * white text, otherwise the item's isSelected flag picks the button_layout drawable with white
 * text or plain white with black text. Each tap passes the row's position, its start and end
 * times, and the list of positions recorded as booked during binding to the ItemClickListener;
 * with no listener set, taps do nothing.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.R;

import java.util.ArrayList;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.ViewHolder> {

    private ArrayList<TimeSlotBookingResponse> timeSlotArray;

    private Context context;

    /**
     * Collects positions of booked rows as they are bound; entries are only added, so a booked row
     * bound twice appears twice and booked rows not yet scrolled into view are absent.
     */
    private ArrayList<Integer> bookedSlots;

    public TimeSlotAdapter(Context context, ArrayList<TimeSlotBookingResponse> timeSlotArray) {
        this.context = context;
        this.timeSlotArray = timeSlotArray;
        bookedSlots = new ArrayList<Integer>();
    }

    @NonNull
    @Override
    public TimeSlotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.timebookingcard, parent, false);

        return new TimeSlotAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotAdapter.ViewHolder holder, int position) {

        holder.tvTimeSlot.setText(timeSlotArray.get(position).start_time + " - " + timeSlotArray.get(position).end_time);


        // The booked check comes first, so a booked item is drawn red even if its isSelected flag
        // is set.
        if (timeSlotArray.get(position).getStatus().equalsIgnoreCase("Booked")){
            holder.lvTimeSlot.setBackgroundColor(context.getResources().getColor(R.color.reddish_shade));
            holder.tvTimeSlot.setTextColor(context.getResources().getColor(R.color.white));
            bookedSlots.add(position); // Add Booked slots
        }else {
            // The adapter only reads isSelected; to change a card the caller must update the item
            // and rebind it.
            if (timeSlotArray.get(position).isSelected){
                holder.lvTimeSlot.setBackground(context.getResources().getDrawable(R.drawable.button_layout));
                holder.tvTimeSlot.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.lvTimeSlot.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tvTimeSlot.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return timeSlotArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTimeSlot;
        LinearLayout lvTimeSlot;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTimeSlot = itemView.findViewById(R.id.tv_time_slot);
            lvTimeSlot = itemView.findViewById(R.id.lv_time_slot);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read from getAdapterPosition() at tap time, so it follows the row's
            // current place in the list rather than the place it had when bound.
            if (mClickListener != null)
                mClickListener.onItemClick(view,
                        getAdapterPosition(),
                        timeSlotArray.get(getAdapterPosition()).getStart_time(),
                        timeSlotArray.get(getAdapterPosition()).getEnd_time(),
                        bookedSlots);
        }
    }

    // allows clicks events to be caught
    private ItemClickListener mClickListener;

    /**
     * Can be set or replaced at any time after construction; onClick checks for null, so clearing
     * it with null disables tap reporting.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implement this method to respond to click events
    public interface ItemClickListener {
        /**
         * bookedPositions holds the adapter positions from bookedSlots.
         */
        void onItemClick(View view, int position, String start_time, String end_time, ArrayList<Integer> bookedPositions);
    }

}
