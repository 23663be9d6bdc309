/*
 * A team chat section's icon: the icon set's image for the icon name that the section keeps,
 * loaded from its URL and tinted with the theme's icon colour, as the icon picker draws it.
 */
package app.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.ui.theme.BezierTheme
import coil.compose.AsyncImage
import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon

@Composable
fun ChatSectionIcon(icon: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = TeamChatSectionIcon(icon, emptyList()).iconUrl,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(BezierTheme.colors.iconColor),
    )
}
