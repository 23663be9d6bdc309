/*
 * Stand-in for ExoPlayer's OkHttp extension (extension-okhttp, not served here): its Factory makes
 * the HTTP data sources through ExoPlayer's own DefaultHttpDataSource, with the user agent set, the
 * connect and read timeouts taken from the OkHttpClient when one is given, and the default request
 * properties passed on.
 */
package com.google.android.exoplayer2.ext.okhttp

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import okhttp3.Call
import okhttp3.OkHttpClient

object OkHttpDataSource {

    class Factory(private val callFactory: Call.Factory) : HttpDataSource.Factory {
        private val delegate = DefaultHttpDataSource.Factory().apply {
            (callFactory as? OkHttpClient)?.let { client ->
                setConnectTimeoutMs(client.connectTimeoutMillis)
                setReadTimeoutMs(client.readTimeoutMillis)
            }
        }

        fun setUserAgent(userAgent: String?): Factory = apply { delegate.setUserAgent(userAgent) }

        override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): Factory =
            apply { delegate.setDefaultRequestProperties(defaultRequestProperties) }

        override fun createDataSource(): HttpDataSource = delegate.createDataSource()
    }
}
