package com.miravio.screencallerid.callertheme.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a new Retrofit instance on every call. Nothing is cached.
 */
public class ApiClient {

    public static CallScreenApi createApi() {
        Retrofit retrofit = buildRetrofit();
        return retrofit.create(CallScreenApi.class);
    }

    private static Retrofit buildRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in "/" so that relative paths like
        // getcallscreen.php resolve under json/.
        // The system property "callertheme.api.baseUrl" points runs and tests at another server.
        builder.baseUrl(System.getProperty("callertheme.api.baseUrl", "http://callerthemes.example/securethemes/json/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }
}
