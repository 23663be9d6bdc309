/*
 * Builds the explicit intent for EvneMexActivity, carrying channelId and managerId
 * under the keys that ChannelExtrasReader reads. createLaunch wraps that intent in an
 * ActivityLaunch so it can be started later.
 */
package evnemex

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.create_channel_complete.EvneMexActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

/**
 * Builds the intent that opens [EvneMexActivity]. [createLaunch] wraps it together with
 * the context so it can be started later.
 */
object EvneMexLauncher {

  fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
    val intent = Intent(context, EvneMexActivity::class.java)
    // Registered interceptors see the intent before the extras are added.
    for (interceptor in IntentInterceptorRegistry.interceptors()) {
      interceptor.intercept(HookContext(context, intent))
    }
    // Extras are added after the interceptors run, so anything they put under these two keys is
    // overwritten.
    intent.putExtra("channelId", channelId)
    intent.putExtra("managerId", managerId)
    return intent
  }

  fun createLaunch(context: Context, channelId: String, managerId: String): ActivityLaunch =
    ActivityLaunch(context, buildIntent(context, channelId, managerId))
}
