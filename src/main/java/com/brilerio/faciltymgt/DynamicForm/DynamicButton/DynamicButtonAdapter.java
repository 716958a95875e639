package com.brilerio.faciltymgt.DynamicForm.DynamicButton;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The form's action buttons. */
public class DynamicButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface DynamicButtonClickListener {
        void onDynamicButtonClicked(DynamicButtonListClass dynamicButtonListClass);
    }

    private final Context context;
    private final List<DynamicButtonListClass> buttonList;
    private final DynamicButtonClickListener listener;

    public DynamicButtonAdapter(Context context, List<DynamicButtonListClass> buttonList, DynamicButtonClickListener listener) {
        this.context = context;
        this.buttonList = buttonList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
