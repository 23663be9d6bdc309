/*
 * Draws a text banner with a filled error icon in the given surface style. Its message is a
 * translated format string with count inserted into it.
 */
package app.payment.usage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.icons.ErrorFilled
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

object PreIndebtedBanner {
    @JvmStatic
    @Composable
    public fun content(
        count: Int,
        type: TabSurfaceStyle,
        modifier: Modifier = Modifier,
    ) {

        TextBanner(
            type = type,
            description = String.format(
                Defaults.billing().indebted().preIndebtedBanner()
                    .translate(),
                count
            ),
            modifier = modifier,
            icon = rememberVectorPainter(
                image = ThemeDefaults.ErrorFilled.imageVector
            ),
            iconColor = BezierTheme
                .colorsV3.bannerForeground
        )
    }
}
