/*
 * Renders the dropdown context menu for one user chat, made of four sections split by dividers.
 * All display flags are derived once from detailInfo, managerId and user before the menu is built.
 * Each item is shown only when its condition holds. Every item runs its own callback first and
 * then onDismissRequest, so the menu always closes after a choice. The shared private row
 * composable lays out every item, and two private extension functions decide whether the chat
 * counts as openable.
 */
package app.userchat.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.i18n.translatedString
import app.icons.ChatProgress
import app.icons.Check
import app.icons.Inbox
import app.icons.Link
import app.icons.Out
import app.icons.Snooze
import app.icons.StarFilled
import app.icons.Star
import app.icons.getTrashIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.userchat.detail.UserChatDetailInfo
import com.dordavel.channel.desk.android.enumerate.watchTypeIconId
import com.dordavel.channel.desk.android.enumerate.watchTypeTitleTranslationKey
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

@Composable
fun UserChatContextMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    managerId: String,
    user: User?,
    detailInfo: UserChatDetailInfo,
    onCloseChatClick: () -> Unit,
    onSnoozeChatClick: () -> Unit,
    onOpenChatClick: () -> Unit,
    onNewChatClick: () -> Unit,
    onNotificationSettingClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onCopyLinkClick: () -> Unit,
    onLeaveChatClick: () -> Unit,
    onRemoveChatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These flags are computed once per composition, and the menu below only branches on them, so
    // changing a rule means changing it here.
    val userChatState = detailInfo.userChat().state
    val isChatOpenable = detailInfo.userChat().isUserChatOpenable()
    val managed = detailInfo.userChat().managed == true
    val isChatBookmarked = detailInfo.isBookmarked()
    val isMember = detailInfo.userChat().isMember(managerId)
    // A null user counts as blocked, so the new-chat item is hidden, while a null blocked field
    // counts as not blocked.
    val isUserNotBlocked = user != null && user.blocked != true
    // With no session this is null, which hides the notification-setting item and removes it from
    // the second divider's condition.
    val managerWatchType = detailInfo.session()?.watch
    val groupWatchType = detailInfo.channel().defaultUserChatWatch

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = DpOffset(0.dp, 0.dp),
        shape = RoundedCornerShape(16.dp),
        containerColor = BezierTheme.colors.popupBackground
    ) {
        // section#1
        if (isChatOpenable) {
            // Close is hidden for a chat that is already Closed, and it is shown for an Initial
            // chat only when the chat is managed. For example, Initial with managed false hides
            // it, and Initial with managed true shows it.
            if (userChatState != UserChatState.Closed && (managed || userChatState != UserChatState.Initial)) {
                UserChatContextMenuItem(
                    text = translate(Defaults.userChat.contextMenu.close),
                    icon = BezierIcons.Check.imageVector,
                    onClick = {
                        onCloseChatClick()
                        onDismissRequest()
                    }
                )
            }

            // Inside the openable section, Snooze is always present, so the first divider never
            // trails an empty block when isChatOpenable is true. When the chat is already Snoozed,
            // a status line and the accent tint mark the current state.
            UserChatContextMenuItem(
                text = translate(Defaults.userChat.contextMenu.snooze),
                icon = BezierIcons.Snooze.imageVector,
                detail = if (userChatState == UserChatState.Snoozed) translate(Defaults.userChat.contextMenu.snoozeStatus.snoozed) else null,
                iconTint = if (userChatState == UserChatState.Snoozed) BezierTheme.colors.accentIcon else null,
                onClick = {
                    onSnoozeChatClick()
                    onDismissRequest()
                }
            )

            // Open appears for every state except Opened, which includes Snoozed, Closed and
            // Initial.
            if (userChatState.isOpenable()) {
                UserChatContextMenuItem(
                    text = translate(Defaults.userChat.contextMenu.open),
                    icon = BezierIcons.Inbox.imageVector,
                    onClick = {
                        onOpenChatClick()
                        onDismissRequest()
                    }
                )
            }
        }

        if (isUserNotBlocked) {
            UserChatContextMenuItem(
                text = translate(Defaults.userChat.contextMenu.newChat),
                icon = BezierIcons.ChatProgress.imageVector,
                onClick = {
                    onNewChatClick()
                    onDismissRequest()
                }
            )
        }


        // The divider appears only if something above it could render. Either the openable block
        // or the new-chat item is enough.
        if (isChatOpenable || isUserNotBlocked) {
            Divider(color = BezierTheme.colors.divider, thickness = 1.dp)
        }

        // section#2
        // NOTE: no notification setting for closed chat
        managerWatchType?.takeIf { userChatState != UserChatState.Closed }?.let { watch ->
            val watchType = if (watch == WatchType.Default) groupWatchType else watch
            // A Default watch on the session is resolved to the channel's defaultUserChatWatch, so
            // both the icon and the detail text show the effective setting. Closed chats get no
            // item, as the note above says.
            UserChatContextMenuItem(
                text = translate(Defaults.notification.setting),
                iconRes = watchType.watchTypeIconId,
                detail = translatedString(watchType.watchTypeTitleTranslationKey),
                onClick = {
                    onNotificationSettingClick()
                    onDismissRequest()
                }
            )
        }

        // Bookmarking is offered only for managed chats. The label, the star icon (filled or
        // outline) and the accent tint all flip on the current bookmark state.
        if (managed) {
            UserChatContextMenuItem(
                text = if (isChatBookmarked) translate(Defaults.bookmark.menu.remove) else translate(Defaults.bookmark.menu.add),
                icon = if (isChatBookmarked) BezierIcons.StarFilled.imageVector else BezierIcons.Star.imageVector,
                iconTint = if (isChatBookmarked) BezierTheme.colors.accentIcon else null,
                onClick = {
                    onBookmarkClick()
                    onDismissRequest()
                }
            )
        }

        if ((managerWatchType != null && userChatState != UserChatState.Closed) || managed) {
            Divider(color = BezierTheme.colors.divider, thickness = 1.dp)
        }

        // section#3
        UserChatContextMenuItem(
            text = translate(Defaults.userChat.contextMenu.copyLink),
            icon = BezierIcons.Link.imageVector,
            onClick = {
                onCopyLinkClick()
                onDismissRequest()
            }
        )

        // Copy link is unconditional, so this divider always separates it from the leave and
        // remove section.
        Divider(color = BezierTheme.colors.divider, thickness = 1.dp)

        // section#4
        if (isMember) {
            // Leave is shown only when the chat reports this manager as a member through
            // isMember(managerId).
            UserChatContextMenuItem(
                text = translate(Defaults.userChat.contextMenu.leave),
                icon = BezierIcons.Out.imageVector,
                onClick = {
                    onLeaveChatClick()
                    onDismissRequest()
                }
            )
        }

        // Remove is always the last item, and it is the only one drawn in danger colors for both
        // the icon and the text.
        UserChatContextMenuItem(
            text = translate(Defaults.userChat.contextMenu.remove),
            icon = BezierIcons.getTrashIcon().imageVector,
            iconTint = BezierTheme.colors.dangerIcon,
            textColor = BezierTheme.colors.dangerText,
            onClick = {
                onRemoveChatClick()
                onDismissRequest()
            }
        )
    }
}

/**
 * Only Opened returns false. Every other state, including any added later, falls into the else
 * branch and shows the Open item.
 */
private fun UserChatState.isOpenable(): Boolean {
    return when (this) {
        UserChatState.Opened -> false
        else -> true
    }
}

/**
 * In the first branch an unmanaged, closed chat returns the isClosedChatOpenable result, which is
 * the same value the fallback gives. A managed chat that is not closed is always openable, even
 * when isClosedChatOpenable is false. In every other case, including managed being null, the
 * result comes from isClosedChatOpenable alone.
 */
private fun UserChat.isUserChatOpenable(): Boolean {
    val isChatClosedOrOpenable = this.isClosedChatOpenable()
    val isChatClosed = this.isClosed()

    return when {
        this.managed == false && isChatClosed && isChatClosedOrOpenable -> true
        this.managed == true && !isChatClosed -> true
        else -> isChatClosedOrOpenable
    }
}

/**
 * Draws one menu row with the text on the left and an optional icon on the right. An ImageVector
 * takes precedence over iconRes. An iconRes of 0 is treated as having no icon, because 0 is never
 * a valid Android resource id. When iconTint is null the icon falls back to primaryIcon.
 */
@Composable
private fun UserChatContextMenuItem(
    text: String,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    iconTint: Color? = null,
    textColor: Color = BezierTheme.colors.primaryText,
    detail: String? = null,
    onClick: () -> Unit
) {
    // The clickable modifier comes before the padding, so the whole padded row is the touch
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Giving the column weight 1f lets the text take all the remaining width, which pins the
        // spacer and icon to the trailing edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = 16.sp
            )

            // The secondary line is drawn only when detail is non-null, for example the snoozed
            // status or the notification watch title.
            detail?.let {
                Text(
                    text = it,
                    color = BezierTheme.colors.secondaryText,
                    fontSize = 14.sp
                )
            }
        }
        // This spacer is always added, so even a row without an icon keeps a 12dp gap at its end.
        Spacer(modifier = Modifier.width(12.dp))
        if (icon != null) {
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint ?: BezierTheme.colors.primaryIcon
            )
        } else if (iconRes != null && iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint ?: BezierTheme.colors.primaryIcon
            )
        }
    }
}
