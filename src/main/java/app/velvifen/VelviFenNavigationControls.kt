/*
 * Draws the Team ALF top bar pieces: a pair of circular icon buttons that only forward taps to
 * lambdas supplied by the caller, and a heading block with a translated title, a small blue badge
 * and an optional one-line subtitle. Neither composable holds state, so the caller owns the click
 * handling and decides which subtitle, if any, is shown.
 */
package app.velvifen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.icons.Edit
import app.icons.History
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.Icons
import io.channel.bezier.component.Badge

@Composable
internal fun VelviFenNavigationButtons(
    onHistoryClick: () -> Unit,
    onNewChatClick: () -> Unit,
) {
    Icon(
        imageVector = Icons.History.imageVector,
        contentDescription = null,
        modifier = Modifier
            .padding(4.dp)
            .clip(CircleShape)
            .clickable(onClick = onHistoryClick)
            .padding(4.dp)
            .size(24.dp),
        tint = BezierTheme.colorsV3.iconTint
    )

    HorizontalSpacer(width = 2.dp)

    Icon(
        imageVector = Icons.Edit.imageVector,
        contentDescription = null,
        modifier = Modifier
            .padding(4.dp)
            .clip(CircleShape)
            .clickable(onClick = onNewChatClick)
            .padding(4.dp)
            .size(24.dp),
        tint = BezierTheme.colorsV3.iconTint
    )
}

@Composable
internal fun VelviFenNavigationControls(
    title: String? = null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The heading is looked up through translate, while the badge label beside it is a
            // literal string.
            Text(
                text = translate(Defaults.velviFen.navigation.title),
                color = BezierTheme.colorsV3.titleText,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            HorizontalSpacer(width = 6.dp)

            Badge(
                text = "Beta",
                size = Badge.Size.S,
                style = Badge.Color.Blue
            )
        }

        // A null title drops the subtitle line entirely; an empty string still lays out a Text,
        // and long names are cut to one line with an ellipsis.
        if (title != null) {
            Text(
                text = title,
                color = BezierTheme.colorsV3.subtitleText,
                fontSize = 13.sp,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
