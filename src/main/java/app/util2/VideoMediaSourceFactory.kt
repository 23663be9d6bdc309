/*
 * Builds ExoPlayer media sources for video URLs over one shared HTTP client. The client is created
 * on first use from the HttpClientProvider entry point and reused for every later source.
 */
package app.util2

import android.content.Context
import app.entrypoint.EntryPoints
import com.google.android.exoplayer2.source.o_2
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
        return EntryPoints.fromContext<HttpClientProvider>(
            ChannelDeskApplication.context
        ).client
            .E()
            .Q(0, TimeUnit.SECONDS)
            .d()
    }

    fun createMediaSource2(context: Context, url: String): o_2 {
        val dataSourceFactory = li.a_2
            .b_2(httpClient)
            .c(gk.u0_2.q0(context, "ChannelDesk"))
        return com.google.android.exoplayer2.source.y
            .b_2(dataSourceFactory)
            .b(com.google.android.exoplayer2.y0_2.e(url))
    }

    interface HttpClientProvider {
        val client: OkHttpClient
    }
}
