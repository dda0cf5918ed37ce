/*
 * Gson maps the chart reply here: status and message stay raw strings, and the "data" array
 * becomes the ChartData list, one entry per market, which getChartData hands back as parsed.
 */
package com.norvotia.dehli_satta.Model.ChartModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of chart.php: one row per market under "data".
 */
public class ChartModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ChartData> chartData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ChartData> getChartData() {
        return chartData;
    }

}
