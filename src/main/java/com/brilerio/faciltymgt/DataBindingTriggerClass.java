package com.brilerio.faciltymgt;

/**
 * An empty class with no members; unused warnings are suppressed.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
