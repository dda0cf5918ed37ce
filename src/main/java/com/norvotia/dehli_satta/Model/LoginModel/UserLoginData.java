/*
 * Gson fills these fields from the login reply's user object; every value, the user id included,
 * stays a string as sent, and each getter returns its field unchanged.
 */
package com.norvotia.dehli_satta.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user data of a login. status_user "1" is active; "2", "3" and "4" are blocked states.
 */
public class UserLoginData {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("refral_code")
    @Expose
    private String refralCode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile_num")
    @Expose
    private String mobileNum;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as a string code, so a check of the active or blocked state compares text, not numbers;
     * "1" and "01" would not match.
     */
    @SerializedName("status_user")
    @Expose
    private String statusUser;

    public String getUserId() {
        return userId;
    }

    public String getRefralCode() {
        return refralCode;
    }

    public String getName() {
        return name;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getEmail() {
        return email;
    }

    public String getStatusUser() {
        return statusUser;
    }

}
