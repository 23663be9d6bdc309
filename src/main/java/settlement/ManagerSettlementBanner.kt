/*
 * The operator setting screen's notice while no manager is an operator: the channel's chats reach
 * no one until at least one manager is turned on as an operator.
 */
package settlement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.TabSurfaceStyle as BannerVariant
import app.bezier.component.TextBanner
import app.icons.InfoFilled
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun ManagerSettlementBanner(modifier: Modifier = Modifier) {
    TextBanner(
        type = BannerVariant.Inner,
        description = translate("telteNo.noOperatorBanner.description"),
        modifier = modifier,
        icon = rememberVectorPainter(ThemeDefaults.InfoFilled.imageVector),
        iconColor = BezierTheme.colors.iconWarning,
    )
}
