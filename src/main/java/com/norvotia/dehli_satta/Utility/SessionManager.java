package com.norvotia.dehli_satta.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private SharedPreferences file named by PREF_NAME. Every value is stored and returned
 * as a String, including flags, limits and amounts, so callers must parse or compare text
 * themselves. Every getter returns "" when its key was never set, and again after clearSession.
 */
public class SessionManager {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * The key literals below are the names saved on disk. If one is changed, values saved under
     * the old name stay in the file, but no getter reads them any more.
     */
    private static final String PREF_NAME = "YourSession";
    private static final String IS_LOGIN = "login";
    private static final String REFCode = "refcode";
    private static final String UID = "uid";
    private static final String ScannerDetails = "scdetl";
    private static final String ScannerImg = "scimg";

    private static final String agent_policy_url = "agntpolicyalw";
    private static final String sharing_policy_url = "sharepolicyalow";
    private static final String privacy_policy_url = "policyurl";
    private static final String game_play_allow = "play_alow";
    private static final String max_with_allow = "mxwitalw";
    private static final String max_bet_allow = "mxbtalow";
    private static final String is_otp_verify_allow = "isotpalow";
    private static final String login_with_mail = "loginMail";
    private static final String login_with_phone = "loginPhone";
    private static final String history_vis = "hisvis";
    private static final String trans_his_vis = "tansvis";
    private static final String KEY_UPI = "upi";
    private static final String KEY_WALET_VIS = "walltvis";
    private static final String KEY_MIN_BET = "minBet";

    private static final String KEY_MIN_DEPOST = "minDepo";
    private static final String KEY_MIN_WITH = "minWITH";
    private static final String KEY_AGENTALLOW = "isagentallow";
    private static final String KEY_WHATSAPP_NUM = "whatsap_num";
    private static final String KEY_CAL_NUM = "cal_num";
    private static final String ISON_MAINTAIN = "maintain";

    /**
     * These two keys are separate entries from ISON_MAINTAIN and TXT_MAINTAIN. Writing one pair
     * leaves the other pair as it was, so a reader must use the same pair the writer used.
     */
    private static final String KEY_IS_ON_MAINTENANCE = "is_on_maStringainance";
    private static final String TXT_MAINTAIN = "maintaintxt";
    private static final String KEY_MAINTENANCE_TXT = "maStringainance_txt";
    private static final String DEVID = "devid";
    private static final String STSUSR = "stats_user";
    private static final String MID = "mid";
    private static final String TRHIS = "tr_his";
    private static final String KEY_Notice1 = "noticehome1";
    private static final String KEY_Notice2 = "noticehome2";
    private static final String KEY_Notice3 = "noticehome3";
    private static final String WITHHIS = "with_his";

    private static final String uEMAIL = "uemail";
    private static final String uMOB = "umob";
    private static final String uNAME = "uname";

    /**
     * The context is only used here to open the file. One editor is made per instance and reused
     * by every setter. Each setter applies at once, so no writes are batched across calls.
     */
    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    // Setter and getter for Scanner details
    public void setScannerDetails(String scannerDetails) {
        // apply() changes the in-memory value at once and writes to disk in the background. A
        // getter called right after sees the new value even before the disk write finishes.
        editor.putString(ScannerDetails, scannerDetails);
        editor.apply();
    }

    public String getScannerDetails() {
        return pref.getString(ScannerDetails, "");
    }

    // Setter and getter for Scanner image
    public void setScannerImg(String scannerImg) {
        editor.putString(ScannerImg, scannerImg);
        editor.apply();
    }

    public String getScannerImg() {
        return pref.getString(ScannerImg, "");
    }

    // Setter and getter for 1st dashboard Notice
    public void setKEY_Notice1(String key_Notice1) {
        editor.putString(KEY_Notice1, key_Notice1);
        editor.apply();
    }

    public String getKEY_Notice1() {
        return pref.getString(KEY_Notice1, "");
    }

    // Setter and getter for 2nd dashboard Notice
    public void setKEY_Notice2(String key_Notice2) {
        editor.putString(KEY_Notice2, key_Notice2);
        editor.apply();
    }

    public String getKEY_Notice2() {
        return pref.getString(KEY_Notice2, "");
    }

    // Setter and getter for 3rd dashboard Notice
    public void setKEY_Notice3(String key_Notice3) {
        editor.putString(KEY_Notice3, key_Notice3);
        editor.apply();
    }

    public String getKEY_Notice3() {
        return pref.getString(KEY_Notice3, "");
    }

    // Setter and getter for Transaction history
    public void setTransHistory(String transHistory) {
        editor.putString(TRHIS, transHistory);
        editor.apply();
    }

    public String getTransHistory() {
        return pref.getString(TRHIS, "");
    }

    // Setter and getter for Withdraw history
    public void setWithdrawHistory(String withHis) {
        editor.putString(WITHHIS, withHis);
        editor.apply();
    }

    public String getWithdrawHistory() {
        return pref.getString(WITHHIS, "");
    }

    // Setter and getter for MID
    public void setMid(String mid) {
        editor.putString(MID, mid);
        editor.apply();
    }

    public String getMid() {
        return pref.getString(MID, "");
    }

    // Setter and getter for Status of user
    public void setStsUser(String stsUser) {
        editor.putString(STSUSR, stsUser);
        editor.apply();
    }

    public String getStsUser() {
        return pref.getString(STSUSR, "");
    }

    // Setter and getter for Device ID
    public void setDevid(String devid) {
        editor.putString(DEVID, devid);
        editor.apply();
    }

    public String getDevid() {
        return pref.getString(DEVID, "");
    }

    // Setter and getter for Maintenance text
    public void setTxtMaintain(String txtMaintain) {
        editor.putString(TXT_MAINTAIN, txtMaintain);
        editor.apply();
    }

    public String getTxtMaintain() {
        return pref.getString(TXT_MAINTAIN, "");
    }

    // Setter and getter for Maintenance status
    public void setIsonMaintain(String isonMaintain) {
        editor.putString(ISON_MAINTAIN, isonMaintain);
        editor.apply();
    }

    public String getIsonMaintain() {
        return pref.getString(ISON_MAINTAIN, "");
    }

    // Setter and getter for User's email
    public void setUemail(String uEmail) {
        editor.putString(uEMAIL, uEmail);
        editor.apply();
    }

    public String getUemail() {
        return pref.getString(uEMAIL, "");
    }

    // Setter and getter for User's mobile number
    public void setuMOB(String uMob) {
        editor.putString(uMOB, uMob);
        editor.apply();
    }

    public String getuMOB() {
        return pref.getString(uMOB, "");
    }

    // Setter and getter for User's name
    public void setuNAME(String uName) {
        editor.putString(uNAME, uName);
        editor.apply();
    }

    public String getuNAME() {
        return pref.getString(uNAME, "");
    }

    // Setter and getter for Referral code
    public void setREFCode(String refCode) {
        editor.putString(REFCode, refCode);
        editor.apply();
    }

    public String getREFCode() {
        return pref.getString(REFCode, "");
    }

    // Setter and getter for User ID
    public void setUid(String uid) {
        editor.putString(UID, uid);
        editor.apply();
    }

    public String getUid() {
        return pref.getString(UID, "");
    }

    // Setter and getter for Agent policy URL
    public void setAgent_policy_url(String agent_policy_url1) {
        editor.putString(agent_policy_url, agent_policy_url1);
        editor.apply();
    }

    public String getAgent_policy_url() {
        return pref.getString(agent_policy_url, "");
    }

    // Setter and getter for Sharing policy URL
    public void setSharing_policy_url(String sharing_policy_url1) {
        editor.putString(sharing_policy_url, sharing_policy_url1);
        editor.apply();
    }

    public String getSharing_policy_url() {
        return pref.getString(sharing_policy_url, "");
    }

    // Setter and getter for Privacy policy URL
    public void setPrivacy_policy_url(String privacy_policy_url1) {
        editor.putString(privacy_policy_url, privacy_policy_url1);
        editor.apply();
    }

    public String getPrivacy_policy_url() {
        return pref.getString(privacy_policy_url, "");
    }

    // Setter and getter for Maximum withdrawal allowed
    public void setMax_with_allow(String max_with_allow1) {
        editor.putString(max_with_allow, max_with_allow1);
        editor.apply();
    }

    public String getMax_with_allow() {
        return pref.getString(max_with_allow, "");
    }

    // Setter and getter for Maximum bet allowed
    public void setMax_bet_allow(String max_bet_allow1) {
        editor.putString(max_bet_allow, max_bet_allow1);
        editor.apply();
    }

    public String getMax_bet_allow() {
        return pref.getString(max_bet_allow, "");
    }

    // Setter and getter for OTP verification allowance
    public void setIs_otp_verify_allow(String is_otp_verify_allow1) {
        editor.putString(is_otp_verify_allow, is_otp_verify_allow1);
        editor.apply();
    }

    public String getIs_otp_verify_allow() {
        return pref.getString(is_otp_verify_allow, "");
    }

    // Setter and getter for Login with mail allowance
    public void setLogin_with_mail(String login_with_mail1) {
        editor.putString(login_with_mail, login_with_mail1);
        editor.apply();
    }

    public String getLogin_with_mail() {
        return pref.getString(login_with_mail, "");
    }

    // Setter and getter for Login with phone allowance
    public void setLogin_with_phone(String login_with_phone1) {
        editor.putString(login_with_phone, login_with_phone1);
        editor.apply();
    }

    public String getLogin_with_phone() {
        return pref.getString(login_with_phone, "");
    }

    // Setter and getter for Game play allowance
    public void setGame_play_allow(String game_play_allow1) {
        editor.putString(game_play_allow, game_play_allow1);
        editor.apply();
    }

    public String getGame_play_allow() {
        return pref.getString(game_play_allow, "");
    }

    // Setter and getter for Transaction history visibility
    public void setTrans_his_vis(String trans_his_vis1) {
        editor.putString(trans_his_vis, trans_his_vis1);
        editor.apply();
    }

    public String getTrans_his_vis() {
        return pref.getString(trans_his_vis, "");
    }

    // Setter and getter for History visibility
    public void setHistory_vis(String history_vis1) {
        editor.putString(history_vis, history_vis1);
        editor.apply();
    }

    public String getHistory_vis() {
        return pref.getString(history_vis, "");
    }

    // Setter and getter for UPI ID
    public void setKeyUpi(String keyUpi) {
        editor.putString(KEY_UPI, keyUpi);
        editor.apply();
    }

    public String getUpi() {
        // AddCash uses this value as the payee VPA for every UPI payment.
        return pref.getString(KEY_UPI, "");
    }

    // Setter and getter for Wallet visibility
    public void setKeyWaletVis(String keyWaletVis) {
        editor.putString(KEY_WALET_VIS, keyWaletVis);
        editor.apply();
    }

    public String getKeyWaletVis() {
        return pref.getString(KEY_WALET_VIS, "");
    }

    // Setter and getter for Minimum deposit
    public void setKeyMinDepost(String keyMinDepost) {
        editor.putString(KEY_MIN_DEPOST, keyMinDepost);
        editor.apply();
    }

    /**
     * AddCash parses this with Integer.parseInt, so it must hold a digit string before that
     * screen's pay button is used.
     */
    public String getKeyMinDepost() {
        return pref.getString(KEY_MIN_DEPOST, "");
    }

    // Setter and getter for Minimum withdrawal
    public void setKeyMinWith(String keyMinWith) {
        editor.putString(KEY_MIN_WITH, keyMinWith);
        editor.apply();
    }

    public String getMinWithdraw() {
        return pref.getString(KEY_MIN_WITH, "");
    }

    // Setter and getter for Agent allowance
    public void setKeyAgentallow(String keyAgentallow) {
        editor.putString(KEY_AGENTALLOW, keyAgentallow);
        editor.apply();
    }

    public String getKeyAgentallow() {
        return pref.getString(KEY_AGENTALLOW, "");
    }

    // Setter and getter for WhatsApp number
    public void setWhatsAppNum(String whatsAppNum) {
        editor.putString(KEY_WHATSAPP_NUM, whatsAppNum);
        editor.apply();
    }

    /**
     * AccountDeactivate puts this value after "+" on screen and also into a wa.me link path. So it
     * is kept with the country code and without a leading "+".
     */
    public String getWhatsAppNum() {
        return pref.getString(KEY_WHATSAPP_NUM, "");
    }

    // Setter and getter for Call number
    public void setCalNum(String calNum) {
        editor.putString(KEY_CAL_NUM, calNum);
        editor.apply();
    }

    public String getCalNum() {
        return pref.getString(KEY_CAL_NUM, "");
    }

    // Setter and getter for Maintenance status
    public void setIsOnMaintenance(String isOnMaintenance) {
        editor.putString(KEY_IS_ON_MAINTENANCE, isOnMaintenance);
        editor.apply();
    }

    public String getIsOnMaintenance() {
        return pref.getString(KEY_IS_ON_MAINTENANCE, "");
    }

    // Setter and getter for Maintenance text
    public void setMaintenanceTxt(String maintenanceTxt) {
        editor.putString(KEY_MAINTENANCE_TXT, maintenanceTxt);
        editor.apply();
    }

    public String getMaintenanceTxt() {
        return pref.getString(KEY_MAINTENANCE_TXT, "");
    }

    // Setter and getter for Minimum bet
    public void setKeyMinBet(String keyMinBet) {
        editor.putString(KEY_MIN_BET, keyMinBet);
        editor.apply();
    }

    public String getKeyMinBet() {
        return pref.getString(KEY_MIN_BET, "");
    }


    // Setter and getter for Login status
    public void setIsLogin(String isLogin) {
        // Login state is a String, not a boolean. When unset it reads as "", so checks must
        // compare against the exact text the caller stored.
        editor.putString(IS_LOGIN, isLogin);
        editor.apply();
    }

    public String getIsLogin() {
        return pref.getString(IS_LOGIN, "");
    }

    // Clear session details
    public void clearSession() {
        // Removes every key in the file, not only the user fields. Device id, limits, contact
        // numbers, notices and maintenance flags also read as "" until they are set again.
        editor.clear();
        editor.apply();
    }

}
