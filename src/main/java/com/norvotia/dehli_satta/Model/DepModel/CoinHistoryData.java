/*
 * Holds one coin transaction record as Gson fills it from JSON. Each field's @SerializedName gives
 * the JSON key, often snake_case, as in "dbt_crdt" for dbtCrdt. @Expose only takes effect when
 * Gson is built to skip fields that lack it. Apart from id, every value, amounts and dates
 * included, stays a String exactly as received, so callers parse coin or old balance themselves.
 * The class is plain getters and setters with no checks, and a key absent from the JSON leaves its
 * field null.
 */
package com.norvotia.dehli_satta.Model.DepModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoinHistoryData {
    /**
     * Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * The coin amount is kept as text; code that sums or compares it must convert it first and
     * deal with a null or non-numeric value.
     */
    @SerializedName("coin")
    @Expose
    private String coin;
    /**
     * Filled from the "dbt_crdt" key; the class does not restrict which values it may hold.
     */
    @SerializedName("dbt_crdt")
    @Expose
    private String dbtCrdt;
    @SerializedName("tr_nature")
    @Expose
    private String trNature;
    @SerializedName("date_of_trans")
    @Expose
    private String dateOfTrans;
    @SerializedName("date_n_time")
    @Expose
    private String dateNTime;
    /**
     * The balance before the transaction, kept as the raw string from the response.
     */
    @SerializedName("old_balance")
    @Expose
    private String oldBalance;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("game_id")
    @Expose
    private String gameId;
    /**
     * Field and key are both spelled "platfom", and the key string must match the JSON exactly or
     * this field stays null.
     */
    @SerializedName("platfom")
    @Expose
    private String platfom;
    @SerializedName("game_type")
    @Expose
    private String gameType;
    @SerializedName("game_num")
    @Expose
    private String gameNum;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("comments_for_transaction")
    @Expose
    private String commentsForTransaction;
    @SerializedName("tr_made_by")
    @Expose
    private String trMadeBy;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDbtCrdt() {
        return dbtCrdt;
    }

    public void setDbtCrdt(String dbtCrdt) {
        this.dbtCrdt = dbtCrdt;
    }

    public String getTrNature() {
        return trNature;
    }

    public void setTrNature(String trNature) {
        this.trNature = trNature;
    }

    public String getDateOfTrans() {
        return dateOfTrans;
    }

    public void setDateOfTrans(String dateOfTrans) {
        this.dateOfTrans = dateOfTrans;
    }

    public String getDateNTime() {
        return dateNTime;
    }

    public void setDateNTime(String dateNTime) {
        this.dateNTime = dateNTime;
    }

    public String getOldBalance() {
        return oldBalance;
    }

    public void setOldBalance(String oldBalance) {
        this.oldBalance = oldBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPlatfom() {
        return platfom;
    }

    public void setPlatfom(String platfom) {
        this.platfom = platfom;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameNum() {
        return gameNum;
    }

    public void setGameNum(String gameNum) {
        this.gameNum = gameNum;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getCommentsForTransaction() {
        return commentsForTransaction;
    }

    public void setCommentsForTransaction(String commentsForTransaction) {
        this.commentsForTransaction = commentsForTransaction;
    }

    public String getTrMadeBy() {
        return trMadeBy;
    }

    public void setTrMadeBy(String trMadeBy) {
        this.trMadeBy = trMadeBy;
    }

    public String getRecievedWay() {
        return recievedWay;
    }

    public void setRecievedWay(String recievedWay) {
        this.recievedWay = recievedWay;
    }

    /**
     * Declared after the accessors; Gson maps fields by their annotations, not by where they
     * appear, so this one is filled like the rest.
     */
    @SerializedName("recieved_way")
    @Expose
    private String recievedWay;

}
