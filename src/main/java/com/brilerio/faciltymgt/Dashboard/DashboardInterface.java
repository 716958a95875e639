/*
 * Single-method callback that passes a title string to its implementer.
 */
package com.brilerio.faciltymgt.Dashboard;

public interface DashboardInterface {
    void setTitle(String Title);
}
