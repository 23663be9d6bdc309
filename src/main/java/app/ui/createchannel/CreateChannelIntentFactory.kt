/*
 * Builds the intent for the create-channel activity and lets every registered interceptor adjust
 * it before use. createLauncher always goes through createIntent, so a launched intent has always
 * been through the interceptors.
 */
package app.ui.createchannel

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.create_channel.CreateChannelActivity

object CreateChannelIntentFactory {

    fun createLauncher(context: Context): CreateChannelLauncher {
        val intent = createIntent(context)
        return CreateChannelLauncher(context = context, intent = intent)
    }

    fun createIntent(context: Context): Intent {
        return Intent(context, CreateChannelActivity::class.java).apply {
            // Interceptors run in registry order on the same intent, so each one sees what earlier
            // ones changed.
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(hook = HookContext(context = context, intent = this))
            }
        }
    }
}
