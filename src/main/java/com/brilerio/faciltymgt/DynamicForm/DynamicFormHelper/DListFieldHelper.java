/*
 * Refreshes the in-memory rows of one dlist from the rows stored on the device. It reads the
 * stored JSON rows for "field" plus the id and finds that dlist in the chart fragment's shared
 * form list. It then refills the dlist's items with at most rowCount of those rows, each parsed by
 * Gson.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormChartFragment;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DListItem;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.database.DatabaseManager;
import com.brilerio.faciltymgt.xApplication;
import com.google.gson.Gson;

import java.util.List;

/** Keeps a dlist's count of rows: the form's dlist holds the rows the device's store keeps for it. */
public class DListFieldHelper {

    public void updateContentRows(String dlistId, int rowCount) {
        List<Field> fields = DynamicFormChartFragment.formArrayList;
        // With no loaded form or no dlist position there is nothing to refresh, so it returns
        // before opening the store.
        if (fields == null || DynamicFormChartFragment.dlistArrayPosition == -1) return;
        List<String> rows = new DatabaseManager(xApplication.getContext()).open().getDList("field" + dlistId);
        for (Field dlist : fields.get(DynamicFormChartFragment.dlistArrayPosition).getdListArray())
            if (dlist.getId().equals("field" + dlistId)) {
                dlist.getDListItemList().clear();
                // Both bounds apply: rowCount 5 with 3 stored rows gives 3 items, and rowCount 0
                // leaves the list empty.
                for (int i = 0; i < rowCount && i < rows.size(); i++)
                    dlist.getDListItemList().add(new Gson().fromJson(rows.get(i), DListItem.class));
            }
    }
}
