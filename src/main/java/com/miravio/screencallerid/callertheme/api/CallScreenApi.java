/*
 * Declares the single Retrofit GET that fetches the theme list, parsed by Gson into
 * ThemeListResponse.
 */
package com.miravio.screencallerid.callertheme.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CallScreenApi {

    @GET("getcallscreen.php?uid=2")
    Call<ThemeListResponse> fetchCallScreens();
}
