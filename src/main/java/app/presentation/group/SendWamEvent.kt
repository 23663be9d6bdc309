/*
 * Forwards a WAM event and its extra string, together with the chat text, to the view model as a
 * group-chat event. The public invoke runs the private one directly in the caller's coroutine.
 */
package app.presentation.group

import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.WamEvent
import kotlinx.coroutines.CoroutineScope

internal class SendWamEvent(
    private val manager: ChannelManagerEntity,
    private val profile: ChatProfileItem?,
    private val viewModel: GroupViewModel,
    private val text: String,
    private val event: WamEvent,
    private val extra: String
) {
    private suspend fun invoke() {
        // A null profile yields an empty chat title; the root message id is always null, and the
        // broadcast and whisper flags are always false.
        viewModel.handleWamEvent(
            channelId = manager.channelId,
            managerId = manager.managerId,
            chatType = ChatType.Group,
            chatId = text,
            chatTitle = profile?.name ?: "",
            rootMessageId = null,
            broadcast = false,
            isWhisper = false,
            wamEvent = event,
            appId = extra
        )
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        invoke()
    }
}
