package com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface;

/** Answers of a record's save: its id, and a state change. */
public interface ResponseInterface {

    void onSuccessResponse(String recordId, boolean updateRecordIdInVlist);

    void onChangeState(String nextState);
}
