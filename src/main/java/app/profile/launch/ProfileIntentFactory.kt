/*
 * Builds the ProfileActivity intent, lets every registered interceptor see it first, and then adds
 * channelId and managerId. createLauncher wraps that intent in a ProfileLauncher, which later adds
 * the target manager and starts the activity.
 */
package app.profile.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.profile.ProfileActivity

object ProfileIntentFactory {
    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        return Intent(context, ProfileActivity::class.java).apply {
            // Interceptors run before the extras are put, so any channelId or managerId they set
            // is overwritten.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
    fun createLauncher(context: Context, channelId: String, managerId: String): ProfileLauncher {
        return ProfileLauncher(context, createIntent(context, channelId, managerId))
    }
}
