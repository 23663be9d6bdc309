/*
 * Builds the intent that opens VideoViewerActivity with channel and manager ids after every
 * registered interceptor has seen it, and wraps it in a VideoViewerLaunch that adds the video's
 * extras on launch.
 */
package videoviewer

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.video.VideoViewerActivity

object VideoViewerLauncher {
    fun createLaunch(context: Context, channelId: String, managerId: String): VideoViewerLaunch =
        VideoViewerLaunch(context, createIntent(context, channelId, managerId))

    fun createIntent(context: Context, channelId: String, managerId: String): Intent =
        Intent(context, VideoViewerActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
        }
}
