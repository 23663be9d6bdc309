/*
 * Builds the intent that opens SearchingManagerForNorroTraActivity, or wraps it in a
 * SearchManagerLauncher for callers that only want to start it. createIntent passes the fresh
 * intent to every interceptor that IntentInterceptorRegistry returns, in that order. It then puts
 * the channel and manager ids that SearchManagerExtrasInjector reads back.
 */
package searchmanager

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraActivity

object SearchManagerIntentFactory {

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): SearchManagerLauncher {
        val intent = createIntent(context, channelId, managerId)
        return SearchManagerLauncher(context = context, intent = intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, SearchingManagerForNorroTraActivity::class.java)
        // Every registered interceptor gets its own hook on the same intent before the extras are added
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context = context, intent = intent))
        }
        // The ids are put after the interceptors run, so they replace any value an interceptor
        // stored under channelId or managerId. For example, a channelId set by an interceptor is
        // overwritten by the caller's channelId argument.
        return intent.apply {
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
