/*
 * Builds the rows of a mention suggestion overlay as stateless composables. Each row wraps
 * ListItemContainer with the same surface background, list padding and ButtonStyle.M, and the rows
 * differ only in their leading icon and headline. AlfMentionItem and AllMentionItem take no
 * mention data, while the manager and team rows read a MentionTarget subtype. Manager rows turn
 * their online and do-not-disturb flags into an avatar badge through resolvePresence.
 */
package app.quavatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.FlexBoxRow
import app.component.rememberAvatarPainter
import app.composer.MentionTarget
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.rememberEmojiPainter
import app.ui.text.translate
import app.ui.theme.BezierTheme

import io.channel.bezier.component.Avatar
import io.channel.bezier.component.StatusType as AvatarStatus
import io.channel.bezier.component.AvatarWithContent

/**
 * Both the icon and the headline come from MobiusMentionOverlayItemSingletons, so the row's
 * content ignores every input except the modifier.
 */
@Composable
fun AlfMentionItem(
    modifier: Modifier = Modifier,
) {
    // The background is chained before addListItemPadding, so the surface colour also fills the
    // padded area rather than only the inner content.
    ListItemContainer(
        modifier = modifier
            .background(BezierTheme.colors.surface)
            .addListItemPadding(),
        buttonStyle = ButtonStyle.M,
        leading = MobiusMentionOverlayItemSingletons.mentionIconDefault,
        center = MobiusMentionOverlayItemSingletons.mentionHeader,
    )
}

/**
 * The headline is the literal "all", and the line under it depends only on whether the chat is
 * direct.
 */
@Composable
fun AllMentionItem(
    isDirectChat: Boolean,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier
            .background(BezierTheme.colors.surface)
            .addListItemPadding(),
        buttonStyle = ButtonStyle.M,
        leading = MobiusMentionOverlayItemSingletons.mentionIconBlue,
        center = {
            Column {
                Text(
                    text = "all",
                    color = BezierTheme.colors.textPrimary,
                    fontSize = 16.sp,
                )
                // A direct chat reads directChat.allMentionDescription, and any other chat reads
                // mention.allMentionDescription. The result is passed through translate before
                // display.
                val text = if (isDirectChat) {
                    translate(Defaults.directChat.allMentionDescription)
                } else {
                    translate(Defaults.mention.allMentionDescription)
                }
                // The description is capped at one ellipsized line, so a long translation cannot
                // make this row taller than the others.
                Text(
                    text = text,
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
    )
}

@Composable
fun ManagerMentionItem(
    item: MentionTarget.Manager,
    modifier: Modifier = Modifier,
) {
    // The presence badge comes from resolvePresence without canOffline. As a result, a manager who
    // is offline without do-not-disturb, or whose online state is null without it, shows no badge.
    ListItemContainer(
        modifier = modifier
            .background(BezierTheme.colors.surface)
            .addListItemPadding(),
        buttonStyle = ButtonStyle.M,
        leading = {
            AvatarWithContent(
                painter = rememberAvatarPainter(item.avatarUrl),
                avatarSize = Avatar.AvatarSize.Size36,
                status = resolvePresence(item.isOnline, item.isDoNotDisturb)
            )
        },
        center = {
            Column {
                FlexBoxRow(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the name gets flexGrow 1. The spacer and the emoji get 0 for both grow
                    // and shrink, so the spare row width is assigned to the name alone.
                    Text(
                        text = item.name,
                        modifier = Modifier.flex(
                            grow = 1.0f,
                            shrink = 0.0f,
                        ),
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // This 6dp gap is laid out even when there is no status emoji, which leaves
                    // trailing space after the name.
                    Spacer(
                        modifier = Modifier.flex(
                            grow = 0.0f,
                            shrink = 0.0f,
                        ).width(6.dp),
                    )
                    // The emoji image is composed only for a non-null statusEmoji, so managers
                    // without one show just the name and gap.
                    if (item.statusEmoji != null) {
                        Image(
                            painter = rememberEmojiPainter(item.statusEmoji),
                            contentDescription = null,
                            modifier = Modifier.flex(
                                grow = 0.0f,
                                shrink = 0.0f,
                            ).width(16.dp)
                        )
                    }
                }
                Text(
                    text = item.email,
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        content = if (!item.joined) {
            // Supporting content appears only for managers whose joined flag is false. Joined
            // managers pass null here.
            { MobiusMentionOverlayItemSingletons.mentionSubtitle() }
        } else {
            null
        }
    )
}

@Composable
fun TeamMentionItem(
    item: MentionTarget.Team,
    modifier: Modifier = Modifier,
) {
    // The team row uses the team's emoji icon, padded 6dp from the start, in place of an avatar.
    ListItemContainer(
        modifier = modifier
            .background(BezierTheme.colors.surface)
            .addListItemPadding(),
        buttonStyle = ButtonStyle.M,
        leading = {
            Image(
                painter = rememberEmojiPainter(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .width(24.dp)
            )
        },
        center = {
            Column {
                Text(
                    text = item.name,
                    color = BezierTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // String.format inserts managerCount into the translated teamManagerCount
                // template, so the template must contain a placeholder that accepts this count.
                Text(
                    text = String.format(
                        translate(Defaults.mention.teamManagerCount),
                        item.managerCount
                    ),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
    )
}

/**
 * Do-not-disturb combined with a known online state wins over plain presence. For example, (true,
 * true) gives OnlineDoNotDisturb, (false, true) gives OfflineDoNotDisturb, and (true, false) gives
 * Online.
 */
fun resolvePresence(isOnline: Boolean?, doNotDisturb: Boolean, canOffline: Boolean = false): AvatarStatus? {
    return when {
        doNotDisturb && isOnline == true ->
            AvatarStatus.DoNotDisturbOnline
        doNotDisturb && isOnline == false ->
            AvatarStatus.DoNotDisturbOffline
        isOnline == true ->
            AvatarStatus.Online
        // This branch is reached whenever isOnline is not true and no do-not-disturb badge
        // matched, including a null isOnline. For example, (null, true, canOffline = true) gives
        // Offline, and without canOffline the result is null.
        canOffline ->
            AvatarStatus.Offline
        else -> null
    }
}
