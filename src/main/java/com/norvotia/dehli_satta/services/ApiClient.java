package com.norvotia.dehli_satta.services;

import com.norvotia.dehli_satta.Utility.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app. It is built on Constant.BASE_URL, unless the system
 * property "api.base_url" names another base (one ending in "/"), such as a local test server.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        String baseUrl = System.getProperty("api.base_url", Constant.BASE_URL);
        // Rebuilt whenever the property changes, so the base can be switched between runs; an
        // unchanged base reuses the instance.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
