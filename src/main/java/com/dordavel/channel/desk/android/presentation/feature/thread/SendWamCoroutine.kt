/*
 * Forwards a WAM action from the thread screen to ThreadViewModel.handleWamAction, along with the
 * channel, manager and chat context it was built with.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.runtime.State
import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import chat.command.Action2 as ActionEvent
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action

class SendWamCoroutine(
    private val viewModel: ThreadViewModel,
    private val entity: ChannelManagerEntity,
    private val chatType: ChatType,
    private val chatId: String,
    private val rootMessageId: String,
    private val wam: Action.Wam,
    private val chatMetaState: State<ChatProfileItem?>,
    private val notifyState: State<Checkbox.CheckboxState>
) {
    /**
     * chatName falls back to an empty string when there is no profile, notify is true only for
     * CheckState.On, and openIntegration is always false. The Action.Wam is passed whole, not
     * split into appId and name.
     */
    suspend operator fun invoke() {
        viewModel.handleWamAction(
            channelId = entity.channelId,
            managerId = entity.managerId,
            chatType = chatType,
            chatId = chatId,
            chatTitle = chatMetaState.value?.name ?: "",
            rootMessageId = rootMessageId,
            broadcast = notifyState.value == Checkbox.CheckboxState.On,
            isWhisper = false,
            wamAction = wam,
            cause = ActionEvent.Cause.Message
        )
    }
}
