/*
 * Holds one dashboard row's status label and total. HomeItemAdapter picks each row's icon, count
 * and chart from the status. The chartData map is only carried through its getter and setter.
 */
package com.brilerio.faciltymgt.Home;

import java.util.HashMap;

public class HomeResponse {
    String Status;
    int Total;

    public HomeResponse() {
    }

    public HomeResponse(String status, int total) {
        Status = status;
        Total = total;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    private HashMap<String,Double> chartData;

    public HashMap<String, Double> getChartData() {
        return chartData;
    }

    public void setChartData(HashMap<String, Double> chartData) {
        this.chartData = chartData;
    }
}
