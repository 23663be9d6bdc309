/*
 * Draws one row of the user-chat list from a UserChatsChatState: a profile picture on the left,
 * the chat name with an optional status emoji and a "Me" badge in the middle, and a count on the
 * right. UserChatsChatItem only reads the state and passes the choice of leading picture to
 * UserChatsProfile, which switches on the UserStatus variant. Nothing is remembered here apart
 * from the painters, so each recomposition redraws the row from the state it is given.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.FormatUtils2
import app.ui.text.rememberEmojiPainter
import app.component.rememberAvatarPainter
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.StatusType as AvatarPresence
import io.channel.bezier.component.AvatarWithContent
import io.channel.bezier.component.Badge
import app.ui.theme.BezierTheme

/**
 * The body is an expression, so this returns whatever ListItemContainer returns. The trailing
 * count is formatted only when chatCount > 0. A count of 0 or below gives empty text, which leaves
 * the slot in place but blank.
 */
@Composable
fun UserChatsChatItem(
    state: UserChatsChatState,
    modifier: Modifier = Modifier,
) = ListItemContainer(
    modifier = modifier,
    buttonStyle = ButtonStyle.S,
    leading = {
        UserChatsProfile(
            userStatus = state.profileType,
        )
    },
    center = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets a long name shrink and end in an ellipsis on one line.
            // It still takes no more width than it needs, so the emoji and badge stay right after
            // the name.
            Text(
                text = state.chatName,
                modifier = Modifier.weight(1f, fill = false),
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The null check also smart-casts managerStatusEmoji to String for the painter call
            // below.
            if (state.managerStatusEmoji != null) {
                Image(
                    painter = rememberEmojiPainter(state.managerStatusEmoji),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }

            if (state.isMyChat) {
                Badge(text = "Me", size = Badge.Size.S)
            }
        }
    },
    trailing = {
        val count = if (state.chatCount > 0) FormatUtils2.formatCountShort(state.chatCount) else ""
        Text(
            text = count,
            modifier = Modifier.padding(end = 4.dp),
            color = if (state.allowPaid && state.isAutoAssigneeLimited) {
                // The warning colour is used only when allowPaid and isAutoAssigneeLimited are
                // both true. For example, allowPaid true with isAutoAssigneeLimited false falls
                // through to the secondary colour.
                BezierTheme.colorsV3.textWarning
            } else {
                BezierTheme.colorsV3.textSecondary
            },
            fontSize = 16.sp
        )
    },
)

/**
 * 사용자의 상태를 이모지 또는 상태(온라인/오프라인/방해금지)로 보여줍니다.
 * - 이모지 상태가 설정된 경우 이모지를 그대로 사용합니다.
 * - 이모지 상태가 설정되지 않은 경우 현재 온라인 상태를 사용합니다.
 */
@Composable
private fun UserChatsProfile(
    userStatus: UserStatus,
    modifier: Modifier = Modifier,
) = when (userStatus) {
    is UserStatus.AvatarStatus -> {
        AvatarWithContent(
            modifier = modifier,
            painter = userStatus.getAvatarUrl().rememberAvatarPainter(),
            status = userStatus.let {
                // The order of the cases matters. Do-not-disturb is tested before plain online, so
                // a user who is both online and do-not-disturb gets DoNotDisturbOnline. A user who
                // is offline and not do-not-disturb gets null, so no presence mark is drawn.
                when {
                    // 방해금지 온라인 상태
                    it.isDoNotDisturb() && it.isOnline() -> AvatarPresence.DoNotDisturbOnline
                    // 방해금지 오프라인 상태
                    it.isDoNotDisturb() && !it.isOnline() -> AvatarPresence.DoNotDisturbOffline
                    // 온라인
                    it.isOnline() -> AvatarPresence.Online
                    // 오프라인
                    else -> null
                }
            },
            avatarSize = Avatar.AvatarSize.Size24
        )
    }
    is UserStatus.EmojiStatus -> {
        // The emoji is drawn at a fixed 24dp, and the modifier parameter is not applied in this
        // branch.
        Image(
            modifier = Modifier.size(24.dp),
            painter = rememberEmojiPainter(userStatus.getEmojiName()),
            contentDescription = null
        )
    }
}
