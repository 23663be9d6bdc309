/*
 * Lets the request run, then uses the response's Date header to sync server time in both TimeUtils
 * classes, so the clock offset follows the latest response. A missing or unparsable header leaves
 * both untouched.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.util.TimeUtils;
import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;

public class ServerTimeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (response != null && response.headers() != null) {
            Date date = response.headers().getDate("date");
            if (date != null) {
                TimeUtils.syncServerTime(date.getTime());
                io.channel.plugin.android.util.TimeUtils.syncServerTime(date.getTime());
            }
        }

        return response;
    }
}
