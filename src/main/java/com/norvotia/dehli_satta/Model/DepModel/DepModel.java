/*
 * Gson maps the coin history reply onto this holder; the JSON "data" array is read into the
 * coinHistoryData list, while status and message stay the plain strings the server sent.
 */
package com.norvotia.dehli_satta.Model.DepModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of coin_history.php: the transactions under "data".
 */
public class DepModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CoinHistoryData> coinHistoryData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CoinHistoryData> getCoinHistoryData() {
        return coinHistoryData;
    }

}
