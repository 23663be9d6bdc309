/*
 * Draws the call history avatar by dispatching on CallHistoryProfileType. Image profiles go to
 * AvatarWithContent. Count profiles show a capped number on a 36 dp smooth-cornered tile. Emoji
 * profiles show either the emoji or a scope icon on that same tile.
 */
package app.callhistory.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.rememberAvatarPainter
import app.icons.FlagFilled
import app.icons.GroupFilled
import app.icons.Lock
import shapes.roundedShape as SmoothCornerShape
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.AvatarWithContent
import io.channel.desk.android.domain.model.Group

@Composable
fun CallHistoryProfile(
    type: CallHistoryProfileType,
    modifier: Modifier = Modifier
) {
    // The when is exhaustive over the sealed interface, so adding a profile type forces a new
    // branch here.
    when (type) {
        is CallHistoryProfileType.ImageProfile -> ImageAvatarProfile(
            type,
            modifier
        )

        is CallHistoryProfileType.CountProfile -> CountAvatarProfile(type,
            modifier)

        is CallHistoryProfileType.EmojiProfile -> EmojiAvatarProfile(type,
            modifier)
    }
}

@Composable
private fun CountAvatarProfile(
    callHistoryProfileType: CallHistoryProfileType.CountProfile,
    modifier: Modifier = Modifier
) {
    // Uses the same tile size, shape and background as the emoji profile, so count and emoji
    // avatars line up.
    Box(
        modifier = modifier
            .size(36.dp)
            .background(BezierTheme.colors.background, SmoothCornerShape(15.12.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Counts above 99 are capped so the text fits the tile; for example, 150 managers shows 99
        // and 7 shows 7.
        Text(
            text = "${minOf(callHistoryProfileType.managersCount, 99)}",
            color = BezierTheme.colors.text,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun EmojiAvatarProfile(
    callHistoryProfileType: CallHistoryProfileType.EmojiProfile,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(36.dp)
            .background(BezierTheme.colors.background, SmoothCornerShape(15.12.dp)),
        contentAlignment = Alignment.Center
    ) {
        // A null initials value means there is no emoji, and it selects the icon branch below.
        val initials = callHistoryProfileType.initials
        // Without an emoji, the group's scope decides the fallback icon
        val painter = if (initials == null) {
            // Unknown scopes fall back to the same group icon as Public.
            val icon = when (callHistoryProfileType.scope) {
                Group.Scope.All -> BezierIcons.FlagFilled
                Group.Scope.Private -> BezierIcons.Lock
                Group.Scope.Public -> BezierIcons.GroupFilled
                Group.Scope._Unknown -> BezierIcons.GroupFilled
            }
            painterResource(icon.styleId)
        } else {
            rememberEmojiPainter(initials)
        }
        // Initials are checked again to pick the composable: the emoji image is untinted and
        // padded 6 dp inside the tile, while the scope icon is tinted with the theme icon colour.
        if (callHistoryProfileType.initials != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(6.dp),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(
                painter = painter,
                contentDescription = null,
                tint = BezierTheme.colors.icon,
            )
        }
    }
}

@Composable
private fun ImageAvatarProfile(
    callHistoryProfileType: CallHistoryProfileType.ImageProfile,
    modifier: Modifier = Modifier
) {
    // The avatar URL, possibly null, goes straight to rememberAvatarPainter, and no tile
    // background is drawn here, unlike the other two profiles.
    AvatarWithContent(
        rememberAvatarPainter(callHistoryProfileType.avatarUrl),
        null,
        modifier = modifier,
        avatarSize = Avatar.AvatarSize.Size36
    )
}
