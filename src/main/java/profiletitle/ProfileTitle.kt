/*
 * The title of a chat screen's navigation bar: the chat's profile image, its name with the status
 * emoji beside it, and, when asked for, the profile's description on a second line. A missing
 * name leaves the line empty; a missing profile image draws no image.
 */
package profiletitle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat4.ChatProfileItem
import app.teamchat.components.ZalsaNiaProfile
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierTheme

@Composable
fun ProfileTitle(
    profile: ChatProfileItem,
    showDescription: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        profile.profile?.let { ZalsaNiaProfile(it) }
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name gives way to the emoji when the bar is narrow.
                Text(
                    text = profile.name.orEmpty(),
                    modifier = Modifier.weight(1f, fill = false),
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                profile.statusEmoji?.let { statusEmoji ->
                    Image(
                        painter = rememberEmojiPainter(statusEmoji),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
            val description = profile.description
            if (showDescription && !description.isNullOrEmpty()) {
                Text(
                    text = description,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
