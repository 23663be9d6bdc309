/*
 * Builds the intent that opens MultiChannelSettingActivity, either returned bare or wrapped in a
 * launcher. Each new intent passes through every registered interceptor before the caller receives
 * it.
 */
package app.multichannel.setting

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object MultiChannelSettingIntents {

    fun createLauncher(context: Context): MultiChannelSettingLauncher {
        val intent = createIntent(context)
        return MultiChannelSettingLauncher(context, intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, MultiChannelSettingActivity::class.java)
        val interceptors = IntentInterceptorRegistry.interceptors()
        // Each interceptor receives a HookContext around the same intent, so their changes pile up
        // in registry order. An empty registry leaves a plain explicit intent.
        for (interceptor in interceptors) {
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
