/*
 * Holds one app-settings record parsed by Gson, each field bound to a JSON key through
 * @SerializedName so the Java name and the wire name can differ. @Expose marks every field for
 * inclusion when the Gson instance is built to honour only exposed fields. All values except id
 * are kept as String, so callers parse amounts, rates and flags themselves, and Gson reads a JSON
 * number into these fields as its text. A key missing from the response leaves its field null, and
 * nothing here validates or converts any value.
 */
package com.norvotia.dehli_satta.Model.SettingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsData {

    @SerializedName("history_vis")
    @Expose
    private String historyVis;
    @SerializedName("trans_his_vis")
    @Expose
    private String transHisVis;
    /**
     * The only boxed numeric field, so a missing or null id gives null here, and unboxing it to
     * int would throw a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("cal_num")
    @Expose
    private String calNum;
    /**
     * Flag kept as raw text; no value is interpreted here, so what its contents mean is left
     * entirely to callers.
     */
    @SerializedName("is_on_maintainance")
    @Expose
    private String isOnMaintainance;
    /**
     * Key spellings differ across related fields (maintainance_txt versus maintaince_img), so each
     * annotation has to stay exactly as written rather than be made consistent.
     */
    @SerializedName("maintainance_txt")
    @Expose
    private String maintainanceTxt;
    @SerializedName("maintaince_img")
    @Expose
    private String maintainceImg;
    @SerializedName("upi_id")
    @Expose
    private String upiId;
    @SerializedName("upi_code_name")
    @Expose
    private String upiCodeName;
    @SerializedName("upi_bank_name")
    @Expose
    private String upiBankName;
    /**
     * Amount limits arrive as strings; a caller doing arithmetic must parse them and handle null
     * or non-numeric text itself.
     */
    @SerializedName("min_deposit")
    @Expose
    private String minDeposit;
    /**
     * Stored verbatim; nothing here ties this value to min_dep_for_offer, so any rule combining
     * the two lives in calling code.
     */
    @SerializedName("bonus_on_deposit")
    @Expose
    private String bonusOnDeposit;
    @SerializedName("min_dep_for_offer")
    @Expose
    private String minDepForOffer;
    @SerializedName("min_withdrawal")
    @Expose
    private String minWithdrawal;

    @SerializedName("agent_allow")
    @Expose
    private String agentAllow;
    @SerializedName("agent_comission")
    @Expose
    private String agentComission;
    @SerializedName("min_bet")
    @Expose
    private String minBet;
    /**
     * Rates are kept as the text sent, so decimal digits are preserved until a caller parses them.
     */
    @SerializedName("jodi_rate")
    @Expose
    private String jodiRate;
    @SerializedName("andr_rate")
    @Expose
    private String andrRate;
    @SerializedName("bahar_rate")
    @Expose
    private String baharRate;
    /**
     * Visibility and permission switches are plain strings, not booleans, so comparisons against
     * them must use the exact text the server sends.
     */
    @SerializedName("wallet_vis")
    @Expose
    private String walletVis;
    @SerializedName("game_play_allow")
    @Expose
    private String gamePlayAllow;
    @SerializedName("login_with_phone")
    @Expose
    private String loginWithPhone;
    @SerializedName("login_with_mail")
    @Expose
    private String loginWithMail;
    @SerializedName("is_otp_verify_allow")
    @Expose
    private String isOtpVerifyAllow;
    /**
     * reffral_bonus and rafree_bonus are separate keys with separate fields; setting one does not
     * affect the other.
     */
    @SerializedName("reffral_bonus")
    @Expose
    private String reffralBonus;
    @SerializedName("refrral_comission_on_play")
    @Expose
    private String refrralComissionOnPlay;
    /**
     * A separate key from refrral_comission_on_play; both are read independently and neither is
     * derived from the other here.
     */
    @SerializedName("refrral_comission_on_play_percent")
    @Expose
    private String refrralComissionOnPlayPercent;
    @SerializedName("max_bet_allow")
    @Expose
    private String maxBetAllow;
    @SerializedName("max_with_allow")
    @Expose
    private String maxWithAllow;
    /**
     * URLs are stored as received with no format check, so an empty or malformed value reaches
     * whoever opens it.
     */
    @SerializedName("privacy_policy_url")
    @Expose
    private String privacyPolicyUrl;
    @SerializedName("sharing_policy_url")
    @Expose
    private String sharingPolicyUrl;
    @SerializedName("agent_policy_url")
    @Expose
    private String agentPolicyUrl;
    /**
     * Unlike the other keys this one is camelCase, so its annotation must keep that exact spelling
     * to bind.
     */
    @SerializedName("withGuide")
    @Expose
    private String withGuide;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Held as plain text like every other field and written back out by Gson if this object is
     * serialized.
     */
    @SerializedName("fcm_key")
    @Expose
    private String fcmKey;
    @SerializedName("rafree_bonus")
    @Expose
    private String rafreeBonus;
    @SerializedName("share_txt")
    @Expose
    private String shareTxt;
    /**
     * Three fixed notice slots; the response must use these exact numbered keys, and there is no
     * list form to hold more.
     */
    @SerializedName("notice1")
    @Expose
    private String notice1;
    @SerializedName("notice2")
    @Expose
    private String notice2;
    @SerializedName("notice3")
    @Expose
    private String notice3;
    @SerializedName("scanner_image")
    @Expose
    private String scannerImage;
    /**
     * The number is kept as text, so leading zeros or a plus sign survive parsing unchanged.
     */
    @SerializedName("whatsap_num")
    @Expose
    private String whatsapNum;
    @SerializedName("scanner_details")
    @Expose
    private String scannerDetails;

    /**
     * Explicit no-argument constructor, so Gson can instantiate the class through it; every field
     * starts null and is filled only for keys present in the JSON.
     */
    public SettingsData(){

    }



    /**
     * Accessors read and write the fields directly with no copying, defaults or checks, so a null
     * from parsing comes back as null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Setting id to null is allowed because the field is boxed.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWhatsapNum() {
        return whatsapNum;
    }

    public void setWhatsapNum(String whatsapNum) {
        this.whatsapNum = whatsapNum;
    }

    public String getCalNum() {
        return calNum;
    }

    public void setCalNum(String calNum) {
        this.calNum = calNum;
    }

    /**
     * Returns the raw flag text; callers decide which values count as on, and null means the key
     * was absent.
     */
    public String getIsOnMaintainance() {
        return isOnMaintainance;
    }

    public void setIsOnMaintainance(String isOnMaintainance) {
        this.isOnMaintainance = isOnMaintainance;
    }

    public String getMaintainanceTxt() {
        return maintainanceTxt;
    }

    public void setMaintainanceTxt(String maintainanceTxt) {
        this.maintainanceTxt = maintainanceTxt;
    }

    public String getMaintainceImg() {
        return maintainceImg;
    }

    public void setMaintainceImg(String maintainceImg) {
        this.maintainceImg = maintainceImg;
    }

    public String getUpiId() {
        return upiId;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }

    public String getUpiCodeName() {
        return upiCodeName;
    }

    public void setUpiCodeName(String upiCodeName) {
        this.upiCodeName = upiCodeName;
    }

    public String getUpiBankName() {
        return upiBankName;
    }

    public void setUpiBankName(String upiBankName) {
        this.upiBankName = upiBankName;
    }

    /**
     * Returns the unparsed amount text; Integer.parseInt on a null or decimal value throws, so
     * parse defensively.
     */
    public String getMinDeposit() {
        return minDeposit;
    }

    public void setMinDeposit(String minDeposit) {
        this.minDeposit = minDeposit;
    }

    public String getBonusOnDeposit() {
        return bonusOnDeposit;
    }

    public void setBonusOnDeposit(String bonusOnDeposit) {
        this.bonusOnDeposit = bonusOnDeposit;
    }

    public String getMinDepForOffer() {
        return minDepForOffer;
    }

    public void setMinDepForOffer(String minDepForOffer) {
        this.minDepForOffer = minDepForOffer;
    }

    public String getMinWithdrawal() {
        return minWithdrawal;
    }

    public void setMinWithdrawal(String minWithdrawal) {
        this.minWithdrawal = minWithdrawal;
    }

    public String getAgentAllow() {
        return agentAllow;
    }

    public void setAgentAllow(String agentAllow) {
        this.agentAllow = agentAllow;
    }

    public String getAgentComission() {
        return agentComission;
    }

    public void setAgentComission(String agentComission) {
        this.agentComission = agentComission;
    }

    public String getMinBet() {
        return minBet;
    }

    public void setMinBet(String minBet) {
        this.minBet = minBet;
    }

    /**
     * Rate getters return the text unchanged, so "90" and "90.0" stay distinct strings.
     */
    public String getJodiRate() {
        return jodiRate;
    }

    public void setJodiRate(String jodiRate) {
        this.jodiRate = jodiRate;
    }

    public String getAndrRate() {
        return andrRate;
    }

    public void setAndrRate(String andrRate) {
        this.andrRate = andrRate;
    }

    public String getBaharRate() {
        return baharRate;
    }

    public void setBaharRate(String baharRate) {
        this.baharRate = baharRate;
    }

    public String getWalletVis() {
        return walletVis;
    }

    public void setWalletVis(String walletVis) {
        this.walletVis = walletVis;
    }

    public String getHistoryVis() {
        return historyVis;
    }

    public void setHistoryVis(String historyVis) {
        this.historyVis = historyVis;
    }

    public String getTransHisVis() {
        return transHisVis;
    }

    public void setTransHisVis(String transHisVis) {
        this.transHisVis = transHisVis;
    }

    public String getGamePlayAllow() {
        return gamePlayAllow;
    }

    public void setGamePlayAllow(String gamePlayAllow) {
        this.gamePlayAllow = gamePlayAllow;
    }

    public String getLoginWithPhone() {
        return loginWithPhone;
    }

    public void setLoginWithPhone(String loginWithPhone) {
        this.loginWithPhone = loginWithPhone;
    }

    public String getLoginWithMail() {
        return loginWithMail;
    }

    public void setLoginWithMail(String loginWithMail) {
        this.loginWithMail = loginWithMail;
    }

    public String getIsOtpVerifyAllow() {
        return isOtpVerifyAllow;
    }

    public void setIsOtpVerifyAllow(String isOtpVerifyAllow) {
        this.isOtpVerifyAllow = isOtpVerifyAllow;
    }

    public String getReffralBonus() {
        return reffralBonus;
    }

    public void setReffralBonus(String reffralBonus) {
        this.reffralBonus = reffralBonus;
    }

    public String getRefrralComissionOnPlay() {
        return refrralComissionOnPlay;
    }

    public void setRefrralComissionOnPlay(String refrralComissionOnPlay) {
        this.refrralComissionOnPlay = refrralComissionOnPlay;
    }

    public String getRefrralComissionOnPlayPercent() {
        return refrralComissionOnPlayPercent;
    }

    public void setRefrralComissionOnPlayPercent(String refrralComissionOnPlayPercent) {
        this.refrralComissionOnPlayPercent = refrralComissionOnPlayPercent;
    }

    public String getMaxBetAllow() {
        return maxBetAllow;
    }

    public void setMaxBetAllow(String maxBetAllow) {
        this.maxBetAllow = maxBetAllow;
    }

    public String getMaxWithAllow() {
        return maxWithAllow;
    }

    public void setMaxWithAllow(String maxWithAllow) {
        this.maxWithAllow = maxWithAllow;
    }

    /**
     * Policy URL getters return the stored text as is; handling an empty or null value is left to
     * the caller.
     */
    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getSharingPolicyUrl() {
        return sharingPolicyUrl;
    }

    public void setSharingPolicyUrl(String sharingPolicyUrl) {
        this.sharingPolicyUrl = sharingPolicyUrl;
    }

    public String getAgentPolicyUrl() {
        return agentPolicyUrl;
    }

    public void setAgentPolicyUrl(String agentPolicyUrl) {
        this.agentPolicyUrl = agentPolicyUrl;
    }

    public String getWithGuide() {
        return withGuide;
    }

    public void setWithGuide(String withGuide) {
        this.withGuide = withGuide;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFcmKey() {
        return fcmKey;
    }

    public void setFcmKey(String fcmKey) {
        this.fcmKey = fcmKey;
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

    public String getNotice1() {
        return notice1;
    }

    public void setNotice1(String notice1) {
        this.notice1 = notice1;
    }

    public String getNotice2() {
        return notice2;
    }

    public void setNotice2(String notice2) {
        this.notice2 = notice2;
    }

    public String getNotice3() {
        return notice3;
    }

    public void setNotice3(String notice3) {
        this.notice3 = notice3;
    }

    public String getScannerImage() {
        return scannerImage;
    }

    public void setScannerImage(String scannerImage) {
        this.scannerImage = scannerImage;
    }

    public String getScannerDetails() {
        return scannerDetails;
    }

    public void setScannerDetails(String scannerDetails) {
        this.scannerDetails = scannerDetails;
    }


}
