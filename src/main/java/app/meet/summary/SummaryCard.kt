/*
 * Draws a rounded surface card showing up to two overlapping avatars from the given URLs. When
 * there are more than two URLs, a one-line caption below the avatars gives how many were left out.
 * The column centres both rows and keeps them 2dp apart. With an empty list the avatar box is
 * empty and no caption is drawn.
 */
package app.meet.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.component.rememberAvatarPainter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Avatar.AvatarSize

@Composable
fun SummaryCard(
    avatarUrls: List<String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .roundedBackground(backgroundColor = BezierTheme.colors.surface, borderRadius = 20.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Children of a Box stack in order, so the second avatar is drawn on top of the first. It
        // starts one step of Size24's size minus 8dp in, so it covers the last 8dp of the first
        // avatar.
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Overlapping avatars, each shifted by its size minus 8dp
            avatarUrls.take(2).forEachIndexed { index, avatarUrl ->
                Box(
                    modifier = Modifier.padding(start = (AvatarSize.Size24.size - 8.dp) * index),
                ) {
                    // Each avatar gets its own painter, remembered per URL.
                    Avatar(
                        painter = rememberAvatarPainter(avatarUrl),
                        isAnimate = true,
                        size = AvatarSize.Size24,
                    )
                }
            }
        }
        // The caption counts only the URLs beyond the two drawn. For example, five URLs give a
        // count of 3.
        if (avatarUrls.size > 2) {
            // The count is passed as a string into the translated template, and a long result is
            // cut with an ellipsis on a single line.
            Text(
                text = String.format(Defaults.get().section().remaining().translate(), (avatarUrls.size - 2).toString()),
                color = BezierTheme.colors.subText,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
