/*
 * Shows one tab per dlist field of the chart field at DynamicFormChartFragment.dlistArrayPosition.
 * Both formArrayList and that index are static state, and they must be set before this activity
 * starts. Each tab's DlistFragment draws a header of the non-hidden columns and one line per row.
 * Tapping a row or the add buttons opens edit(). edit() copies the cells, lets
 * DlistFieldRecyclerAdapter edit the visible ones, and on OK writes the row to the dlist table. It
 * then reports the row count through DListFieldHelper and redraws the list.
 */
package com.brilerio.faciltymgt.vistdlist;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormChartFragment;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.DListFieldHelper;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.DlistFieldRecyclerAdapter;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DList;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DListItem;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.database.DatabaseManager;
import com.brilerio.faciltymgt.databinding.ActivityTabDlistBinding;
import com.brilerio.faciltymgt.databinding.FragmentDlistBinding;
import com.brilerio.faciltymgt.databinding.ItemTabsBinding;
import com.brilerio.faciltymgt.databinding.ItemVlistBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the form's dlists, a tab each (the dlist row of DynamicFormChartFragment's fields). A row is added
 * or tapped to edit its cells; the device's store keeps the rows and the form's dlist holds them.
 */
public class TabDlistActivity extends AppCompatActivity {

    /**
     * Read anew on each call, so the pager, the tabs and every fragment see the same current list.
     */
    static List<Field> dlists() {
        return DynamicFormChartFragment.formArrayList.get(DynamicFormChartFragment.dlistArrayPosition).getdListArray();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTabDlistBinding binding = ActivityTabDlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(DynamicFormChartFragment.formArrayList.get(DynamicFormChartFragment.dlistArrayPosition).getShowfieldname());
        // With this behaviour only the page on screen is resumed; the pages beside it stay
        // started.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The fragment gets its position through arguments rather than a field, so a
                // fragment that the system recreates finds its dlist again.
                Fragment page = new DlistFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return dlists().size();
            }
        });
        // This makes one tab per page, which is why getTabAt(i) below exists for each i under the
        // count.
        binding.tabs.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < dlists().size(); i++) {
            ItemTabsBinding tab = ItemTabsBinding.inflate(getLayoutInflater());
            tab.tvTabName.setText(dlists().get(i).getShowfieldname());
            binding.tabs.getTabAt(i).setCustomView(tab.getRoot());
        }
    }

    /** One dlist: its columns as a header, its rows below. */
    public static class DlistFragment extends Fragment {

        private FragmentDlistBinding binding;
        private Field dlist;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentDlistBinding.inflate(inflater, container, false);
            // Looked up again by position each time the view is created, so it tracks the current
            // form state.
            dlist = dlists().get(requireArguments().getInt("position"));
            for (DList column : dlist.getdListsFields())
                if (!column.getType().equalsIgnoreCase("hidden")) binding.linearlayoutHeader.addView(cell(column.getFieldName()));
            binding.recylerviewForm.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recylerviewForm.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(ItemVlistBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    LinearLayout row = (LinearLayout) holder.itemView;
                    row.removeAllViews();
                    // The row is cleared first because a recycled view still holds the cells of
                    // the row it showed before.
                    for (DList cell : ((DListItem) dlist.getDListItemList().get(position)).getdList())
                        if (!cell.getType().equalsIgnoreCase("hidden")) row.addView(cell(cell.getValue()));
                    // The position is read at click time, not bind time, so the tap opens the row
                    // the view shows now.
                    row.setOnClickListener(v -> edit(holder.getAdapterPosition()));
                }

                @Override
                public int getItemCount() {
                    return dlist.getDListItemList().size();
                }
            });
            // An index equal to the row count tells edit() to add a new row.
            binding.fabAdd.setOnClickListener(v -> edit(dlist.getDListItemList().size()));
            binding.buttonAddDlist.setOnClickListener(v -> edit(dlist.getDListItemList().size()));
            show();
            return binding.getRoot();
        }

        private TextView cell(String text) {
            TextView cell = new TextView(getContext());
            cell.setText(text);
            // The padding is in raw pixels, while the width below is 120dp converted to pixels;
            // for example, at a density of 2.0 the width is 240 px.
            cell.setPadding(16, 16, 16, 16);
            cell.setLayoutParams(new LinearLayout.LayoutParams((int) (120 * getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return cell;
        }

        private void show() {
            binding.dlistNoItemsView.setVisibility(dlist.getDListItemList().isEmpty() ? View.VISIBLE : View.GONE);
            // Redraws from the dlist's item list, and switches the empty view on when that list is
            // empty.
            binding.recylerviewForm.getAdapter().notifyDataSetChanged();
        }

        /** Row index's cells (a new row past the last) in a dialog; OK stores them. */
        private void edit(int index) {
            Gson gson = new Gson();
            List<DList> cells = new ArrayList<>(), shown = new ArrayList<>();
            // True when index is one past the last row. The column definitions then serve as the
            // new row's template.
            boolean added = index == dlist.getDListItemList().size();
            for (DList cell : added ? dlist.getdListsFields() : ((DListItem) dlist.getDListItemList().get(index)).getdList()) {
                // A Gson round trip gives each cell its own copy, so Cancel leaves the stored row
                // and the template unchanged.
                DList copy = gson.fromJson(gson.toJson(cell), DList.class);
                if (added) {
                    // The part of the id before the first "_" is kept and the new row's number is
                    // appended. For example, "c5_0" at index 2 becomes "c5_3".
                    copy.setId(cell.getId().split("_")[0] + "_" + (index + 1));
                    // Only a column named exactly "sr no" or "sr", ignoring case, gets the row
                    // number filled in: 3 for index 2.
                    if (cell.getFieldName().toLowerCase().matches("sr no|sr")) copy.setValue(String.valueOf(index + 1));
                }
                cells.add(copy);
                // shown holds the same copy objects as cells, not further copies, so any change
                // the editor makes to a shown cell is in the row that OK serializes. Hidden cells
                // are saved but not offered for editing.
                if (!copy.getType().equalsIgnoreCase("hidden")) shown.add(copy);
            }
            RecyclerView editor = new RecyclerView(requireContext());
            editor.setLayoutManager(new LinearLayoutManager(getContext()));
            editor.setAdapter(new DlistFieldRecyclerAdapter(requireContext(), shown));
            new AlertDialog.Builder(requireContext())
                    .setTitle(dlist.getShowfieldname())
                    .setView(editor)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        DatabaseManager db = new DatabaseManager(requireContext()).open();
                        // All cells are serialized, hidden ones included, as one DListItem.
                        String row = gson.toJson(new DListItem(cells));
                        if (added) db.insertDList(dlist.getId(), row);
                        else db.updateDList(dlist.getId(), index, row);
                        // The field id with "field" removed, for example "field42" becoming "42",
                        // is passed along with the count now stored for this dlist.
                        new DListFieldHelper().updateContentRows(dlist.getId().replace("field", ""), db.getDlistRowsCount(dlist.getId()));
                        show();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
