package com.Live.City;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class ApiClient implements Serializable {
    /**
     * Every request goes through cookieInterceptor, which reads the static cookie field, so all
     * ApiClient instances share one cookie. FULL reads each body into the TypedByteArray that
     * SplashCallback takes; its lines, cookie included, go to no log.
     */
    RestAdapter restAdapter =
            new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setLog(RestAdapter.Log.NONE)
                    .setEndpoint("http://api.service.example/")
                    .setRequestInterceptor(cookieInterceptor)

                    .build();

    ApiService apiService = restAdapter.create(ApiService.class);
    static String cookie;

    /**
     * Returns null when json is neither an object nor an array, or the key is absent. A top-level
     * array passes the check but logs a JSONException.
     */
    public String getJsonString (String json,String key){
        String value = null;
        if(isValidJson(json)) {
            try {
                JSONObject object = new JSONObject(json);
                value = object.getString(key);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * Accepts text that parses as a JSON object or, failing that, as an array.
     */
    public boolean isValidJson(String test) {
        try {
            new JSONObject(test);
        } catch(JSONException ex) {
            try {
                new JSONArray(test);
            } catch(JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    private static final RequestInterceptor cookieInterceptor = new CookieInterceptor();

}
