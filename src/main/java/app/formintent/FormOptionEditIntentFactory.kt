/*
 * Builds the explicit intent for FormOptionEditActivity and wraps it in a FormOptionEditLauncher.
 * buildIntent runs every registered interceptor on the fresh intent before adding the channel and
 * manager ids, and create passes the finished intent to the launcher.
 */
package app.formintent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.form.FormOptionEditActivity

object FormOptionEditIntentFactory {
    fun create(
        context: Context,
        channelId: String,
        managerId: String
    ): FormOptionEditLauncher {
        val intent = buildIntent(context, channelId, managerId)
        return FormOptionEditLauncher(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, FormOptionEditActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }

        // Putting the ids after the interceptors means these values win over any the interceptors
        // set under the same keys.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
