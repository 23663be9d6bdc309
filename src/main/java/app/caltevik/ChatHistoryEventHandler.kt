/*
 * Acts as the FlowCollector for the view model's one-off effects and turns each effect into
 * starting one screen. channelId and managerId are fixed when the handler is built, and only the
 * chat and main-screen cases use them. Every effect is dropped without any action while the
 * activity is null.
 */
package app.caltevik

import android.app.Activity
import app.extensions.withIntentFlags
import postlog.PostLogDetailBuilder
import app.util2.IntentBuilder
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryIntentBuilder
import com.dordavel.channel.desk.android.feature.user_chat_all_history.UserChatAllHistoryIntentBuilder
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import app.main.MainLauncher

class ChatHistoryEventHandler(
    private val activity: Activity?,
    private val channelId: String,
    private val managerId: String,
) : FlowCollector<ChatHistoryEffect> {
    /**
     * collect calls this for each effect in order, on the collecting coroutine.
     */
    override suspend fun emit(value: ChatHistoryEffect) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ChatHistoryEffect) {
        when (event) {
            is ChatHistoryEffect.OpenUserChatAll -> {
                activity?.let { UserChatAllHistoryIntentBuilder(it).withUserId(event.userId).start() }
            }

            is ChatHistoryEffect.OpenPostLogAll -> {
                activity?.let {
                    PostLogAllHistoryIntentBuilder(it)
                        .userId(event.userId)
                        .contactType(PostLogContactType.MobileNumber.type)
                        .start()
                }
            }

            is ChatHistoryEffect.OpenPostLog -> {
                activity?.let {
                    // The detail screen is built only from the body, creation time and type copied
                    // from the post log.
                    PostLogDetailBuilder(it)
                        .setBody(event.postLog.body)
                        .setCreatedAt(event.postLog.createdAt)
                        .setType(event.postLog.type)
                        .start()
                }
            }

            is ChatHistoryEffect.OpenChat -> {
                // The chat is opened as a user chat for the effect's user, using the ids the
                // handler was built with.
                activity?.let { ChatIntentFactory.createLauncher(it, channelId, managerId, ChatType.UserChat, event.userId).launch() }
            }

            ChatHistoryEffect.Close -> {
                activity?.let {
                    val intent = MainLauncher.create(it)
                    // The main screen is started for this channel with the flags from
                    // IntentBuilder.singleTopFlags.
                    intent.withIntentFlags(IntentBuilder.singleTopFlags).start(channelId)
                }
            }
        }
    }
}
