/*
 * Gson maps the market list reply onto this holder: the "data" array is parsed into the MarketData
 * list behind getMarketData, and status and message stay the raw strings from the server.
 */
package com.norvotia.dehli_satta.Model.MarketModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of market_list.php: the markets under "data".
 */
public class MarketModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<MarketData> marketData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MarketData> getMarketData() {
        return marketData;
    }

}
