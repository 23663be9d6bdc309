/*
 * Builds ExoPlayer media sources for video URLs over one shared HTTP client. The client is created
 * on first use from the HttpClientProvider entry point and reused for every later source.
 */
package app.util2

import android.content.Context
import app.entrypoint.EntryPoints
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.Util
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// Video media source factory
object VideoMediaSourceFactory {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * client.
     */
    private val clientLazy: Lazy<OkHttpClient> = lazy {
        createHttpClient()
    }

    private val httpClient: OkHttpClient
        get() = clientLazy.value

    private fun createHttpClient(): OkHttpClient {
        // The client is built from the application context, not from the context passed to
        // createMediaSource2.
        return EntryPoints.fromContext(
            ChannelDeskApplication.application,
            HttpClientProvider::class.java
        ).client
            .newBuilder()
            .readTimeout(0, TimeUnit.SECONDS)
            .build()
    }

    fun createMediaSource2(context: Context, url: String): MediaSource {
        val dataSourceFactory = OkHttpDataSource
            .Factory(httpClient)
            .setUserAgent(Util.getUserAgent(context, "ChannelDesk"))
        return ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))
    }

    interface HttpClientProvider {
        val client: OkHttpClient
    }
}
