/*
 * Draws a banner in the inner tab surface style with text translated from the service plan's
 * enterprise-needed banner entry. It also shows an error diamond icon and uses the theme's banner
 * colour.
 */
package feature.main2.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.icons.ErrorDiamondFilled
import app.ui.text.TranslationKeys as Vernacular
import app.ui.text.translate
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme

@Composable
fun EnterpriseServicePlanNeededBanner(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed straight through, so the caller decides size and placement.
    TextBanner(
        TabSurfaceStyle.Inner,
        description = translate(Vernacular.servicePlan().enterpriseNeeded().banner()),
        modifier = modifier,
        icon = rememberVectorPainter(AppIcons.ErrorDiamondFilled.imageVector),
        iconColor = BezierTheme.colorsV3.bannerColor,
    )
}
