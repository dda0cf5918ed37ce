/*
 * Holds one recent market result decoded by Gson, tying each String field to the JSON key in its
 * @SerializedName annotation. It uses the same five keys as LastRecords but has no status field,
 * so Gson ignores a status key in the JSON here. All values stay as the server's text, and missing
 * keys leave their fields null.
 */
package com.norvotia.dehli_satta.Model.RecentResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentResultData {

    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("market_result_time")
    @Expose
    private String marketResultTime;
    @SerializedName("market_last_date")
    @Expose
    private String marketLastDate;
    /**
     * Kept as text, so a value such as "05" keeps its leading zero, which parsing to an int would
     * drop.
     */
    @SerializedName("market_result")
    @Expose
    private String marketResult;
    @SerializedName("market_last_update_time")
    @Expose
    private String marketLastUpdateTime;

    public String getMarketResult() {
        return marketResult;
    }

    public void setMarketResult(String marketResult) {
        this.marketResult = marketResult;
    }

    public String getMarketLastUpdateTime() {
        return marketLastUpdateTime;
    }

    public void setMarketLastUpdateTime(String marketLastUpdateTime) {
        this.marketLastUpdateTime = marketLastUpdateTime;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketResultTime() {
        return marketResultTime;
    }

    public void setMarketResultTime(String marketResultTime) {
        this.marketResultTime = marketResultTime;
    }

    public String getMarketLastDate() {
        return marketLastDate;
    }

    public void setMarketLastDate(String marketLastDate) {
        this.marketLastDate = marketLastDate;
    }

}
