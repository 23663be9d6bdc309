/*
 * Passes the JWT held by ChannelFrontJWT to every outgoing request under the name x-session. The
 * token is read on each call, so a new or cleared token applies at once; with no token the request
 * is sent as built.
 */
package com.dordavel.channel.plugin.android.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import io.channel.plugin.android.global.ChannelFrontJWT;

import java.io.IOException;

public class RetrofitInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        String sessionJWT = ChannelFrontJWT.getJwt();

        if(sessionJWT != null) {
            builder.header("x-session", sessionJWT);
        }

        return chain.proceed(builder.build());
    }
}
