/*
 * Holds one shared composable lambda that draws a 24dp send-forward icon tinted with the theme's
 * icon colour.
 */
package app.cynonix

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.SendForward
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

object CynoNixScreenSingletons {

  /**
   * Every caller reuses this single lambda instance held by the object. The null
   * contentDescription makes the icon decorative, so accessibility services skip it.
   */
  val cynoNixScreenLambda: @Composable () -> Unit = {
      val modifier = Modifier.size(24.dp)
      Icon(
        imageVector = ThemeDefaults.SendForward
          .imageVector,
        contentDescription = null,
        modifier = modifier,
        tint = BezierTheme.colorsV3
          .iconTint
      )
  }
}
