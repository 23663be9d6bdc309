/*
 * Builds the intent that opens NordeTorActivity and wraps it in a
 * NordeTorRequest. Callers then decide whether to start it directly or through a result
 * launcher.
 */
package chatsection.create

import android.content.Context
import android.content.Intent
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext
import com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorActivity

object NordeTorLauncher {
    fun createRequest(
        context: Context,
        channelId: String,
        managerId: String,
    ): NordeTorRequest = NordeTorRequest(
        context = context,
        intent = createIntent(context, channelId, managerId),
    )

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent = Intent(
        context,
        NordeTorActivity::class.java,
    ).apply {
        // Every registered interceptor sees the intent before the ids are added, so any value an
        // interceptor puts under channelId or managerId is overwritten below.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, this))
        }
        putExtra("channelId", channelId)
        putExtra("managerId", managerId)
    }
}
