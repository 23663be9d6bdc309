/*
 * The top of the user schemas panel: the user's avatar, the name (a tap edits it), and a row of
 * buttons to open the user's chat, request a meet, start a chat through another medium, and see
 * the user's channel actions. The chat, meet and new-chat buttons are disabled while chatting
 * with the user isn't possible; an unpaid channel gets the need-paid label beside the meet button.
 */
package app.userinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.component.VerticalSpacer
import app.icons.Call
import app.icons.ChatBubbleAlt
import app.icons.MoreVertical
import app.icons.Plus
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme
import coil.compose.rememberAsyncImagePainter
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.User

/**
 * Stateless header: every tap goes to a caller callback, chatEnabled gates the chat, meet and
 * new-chat buttons together, and chatRatedPaid only decides whether the need-paid badge is shown.
 */
@Composable
internal fun UserInfoHeader(
    user: User,
    chatEnabled: Boolean,
    chatRatedPaid: Boolean,
    onTopNameClick: (String) -> Unit,
    onChatButtonClick: () -> Unit,
    onMeetButtonClick: () -> Unit,
    onNewChatButtonClick: () -> Unit,
    onMoreButtonClick: () -> Unit,
) {
    // The column centres the avatar, the name and the button row, with 12dp of padding above and
    // below.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // rememberAsyncImagePainter loads user.avatarUrl asynchronously and keeps the same painter
        // across recompositions while the url stays the same.
        Avatar(
            painter = rememberAsyncImagePainter(user.avatarUrl),
            size = Avatar.AvatarSize.Size72,
        )
        VerticalSpacer(8.dp)
        // Tapping the name passes the name as shown to onTopNameClick, so the callback receives
        // the current value rather than having to look it up.
        Text(
            text = user.name,
            color = BezierTheme.colors.primary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { onTopNameClick(user.name) },
        )
        VerticalSpacer(12.dp)
        // The row runs chat, meet, the optional badge, new chat, then more, each 8dp apart; the
        // items are centred vertically because the badge is shorter than the buttons.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The primary blue chat button is the only filled button in the row; while chatEnabled
            // is false it is disabled.
            Button2(
                size = ButtonSize.M,
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = onChatButtonClick,
                icon = rememberVectorPainter(AppIcons.ChatBubbleAlt.imageVector),
                enabled = chatEnabled,
            )
            // The meet button follows the same chatEnabled flag as the chat button.
            Button2(
                size = ButtonSize.M,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                onClick = onMeetButtonClick,
                icon = rememberVectorPainter(AppIcons.Call.imageVector),
                enabled = chatEnabled,
            )
            // The badge is shown only when chatRatedPaid is false, and it takes a slot in the row,
            // so the new-chat and more buttons move right to make room for it.
            if (!chatRatedPaid) {
                Badge(
                    text = TranslationKeys.needPaidLabel.value.translate(),
                    style = Badge.Color.Normal,
                    size = Badge.Size.S,
                )
            }
            // The new-chat button is also disabled while chatEnabled is false.
            Button2(
                size = ButtonSize.M,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                onClick = onNewChatButtonClick,
                icon = rememberVectorPainter(AppIcons.Plus.imageVector),
                enabled = chatEnabled,
            )
            // No enabled argument is passed here, so the more button uses Button2's default and
            // does not follow chatEnabled.
            Button2(
                size = ButtonSize.M,
                type = ButtonType2.Tertiary,
                color = ButtonColor2.MonochromeLight,
                onClick = onMoreButtonClick,
                icon = rememberVectorPainter(AppIcons.MoreVertical.imageVector),
            )
        }
    }
}
