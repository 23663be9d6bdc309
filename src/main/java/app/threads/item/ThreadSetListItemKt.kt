/*
 * Renders one thread as a bordered card inside a list of threads. The card has a header row with
 * the chat profile, the read state and a context menu, then the root message, a count line, the
 * thread's loaded messages and a reply button. An optional temporary-read indicator sits below the
 * card. Every user action is passed up through the callbacks, so all state (menu expansion, read
 * state, watch type) is owned by the caller and arrives here as parameters.
 */
package app.threads.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.action2.MessageActionHandler
import app.chat.state4.MaskingSchemaState
import app.chat.kind.ChatElementKind
import app.extensions.borderlessClickable
import app.extensions.noRippleClickable
import app.icons.CheckBold
import app.icons.ChevronSmallRight
import app.icons.Comment
import app.icons.More
import app.messages.container.MessageCell
import app.messages.container.MessageCellFeature
import app.messages.container.MessageCellProperties
import app.teamchat.components.TeamChatProfileType
import app.teamchat.components.ZalsaNiaProfile
import app.thread.ThreadSetItem
import threadview.ThreadContextMenu
import app.bezier.component.Button2 as BezierButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import app.ui.shape.roundedBackground
import app.ui.text.Translations
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import chat.view.UnreadDividerItem
import io.channel.desk.android.domain.enumerate.WatchType
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless: it only draws the given item and flags, and each tap is reported through the matching
 * callback. The caller must rebuild it with new values for any change to show.
 */
@Composable
fun ThreadSetListItem(
    item: ThreadSetItem,
    myManagerId: String,
    isTemporaryRead: Boolean,
    threadDescription: String?,
    actionHandler: MessageActionHandler,
    hasUnreadBoolean: Boolean,
    watchType: WatchType?,
    onContextMenuExpandedChange: (Boolean) -> Unit,
    onNotificationSettingClick: () -> Unit,
    onParticipantsClick: () -> Unit,
    onJoinThreadClick: () -> Unit,
    onLeaveThreadClick: () -> Unit,
    onChatClick: () -> Unit,
    onThreadClick: (String?) -> Unit,
    onReadThreadClick: () -> Unit
) {
    // The 16.dp spacing only shows when the temporary-read indicator is present, since the card is
    // otherwise the only child.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The rounded background draws the 14.dp-corner surface with a 1.dp border, and the plain
        // background then fills the surface colour again.
        Column(
            modifier = Modifier
                .roundedBackground(BezierTheme.colors.surface, 14.dp, 1.dp, BezierTheme.colors.border)
                .background(BezierTheme.colors.surface)
        ) {
            // Header: chat profile and name, read state and the context menu
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { onChatClick() }
                    .padding(top = 12.dp)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(9.dp))
                // A missing chat profile falls back to an avatar built from null and false values,
                // so the header keeps its layout.
                ZalsaNiaProfile(
                    item.chatProfileItem?.profile ?: TeamChatProfileType.Avatar(null, false, false)
                )
                // A missing name shows as empty text, and long names are cut to one line with an
                // ellipsis.
                Text(
                    text = item.chatProfileItem?.name ?: "",
                    modifier = Modifier.padding(start = 9.dp),
                    color = BezierTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Icon(
                    imageVector = BezierIcons.ChevronSmallRight.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = BezierTheme.colors.iconSecondary
                )
                // The weighted spacer takes all free width, which pushes the read check and the
                // menu icon to the end of the row.
                Spacer(Modifier.weight(1f))
                // When showReadStatus is false, both the check and its 8.dp spacer are left out.
                if (item.showReadStatus) {
                    // A read thread shows an accent check that cannot be tapped. An unread one
                    // shows a secondary check whose tap calls onReadThreadClick.
                    if (item.isRead) {
                        Icon(
                            imageVector = BezierIcons.CheckBold.imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = BezierTheme.colors.iconAccent
                        )
                    } else {
                        Icon(
                            imageVector = BezierIcons.CheckBold.imageVector,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .borderlessClickable(20.dp) { onReadThreadClick() },
                            tint = BezierTheme.colors.iconSecondary
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                }
                // The Box anchors the menu to the More icon. Tapping the icon reports true, and
                // the menu's dismiss lambda reports false.
                Box {
                    Icon(
                        imageVector = BezierIcons.More.imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .borderlessClickable(20.dp) { onContextMenuExpandedChange(true) },
                        tint = BezierTheme.colors.iconSecondary
                    )
                    // The arguments are positional, so their order must match ThreadContextMenu's
                    // parameter order.
                    ThreadContextMenu(
                        hasUnreadBoolean,
                        { onContextMenuExpandedChange(false) },
                        item.isParticipant,
                        item.threadSession,
                        watchType,
                        onNotificationSettingClick,
                        onParticipantsClick,
                        onLeaveThreadClick,
                        onJoinThreadClick
                    )
                }
                Spacer(Modifier.width(16.dp))
            }

            // The root message is highlighted only when threadDescription equals its messageId.
            MessageCell(
                item = item.rootMessageItem,
                alfThread = null,
                myManagerId = myManagerId,
                state = MaskingSchemaState.NotExist,
                properties = MessageCellProperties(
                    isHead = true,
                    isTail = true,
                    isHighlight = threadDescription == item.rootMessageItem.messageId,
                    isPressed = false,
                    showOperatorStatus = false
                ),
                hiddenKinds = persistentListOf(ChatElementKind.Thread),
                features = persistentListOf(MessageCellFeature.ShowSavedBackground),
                actionHandler = actionHandler
            )

            // Tapping the count opens the thread at the last loaded message's id. With no
            // messages, or a null id, the tap does nothing.
            ThreadsSetCountText(
                item.messageCount,
                item.unreadCount,
                item.hasMoreMessages,
                { item.messages.lastOrNull()?.messageId?.let { onThreadClick(it) } }
            )

            // lastReadAt is read per message but is the same item field each time.
            item.messages.forEachIndexed { index, message ->
                val lastReadAt = item.lastReadAt
                // Divider before the first message created after the last read time
                val showUnreadDivider = lastReadAt != null && lastReadAt < message.createdAt &&
                    item.messages.getOrNull(index - 1)?.let { it.createdAt <= lastReadAt } == true
                if (showUnreadDivider) {
                    UnreadDividerItem()
                }
                // A message starts a new group when it is not grouped with the previous one or
                // follows the divider. It ends a group when it is not grouped with the next one.
                MessageCell(
                    item = message,
                    alfThread = null,
                    myManagerId = myManagerId,
                    state = MaskingSchemaState.NotExist,
                    properties = MessageCellProperties(
                        isHead = !message.isGroupedWith(item.messages.getOrNull(index - 1)) || showUnreadDivider,
                        isTail = !message.isGroupedWith(item.messages.getOrNull(index + 1)),
                        isHighlight = threadDescription == message.messageId,
                        isPressed = false,
                        showOperatorStatus = false
                    ),
                    hiddenKinds = persistentListOf(ChatElementKind.Thread),
                    features = persistentListOf(MessageCellFeature.ShowSavedBackground),
                    actionHandler = actionHandler
                )
            }

            // The reply button passes null, which opens the thread without a target message,
            // unlike the count text's tap.
            BezierButton(
                ButtonSize.M,
                ButtonStyle.Secondary,
                ButtonColor.MonochromeDark,
                { onThreadClick(null) },
                Modifier.padding(start = 64.dp, end = 4.dp, bottom = 20.dp),
                text = translate(Translations.thread.reply.text),
                leadingIcon = rememberVectorPainter(BezierIcons.Comment.imageVector)
            )
        }
        // The indicator sits outside the bordered card, 16.dp below it.
        if (isTemporaryRead) {
            TemporaryReadIndicator()
        }
    }
}
