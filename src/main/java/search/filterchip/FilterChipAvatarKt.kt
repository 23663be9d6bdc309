/*
 * Renders the leading visual of a search filter chip by branching on the kind of
 * SearchCommandValue.Display. Remote avatars, drawable avatars and chat emojis are drawn as
 * avatars of fixed Size20. Vector icons, plain emojis and the count box take their size from the
 * given FilterChipSize. Badge and Tag displays emit nothing, so those chips have no leading
 * visual. All colors are read from the current BezierTheme.
 */
package search.filterchip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.component.rememberAvatarPainter
import app.icons.Lock
import app.icons.FlagFilled
import app.icons.Group
import app.icons.GroupRemove
import app.icons.untagIcon
import app.icons.PersonRemove
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Avatar.AvatarSize
import io.channel.bezier.component.StatusType as AvatarBadge
import io.channel.bezier.component.AvatarWithContent
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.alias.Emoji
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlin.math.min
import androidx.compose.material.Icon
import androidx.compose.material.Text
import shapes.roundedShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SearchCommandValue.Display.FilterChipAvatar(
    filterChipSize: FilterChipSize
) {
    // display is the receiver smart-cast to each subtype, so each branch can read that subtype's
    // own fields.
    when (val display = this) {
        is SearchCommandValue.Display.Avatar -> {
            val imagePainter = rememberAvatarPainter(display.avatarUrl)
            // The avatar stays at Size20 whatever filterChipSize is.
            Avatar(painter = imagePainter, size = AvatarSize.Size20)
        }

        is SearchCommandValue.Display.Badge -> {
            // NO ICON
        }

        is SearchCommandValue.Display.Chat -> {
            val i = display.icon
            // A chat with an emoji icon shows that emoji inside an avatar; a chat without one
            // falls back to a vector chosen by scope.
            if (i != null) {
                AvatarWithContent(
                    status = when (display.scope) {
                        Group.Scope.Private -> AvatarBadge.Lock
                        else -> null
                    },
                    avatarSize = AvatarSize.Size20,
                    painter = rememberEmojiPainter(Emoji(i))
                )
            } else {
                Icon(
                    imageVector =
                        when (display.scope) {
                            Group.Scope.All -> ThemeDefaults.FlagFilled.imageVector
                            Group.Scope.Private -> ThemeDefaults.Lock.imageVector
                            else -> ThemeDefaults.Group.imageVector
                        },
                    modifier = Modifier
                        .size(filterChipSize.size),
                    contentDescription = null,
                    tint = BezierTheme.getColorsV3().defaultIconColor(),
                )
            }
        }

        is SearchCommandValue.Display.Count -> {
            // roundedShape gets a radius of 42 percent of the chip size. For a size of 20
            // that is 20 * 0.42 = 8.4, computed as a Double and then narrowed to Float.
            val avatarShape = roundedShape(((filterChipSize.size.value * 0.42).toFloat()).dp)
            Box(
                modifier = Modifier
                    .size(filterChipSize.size)
                    .background(
                        color = BezierTheme.getColorsV3().neutralBackgroundColor(),
                        shape = avatarShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The count is capped at 99, so 150 managers show as "99", while 7 shows as "7".
                Text(
                    text = min(display.managerCount, 99).toString(),
                    color = BezierTheme.getColorsV3().counterTextColor(),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        is SearchCommandValue.Display.Emoji -> {
            // The raw emoji string is wrapped in Emoji before it is painted, and the image is
            // sized to the chip.
            val painter = rememberEmojiPainter(Emoji(display.emoji))
            Image(
                modifier = Modifier
                    .size(filterChipSize.size),
                contentDescription = null,
                painter = painter
            )
        }

        is SearchCommandValue.Display.DrawableAvatar -> {
            // Drawable avatars use the same fixed Size20 as URL avatars and ignore filterChipSize.
            val painter = painterResource(display.drawableId)
            Avatar(painter = painter, size = AvatarSize.Size20)
        }

        is SearchCommandValue.Display.DrawableIcon -> {
            val painter = painterResource(display.drawableId)
            // A drawable icon gets the default icon color as its tint, while no tint is passed for
            // the DrawableAvatar branch.
            Icon(
                modifier = Modifier
                    .size(filterChipSize.size),
                painter = painter,
                contentDescription = null,
                tint = BezierTheme.getColorsV3().defaultIconColor(),
            )
        }

        is SearchCommandValue.Display.Null -> {
            Icon(
                modifier = Modifier
                    .size(filterChipSize.size),
                imageVector = when (display.variant) {
                    SearchCommandValue.Display.Null.Variant.Assignee ->
                        ThemeDefaults.PersonRemove.imageVector
                    SearchCommandValue.Display.Null.Variant.Tag ->
                        ThemeDefaults.untagIcon.imageVector
                    SearchCommandValue.Display.Null.Variant.Team ->
                        ThemeDefaults.GroupRemove.imageVector
                },
                contentDescription = null,
                tint = BezierTheme.getColorsV3().defaultIconColor(),
            )
        }
        is SearchCommandValue.Display.Tag -> {
            // NO ICON
        }
    }
}
