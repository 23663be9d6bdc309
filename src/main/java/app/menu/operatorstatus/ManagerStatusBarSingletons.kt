/*
 * Holds one shared composable lambda that draws a theme-tinted small right chevron without a
 * content description, used as the status bar's trailing content.
 */
package app.menu.operatorstatus

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.ChevronSmallRight
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

object ManagerStatusBarSingletons {

    val statusBarContent: @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.ChevronSmallRight.imageVector,
            contentDescription = null,
            tint = BezierTheme.colorsV3.iconColor
        )
    }
}
