/*
 * The settings sheet of a team chat (group or direct), opened from the chat's navigation bar. For
 * a member it offers the notification setting, showing the session's watch type or the manager's
 * default one, and the section the chat is filed under; then reading the chat when the session has
 * unread messages, inviting and copying the chat's link when the caller offers them, and leaving
 * when the chat allows it. Each item only calls its own callback; closing the sheet is left to
 * onDismissRequest.
 */
package chatsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonStyle
import app.component.baseBottomSheetDialog
import app.icons.AppCheck
import app.icons.ArrowHookRightUp
import app.icons.Link
import app.icons.PersonAdd
import app.icons.Out
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.enumerate.watchTypeTitleTranslationKey
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession

/**
 * The section a chat is filed under, as the sheet shows it: none, a built-in section by its title,
 * or a custom section with its icon.
 */
sealed interface ChatSectionDisplay {
    data object None : ChatSectionDisplay

    data class Primitive(val title: String) : ChatSectionDisplay

    data class Custom(val iconUrl: String?, val title: String) : ChatSectionDisplay
}

@Composable
fun ChatSettingsSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    isGroup: Boolean,
    isMember: Boolean,
    canLeave: Boolean,
    session: ChatSession?,
    section: ChatSectionDisplay,
    defaultWatch: WatchType?,
    onNotificationSettingClick: () -> Unit,
    onMoveSectionClick: () -> Unit,
    onReadClick: () -> Unit,
    onLeaveClick: () -> Unit,
    onInvite: (() -> Unit)? = null,
    onShareLink: (() -> Unit)? = null,
) {
    if (!visible) return
    baseBottomSheetDialog(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (isMember) {
                // A session left at Default follows the manager's default for this kind of chat.
                val watch = session?.watch?.takeIf { it != WatchType.Default } ?: defaultWatch ?: WatchType.Default
                IconActionListItem(
                    title = Defaults.navigationTitles.notificationSetting.translate(),
                    modifier = Modifier
                        .clickable(onClick = onNotificationSettingClick)
                        .padding(horizontal = 10.dp),
                    style = ButtonStyle.M,
                    subtitle = translate(watch.watchTypeTitleTranslationKey),
                    selected = false,
                )
                IconActionListItem(
                    title = Defaults.chatLongPress.actions.moveSection.translate(),
                    modifier = Modifier
                        .clickable(onClick = onMoveSectionClick)
                        .padding(horizontal = 10.dp),
                    style = ButtonStyle.M,
                    subtitle = when (section) {
                        ChatSectionDisplay.None -> null
                        is ChatSectionDisplay.Primitive -> section.title
                        is ChatSectionDisplay.Custom -> section.title
                    },
                    icon = rememberVectorPainter(ThemeDefaults.ArrowHookRightUp.imageVector),
                    selected = true,
                )
            }
            if ((session?.unread ?: 0) > 0) {
                IconActionListItem(
                    title = Defaults.chatLongPress.actions.readChat.translate(),
                    modifier = Modifier
                        .clickable(onClick = onReadClick)
                        .padding(horizontal = 10.dp),
                    style = ButtonStyle.M,
                    icon = rememberVectorPainter(ThemeDefaults.AppCheck.imageVector),
                    selected = false,
                )
            }
            if (onInvite != null) {
                IconActionListItem(
                    title = Defaults.inviteManagerTitle.translate(),
                    modifier = Modifier
                        .clickable(onClick = onInvite)
                        .padding(horizontal = 10.dp),
                    style = ButtonStyle.M,
                    icon = rememberVectorPainter(ThemeDefaults.PersonAdd.imageVector),
                    selected = false,
                )
            }
            if (onShareLink != null) {
                IconActionListItem(
                    title = Defaults.common.copyLink.translate(),
                    modifier = Modifier
                        .clickable(onClick = onShareLink)
                        .padding(horizontal = 10.dp),
                    style = ButtonStyle.M,
                    icon = rememberVectorPainter(ThemeDefaults.Link.imageVector),
                    selected = false,
                )
            }
            if (canLeave) {
                IconActionListItem(
                    title = if (isGroup) {
                        Defaults.chatLongPress.actions.leaveChat.translate()
                    } else {
                        Defaults.directChat.leave.translate()
                    },
                    modifier = Modifier
                        .clickable(onClick = onLeaveClick)
                        .padding(horizontal = 10.dp),
                    style = ButtonStyle.M,
                    icon = rememberVectorPainter(ThemeDefaults.Out.imageVector),
                    selected = false,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
