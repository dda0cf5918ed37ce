/*
 * Gson fills the status and message of a cash request reply; PaymentRequest shows the message and
 * treats status "1", compared ignoring case, as success.
 */
package com.norvotia.dehli_satta.Model.DepositModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of add_cash.php and withd_amt.php.
 */
public class AddCashModel {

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
