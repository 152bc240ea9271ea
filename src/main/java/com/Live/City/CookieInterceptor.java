/*
 * Attaches the shared static cookie as a Cookie header, and skips the header when the cookie is
 * null or empty.
 */
package com.Live.City;

import retrofit.RequestInterceptor;

final class CookieInterceptor implements RequestInterceptor {
    @Override public void intercept(RequestFacade request) {
        if(ApiClient.cookie != null && ApiClient.cookie.length() >0)
            request.addHeader("Cookie", ApiClient.cookie);

    }
}
