/*
 * Creates the intent that opens SavedActivity and pairs it with the context in a
 * SavedLaunchRequest. Each registered interceptor runs on the intent before the channel and
 * manager ids are added.
 */
package app.saved

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.saved.SavedActivity

object SavedNavigator {
    fun newLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): SavedLaunchRequest = SavedLaunchRequest(
        context = context,
        intent = buildIntent(context, channelId, managerId),
    )

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
        return Intent(context, SavedActivity::class.java).apply {
            // Registered interceptors may decorate the intent before the extras are set
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(HookContext(context, this))
            }
            // These are set last, so they override any extras with the same key that an
            // interceptor added.
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
