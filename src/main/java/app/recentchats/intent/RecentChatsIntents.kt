/*
 * Builds the intent for RecentChatsActivity, and the launcher that wraps it. Every registered
 * interceptor is applied to the intent first, and then the channel and manager ids are written as
 * the "channelId" and "managerId" extras that RecentChatsIntentReader reads.
 */
package app.recentchats.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsActivity

object RecentChatsIntents {
    fun createLauncher(context: Context, channelId: String, managerId: String): RecentChatsLauncher {
        val intent = createIntent(context, channelId, managerId)
        return RecentChatsLauncher(context, intent)
    }
    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val target = context
        val baseIntent = Intent(context, RecentChatsActivity::class.java)
        // Each interceptor gets a fresh HookContext around the same intent object, so changes made
        // by earlier interceptors are visible to later ones.
        val all = IntentInterceptorRegistry.interceptors()
        val iterator = all.iterator()
        while (iterator.hasNext()) {
            val interceptor = iterator.next()
            val hookContext = HookContext(target, baseIntent)
            interceptor.intercept(hookContext)
        }
        val requiredChannelId = channelId
        // The extras are written after all interceptors, so these values replace any "channelId"
        // or "managerId" an interceptor may have set.
        baseIntent.putExtra("channelId", requiredChannelId)
        val requiredManagerId = managerId
        baseIntent.putExtra("managerId", requiredManagerId)
        return baseIntent
    }
}
