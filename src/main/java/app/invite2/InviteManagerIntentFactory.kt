/*
 * Builds the intent that opens InviteManagerActivity with a channel and manager id, and can wrap
 * it in a launcher.
 */
package app.invite2

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.invite.InviteManagerActivity

object InviteManagerIntentFactory {

    fun createLauncher(context: Context, channelId: String, managerId: String): InviteManagerLauncher {
        val intent = createIntent(context, channelId, managerId)
        return InviteManagerLauncher(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, InviteManagerActivity::class.java)
        // Interceptors run before the ids are added, so they see the intent without them. Any
        // same-keyed extras they put are overwritten. The keys must match the ones
        // InviteManagerExtrasReader reads.
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
