package com.dordavel.channel.desk.android.global

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import okhttp3.OkHttpClient

import java.io.InputStream
import java.util.concurrent.TimeUnit

import sa.f_2
import sa.g_2

import ua.h_2
import dagger.hilt.android.EntryPointAccessors

class ChannelGlideModule : db.a_2() {
    private val appComponent: HttpClientProvider =
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, HttpClientProvider::class.java)
    private val httpClient: OkHttpClient = appComponent.getHttpClient()
    private val memoryCacheSize: Long = 1024 * 1024 * 64L
    private val diskCacheSize: Long = 1024 * 1024 * 256L

    override fun a(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        val okHttp =
            httpClient
                .E()
                .f(30, TimeUnit.SECONDS)
                .Q(30, TimeUnit.SECONDS)
                .d()

        registry.r(
            h_2::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttp),
        )
    }

    override fun b(
        context: Context,
        builder: GlideBuilder,
    ) {
        builder.c(g_2(memoryCacheSize))
        builder.b(f_2(context, "channel", diskCacheSize))
    }

    interface HttpClientProvider {
        fun getHttpClient(): OkHttpClient
    }
}
