/*
 * Keeps fixed composable lambdas for navigation bar slots in one object, so callers pass the same
 * instances on every recomposition instead of building new ones. Each lambda only draws icons or
 * buttons from the app icon set and theme.
 */
package feature.main2.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.bezier.component.AlertContent
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as buttonWithIcons
import app.icons.Menu
import app.icons.Apps
import app.icons.getArrowLeftIcon
import app.icons.Asterisk
import app.icons.ChevronRight
import app.icons.History
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme

internal object MainNavigationBarSingletons {
    /**
     * Used where a row slot must be filled but should draw nothing.
     */
    val emptyContentLambda: @Composable RowScope.() -> Unit = {}

    /**
     * The clip comes before clickable so the press ripple stays inside the rounded corners. The
     * padding after clickable widens the touch area around the 24dp icon. AlertContent is placed
     * by EdgePaddingOffset, which uses the current density, so it lands 8dp below the top near the
     * trailing corner.
     */
    val actionLambda: @Composable BoxScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = { })
                .padding(8.dp)
                .height(24.dp),
            imageVector = AppIcons.Menu.imageVector,
            tint = BezierTheme.colorsV3.textPrimary,
            contentDescription = null,
        )
        AlertContent(
            Modifier.align(EdgePaddingOffset(LocalDensity.current)),
            0,
            1,
        )
    }

    /**
     * rememberVectorPainter keeps the history icon's painter across recompositions.
     */
    val iconLambda: @Composable RowScope.() -> Unit = {
        buttonWithIcons(
            size = ButtonSize.M,
            type = ButtonType2.Tertiary,
            color = ButtonColor2.Blue,
            onClick = {},
            leadingIcon = rememberVectorPainter(AppIcons.History.imageVector),

            )
    }

    /**
     * Draws the four icons side by side in list order, each with 8dp padding. No tint is passed,
     * so the Icon default colour applies.
     */
    val dividersLambda: @Composable RowScope.() -> Unit = {
        listOf(
            AppIcons.getArrowLeftIcon().imageVector,
            AppIcons.Asterisk.imageVector,
            AppIcons.Apps.imageVector,
            AppIcons.ChevronRight.imageVector,
        ).forEach {
            Icon(
                modifier = Modifier.padding(8.dp).height(24.dp),
                imageVector = it,
                contentDescription = null,
            )
        }
    }
}
