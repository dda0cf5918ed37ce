/*
 * Gson fills the status and message of a bet placement reply; both stay strings, so any check of
 * the status is a string comparison.
 */
package com.norvotia.dehli_satta.Model.GameModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of plce_game.php.
 */
public class GameModel {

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
