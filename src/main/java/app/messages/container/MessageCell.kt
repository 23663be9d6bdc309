/*
 * Draws one chat message as a list row: the sender's avatar and the name/time header on the first
 * cell of a group, then the message body from MessageContent. The row's background follows the
 * cell state (editing, pressed, highlighted) and the message kind (saved, whisper, user). A tap
 * opens the message (a failed send, its resend dialog), a long press opens the message options.
 */
package app.messages.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.action2.MessageActionHandler
import app.chat.kind.ChatElementKind
import app.chat.messages.MessageContent
import app.chat.state.AlfThread
import app.chat.state4.MaskingSchemaState
import app.extensions.defaultCombinedClickable
import app.ui.messages.MessageCellProfile
import coil.compose.rememberAsyncImagePainter
import io.channel.bezier.component.Avatar
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.collections.immutable.toImmutableList
import log.content.ChatMessage
import log.content.ChatMessageItem
import log.content.SendingMessageItem

@Composable
fun MessageCell(
    item: ChatMessage,
    alfThread: AlfThread?,
    myManagerId: String,
    state: MaskingSchemaState,
    properties: MessageCellProperties,
    hiddenKinds: List<ChatElementKind> = emptyList(),
    features: List<MessageCellFeature> = emptyList(),
    actionHandler: MessageActionHandler,
) {
    val background = messageCellBackground(item, properties, features)
    // A tap opens the message; on a send that failed, it offers the resend.
    val cellClicker = remember(item, actionHandler) {
        object : MessageCellClicker {
            override fun onClick() {
                when {
                    item is ChatMessageItem -> actionHandler.showMessageOptions(item)
                    item is SendingMessageItem && item.sendFailed -> actionHandler.showItemBottomSheet(item)
                }
            }
        }
    }
    val cellLongClicker = remember(item, actionHandler) {
        object : Callback {
            override fun execute() {
                (item as? ChatMessageItem)?.let { actionHandler.hideItem(it) }
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background.color)
            .defaultCombinedClickable(
                onLongClick = cellLongClicker::execute,
                onClick = { cellClicker.onClick() },
            )
            .padding(start = 4.dp, end = 4.dp, top = if (properties.isHead) 8.dp else 0.dp, bottom = if (properties.isTail) 8.dp else 2.dp),
    ) {
        // The avatar column is 9 + 42 + 9 dp wide, so bodies of grouped cells line up under the
        // first one whether or not the avatar is drawn.
        Spacer(Modifier.width(9.dp))
        if (properties.isHead) {
            Avatar(painter = rememberAsyncImagePainter(item.avatarUrl), size = Avatar.AvatarSize.Size42)
        } else {
            Spacer(Modifier.width(42.dp))
        }
        Spacer(Modifier.width(9.dp))
        Column(modifier = Modifier.weight(1f)) {
            if (properties.isHead) {
                MessageCellProfile(
                    item = item,
                    myManagerId = myManagerId,
                    useRelativeDate = properties.showDate,
                    showOperatorStatus = properties.showOperatorStatus,
                    onTranslateClick = { (item as? ChatMessageItem)?.let { actionHandler.markMessageRead(it, it.messageId) } },
                    onRevertClick = { (item as? ChatMessageItem)?.let { actionHandler.translateMessage(it.messageId, it.language) } },
                )
            }
            // A tap or long press on the body, which takes it before the row, does what the row's does.
            CompositionLocalProvider(clicker provides cellClicker, longClicker provides cellLongClicker) {
                MessageContent(
                    item = item,
                    alfThread = alfThread,
                    myManagerId = myManagerId,
                    maskingSchemaState = state,
                    blockedContent = hiddenKinds.toImmutableList(),
                    blockedFeatures = features.toImmutableList(),
                    actionHandler = actionHandler,
                )
            }
        }
    }
}

/**
 * Editing wins over every other state. Otherwise the kind is saved (only with
 * [MessageCellFeature.ShowSavedBackground] on a saved message), whisper, user or normal, in
 * its pressed or highlight variant when the cell is pressed or highlighted.
 */
private fun messageCellBackground(
    item: ChatMessage,
    properties: MessageCellProperties,
    features: List<MessageCellFeature>,
): MessageCellBackground {
    if (properties.isEditing) {
        return MessageCellBackground.Editing
    }
    val isSaved = features.contains(MessageCellFeature.ShowSavedBackground) && (item as? ChatMessageItem)?.saved == true
    return when {
        isSaved -> when {
            properties.isPressed -> MessageCellBackground.SavedPressed
            properties.isHighlight -> MessageCellBackground.SavedHighlight
            else -> MessageCellBackground.Saved
        }
        item.isPrivate -> when {
            properties.isPressed -> MessageCellBackground.WhisperPressed
            properties.isHighlight -> MessageCellBackground.WhisperHighlight
            else -> MessageCellBackground.Whisper
        }
        item.personType == PersonType.User -> when {
            properties.isPressed -> MessageCellBackground.UserPressed
            properties.isHighlight -> MessageCellBackground.UserHighlight
            else -> MessageCellBackground.User
        }
        else -> when {
            properties.isPressed -> MessageCellBackground.NormalPressed
            properties.isHighlight -> MessageCellBackground.NormalHighlight
            else -> MessageCellBackground.Normal
        }
    }
}
