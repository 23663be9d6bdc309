/*
 * Configures Glide for the app: its URL loads go through an OkHttp client derived from the app's
 * injected client, and it gets fixed memory and disk cache sizes. HttpClientProvider is the entry
 * point used to fetch that client from the application's dependency graph when the module is
 * constructed.
 */
package com.dordavel.channel.desk.android.global

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import okhttp3.OkHttpClient

import java.io.InputStream
import java.util.concurrent.TimeUnit

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.hilt.android.EntryPointAccessors

class ChannelGlideModule : AppGlideModule() {
    /**
     * Resolved in the field initializer, so the application and its component must already exist
     * when Glide creates this module.
     */
    private val appComponent: HttpClientProvider =
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, HttpClientProvider::class.java)
    private val httpClient: OkHttpClient = appComponent.getHttpClient()
    /**
     * 1024 * 1024 * 64 = 67,108,864 bytes, i.e. 64 MiB; the disk limit below is 268,435,456 bytes,
     * i.e. 256 MiB.
     */
    private val memoryCacheSize: Long = 1024 * 1024 * 64L
    private val diskCacheSize: Long = 1024 * 1024 * 256L

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        val okHttp =
            httpClient
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        // replace, rather than append, makes every GlideUrl to InputStream load go through OkHttp
        // instead of Glide's default loader.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttp),
        )
    }

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        builder.setMemoryCache(LruResourceCache(memoryCacheSize))
        // The disk cache lives in a folder named channel inside the app's internal cache
        // directory.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "channel", diskCacheSize))
    }

    interface HttpClientProvider {
        fun getHttpClient(): OkHttpClient
    }
}
