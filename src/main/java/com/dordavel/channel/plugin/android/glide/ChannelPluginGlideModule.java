/*
 * Sets up Glide for the app. Network image loads go through an OkHttp client with 30-second
 * connect and read timeouts, whose interceptor adds the session header. SVG streams are decoded to
 * SVG and then transcoded to drawables.
 */
package com.dordavel.channel.plugin.android.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.util.svg.SvgDrawableTranscoder;
import network.api.ServerAddress;
import svg.glide.SvgDecoder2;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class ChannelPluginGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RetrofitInterceptor());

        // replace drops Glide's default GlideUrl-to-InputStream loaders, so every URL load uses
        // this OkHttp client and its interceptor.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));

        // append adds the SVG decoder after the InputStream decoders already registered, so it is
        // tried only after them.
        registry
                .register(SVG.class, Drawable.class, new SvgDrawableTranscoder(context))
                .append(InputStream.class, SVG.class, new SvgDecoder2());
    }

    // Adds the current session token to image requests to the app's server; other hosts never get it
    @Deprecated
    private static class RetrofitInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            String jwt = ChannelFrontJWT.getJwt();
            // When there is no token, the request goes out unchanged. Only the host is compared,
            // so a different scheme or port on the same host still gets the header. The base
            // address is parsed again on every request, and HttpUrl.get throws if it is not a
            // valid http or https URL.
            if (jwt != null && request.url().host().equals(HttpUrl.get(ServerAddress.INSTANCE.getBase()).host())) {
                builder.header("x-session", jwt);
            }

            return chain.proceed(builder.build());
        }
    }
}
