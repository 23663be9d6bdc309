/*
 * Holds reusable composable lambdas for the user chats lounge list: dividers, header texts and
 * icons, a badge label, a banner row and a bottom spacer. Each lambda is stored in a val, so
 * callers pass the same instance as list item or slot content instead of building a new lambda.
 * Lambdas with a LazyItemScope receiver run as lazy list items, the RowScope one inside a Row, and
 * the others in any composable slot. Colours come from BezierTheme and text from translated
 * Defaults entries each time they compose, so nothing here holds state.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Drawables
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Badge
import app.ui.shape.roundedBackground

/** Composable lambdas shared by the user chats lounge screen. */
object LoungeComposables {
    /**
     * Padding comes before fillMaxWidth, so the line fills the width left after the 6dp side
     * insets. Each divider takes 17dp of height: 8dp above, the 1dp line and 8dp below.
     */
    val headerDividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .fillMaxWidth(),
            color = BezierTheme.colors.divider,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }

    /**
     * Draws the same divider as the header one, so changing only one of them makes the two stop
     * matching.
     */
    val itemDividerLambda: @Composable() LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .fillMaxWidth(),
            color = BezierTheme.colors.divider,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }

    val avatarLambda: @Composable () -> Unit = {
        Avatar(
            painter = painterResource(
                id = Drawables.avatarImage
            ),
            null,
            size = Avatar.AvatarSize.Size24
        )
    }

    /**
     * With maxLines 1 and Ellipsis, a long translated title is cut off with an ellipsis instead of
     * wrapping.
     */
    val titleTextLambda: @Composable() () -> Unit = {
        Text(
            text = Defaults.lounge.header.title.text.translate(),
            color = BezierTheme.colors.titleText,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The RowScope receiver means this must be called inside a Row, where the 8dp spacer separates
     * the label from the content before it.
     */
    val sectionLabelLambda: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(8.dp))
        Badge(text = Defaults.badge.label.translate(), style = Badge.Color.Purple, size = Badge.Size.S)
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = ResourceIdsB.titleIcon),
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconTint,
            contentDescription = null
        )
    }

    /**
     * Uses the title colour and the 16sp size, so it matches the title text.
     */
    val subtitleTextLambda: @Composable() () -> Unit = {
        Text(
            text = Defaults.lounge.header.subtitle.translate(),
            color = BezierTheme.colors.titleText,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Modifier order sets the layout. The outer 16dp padding is a margin outside the rounded
     * background, and the 12dp padding after it keeps the icon and text inside the card.
     */
    val userRowLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .roundedBackground(BezierTheme.colors.cardBackground, 12.dp)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = ResourceIdsB.rowIcon),
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colors.iconTint,
                contentDescription = null
            )
            // weight(1f) gives the text the width left after the 24dp icon and the 8dp gap, so
            // long messages wrap instead of pushing the row wider.
            Text(
                text = Defaults.lounge.banner.message.text.translate(),
                color = BezierTheme.colors.bodyText,
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            )
        }
    }

    /**
     * Adds a fixed 32dp gap, usually placed at the end of the list.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
