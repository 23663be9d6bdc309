/*
 * Builds the explicit intent for ReactionPrilaDexActivity and wraps it in a request that the
 * caller later fills and launches. Registered interceptors run in registry order, each given a
 * HookContext around the same intent, so their changes accumulate before begin returns.
 */
package app.reaction

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.priladex.ReactionPrilaDexActivity

object ReactionPrilaDexNavigator {
    fun begin(context: Context): ReactionPrilaDexRequest {
        val intent = buildIntent(context)
        return ReactionPrilaDexRequest(context, intent)
    }

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, ReactionPrilaDexActivity::class.java)
        // Let every registered interceptor adjust the intent before it is used
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        return intent
    }
}
