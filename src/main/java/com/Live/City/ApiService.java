/*
 * Declares a single asynchronous POST call that sends pkg and cc as query parameters and reports
 * through a callback.
 */
package com.Live.City;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {

    @POST("/api/v1/hello")
    void hello(@Query("pkg") String pkg, @Query("cc") String cc, Callback<JsonElement> callback);
}
