package com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface;

/** The form screen's link to its host, handed on to the button and fetch helpers. */
public interface CommunicatorInterface {
}
