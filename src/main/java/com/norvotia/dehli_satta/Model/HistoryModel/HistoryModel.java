/*
 * Gson maps the bet history reply onto this holder: the "data" array becomes the HistoryData list
 * behind getHistoryData, while status and message are kept as the raw strings from the server.
 */
package com.norvotia.dehli_satta.Model.HistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of history.php: the bets under "data".
 */
public class HistoryModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<HistoryData> historyData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HistoryData> getHistoryData() {
        return historyData;
    }

}
