/*
 * Builds the intent that opens ImageViewerActivity with channel and manager ids after every
 * registered interceptor has seen it. It wraps that intent in an ImageViewerLaunch, which adds the
 * cache id and options later.
 */
package imageviewer

import android.content.Context
import android.content.Intent
import app.activity.base.ChannelPushBase
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object ImageViewerLauncher {
    fun createLaunch(context: Context, channelId: String, managerId: String): ImageViewerLaunch =
        ImageViewerLaunch(context, createIntent(context, channelId, managerId))

    /**
     * The activity serves both as the context and as the source of the two ids.
     */
    fun createLaunchFrom(activity: ChannelPushBase): ImageViewerLaunch =
        createLaunch(activity, activity.channelId, activity.managerId)

    fun createIntent(context: Context, channelId: String, managerId: String): Intent =
        Intent(context, ImageViewerActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
        }
}
