/*
 * Builds the intent that opens EvraDexActivity and wraps it in a EvraDexLaunch for
 * starting later. EvraDexIntentBinder reads the key constants below on the receiving side.
 */
package app.evradex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexActivity

object EvraDexLauncher {
    const val KEY_CHANNEL_ID = "channelId"
    /**
     * buildIntent never puts this extra, so the binder reads it only when the intent already
     * carries it.
     */
    const val KEY_CHANNEL_SCREEN_ENTER_PARAM = "screenEnterParam"
    const val KEY_MANAGER_ID = "managerId"

    fun createLauncher(context: Context, channelId: String, managerId: String): EvraDexLaunch {
        val intent = buildIntent(context, channelId, managerId)
        return EvraDexLaunch(context, intent)
    }

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, EvraDexActivity::class.java)
        // Let every registered interceptor adjust the intent before the extras are added
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        // The ids are written after the interceptors run, so they replace any extras an
        // interceptor set under the same keys.
        intent.putExtra(KEY_CHANNEL_ID, channelId)
        intent.putExtra(KEY_MANAGER_ID, managerId)
        return intent
    }
}
