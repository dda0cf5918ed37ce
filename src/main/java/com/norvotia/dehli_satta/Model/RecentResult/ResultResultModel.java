/*
 * Gson maps the recent results reply onto this holder: the "data" array is parsed into the
 * RecentResultData list returned by getData, while status and message stay the raw strings sent.
 */
package com.norvotia.dehli_satta.Model.RecentResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of recent_result.php: the markets with a result under "data".
 */
public class ResultResultModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<RecentResultData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RecentResultData> getData() {
        return data;
    }

}
