package com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse;

import java.io.Serializable;
import java.util.List;

/** One row of a dlist: its cells. */
public class DListItem implements Serializable {

    private final List<DList> dList;

    public DListItem(List<DList> dList) {
        this.dList = dList;
    }

    public List<DList> getdList() {
        return dList;
    }
}
