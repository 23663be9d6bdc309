/*
 * Draws one clickable row of a search-command value picker and the small leading graphic that goes
 * with it. SearchCommandSelectorValueItem looks at the value's displayImage to choose between two
 * layouts. Most variants get a graphic from SearchCommandItemProfile in the leading slot and text
 * in the body. Tag and Badge values instead draw their own chip or badge in the body and get no
 * leading slot. Tapping anywhere on the row passes the value to onItemClick, and a check icon
 * trails the row whenever selectedValues holds the value.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding as listItem
import app.component.rememberAvatarPainter
import app.extensions.ifTrue
import app.icons.Check
import app.icons.FlagFilled
import app.icons.GroupFilled
import app.icons.GroupRemove
import app.icons.Lock
import app.icons.PersonRemove
import app.icons.untagIcon
import shapes.roundedShape as cornerShape
import app.ui.text.rememberEmojiPainter as rememberEmojiPainterFromSource
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.StatusType as AvatarStatus
import io.channel.bezier.component.Badge
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.alias.Emoji
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlin.math.min

/**
 * Turns each Display variant into a graphic that is mostly 24 dp. Only the Avatar variant takes
 * its size from avatarSizeId. The Tag and Badge branches draw nothing, because the row never
 * routes those variants here; they exist so the when stays exhaustive.
 */
@Composable
private fun SearchCommandItemProfile(display: SearchCommandValue.Display, modifier: Modifier = Modifier) {
    when (display) {
        is SearchCommandValue.Display.Avatar -> Avatar(
            painter = rememberAvatarPainter(url = display.avatarUrl),
            modifier = modifier,
            size = Avatar.AvatarSize.fromId(display.avatarSizeId)
        )

        is SearchCommandValue.Display.Chat -> {
            // A chat with an emoji icon becomes a square emoji avatar, marked Locked only for
            // Private scope. A chat without an icon falls through to a plain icon that is picked
            // by scope.
            display.icon?.let { icon ->
                Avatar(
                    painter = rememberEmojiPainterFromSource(Emoji(icon)),
                    status = (display.scope == Group.Scope.Private).ifTrue(AvatarStatus.Lock, null),
                    modifier = modifier,
                    shape = RectangleShape,
                    size = Avatar.AvatarSize.Size24
                )
            } ?: run {
                // Any scope other than All or Private ends up with the flag icon.
                val imageVector = when (display.scope) {
                    Group.Scope.All -> BezierIcons.GroupFilled.imageVector
                    Group.Scope.Private -> BezierIcons.Lock.imageVector
                    else -> BezierIcons.FlagFilled.imageVector
                }
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = modifier.size(24.dp),
                    tint = BezierTheme.colors.iconSecondary
                )
            }
        }

        is SearchCommandValue.Display.Emoji -> {
            // This branch builds its size on a fresh Modifier, so the modifier passed to this
            // function is not applied to emoji images.
            Image(
                painter = rememberEmojiPainterFromSource(Emoji(display.emoji)),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        is SearchCommandValue.Display.DrawableAvatar -> {
            Avatar(
                painter = painterResource(display.drawableId),
                modifier = modifier,
                size = Avatar.AvatarSize.Size24
            )
        }

        is SearchCommandValue.Display.DrawableIcon -> {
            Icon(
                painter = painterResource(display.drawableId),
                contentDescription = null,
                modifier = modifier.size(24.dp),
                tint = BezierTheme.colors.iconPrimary,
            )
        }

        is SearchCommandValue.Display.Null -> {
            // This when has no else, so adding a new Null.Variant means adding a branch here too.
            val imageVector = when (display.variant) {
                SearchCommandValue.Display.Null.Variant.Team -> BezierIcons.GroupRemove.imageVector
                SearchCommandValue.Display.Null.Variant.Tag -> BezierIcons.untagIcon.imageVector
                SearchCommandValue.Display.Null.Variant.Assignee -> BezierIcons.PersonRemove.imageVector
            }
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = modifier.size(24.dp),
                tint = BezierTheme.colors.iconSecondary,
            )
        }

        is SearchCommandValue.Display.Count -> {
            Box(
                modifier.size(24.dp).background(BezierTheme.colors.backgroundSecondary, cornerShape(10.08.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The count is capped so it fits the 24 dp box. A managerCount of 150 shows "99",
                // and a managerCount of 7 shows "7".
                Text(
                    text = min(display.managerCount, 99).toString(),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        is SearchCommandValue.Display.Badge -> {
            // Shown in the item body instead
        }

        is SearchCommandValue.Display.Tag -> {
            // Shown in the item body instead
        }
    }
}

/**
 * Renders one value row. The value is selected only when it equals an entry of selectedValues, and
 * every tap is reported through onItemClick with this same value.
 */
@Composable
fun SearchCommandSelectorValueItem(
    value: SearchCommandValue,
    selectedValues: List<SearchCommandValue>,
    onItemClick: (SearchCommandValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading displayImage into a local val lets the Tag and Badge branches below smart-cast it
    // and read colorId.
    val displayImage = value.displayImage
    // The leading slot is null when there is no image or when the image is a Tag or Badge. In
    // those cases ListItemContainer shows no leading graphic.
    val leading: (@Composable () -> Unit)? =
        if (displayImage != null &&
            displayImage !is SearchCommandValue.Display.Tag &&
            displayImage !is SearchCommandValue.Display.Badge
        ) {
            { SearchCommandItemProfile(display = displayImage) }
        } else {
            null
        }

    // The clickable modifier wraps the whole container, so taps on the leading, body and trailing
    // parts all report the same value.
    ListItemContainer(
        modifier = modifier.clickable { onItemClick(value) }.listItem(),
        buttonStyle = ButtonStyle.L,
        leading = leading,
        center = {
            when (displayImage) {
                is SearchCommandValue.Display.Tag -> {
                    // Tag and Badge values use the display value as their title and take their
                    // color from colorId, replacing the plain text layout.
                    TagChip(
                        text = value.displayValue,
                        style = Tag.TagStyle.L,
                        color = Tag.ChatTagColor.from(displayImage.colorId),
                    )
                }

                is SearchCommandValue.Display.Badge -> {
                    Badge(
                        text = value.displayValue,
                        size = Badge.Size.L,
                        style = Badge.Color.from(displayImage.colorId),
                    )
                }

                else -> {
                    // This branch covers a null displayImage and every variant that received a
                    // leading graphic.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = value.displayValue,
                            color = BezierTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The secondary line is added only when description is non-null, so rows
                        // without one are a single line.
                        value.description?.let { description ->
                            Text(
                                text = description,
                                color = BezierTheme.colors.textSecondary,
                                fontSize = 13.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        },
        trailing = {
            if (selectedValues.contains(value)) {
                // Selection is checked with contains, which compares by equals and scans the whole
                // list once for each row.
                Icon(
                    imageVector = BezierIcons.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.iconAccent,
                )
            }
        }
    )
}
