/*
 * Creates the SttAndParticipantsActivity intent carrying channelId, managerId, chatType and
 * chatId, the four keys SttExtrasReader requires. It then hands the intent to an SttLauncher for
 * the remaining extras. Each registered interceptor receives a HookContext over this same intent
 * before any extra is written.
 */
package meet.stt

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttAndParticipantsActivity
import io.channel.desk.android.domain.enumerate.ChatType

object SttNavigator {

    fun launcher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): SttLauncher {
        val intent = createIntent(context, channelId, managerId, chatType, chatId)
        return SttLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        val intent = Intent(context, SttAndParticipantsActivity::class.java)

        // Registered interceptors may adjust the intent before the extras are added
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        // These puts come after the interceptors, so they override any matching key an interceptor
        // placed. For example, an interceptor's chatId is replaced by the argument.
        intent.putExtra("channelId", channelId)

        intent.putExtra("managerId", managerId)

        // ChatType goes in as a Serializable, matching the getSerializableExtra read in
        // SttExtrasReader.
        intent.putExtra("chatType", chatType)

        intent.putExtra("chatId", chatId)

        return intent
    }
}
