/*
 * Gson maps the settings reply: "data" holds one SettingsData object, not a list, which getData
 * returns as parsed next to the raw status and message strings.
 */
package com.norvotia.dehli_satta.Model.SettingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of appcontroller.php: the app settings under "data".
 */
public class SettingsModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private SettingsData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SettingsData getData() {
        return data;
    }

}
