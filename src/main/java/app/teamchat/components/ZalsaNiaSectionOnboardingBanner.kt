/*
 * Shows a tappable text banner with a lightbulb icon and the translated team chats section
 * onboarding title, using the inner tab surface style. Taps go straight to onClick, and the
 * composable holds no state.
 */
package app.teamchat.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.icons.Lightbulb
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons

@Composable
fun ZalsaNiaSectionOnboardingBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextBanner(
        description = translate(Defaults.zalsaNia().section().onboardingBanner().title()),
        type = TabSurfaceStyle.Inner,
        icon = rememberVectorPainter(BezierIcons.Lightbulb.imageVector),
        modifier = modifier,
        onClick = onClick,
    )
}
