/*
 * Gson maps a banner list reply onto this holder: status and message are kept as the raw strings,
 * and the "data" array becomes a list of BannersData, read back through the getters as parsed.
 */
package com.norvotia.dehli_satta.Model.BannerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of banners.php: the banners under "data".
 */
public class BannerModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<BannersData> bannersData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BannersData> getBannersData() {
        return bannersData;
    }

}
