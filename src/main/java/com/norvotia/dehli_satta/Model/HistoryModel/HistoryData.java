/*
 * Holds one history entry decoded by Gson from a JSON object, with each field bound to the JSON
 * key in its @SerializedName annotation rather than to the Java field name. It is a plain mutable
 * bean. Gson fills the private fields by reflection, and callers read them through the getters or
 * overwrite them through the setters, with no checks or conversion in between. Every field is a
 * reference type, so any key absent from the JSON leaves its field null.
 */
package com.norvotia.dehli_satta.Model.HistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("m_id")
    @Expose
    private String mId;
    /**
     * This and the other keys below are bound to String fields. Gson reads a JSON number under
     * such a key as its text, so 50 becomes "50". Any arithmetic needs the caller to parse first,
     * and Integer.parseInt throws NumberFormatException on text that is not a whole number.
     */
    @SerializedName("pl_coin")
    @Expose
    private String plCoin;
    @SerializedName("pl_num")
    @Expose
    private String plNum;
    @SerializedName("game_typ")
    @Expose
    private String gameTyp;
    @SerializedName("game_id")
    @Expose
    private String gameId;
    /**
     * The key string must stay exactly as the server spells it. Renaming the Java field is
     * harmless because the annotation, not the field name, selects the key.
     */
    @SerializedName("game_post_datet_time")
    @Expose
    private String gamePostDatetTime;
    @SerializedName("game_result_update_time")
    @Expose
    private String gameResultUpdateTime;
    @SerializedName("result_num")
    @Expose
    private String resultNum;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("agent_id")
    @Expose
    private String agentId;
    @SerializedName("agent_comision")
    @Expose
    private String agentComision;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as text, so a JSON boolean under this key arrives as "true" or "false", and callers
     * must compare strings rather than test a boolean.
     */
    @SerializedName("is_won")
    @Expose
    private String isWon;
    @SerializedName("win_coin")
    @Expose
    private String winCoin;
    @SerializedName("market_name")
    @Expose
    private String marketName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getPlCoin() {
        return plCoin;
    }

    public void setPlCoin(String plCoin) {
        this.plCoin = plCoin;
    }

    public String getPlNum() {
        return plNum;
    }

    public void setPlNum(String plNum) {
        this.plNum = plNum;
    }

    public String getGameTyp() {
        return gameTyp;
    }

    public void setGameTyp(String gameTyp) {
        this.gameTyp = gameTyp;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGamePostDatetTime() {
        return gamePostDatetTime;
    }

    public void setGamePostDatetTime(String gamePostDatetTime) {
        this.gamePostDatetTime = gamePostDatetTime;
    }

    public String getGameResultUpdateTime() {
        return gameResultUpdateTime;
    }

    public void setGameResultUpdateTime(String gameResultUpdateTime) {
        this.gameResultUpdateTime = gameResultUpdateTime;
    }

    public String getResultNum() {
        return resultNum;
    }

    public void setResultNum(String resultNum) {
        this.resultNum = resultNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentComision() {
        return agentComision;
    }

    public void setAgentComision(String agentComision) {
        this.agentComision = agentComision;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsWon() {
        return isWon;
    }

    public void setIsWon(String isWon) {
        this.isWon = isWon;
    }

    public String getWinCoin() {
        return winCoin;
    }

    public void setWinCoin(String winCoin) {
        this.winCoin = winCoin;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
}
