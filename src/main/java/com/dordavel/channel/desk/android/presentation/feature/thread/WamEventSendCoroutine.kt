/*
 * Forwards a WAM event that an app raised to ThreadViewModel.handleWamEvent, along with the app id
 * and the screen's chat context.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.runtime.State
import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.WamEvent

class WamEventSendCoroutine(
    private val entity: ChannelManagerEntity,
    private val viewModel: ThreadViewModel,
    private val chatType: ChatType,
    private val chatId: String,
    private val rootMessageId: String,
    private val wamEvent: WamEvent,
    private val appId: String,
    private val chatMetaState: State<ChatProfileItem?>,
    private val notifyState: State<Checkbox.CheckboxState>
) {
    /**
     * chatName and notify are read from State when this runs: an empty name when no profile is
     * loaded, and notify only for CheckState.On. openIntegration is always false, and unlike the
     * other Send classes no chat action is passed.
     */
    suspend operator fun invoke() {
        viewModel.handleWamEvent(
            channelId = entity.channelId,
            managerId = entity.managerId,
            chatType = chatType,
            chatId = chatId,
            chatTitle = chatMetaState.value?.name ?: "",
            rootMessageId = rootMessageId,
            broadcast = notifyState.value == Checkbox.CheckboxState.On,
            isWhisper = false,
            wamEvent = wamEvent,
            appId = appId
        )
    }
}
