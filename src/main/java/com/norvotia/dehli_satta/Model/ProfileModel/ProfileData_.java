/*
 * Holds a user profile decoded by Gson, tying each field to the JSON key in its @SerializedName
 * annotation. All eleven fields are Strings, including coin and bonus, so the server's values pass
 * through as text and any numeric use needs parsing by the caller. Getters return the stored value
 * and setters replace it without validation. Keys absent from the JSON leave their fields null.
 */
package com.norvotia.dehli_satta.Model.ProfileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData_ {

    /**
     * Gson turns a JSON number here into its text, so 120.5 becomes "120.5". Arithmetic therefore
     * needs Double.parseDouble, which throws NullPointerException if the key was absent and the
     * field is null.
     */
    @SerializedName("coin")
    @Expose
    private String coin;
    @SerializedName("bonus")
    @Expose
    private String bonus;
    /**
     * Only the annotation strings must match the JSON keys, so these fields can be renamed without
     * affecting decoding, while the key strings must keep the server's spelling.
     */
    @SerializedName("total_reffrals")
    @Expose
    private String totalReffrals;
    @SerializedName("refral_code")
    @Expose
    private String refralCode;
    @SerializedName("mobile_num")
    @Expose
    private String mobileNum;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("status_user")
    @Expose
    private String statusUser;
    /**
     * Kept as raw text with no date parsing, so any ordering or formatting of login times is up to
     * the caller.
     */
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("reffral_bonus")
    @Expose
    private String reffralBonus;
    @SerializedName("rafree_bonus")
    @Expose
    private String rafreeBonus;
    @SerializedName("share_txt")
    @Expose
    private String shareTxt;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getTotalReffrals() {
        return totalReffrals;
    }

    public void setTotalReffrals(String totalReffrals) {
        this.totalReffrals = totalReffrals;
    }

    public String getRefralCode() {
        return refralCode;
    }

    public void setRefralCode(String refralCode) {
        this.refralCode = refralCode;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatusUser() {
        return statusUser;
    }

    public void setStatusUser(String statusUser) {
        this.statusUser = statusUser;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getReffralBonus() {
        return reffralBonus;
    }

    public void setReffralBonus(String reffralBonus) {
        this.reffralBonus = reffralBonus;
    }

    public String getRafreeBonus() {
        return rafreeBonus;
    }

    public void setRafreeBonus(String rafreeBonus) {
        this.rafreeBonus = rafreeBonus;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

}
