package com.miravio.screencallerid.callertheme.api;

import retrofit2.Call;

public interface CallScreenApi {

    /**
     * The uid value is fixed in the path, so every request fetches the same theme list.
     */
    @r.a0.d("getcallscreen.php?uid=2")
    Call<ThemeListResponse> fetchCallScreens();
}
