/*
 * Creates the activity intent and lets every registered interceptor see it first. It then adds the
 * four required extras under the keys ElriVioExtras reads. prepare hands the result to a
 * builder for prefill and launch.
 */
package app.elrivio

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.email.ElriVioActivity
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Builds the [Intent] that opens [ElriVioActivity] with the extra keys
 * that [ElriVioExtras] reads.
 *
 * [createIntent] returns the raw [Intent], while [prepare] wraps it in an
 * [ElriVioBuilder] that sets the optional prefill extras before sending it.
 */
internal object ElriVioLauncher {
    fun prepare(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ) = ElriVioBuilder(
        context,
        createIntent(context, channelId, managerId, chatType, chatId),
    )

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        val intent = Intent(context, ElriVioActivity::class.java)
        // Interceptors run on the bare intent before any extra is added, so the extras put below
        // overwrite any that they set under the same keys.
        IntentInterceptorRegistry.interceptors().forEach {
            it.intercept(HookContext(context, intent))
        }

        return intent.apply {
            putExtra(ElriVioLauncher.EXTRA_CHANNEL_ID, channelId)
            putExtra(ElriVioLauncher.EXTRA_MANAGER_ID, managerId)
            // Stored as a Serializable extra, which matches how ElriVioExtras reads it back.
            putExtra(ElriVioLauncher.EXTRA_CHAT_TYPE, chatType)
            putExtra(ElriVioLauncher.EXTRA_CHAT_ID, chatId)
        }
    }

    /**
     * These keys are shared with ElriVioExtras and ElriVioBuilder, so renaming one here
     * changes both the writing and the reading side.
     */
    internal const val EXTRA_CHANNEL_ID = "channelId"
    internal const val EXTRA_MANAGER_ID = "managerId"
    internal const val EXTRA_CHAT_TYPE = "chatType"
    internal const val EXTRA_USER_EMAIL = "userEmail"
    internal const val EXTRA_USER_NAME = "userName"
    internal const val EXTRA_CHAT_ID = "chatId"
    internal const val EXTRA_ROUTER = "screenEnterParam"
}
