/*
 * Draws one clickable row of a post log history list. A header row holds the log type's translated
 * label, its optional icon and a relative creation time pushed to the right edge. The trimmed log
 * body sits beneath it on one line. Missing type, key, icon or body values collapse to empty text
 * or no icon, so the layout keeps its shape.
 */
package app.chat.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.translateInComposition
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.PostLog
import app.util2.TimeUtils2
import io.channel.bezier.component.Avatar

/**
 * Represents an item in the post log history.
 *
 * @param log The post log history item to display.
 * @param onClickPostLog Callback to handle click events on the post log.
 */
@Composable
fun PostLogHistoryItem(
    log: PostLog,
    onClickPostLog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and clickable precedes padding, so taps on the padded
    // margin also trigger onClickPostLog.
    Column(
        modifier = modifier
            .clickable { onClickPostLog() }
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to an empty string when the type or its translationKey is null, so the
            // header still lays out.
            val text = log.type?.translationKey?.translateInComposition() ?: ""
            Text(
                text = text,
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
            )
            Spacer(Modifier.width(6.dp))
            // The avatar is drawn only when the type carries an icon; the 6dp spacer above stays
            // either way.
            log.type?.icon?.let { icon ->
                Avatar(
                    painter = painterResource(icon),
                    size = Avatar.AvatarSize.Size20
                )
            }
            // The weighted spacer takes all leftover width, pinning the time text to the row's
            // right end.
            Spacer(Modifier.weight(1f))

            // The time is formatted from createdAt with the current context, so it is recomputed
            // on each recomposition.
            Text(
                text = TimeUtils2.formatTimeAgo(log.createdAt, false, context = LocalContext.current),
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 12.sp,
            )
        }

        Spacer(Modifier.height(4.dp))

        // A null body gives empty text, keeping the 4dp gap; longer bodies are cut to one line
        // with an ellipsis.
        Text(
            text = log.body?.trim() ?: "",
            color = BezierTheme.colorsV3.textTertiary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
