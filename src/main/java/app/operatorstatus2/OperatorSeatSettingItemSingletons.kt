/*
 * Supplies the seat setting item's label as a ready-made composable, translated when it composes
 * and styled like the other single-line labels.
 */
package app.operatorstatus2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

// Single-line text label shown by the seat setting item.
object OperatorSeatSettingItemSingletons {
  /**
   * Long translations end in an ellipsis instead of wrapping, so the row stays one line tall.
   */
  val seatSettingLabel: @Composable () -> Unit = {
    Text(
      text = Defaults.strings.seatSettingLabel.translate(),
      color = BezierTheme.colorsV3.textPrimary,
      fontSize = 16.sp,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}
