/*
 * Shows the instant-chat header notice as an inner-style TextBanner with the translated default
 * message, a lightbulb icon and the theme's banner colour; callers can set only the modifier.
 */
package dorlara.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons.Lightbulb
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.DefaultIcons
import app.bezier.component.TextBanner
import app.bezier.component.TabSurfaceStyle

@Composable
internal fun MeetDorlaRaHeaderMessageBanner(
    modifier: Modifier = Modifier
) {
    TextBanner(
        TabSurfaceStyle.Inner,
        description = Defaults.meetDorlaRa().headerBanner().message().translate(),
        icon = rememberVectorPainter(DefaultIcons.Lightbulb.imageVector),
        iconColor = BezierTheme.colors.bannerColor,
        modifier = modifier
    )
}
