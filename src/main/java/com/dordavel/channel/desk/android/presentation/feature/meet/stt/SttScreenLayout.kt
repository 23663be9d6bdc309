/*
 * Lays out a meet's transcript: its lines in a ChatContainer on the STT view model, starting from
 * the meet's root message, under a header that holds the beta banner and the notice that the
 * transcript is not written live while a manager takes part. Each line shows its date divider on
 * the first line of a day and is drawn as a message cell with the channel's masked user schema;
 * copying a line's link goes through onMessageLinkCopy.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.chat.messages.LogMessageItem
import app.chat.state4.MaskingSchemaState
import app.messages.container.MessageCell
import app.messages.container.MessageCellProperties
import app.ui.text.BetaBannerNotice
import app.ui.text.translate
import chat.stt.SttState
import chat.view.DateDividerItem
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer
import log.content.ChatMessage
import log.content.ChatMessageItem
import log.content.LogItem
import log.content.MessageLogContent

@Composable
fun SttScreenLayout(
    sttState: SttState,
    viewModel: SttViewModel,
    onMessageLinkCopy: (ChatMessageItem) -> ChatLink,
    modifier: Modifier = Modifier,
) {
    val myManagerId = sttState.metadata.myManagerId
    val maskingSchemaState = remember(sttState.maskedUserSchema) { MaskingSchemaState.Exist(sttState.maskedUserSchema) }
    val notice = remember { BetaBannerNotice() }

    ChatContainer(
        state = sttState,
        channelId = sttState.metadata.channelId,
        myManagerId = myManagerId,
        viewModel = viewModel,
        onMessageLinkCopy = { item -> onMessageLinkCopy(item as ChatMessageItem) },
        modifier = modifier,
        topContent = { _, _, _, _ ->
            Column(Modifier.fillMaxWidth()) {
                if (sttState.showBetaBanner) {
                    TextBanner(
                        TabSurfaceStyle.Inner,
                        translate(notice.betaBanner),
                        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    )
                }
                if (sttState.showSttWithManagerTranscribingBanner) {
                    TextBanner(
                        TabSurfaceStyle.Inner,
                        translate(notice.unsupportRealtimeStt.banner.description.teamMember),
                        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    )
                }
            }
        },
        // The list is reversed, so this slot sits above the oldest line: the transcript opens
        // with its root message.
        bottomContent = { _, messageActionHandler, _, _ ->
            MessageCell(
                sttState.rootMessageItem, null, myManagerId, maskingSchemaState,
                properties = MessageCellProperties(isHead = true, isTail = true, isPressed = false, isHighlight = false, showOperatorStatus = false),
                actionHandler = messageActionHandler,
            )
        },
        content = { item, dateClickHandler, messageActionHandler, _, messagesContainerState, properties ->
            Column(Modifier.fillMaxWidth()) {
                if (properties.isFirstMessageOfDay) {
                    DateDividerItem(item.createdAt) { dateClickHandler.handleDateClick(item.createdAt) }
                }
                when (item) {
                    is LogItem -> LogMessageItem(item)
                    is ChatMessage -> MessageCell(
                        item, null, myManagerId, maskingSchemaState,
                        properties = MessageCellProperties(
                            isHead = properties.isHead,
                            isTail = properties.isTail,
                            isPressed = item is MessageLogContent<*> && item.messageId == messagesContainerState.pressedMessageId,
                            isHighlight = false,
                            showOperatorStatus = false,
                        ),
                        actionHandler = messageActionHandler,
                    )
                    else -> Unit
                }
            }
        },
    )
}
