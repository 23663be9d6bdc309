/*
 * Holds ready-made composable lambdas for the mention overlay, so callers pass the same instances
 * as slot content instead of building new lambdas on every recomposition. The two icon slots
 * differ only in which vector they draw. The subtitle slot shows a translated item description.
 * The header slot stacks a fixed "ALF" title over a translated description.
 */
package app.quavatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.MentionBlue
import app.ui.icons.MentionDefault
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

internal object MobiusMentionOverlayItemSingletons {
    /**
     * Both icons pass a null contentDescription, so accessibility services treat them as
     * decorative. The 6dp start padding plus the 24dp size gives each icon a 30dp-wide footprint.
     */
    val mentionIconDefault: @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.MentionDefault.imageVector,
            contentDescription = null,
            tint = BezierTheme.colors.icon,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(24.dp)
        )
    }

    /**
     * Uses the same tint, padding and size as mentionIconDefault, so swapping one icon for the
     * other does not shift the layout.
     */
    val mentionIconBlue : @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.MentionBlue.imageVector,
            contentDescription = null,
            tint = BezierTheme.colors.icon,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(24.dp)
        )
    }

    /**
     * The translation is looked up each time the lambda runs, and a long description is cut to one
     * line with an ellipsis.
     */
    val mentionSubtitle: @Composable () -> Unit = {

        val subtitle = translate(Strings.mentionOverlay.itemDescription)

        Text(
            text = subtitle,
            color = BezierTheme.colors.subtitle,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

    /**
     * The Column gets a bare Modifier, so its width and placement come entirely from the slot that
     * hosts it.
     */
    val mentionHeader: @Composable () -> Unit = {

        Column(
           modifier = Modifier
        ) {
            // The title is a literal and is not passed through translate, unlike the description
            // below it.
            Text(
                text = "ALF",
                color = BezierTheme.colors.text,
                fontSize = 16.sp
            )
            // Only the description is clamped to one line; the title has no maxLines and may wrap.
            Text(
                text = translate(Strings.mentionOverlay.alfDescription),
                color = BezierTheme.colors.subtitle,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

    }

}
