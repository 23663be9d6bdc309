/*
 * One row of the user's previous chats in the chat history panel: the chat's title with a call
 * mark while a meet is live, its description, its assignee and, on a paid channel, its chat tags;
 * on the right the chat's state and, when it has unread messages, their count. The whole row is
 * clickable.
 */
package app.chat.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.chat.history2.CalteVikDetail
import app.resources.IconIds
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.Manager

/**
 * manager is the signed-in manager: a chat assigned to them carries the "Me" badge beside the
 * assignee's name. Chat tags are a paid feature, so they are listed only when allowPaid is true.
 */
@Composable
internal fun CalteVikItem(
    calteVikDetail: CalteVikDetail,
    manager: Manager?,
    allowPaid: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ListItemContainer(
    modifier = modifier.clickable(onClick = onClick),
    buttonStyle = ButtonStyle.S,
    center = {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // weight(1f, fill = false) lets a long title shrink and end in an ellipsis so the call
            // icon stays visible. A short title keeps its own width, so the icon sits right after
            // it rather than at the far end.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null title shows as empty text. Bold marks a chat with unread messages, the
                // same rule the state text on the right uses.
                Text(
                    text = calteVikDetail.userChat.title.orEmpty(),
                    modifier = Modifier.weight(1f, fill = false),
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = if (calteVikDetail.isUnread) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The call icon is composed only while hasLiveMeet is true; it has no content
                // description, so it is decorative only.
                if (calteVikDetail.hasLiveMeet) {
                    Icon(
                        painter = painterResource(id = IconIds.callFilled),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = BezierTheme.colorsV3.textSecondary,
                    )
                }
            }
            // A null or blank description leaves the line out entirely, not as an empty line, so
            // the row gets shorter.
            calteVikDetail.userChat.description?.takeIf { it.isNotBlank() }?.let { description ->
                Text(
                    text = description,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Without an assignee there is no assignee row and no "Me" badge.
            calteVikDetail.assignManager?.let { assignee ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Like the title, the name gives way with an ellipsis so the badge after it
                    // stays on screen. A null name shows as empty text.
                    Text(
                        text = assignee.getName().orEmpty(),
                        modifier = Modifier.weight(1f, fill = false),
                        color = BezierTheme.colorsV3.textSecondary,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The badge needs the assignee's id to equal the signed-in manager's id.
                    if (assignee.id == manager?.id) {
                        Badge(text = "Me", size = Badge.Size.S)
                    }
                }
            }
            // Both conditions must hold: on an unpaid channel tags are never listed, and with no
            // tags no line is drawn.
            if (allowPaid && calteVikDetail.chatTags.isNotEmpty()) {
                // Joins the tags' lastName values with ", ". For example, tags whose lastName
                // values are "vip" and "refund" give "vip, refund", cut with an ellipsis to one
                // line.
                Text(
                    text = calteVikDetail.chatTags.joinToString(", ") { it.lastName },
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    },
    trailing = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The state text is bold under the same isUnread rule as the title, so the left and
            // right halves of the row match.
            Text(
                text = chatStateText(calteVikDetail.userChat.state),
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 13.sp,
                fontWeight = if (calteVikDetail.isUnread) FontWeight.Bold else FontWeight.Normal,
            )
            // A chat without a session counts as 0 unread.
            val unread = calteVikDetail.chatSession?.unread ?: 0
            // Only a positive count gets a badge; with 3 unread messages the badge reads "3", and
            // with 0 nothing is drawn.
            if (unread > 0) {
                Badge(text = unread.toString(), size = Badge.Size.S)
            }
        }
    },
)

/**
 * The chat history's label for each chat state; a state without its own label shows the state's
 * name.
 */
@Composable
private fun chatStateText(state: UserChatState): String = when (state) {
    // Initial uses the "ready" label key, not one named after the state.
    UserChatState.Initial -> translate("user_chat_info.chat_history.chat_state.ready")
    UserChatState.Opened -> translate("user_chat_info.chat_history.chat_state.opened")
    UserChatState.Snoozed -> translate("user_chat_info.chat_history.chat_state.snoozed")
    UserChatState.Missed -> translate("user_chat_info.chat_history.chat_state.missed")
    UserChatState.Closed -> translate("user_chat_info.chat_history.chat_state.closed")
    else -> state.name
}
