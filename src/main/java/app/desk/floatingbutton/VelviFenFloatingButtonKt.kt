/*
 * Draws the circular floating button with a shadow. It passes the shared icon lambda from
 * FloatingButtonSingletons as the button's content.
 */
package app.desk.floatingbutton

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.buttonWithContent

@Composable
fun VelviFenFloatingButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // The caller's modifier comes first and the 8dp circular shadow is chained after it, so any size
  // or position the caller set still applies.
  val shadowedModifier = modifier.shadow(
    elevation = 8.dp,
    shape = CircleShape
  )

  // Size, kind and colour are fixed here; only the click action and the modifier come from the
  // caller.
  buttonWithContent(
    size = ButtonSize.XL,
    kind = ButtonType2.Floating,
    color = ButtonColor2.MonochromeDark,
    onClick = onClick,
    modifier = shadowedModifier,
    content = FloatingButtonSingletons.floatingButtonLambda
  )
}
