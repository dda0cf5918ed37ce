/*
 * Declares the remote service's HTTP endpoints as Retrofit method signatures, and Retrofit builds
 * the implementation at runtime from the annotations. Each method returns an unexecuted Call whose
 * response body is converted into the named model type; callers run it with execute or enqueue.
 * Paths are relative, so they resolve against the base URL given when the Retrofit instance is
 * built. All POST methods but the last send form-encoded fields.
 */
package com.norvotia.dehli_satta.services;

import com.norvotia.dehli_satta.Model.BannerModel.BannerModel;
import com.norvotia.dehli_satta.Model.ChartModel.ChartModel;
import com.norvotia.dehli_satta.Model.DepModel.DepModel;
import com.norvotia.dehli_satta.Model.DepositModel.AddCashModel;
import com.norvotia.dehli_satta.Model.GameModel.GameModel;
import com.norvotia.dehli_satta.Model.HistoryModel.HistoryModel;
import com.norvotia.dehli_satta.Model.LastRecord.LastRecords;
import com.norvotia.dehli_satta.Model.LoginModel.LoginModel;
import com.norvotia.dehli_satta.Model.MarketModel.MarketModel;
import com.norvotia.dehli_satta.Model.OTPMODEL.OtpModel;
import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.Model.RecentResult.ResultResultModel;
import com.norvotia.dehli_satta.Model.RegisterModel.RegisterModel;
import com.norvotia.dehli_satta.Model.SettingModel.SettingsModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * The FormUrlEncoded annotation is required for Field parameters, since Retrofit rejects Field
     * without it. Each argument becomes a name=value pair in the body, and a null argument is left
     * out.
     */
    @FormUrlEncoded
    @POST("v1/register.php")
    Call<RegisterModel> regData(
            @Field("name") String name,
            @Field("mobile_num") String mobile_num,
            @Field("email") String email,
            @Field("pass") String pass,
            @Field("device_id") String device_id,
            @Field("referral_code") String referral_code
    );

    @FormUrlEncoded
    @POST("v1/send_otp_api.php")
    Call<OtpModel> otpSend(
            @Field("mobile") String mobile
    );

    @FormUrlEncoded
    @POST("v1/login.php")
    Call<LoginModel> loginapp(
            @Field("email") String email,
            @Field("pass") String pass,
            @Field("device_id") String device_id
    );

    @FormUrlEncoded
    @POST("v1/usrapi.php")
    Call<ProfileModel> getUser(
            @Field("u_id") String u_id
    );

    @FormUrlEncoded
    @POST("v1/chart.php")
    Call<ChartModel> getChart(
            @Field("u_id") String u_id,
            @Field("date") String date
    );

    /**
     * Sends the same u_id and date pair as getChart, differing only in path and response type.
     */
    @FormUrlEncoded
    @POST("v1/history.php")
    Call<HistoryModel> getHis(
            @Field("u_id") String u_id,
            @Field("date") String date
    );


    /**
     * Adds a tr_nature field to the u_id and date pair, each passed through as a plain string.
     */
    @FormUrlEncoded
    @POST("v1/coin_history.php")
    Call<DepModel> getDepo(
            @Field("u_id") String u_id,
            @Field("date") String date,
            @Field("tr_nature") String tr_nature
    );

    /**
     * Has no parameters, so the request is the bare path. Each call returns a fresh Call, and a
     * Call runs only once, so a retry needs clone or a new invocation.
     */
    @GET("v1/recent_result.php")
    Call<ResultResultModel> getLatestrec();

    @GET("v1/last_record.php")
    Call<LastRecords> getLatrec();


    /**
     * Shares AddCashModel with send_with, so both responses must parse into that one shape.
     */
    @FormUrlEncoded
    @POST("v1/add_cash.php")
    Call<AddCashModel> addCsh(
            @Field("app_id") String app_id,
            @Field("u_id") String u_id,
            @Field("Cashcode") String Cashcode,
            @Field("status") String status,
            @Field("refId") String refId
    );


    @FormUrlEncoded
    @POST("v1/withd_amt.php")
    Call<AddCashModel> send_with(
            @Field("app_id") String app_id,
            @Field("u_id") String u_id,
            @Field("cnn") String cnn,
            @Field("wdetl") String wdetl
    );


    @FormUrlEncoded
    @POST("v1/appcontroller.php")
    Call<SettingsModel> getAppdata(
            @Field("app_id") String app_id
    );

    @FormUrlEncoded
    @POST("v1/banners.php")
    Call<BannerModel> bannersDat(
            @Field("app_id") String app_id
    );


    @FormUrlEncoded
    @POST("v1/market_list.php")
    Call<MarketModel> market_results(
            @Field("app_id") String app_id
    );


    /**
     * Has no FormUrlEncoded because the caller builds the RequestBody. Retrofit sends it as given,
     * with the caller's media type and no converter.
     */
    @POST("v1/plce_game.php")
    Call<GameModel> plc_gm(@Body RequestBody body);
}
