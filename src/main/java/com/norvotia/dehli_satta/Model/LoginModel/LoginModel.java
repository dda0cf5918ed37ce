/*
 * Gson maps a login reply here; unlike the list replies, the user sits under "user_data" as a
 * single object, parsed into UserLoginData next to the raw status and message strings.
 */
package com.norvotia.dehli_satta.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login.php: the logged-in user under "user_data".
 */
public class LoginModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_data")
    @Expose
    private UserLoginData userData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserLoginData getUserData() {
        return userData;
    }

}
