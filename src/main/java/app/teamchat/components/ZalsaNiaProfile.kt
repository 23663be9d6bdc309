/*
 * Draws a 24 dp profile image for a team chat by branching on the sealed TeamChatProfileType.
 * Avatar profiles become an avatar with a status icon chosen by resolveStatusIcon. Manager counts
 * become a rounded count badge. Groups show either their emoji icon or a built-in drawable picked
 * by scope. The caller's modifier goes on whichever element is drawn, so placement stays with the
 * caller.
 */
package app.teamchat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.rememberAvatarPainter
import app.extensions.ifTrue
import app.res.Drawables
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.StatusType as AvatarContentIcon
import io.channel.bezier.component.AvatarWithContent
import io.channel.desk.android.domain.model.Group
import shapes.roundedShape

@Composable
fun ZalsaNiaProfile(
    type: TeamChatProfileType,
    modifier: Modifier = Modifier,
) {
    when (type) {
        is TeamChatProfileType.AvatarProfile -> {
            AvatarWithContent(
                painter = rememberAvatarPainter(type.avatarUrl),
                status = resolveStatusIcon(type.isOnline, type.isDoNotDisturb),
                modifier = modifier,
                avatarSize = Avatar.AvatarSize.Size24,
            )
        }

        is TeamChatProfileType.ManagerCountProfile -> {
            // Size comes before background in the chain, so the rounded fill covers exactly the 24
            // dp box.
            Box(
                modifier =
                    modifier
                        .size(24.dp)
                        .background(
                            color = BezierTheme.colorsV3.countBadgeBackground,
                            shape = roundedShape(10.08.dp),
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // Counts above 99 are capped at 99
                val content = Math.min(type.managerCount, 99).toString()
                // For example, a count of 150 renders as "99" and a count of 7 as "7"; nothing
                // marks that a count was capped.
                Text(
                    text = content,
                    color = BezierTheme.colorsV3.countBadgeText,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        is TeamChatProfileType.GroupIconProfile -> {
            // A group with its own icon string is drawn as an emoji in a square shape, and only a
            // private scope asks for a lock icon.
            if (type.icon != null) {
                AvatarWithContent(
                    painter = rememberEmojiPainter(type.icon),
                    status =
                        (type.scope == Group.Scope.Private)
                            .ifTrue(AvatarContentIcon.Lock, null),
                    modifier = modifier,
                    shape = RectangleShape,
                    avatarSize = Avatar.AvatarSize.Size24,
                )
            } else {
                // Without an icon, the scope picks a built-in drawable: All and Private each have
                // their own, and any other scope falls back to the default.
                val painter =
                    when (type.scope) {
                        Group.Scope.All -> Drawables.teamChatAll
                        Group.Scope.Private -> Drawables.teamChatPrivate
                        else -> Drawables.teamChatDefault
                    }
                Icon(
                    painter = painterResource(painter),
                    contentDescription = null,
                    modifier =
                        modifier
                            .size(24.dp),
                    tint = BezierTheme.colorsV3.groupIcon,
                )
            }
        }
    }
}

/**
 * Do-not-disturb is checked before plain online, so a user who is both online and in
 * do-not-disturb gets OnlineDoNotDisturb rather than Online.
 */
private fun resolveStatusIcon(
    isOnline: Boolean,
    doNotDisturb: Boolean,
): AvatarContentIcon? {
    return when {
        doNotDisturb && isOnline -> AvatarContentIcon.DoNotDisturbOnline
        doNotDisturb && !isOnline -> AvatarContentIcon.DoNotDisturbOffline
        // A user who is offline and not in do-not-disturb falls through to null, so no status icon
        // is passed to the avatar.
        isOnline -> AvatarContentIcon.Online
        else -> null
    }
}
