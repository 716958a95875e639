/*
 * Shows the cells of one dlist row in a RecyclerView and writes each edit back into its cell
 * object. getItemViewType sorts each cell into a checkbox holder or a text holder, and both are
 * built from the same layout. onCreateViewHolder attaches one listener per holder, and that
 * listener finds its cell through the view's tag rather than through a position. onBindViewHolder
 * fills the views and sets the tag to the cell being shown, then hands read-only handling to
 * ReadEditableHelper.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DList;
import com.brilerio.faciltymgt.R;

import java.util.List;

/**
 * The cells of a dlist row, to edit them: a checkbox for a checkbox or boolean column, a text box for any
 * other; a readonly column is shown as ReadEditableHelper makes it. Each edit goes into its cell.
 */
public class DlistFieldRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ReadEditableHelper readEditableHelper;
    private final List<DList> cells;

    public DlistFieldRecyclerAdapter(Context context, List<DList> cells) {
        this.readEditableHelper = new ReadEditableHelper(context);
        this.cells = cells;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means the checkbox holder and type 0 means the text holder. matches() compares
        // the whole lowercased string, so "Boolean" gives 1 but "checkboxes" gives 0.
        return cells.get(position).getFieldType().toLowerCase().matches("checkbox|boolean") ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout holds the checkbox, the label and the text box, and each holder's constructor
        // hides the views its kind does not use.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlist_field, parent, false);
        if (viewType == 1) {
            CheckboxViewHolder holder = new CheckboxViewHolder(view);
            // The listener is set once per holder, not on each bind, and it writes "true" or
            // "false" into whichever cell the tag holds at the time.
            holder.checkBox.setOnCheckedChangeListener((box, checked) -> ((DList) box.getTag()).setValue(String.valueOf(checked)));
            return holder;
        }
        EditTextViewHolder holder = new EditTextViewHolder(view);
        holder.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While onBindViewHolder has the tag cleared, its setText is not written anywhere,
                // so a recycled text box does not put the new text into the cell it showed before.
                if (holder.editText.getTag() != null) ((DList) holder.editText.getTag()).setValue(s.toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DList cell = cells.get(position);
        // Any readOnly value other than "true", in any case, makes the cell editable.
        boolean readOnly = cell.getReadOnly().equalsIgnoreCase("true");
        if (holder instanceof CheckboxViewHolder) {
            CheckBox box = ((CheckboxViewHolder) holder).checkBox;
            box.setTag(null);
            box.setText(cell.getFieldName());
            // parseBoolean is true only for "true" ignoring case, so a null or any other value
            // shows the box unchecked.
            box.setChecked(Boolean.parseBoolean(cell.getValue()));
            box.setTag(cell);
            readEditableHelper.dlistReadEditCheckBox(readOnly, (CheckboxViewHolder) holder);
        } else {
            EditText edit = ((EditTextViewHolder) holder).editText;
            ((TextView) holder.itemView.findViewById(R.id.text_view)).setText(cell.getFieldName());
            // The order is clear the tag, set the text, then set the tag. This lets the watcher
            // ignore this programmatic setText and then write later edits into the new cell.
            edit.setTag(null);
            edit.setText(cell.getValue());
            edit.setTag(cell);
            readEditableHelper.dlistReadEditTextField(readOnly, (EditTextViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    /**
     * Used for every cell that is not a checkbox or boolean; it keeps the label and the text box
     * and hides the checkbox.
     */
    public static class EditTextViewHolder extends RecyclerView.ViewHolder {
        public EditText editText;

        public EditTextViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.edit_text);
            itemView.findViewById(R.id.checkbox).setVisibility(View.GONE);
        }
    }

    /**
     * The checkbox shows the field name as its own text, so the separate label and the text box
     * are hidden.
     */
    public static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemView.findViewById(R.id.text_view).setVisibility(View.GONE);
            itemView.findViewById(R.id.edit_text).setVisibility(View.GONE);
        }
    }

    public static class EditTextAreaViewHolder extends RecyclerView.ViewHolder {
        public EditText etTxtArea;

        public EditTextAreaViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TextAutoCompleteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout relativeLayout;
        public ClearableAutoCompleteTextView autoCompleteTextView;
        public ImageButton autoButton;

        public TextAutoCompleteViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public EditText etDate;

        public DateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
