/*
 * Creates the intent that opens RensaRaSelectActivity, lets every registered interceptor
 * adjust it, and wraps it in a RensaRaSelectLauncher that adds the extras and starts it.
 */
package rensara

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectActivity

object RensaRaSelectNavigator {
    fun createLauncher(context: Context): RensaRaSelectLauncher {
        val intent: Intent = buildIntent(context)
        return RensaRaSelectLauncher(context, intent)
    }

    /**
     * Interceptors see the intent before any extras are added, because the launcher puts them in
     * later.
     */
    fun buildIntent(context: Context): Intent {
        val intent: Intent = Intent(context, RensaRaSelectActivity::class.java)
        // Every registered interceptor gets a chance to adjust the intent before launch.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            // Each interceptor gets a new HookContext around the same intent, so their changes
            // pile up in the order interceptors() returns them.
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
