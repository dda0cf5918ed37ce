/*
 * Describes one market as Gson decodes it from a JSON object, binding each field to the key in its
 * @SerializedName annotation. Gson fills the private fields reflectively, and the getters and
 * setters pass values through unchanged, so times, result and status stay as the raw text the
 * server sent. Only market_order is typed as a number; all other keys are Strings. Any key missing
 * from the JSON leaves its field null.
 */
package com.norvotia.dehli_satta.Model.MarketModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketData {

    /**
     * The id is a String, so comparing two ids needs equals rather than ==, and "07" and "7" count
     * as different ids.
     */
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("market_start_time")
    @Expose
    private String marketStartTime;
    @SerializedName("market_end_time")
    @Expose
    private String marketEndTime;
    @SerializedName("market_result")
    @Expose
    private String marketResult;
    @SerializedName("market_result_time")
    @Expose
    private String marketResultTime;
    @SerializedName("market_status")
    @Expose
    private String marketStatus;
    /**
     * The off-days value is a single String, not a list. If a JSON array arrived under this key,
     * Gson could not read it into a String, and fromJson would fail with JsonSyntaxException.
     */
    @SerializedName("market_off_days")
    @Expose
    private String marketOffDays;
    @SerializedName("market_short_details")
    @Expose
    private String marketShortDetails;
    @SerializedName("market_last_update_time")
    @Expose
    private String marketLastUpdateTime;
    /**
     * A boxed Integer that is null when absent. A Comparator on it must handle null, since
     * Integer.compare(a.getMarketOrder(), b.getMarketOrder()) throws NullPointerException on
     * unboxing. A fractional JSON value such as 1.5 cannot be read into Integer and makes parsing
     * fail.
     */
    @SerializedName("market_order")
    @Expose
    private Integer marketOrder;
    @SerializedName("play_status")
    @Expose
    private String playStatus;

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketStartTime() {
        return marketStartTime;
    }

    public void setMarketStartTime(String marketStartTime) {
        this.marketStartTime = marketStartTime;
    }

    public String getMarketEndTime() {
        return marketEndTime;
    }

    public void setMarketEndTime(String marketEndTime) {
        this.marketEndTime = marketEndTime;
    }

    public String getMarketResult() {
        return marketResult;
    }

    public void setMarketResult(String marketResult) {
        this.marketResult = marketResult;
    }

    public String getMarketResultTime() {
        return marketResultTime;
    }

    public void setMarketResultTime(String marketResultTime) {
        this.marketResultTime = marketResultTime;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    public void setMarketStatus(String marketStatus) {
        this.marketStatus = marketStatus;
    }

    public String getMarketOffDays() {
        return marketOffDays;
    }

    public void setMarketOffDays(String marketOffDays) {
        this.marketOffDays = marketOffDays;
    }

    public String getMarketShortDetails() {
        return marketShortDetails;
    }

    public void setMarketShortDetails(String marketShortDetails) {
        this.marketShortDetails = marketShortDetails;
    }

    public String getMarketLastUpdateTime() {
        return marketLastUpdateTime;
    }

    public void setMarketLastUpdateTime(String marketLastUpdateTime) {
        this.marketLastUpdateTime = marketLastUpdateTime;
    }

    public Integer getMarketOrder() {
        return marketOrder;
    }

    public void setMarketOrder(Integer marketOrder) {
        this.marketOrder = marketOrder;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }
}
