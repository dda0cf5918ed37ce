/*
 * Gson maps the profile reply: the "user_data" object is parsed into a single ProfileData_
 * instance alongside the status and message strings, and getUserData returns that parsed object.
 */
package com.norvotia.dehli_satta.Model.ProfileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of usrapi.php: the profile under "user_data".
 */
public class ProfileModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_data")
    @Expose
    private ProfileData_ userData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProfileData_ getUserData() {
        return userData;
    }

}
