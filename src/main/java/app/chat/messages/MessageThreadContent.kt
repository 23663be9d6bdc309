/*
 * Draws a message thread summary row: participant avatars followed by localized text giving when
 * the thread was last replied to, with click and long-click handlers on the whole row.
 */
package app.chat.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.noRippleCombinedClickable
import app.icons.More
import app.icons.Person
import app.messages.container.Callback
import app.messages.container.longClicker
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme as AppTheme
import app.util2.TimeUtils2
import coil.compose.rememberAsyncImagePainter
import io.channel.bezier.component.Avatar
import shapes.percentShape

@Composable
fun renderMessageThread(
    data: MessageThreadContentData,
    onClick: () -> Unit = { noopAction() },
) {
    val longClicker: Callback = longClicker.current
    // row of avatars followed by the summary text
    // The spacing value 4 goes both to Arrangement.spacedBy here and to padding for the summary
    // text, so changing it affects both.
    val spacing = 4f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleCombinedClickable({ closeSheet(longClicker) }, onClick),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty avatar list draws one icon instead, at the Size30 avatar size in the avatar
        // shape, with the theme's iconBackground and iconTint.
        if (data.repliedManagerAvatars.isEmpty()) {
            Icon(
                BezierIcons.Person.imageVector,
                null,
                Modifier
                    .size(Avatar.AvatarSize.Size30.avatarSize)
                    .clip(percentShape(42))
                    .background(AppTheme.colors.iconBackground)
                    .padding(5.dp),
                AppTheme.colors.iconTint,
            )
        } else {
            // take receives the list and a count of size minus one. For example, three URLs give 2,
            // and the avatar drawn after the loop takes its URL from last and carries the overlay.
            for (url in data.repliedManagerAvatars.take(data.repliedManagerAvatars.size - 1)) {
                Avatar(
                    rememberAsyncImagePainter(url, placeholder = painterResource(ResourceIdsB.avatarPlaceholder)),
                    size = Avatar.AvatarSize.Size30,
                )
            }
            Avatar(
                rememberAsyncImagePainter(
                    data.repliedManagerAvatars.last(),
                    placeholder = painterResource(ResourceIdsB.avatarPlaceholder),
                ),
                size = Avatar.AvatarSize.Size30,
                badge = {
                    // marks the last avatar when there are more than five participants
                    // Participants and avatars are separate lists, so the icon depends only on the
                    // participant count. Six participants draw it and five do not, whatever the
                    // avatar count.
                    if (data.repliedManagerIds.size > 5) {
                        Icon(
                            BezierIcons.More.imageVector,
                            null,
                            Modifier.fillMaxSize().background(AppTheme.colors.overlayBackground).padding(5.dp),
                            AppTheme.colors.overlayTint,
                        )
                    }
                },
            )
        }
        // String.format fills the localized template with the TimeUtils2 text of lastRepliedAt.
        // A template that asks for more than one argument throws MissingFormatArgumentException.
        Text(
            String.format(Strings.messageThread.summary.translate(), TimeUtils2.format(data.lastRepliedAt)),
            Modifier.padding(start = spacing.dp),
            color = AppTheme.colors.secondaryText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The row's click handler when the caller gives none.
 */
private fun noopAction() {

}

/**
 * Called by the row's long-click handler; it runs the Callback from MessageCellHandlers'
 * longClicker.
 */
private fun closeSheet(longClicker: Callback) {
    longClicker.execute()
}
