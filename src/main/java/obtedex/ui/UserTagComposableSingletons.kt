/*
 * Holds one shared composable lambda that draws the 24dp plus-circle icon in the theme's icon
 * color, used as the leading slot of the add-tag row.
 */
package obtedex.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons.getPlusCircleFilledIcon
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.unit.Dimens

internal object UserTagComposableSingletons {
    /**
     * Kept as a value in an object, so every composition passes the same lambda instance.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(ThemeDefaults.getPlusCircleFilledIcon().imageVector),
            contentDescription = "",
            modifier = Modifier.size(Dimens.dp(24)),
            tint = BezierTheme.colors.iconColor,
        )
    }
}
