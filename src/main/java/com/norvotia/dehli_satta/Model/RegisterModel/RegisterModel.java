/*
 * Gson fills the status and message of a registration reply; Register shows the message as a toast
 * and treats status "1", ignoring case, as success.
 */
package com.norvotia.dehli_satta.Model.RegisterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of register.php.
 */
public class RegisterModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
