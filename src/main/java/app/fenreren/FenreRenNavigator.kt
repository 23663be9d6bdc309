/*
 * Builds the operation upsert screen's intent with channelId and managerId extras, and can wrap it
 * in a launcher. The upsert mode is added later, in FenreRenLauncher.start.
 */
package app.fenreren

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenActivity

object FenreRenNavigator {

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        return Intent(context, FenreRenActivity::class.java).apply {
            // Interceptors run before the extras are written, so these two ids replace any
            // same-named values an interceptor put.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): FenreRenLauncher {
        val intent = createIntent(context, channelId, managerId)
        return FenreRenLauncher(context, intent)
    }
}
