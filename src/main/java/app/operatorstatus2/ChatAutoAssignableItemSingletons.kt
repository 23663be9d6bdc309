/*
 * Holds two composable lambdas. Each renders one translated string in the theme's primary text
 * color at 16sp, limited to a single line with an ellipsis.
 */
package app.operatorstatus2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

// Single-line text labels shown by the chat auto-assign item.
object ChatAutoAssignableItemSingletons {
  /**
   * As a val on an object, this lambda is created once, so every caller reuses the same instance.
   */
  val autoAssignLabel: @Composable () -> Unit = {
    Text(
      text = Defaults.strings.autoAssignLabel.translate(),
      color = BezierTheme.colorsV3.textPrimary,
      fontSize = 16.sp,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }

  /**
   * Styled exactly like autoAssignLabel and differs only in the string key, so a style change must
   * be made in both.
   */
  val autoAssignHint: @Composable () -> Unit = {
    Text(
      text = Defaults.strings.autoAssignHint.translate(),
      color = BezierTheme.colorsV3.textPrimary,
      fontSize = 16.sp,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}
