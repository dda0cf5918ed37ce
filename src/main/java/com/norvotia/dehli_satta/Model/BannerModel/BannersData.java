/*
 * Gson fills the single "banner" field from each element of the banner array, and the getter
 * returns it unchanged.
 */
package com.norvotia.dehli_satta.Model.BannerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner: the image file name.
 */
public class BannersData {

    @SerializedName("banner")
    @Expose
    private String banner;

    public String getBanner() {
        return banner;
    }

}
