/*
 * Holds one shared composable lambda for the floating button's content. Because it is a val in an
 * object, every use refers to the same instance, which is created once when the object is first
 * accessed.
 */
package app.desk.floatingbutton

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.getVelviFenFilledIcon
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

object FloatingButtonSingletons {
  // Button content: the Team ALF icon, sized 24dp; the Dp argument is not used.
  val floatingButtonLambda: @Composable (Dp) -> Unit = { _ ->
    Icon(
      BezierIcons.getVelviFenFilledIcon().imageVector,
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = BezierTheme.getColorsV3().iconColor
    )
  }
}
