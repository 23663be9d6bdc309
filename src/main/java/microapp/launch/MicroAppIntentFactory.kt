/*
 * Builds the intent that opens MicroAppActivity and wraps it in a MicroAppLauncher. Each
 * registered interceptor gets a HookContext for the new intent before channelId and managerId are
 * added. Because those two extras are put last, they replace any values with the same names that
 * an interceptor set.
 */
package microapp.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppActivity

object MicroAppIntentFactory {

    fun createLauncher(context: Context, channelId: String, managerId: String): MicroAppLauncher {
        val intent = buildIntent(context, channelId, managerId)
        return MicroAppLauncher(context, intent)
    }

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, MicroAppActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
