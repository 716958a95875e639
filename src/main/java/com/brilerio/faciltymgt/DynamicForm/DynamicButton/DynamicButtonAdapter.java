/*
 * Shows one button per DynamicButtonListClass in the given list, titled by getValue. The adapter
 * keeps the caller's list instance, so whoever changes that list must notify the adapter. Each
 * bound button hands its own item to the listener when tapped.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicButton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.databinding.DynamicButtonItemBinding;

import java.util.List;

/** The form's action buttons; a tap hands the button to the listener. */
public class DynamicButtonAdapter extends RecyclerView.Adapter<DynamicButtonAdapter.ButtonViewHolder> {

    public interface DynamicButtonClickListener {
        void onDynamicButtonClicked(DynamicButtonListClass dynamicButtonListClass);
    }

    private final Context context;
    /**
     * The list is held by reference, not copied. Clearing and refilling it elsewhere shows up
     * after notifyDataSetChanged.
     */
    private final List<DynamicButtonListClass> buttonList;
    private final DynamicButtonClickListener listener;

    public DynamicButtonAdapter(Context context, List<DynamicButtonListClass> buttonList, DynamicButtonClickListener listener) {
        this.context = context;
        this.buttonList = buttonList;
        this.listener = listener;
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ButtonViewHolder(DynamicButtonItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        DynamicButtonListClass button = buttonList.get(position);
        holder.binding.button.setText(button.getValue());
        // The lambda captures this position's item. Each bind replaces the listener, so a recycled
        // holder reports its current item.
        holder.binding.button.setOnClickListener(v -> listener.onDynamicButtonClicked(button));
    }

    @Override
    public int getItemCount() {
        return buttonList.size();
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches the button without a lookup.
     */
    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        final DynamicButtonItemBinding binding;

        ButtonViewHolder(DynamicButtonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
