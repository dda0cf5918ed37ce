package com.norvotia.dehli_satta.Model.ChartModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chart row; result is "**" while the market has none.
 */
public class ChartData {

    @SerializedName("market_name")
    @Expose
    private String marketName;
    /**
     * Kept as text so "**" fits; parsing it as a number would fail.
     */
    @SerializedName("result")
    @Expose
    private String result;

    public String getMarketName() {
        return marketName;
    }

    public String getResult() {
        return result;
    }

}
