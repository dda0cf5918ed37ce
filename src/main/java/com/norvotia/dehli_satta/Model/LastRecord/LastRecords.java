/*
 * Holds one market result record decoded by Gson, with each private String field bound to the JSON
 * key named in its @SerializedName. It carries the same five market keys as RecentResultData plus
 * a status key. It stores every value as text, without parsing dates, times or results. Fields
 * stay null when their key is missing, and the setters overwrite values with no checks.
 */
package com.norvotia.dehli_satta.Model.LastRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastRecords {

    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("market_result_time")
    @Expose
    private String marketResultTime;
    @SerializedName("market_last_date")
    @Expose
    private String marketLastDate;
    @SerializedName("market_result")
    @Expose
    private String marketResult;
    @SerializedName("market_last_update_time")
    @Expose
    private String marketLastUpdateTime;
    /**
     * Because status is a String, a JSON number or boolean under this key arrives as its text; for
     * example, true becomes "true".
     */
    @SerializedName("status")
    @Expose
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
