/*
 * Forwards a command action from the thread screen to ThreadViewModel.handleCommandAction. The
 * channel and manager ids come from the entity, and the chat context is the one captured by the
 * screen.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.runtime.State
import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import chat.command.Action2 as ActionEvent
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger

class SendMessageCoroutine(
    private val entity: ChannelManagerEntity,
    private val action: Action.Command,
    private val viewModel: ThreadViewModel,
    private val chatType: ChatType,
    private val chatId: String,
    private val rootMessageId: String,
    private val trigger: Trigger,
    private val chatMetaState: State<ChatProfileItem?>,
    private val notifyState: State<Checkbox.CheckboxState>
) {
    /**
     * Both State values are read only now. chatName is the current profile name, or an empty
     * string when none is loaded. notify is true only for CheckState.On. openIntegration is always
     * false and the chat action is always Message.
     */
    suspend operator fun invoke() {
        viewModel.handleCommandAction(
            channelId = entity.channelId,
            managerId = entity.managerId,
            chatType = chatType,
            chatId = chatId,
            chatTitle = chatMetaState.value?.name ?: "",
            rootMessageId = rootMessageId,
            broadcast = notifyState.value == Checkbox.CheckboxState.On,
            isWhisper = false,
            appId = action.attributes.appId,
            commandName = action.attributes.name,
            trigger = trigger,
            cause = ActionEvent.Cause.Message
        )
    }
}
