/*
 * Starts a user's event list, optionally scrolled to one event. The extras are the ones
 * EventListInjector reads.
 */
package eventlog

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.event_list.EventListActivity

class EventLogStarter private constructor(
    private val context: Context,
    private val channelId: String,
    private val managerId: String,
) {
    fun start(userId: String, focusedEventId: String?) {
        val intent = Intent(context, EventListActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("userId", userId)
        // Without the extra the list opens with no event in focus.
        if (focusedEventId != null) {
            intent.putExtra("focusedEventId", focusedEventId)
        }
        context.startActivity(intent)
    }

    companion object {
        fun of(context: Context, channelId: String, managerId: String): EventLogStarter =
            EventLogStarter(context, channelId, managerId)
    }
}
