package com.dordavel.channel.plugin.android.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dordavel.channel.plugin.svg.SVG;

import io.channel.com.bumptech.glide.Glide;
import io.channel.com.bumptech.glide.Registry;
import io.channel.com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import io.channel.com.bumptech.glide.load.model.GlideUrl;
import io.channel.com.bumptech.glide.module.AppGlideModule;
import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.util.svg.SvgDecoder;
import io.channel.plugin.android.util.svg.SvgDrawableTranscoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import lt0.a0_2;
import lt0.d0_2;
import lt0.f0_2;
import lt0.x_2;

public class ChannelPluginGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        a0_2.b_2 builder = new a0_2.b_2()
                .c(30, TimeUnit.SECONDS)
                .f(30, TimeUnit.SECONDS)
                .a(new RetrofitInterceptor());

        glide.getRegistry().r(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.b()));

        registry
                .register(SVG.class, Drawable.class, new SvgDrawableTranscoder(context))
                .c(InputStream.class, SVG.class, new SvgDecoder());
    }

    // Adds the current session token to every image request
    @Deprecated
    private static class RetrofitInterceptor implements x_2 {
        @Override
        public f0_2 intercept(x_2.a_2 chain) throws IOException {
            d0_2 request = chain.b();
            d0_2.a_2 builder = request.g();

            String jwt = ChannelFrontJWT.getJwt();
            if (jwt != null) {
                builder.c("x-session", jwt);
            }

            return chain.a(builder.b());
        }
    }
}
