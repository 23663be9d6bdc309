/*
 * Creates the snooze setting launch intent and pairs it with its context so that callers can start
 * the activity later. buildIntent first lets every registered interceptor see the bare intent,
 * then adds the four extras that BrimeTroArgsBinder expects.
 */
package brimetro

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroActivity
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Builds the launch intent for [BrimeTroActivity].
 *
 * The extras `channelId`, `managerId`, `chatType` and `chatId` are read back by
 * [BrimeTroArgsBinder]. Call sites use [createNavigation], which returns a
 * [BrimeTroNavigation] holding the launch context plus the intent; calling `start()` on
 * that object starts the activity.
 */
object BrimeTroNavigator {
    /**
     * Returns a [BrimeTroNavigation] that, when [BrimeTroNavigation.start] is called,
     * starts [BrimeTroActivity] with the given extras.
     */
    fun createNavigation(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): BrimeTroNavigation {
        // The intent is built here, so interceptors run when the navigation is created, not when
        // start is called.
        return BrimeTroNavigation(
            context = context,
            intent = buildIntent(
                context = context,
                channelId = channelId,
                managerId = managerId,
                chatType = chatType,
                chatId = chatId,
            ),
        )
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        val intent = Intent(context, BrimeTroActivity::class.java)

        // Registered interceptors see the intent before the extras are added.
        IntentInterceptorRegistry
            .interceptors()
            .forEach {
                // Interceptors run in registry order, and each gets a new HookContext over this
                // context and intent.
                it.intercept(HookContext(context = context, intent = intent))
            }

        // Extras are added after interception, so putExtra replaces any value an interceptor set
        // under the same key.
        return intent.apply {
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
            putExtra("chatType", chatType)
            putExtra("chatId", chatId)
        }
    }
}
